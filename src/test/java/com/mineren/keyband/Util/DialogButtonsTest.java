/*
 * Robolectric tests, in the English locale, of how CustomDialog wires its two buttons. They check
 * which listener lands on which button and what the one-listener constructor leaves unwired. They
 * also check when the given labels replace the layout's own. Both listeners append to one shared
 * list, so the order of entries records the order of clicks.
 */
package com.mineren.keyband.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.mineren.keyband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en")
public class DialogButtonsTest {
    private static final String MESSAGE = "Turn the band on first.";

    /**
     * JUnit builds a new test instance per method, so clicks from one test never show up in
     * another.
     */
    private final List<String> mClicks = new ArrayList<>();
    private final View.OnClickListener mLeft = v -> mClicks.add("left");
    private final View.OnClickListener mRight = v -> mClicks.add("right");
    /**
     * Initialised with the instance, so each test gets its own fully set-up activity.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    private CustomDialog show(CustomDialog dialog) {
        dialog.show();
        return dialog;
    }

    private String label(CustomDialog dialog, int id) {
        return ((Button) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachListenerGetsItsOwnButtonAndTheLayoutLabelsStay() {
        CustomDialog dialog = show(new CustomDialog(mActivity, R.layout.activity_customdialog_use_confirm_en, MESSAGE, mLeft, mRight));

        // The second button is clicked first, so the list order proves which listener sits on
        // which button.
        dialog.findViewById(R.id.dialogButton_2).performClick();
        dialog.findViewById(R.id.dialogButton_1).performClick();

        assertEquals(List.of("right", "left"), mClicks);
        // With no labels passed, the layout's own Cancel and OK stay.
        assertEquals("Cancel", label(dialog, R.id.dialogButton_1));
        assertEquals("OK", label(dialog, R.id.dialogButton_2));
    }

    @Test
    public void singleListenerFormWiresOnlyTheFirstButton() {
        CustomDialog dialog = show(new CustomDialog(mActivity, R.layout.activity_customdialog_use_confirm_en, MESSAGE, mLeft));

        dialog.findViewById(R.id.dialogButton_1).performClick();

        assertEquals(List.of("left"), mClicks);
        // hasOnClickListeners shows the second button got no listener at all, not a do-nothing
        // one.
        assertFalse(dialog.findViewById(R.id.dialogButton_2).hasOnClickListeners());
    }

    @Test
    public void onlyTheThreeLocalizedMessagesTakeTheGivenLabels() {
        // Each localized message is passed upper-cased, and the given Yes and No labels are still
        // expected on the buttons.
        for (int message : new int[] {R.string.AlarmDelete, R.string.useconfirmContent, R.string.syncFailedMsg_1}) {
            CustomDialog dialog = show(new CustomDialog(mActivity, R.layout.activity_customdialog_use_confirm_en, "Title",
                    mActivity.getString(message).toUpperCase(), mLeft, mRight, "Yes", "No"));
            assertEquals("Yes", label(dialog, R.id.dialogButton_1));
            assertEquals("No", label(dialog, R.id.dialogButton_2));
        }

        // Any other message keeps the layout's Cancel and OK, even though labels are passed.
        CustomDialog dialog = show(new CustomDialog(mActivity, R.layout.activity_customdialog_use_confirm_en, "Title",
                MESSAGE, mLeft, mRight, "Yes", "No"));
        assertEquals("Cancel", label(dialog, R.id.dialogButton_1));
        assertEquals("OK", label(dialog, R.id.dialogButton_2));
    }
}
