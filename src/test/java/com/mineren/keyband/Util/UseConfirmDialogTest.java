/*
 * Robolectric tests of the use-confirm dialog's content text and spacer weights, for the Korean
 * and English layouts across screen sizes. show builds an activity and a dialog with no listeners,
 * and content, item, base and weight read what it produced. expectedText and assertItemSpans
 * rebuild the message, its four items and the closing line, to compare text and spans. The weight
 * tests expect the equal top and bottom weights to be base plus an adjustment. That adjustment
 * depends on height in px, density and layout language.
 */
package com.mineren.keyband.Util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.keyband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UseConfirmDialogTest {
    private static final String MESSAGE = "Read this first.";

    private Activity mActivity;
    private CustomDialog mDialog;

    /**
     * Every test calls this first, because content, item, base and weight all read mActivity or
     * mDialog.
     */
    private void show(int layout) {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mDialog = new CustomDialog(mActivity, layout, MESSAGE, null, null);
        mDialog.show();
    }

    private TextView content() {
        return mDialog.findViewById(R.id.dialogContent);
    }

    private String item(int id) {
        return mActivity.getString(id);
    }

    /** The weight every table starts from, as the dialog computes it from the content's font. */
    private float base() {
        Paint.FontMetrics fm = content().getPaint().getFontMetrics();
        // Uses the same constant and factor of 4 as the dialog, so the expectation follows
        // whatever text size the layout sets.
        return 4 * ((fm.bottom - fm.top) / 37.160156f);
    }

    /** The top spacer's weight, after checking that the bottom spacer got the same. */
    private float weight() {
        float top = ((LinearLayout.LayoutParams) mDialog.findViewById(R.id.layoutTop).getLayoutParams()).weight;
        float bottom = ((LinearLayout.LayoutParams) mDialog.findViewById(R.id.layoutBottom).getLayoutParams()).weight;
        // Zero tolerance, so any difference between the spacers fails before the weight is
        // compared.
        assertEquals(top, bottom, 0f);
        return top;
    }

    private String expectedText() {
        return MESSAGE + "\n\n" + item(R.string.useconfirmContent_1) + "\n" + item(R.string.useconfirmContent_2) + "\n"
                + item(R.string.useconfirmContent_3) + "\n" + item(R.string.useconfirmContent_4) + "\n\n"
                + item(R.string.useconfirmContent_5);
    }

    /**
     * Each of the four items carries its own span of the given type, from the item's start to its
     * end less shortBy, with the given margins on first and later lines.
     */
    private <T extends LeadingMarginSpan> void assertItemSpans(Class<T> type, int shortBy, int firstMargin, int restMargin) {
        Spanned text = (Spanned) content().getText();
        assertEquals(4, text.getSpans(0, text.length(), type).length);
        int[] items = {R.string.useconfirmContent_1, R.string.useconfirmContent_2, R.string.useconfirmContent_3, R.string.useconfirmContent_4};
        // Items begin after the message and a blank line. The message has 16 characters, so the
        // first item starts at 18.
        int start = MESSAGE.length() + 2;
        for (int id : items) {
            int end = start + item(id).length();
            // A one-character window at the item's start picks the span that opens there.
            T span = text.getSpans(start, start + 1, type)[0];
            assertEquals(start, text.getSpanStart(span));
            // With shortBy 1, an item of length 20 starting at 18 has its span end at 37 instead
            // of 38.
            assertEquals(end - shortBy, text.getSpanEnd(span));
            assertEquals(firstMargin, span.getLeadingMargin(true));
            assertEquals(restMargin, span.getLeadingMargin(false));
            // Steps past the single newline after the item. The blank line after the fourth item
            // is never crossed, since no later item is read.
            start = end + 1;
        }
    }

    /**
     * w360dp-h640dp at xxhdpi gives 1080 by 1920 px at density 3.0.
     */
    @Test
    @Config(qualifiers = "ko-w360dp-h640dp-xxhdpi")
    public void koreanLayoutIndentsEachItemWithItsOwnSpanAndWeightsAListedScreen() {
        show(R.layout.activity_customdialog_use_confirm);

        assertEquals(expectedText(), content().getText().toString());
        // Each span stops one character short of its item, and indents the first lines only.
        assertItemSpans(LeadingMarginSpan2.class, 1, 48, 0);

        // 1920 px at density 3.0 is listed: base plus an eighth of density.
        assertEquals(base() + 3f / 8, weight(), 0.0001f);
    }

    @Test
    @Config(qualifiers = "en-w360dp-h640dp-xxhdpi")
    public void englishLayoutIndentsItemsAfterTheirFirstLineAndWeightsAListedScreen() {
        show(R.layout.activity_customdialog_use_confirm_en);

        assertEquals(expectedText(), content().getText().toString());
        // English spans cover the whole item and indent only the later lines, the reverse of the
        // Korean spans.
        assertItemSpans(LeadingMarginSpan.Standard.class, 0, 0, 48);

        // The English table has its own entry for 1920 px at density 3.0: base minus density.
        assertEquals(base() - 3f, weight(), 0.0001f);
    }

    /**
     * 700 dp at density 3.0 is 2100 px.
     */
    @Test
    @Config(qualifiers = "ko-w360dp-h700dp-xxhdpi")
    public void unlistedHeightTakesTheFallbackOfBaseLessAQuarterOfDensity() {
        show(R.layout.activity_customdialog_use_confirm);

        // 0.75 is a quarter of density 3.0.
        assertEquals(base() - 0.75f, weight(), 0.0001f);
    }

    /**
     * 576 dpi is density 3.6, and 600 dp at that density is 2160 px.
     */
    @Test
    @Config(qualifiers = "ko-w360dp-h600dp-576dpi")
    public void densityBracketIsTriedBeforeTheExactHeights() {
        // 2160 px at density 3.6 is listed further down (base less half of density), but the
        // bracket from density 3.5 up is tried first, and its own fallback is the bare base.
        show(R.layout.activity_customdialog_use_confirm);

        assertEquals(base(), weight(), 0.0001f);
    }
}
