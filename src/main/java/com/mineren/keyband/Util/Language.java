/*
 * Reads a language code saved under the "language" key in the default shared preferences and sets
 * it as the locale of a context's resources. One lazily created instance does this. Strings loaded
 * from those resources afterwards come out in that language.
 */
package com.mineren.keyband.Util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's chosen language, a code such as "ko" or "en" saved in the default SharedPreferences.
 */
public class Language {
    private static final String TAG_CLASS = Language.class.getSimpleName() + "> ";
    private static final String KEY_LANGUAGE = "language";

    /**
     * Made on the first getInstance call. The class holds no other state, so every caller shares
     * this object.
     */
    private static Language mInstance = null;

    /**
     * Synchronized so two threads racing here cannot each build an instance.
     */
    public static synchronized Language getInstance() {
        if (mInstance == null) {
            mInstance = new Language();
        }
        return mInstance;
    }

    /**
     * Puts the chosen language on the context's resources. With none saved, they are left as they are.
     */
    public void changeConfiguration(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LANGUAGE, null);
        if (language == null) {
            return;
        }
        LogUtil.i("devtag", TAG_CLASS + "language " + language);
        Resources resources = context.getResources();
        // The current configuration is copied, so only the locale differs from it when it is
        // passed to updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        // The saved code becomes a language with no country, so "en" gives plain English.
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
