/*
 * A Robolectric test that runs with the device locale set to Korean and saves "en" as the app
 * language. It checks that the dialog treats an English message as its localized one. The English
 * content and its given Yes and No labels must then show. An English context made from the
 * activity's configuration supplies both the message passed in and the item text expected back.
 */
package com.mineren.keyband.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.mineren.keyband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko")
public class LanguageTest {
    @Test
    public void savedLanguageOverridesTheActivityLocaleForTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit writes the value synchronously, so it is saved before the dialog is built.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("language", "en").commit();
        Configuration english = new Configuration(activity.getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);
        // createConfigurationContext leaves the activity's own resources Korean. Only this context
        // yields English strings.
        Context englishContext = activity.createConfigurationContext(english);

        CustomDialog dialog = new CustomDialog(activity, R.layout.activity_customdialog_use_confirm_en, "Title",
                englishContext.getString(R.string.useconfirmContent), v -> { }, v -> { }, "Yes", "No");
        dialog.show();

        String content = ((TextView) dialog.findViewById(R.id.dialogContent)).getText().toString();
        // The first English item must be in the content, so the items follow the saved language
        // and not the Korean qualifier.
        assertTrue(content.contains(englishContext.getString(R.string.useconfirmContent_1)));
        assertEquals("Yes", ((Button) dialog.findViewById(R.id.dialogButton_1)).getText().toString());
        assertEquals("No", ((Button) dialog.findViewById(R.id.dialogButton_2)).getText().toString());
    }
}
