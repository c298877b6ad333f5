/*
 * Robolectric tests that show the connect-fail dialog in its English and Korean layouts at xxhdpi.
 * They check how the message and sub-message are joined and sized in the content view. show builds
 * an activity, opens the dialog and checks the centred title. dip converts dp through the dialog's
 * own display metrics for the size checks.
 */
package com.mineren.keyband.Util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.mineren.keyband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * xxhdpi fixes density at 3.0, so dip(15) is 45 px and the 48 px margin below equals 16 dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ConnectFailDialogTest {
    private static final String MESSAGE = "The band did not answer.";
    private static final String SUB_MESSAGE = "Bring it closer and try again.";

    private CustomDialog mDialog;

    /**
     * Each call builds a new activity and replaces mDialog, and dip then reads from it. It must
     * run before dip.
     */
    private TextView show(int layout) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mDialog = new CustomDialog(activity, layout, "Connection", MESSAGE, SUB_MESSAGE, null, null, "Close", "Retry");
        mDialog.show();

        TextView title = mDialog.findViewById(R.id.dialogTitle);
        assertEquals("Connection", title.getText().toString());
        assertEquals(Gravity.CENTER, title.getGravity());
        return mDialog.findViewById(R.id.dialogContent);
    }

    private float dip(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mDialog.getContext().getResources().getDisplayMetrics());
    }

    @Test
    public void englishLayoutIndentsTheSubMessageAt15dp() {
        TextView content = show(R.layout.activity_customdialog_connect_fail_en);

        assertEquals(MESSAGE + "\n" + SUB_MESSAGE, content.getText().toString());
        Spanned text = (Spanned) content.getText();
        LeadingMarginSpan.Standard[] spans = text.getSpans(0, text.length(), LeadingMarginSpan.Standard.class);
        assertEquals(1, spans.length);
        // The span starts just past the newline, so only the sub-message is covered. The message
        // has 24 characters, so the span starts at 25.
        assertEquals(MESSAGE.length() + 1, text.getSpanStart(spans[0]));
        assertEquals(text.length(), text.getSpanEnd(spans[0]));
        // The Standard span leaves the first line flush and indents wrapped lines by 48 px, so a
        // long sub-message hangs under its opening words.
        assertEquals(0, spans[0].getLeadingMargin(true));
        assertEquals(48, spans[0].getLeadingMargin(false));
        assertEquals(dip(15), content.getTextSize(), 0.01f);
    }

    @Test
    public void koreanLayoutShowsTheSubMessageAt16dp() {
        TextView content = show(R.layout.activity_customdialog_connect_fail);

        // The Korean layout joins the same text. No span is checked here, only the 16 dp size,
        // which is 48 px.
        assertEquals(MESSAGE + "\n" + SUB_MESSAGE, content.getText().toString());
        assertEquals(dip(16), content.getTextSize(), 0.01f);
    }
}
