/*
 * Shows a dialog in a translucent, title-less theme. Its content is a caller-chosen layout
 * resource, filled with a title, a message and up to two buttons with caller-supplied click
 * listeners. Each constructor passes that same theme to Dialog and only stores its arguments; all
 * view work happens in onCreate. onCreate dims the window behind, detects an on-screen navigation
 * bar and derives a screen height from ScreenConfig. The layout id then selects how the message is
 * built, and for the two usage-confirmation layouts a long table keyed on screen height and
 * display density sets equal weights on a top and a bottom spacer. Finally the buttons get their
 * listeners, and their labels are replaced only for three specific messages.
 */
package com.mineren.keyband.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.mineren.keyband.R;

public class CustomDialog extends Dialog {
    /**
     * Evaluates to the simple class name followed by "> ".
     */
    private static final String TAG_CLASS = CustomDialog.class.getSimpleName() + "> ";

    /**
     * Set by every constructor. onCreate uses it, rather than the Dialog's own context, for
     * resources, inflation, ScreenConfig and the language setup.
     */
    private Context mContext = null;

    private TextView mTitleView;
    private TextView contentsTextView;

    private Button mLeftButton;
    private Button mRightButton;

    /**
     * Stays null with the first two constructors; onCreate still passes it to the title view
     * whenever the layout has one.
     */
    private String mTitle = null;
    /**
     * Besides being shown, it is compared, ignoring case, with three string resources to decide
     * whether the buttons get new labels. It must therefore be non-null whenever a click listener
     * is given.
     */
    private String mContentsText;
    private String mContentsText2;
    /**
     * Only the two longest constructors set these labels. onCreate applies them only when the
     * message is one of the three strings it checks.
     */
    private String mLeftBtnText;
    private String mRightBtnText;

    /**
     * The single-listener constructor stores its only listener here and leaves the right one null.
     * A null listener means this class attaches nothing to that button.
     */
    private View.OnClickListener mButtonLeftClickListener = null;
    private View.OnClickListener mButtonRightClickListener = null;

    /**
     * This layout resource id is inflated in onCreate. It is compared with four connect-fail and
     * usage-confirm layout ids to choose how the message text and the spacer weights are built.
     */
    private int mLayout;
    /**
     * Created in onCreate from mContext. It supplies the screen, soft-menu and status-bar heights
     * and the dp-to-pixel conversion used for margins.
     */
    private ScreenConfig mScreen;
    /**
     * Only the nine-argument constructor sets this. Both connect-fail layouts build a
     * SpannableString from it, so they must be used with that constructor.
     */
    private String mSubContentsText;

    /**
     * Singleton fetched in onCreate. Its changeConfiguration call runs before the layout is
     * inflated and before any string resource is read.
     */
    private Language mLanguage;

    /**
     * Single-button form: only the left listener is kept, and the title, button labels and
     * secondary text stay unset.
     */
    public CustomDialog(Context context, int layout, String contentsText, View.OnClickListener singleListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        mContext = context;
        mLayout = layout;
        mContentsText = contentsText;
        mButtonLeftClickListener = singleListener;
        mButtonRightClickListener = null;
    }

    /**
     * Two-button form with no title, no button labels and no secondary text.
     */
    public CustomDialog(Context context, int layout, String contentsText, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        mContext = context;
        mLayout = layout;
        mContentsText = contentsText;
        mButtonLeftClickListener = leftListener;
        mButtonRightClickListener = rightListener;
    }


    /**
     * Adds a title to the two-button form; button labels and secondary text stay null.
     */
    public CustomDialog(Context context, int layout, String title, String contentsText, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        mContext = context;
        mLayout = layout;
        mTitle = title;
        mContentsText = contentsText;
        mButtonLeftClickListener = leftListener;
        mButtonRightClickListener = rightListener;
    }

    /**
     * Adds the left and right button labels, which onCreate uses only for the three messages it
     * checks.
     */
    public CustomDialog(Context context, int layout, String title, String contentsText, View.OnClickListener leftListener, View.OnClickListener rightListener,String leftButton, String rightButton ) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        mContext = context;
        mLayout = layout;
        mTitle = title;
        mContentsText = contentsText;
        mButtonLeftClickListener = leftListener;
        mButtonRightClickListener = rightListener;
        mLeftBtnText = leftButton;
        mRightBtnText = rightButton;
    }

    /**
     * The only form that stores the secondary text (as mSubContentsText), which the connect-fail
     * layouts require.
     */
    public CustomDialog(Context context, int layout, String title, String contentsText, String contentsText2, View.OnClickListener leftListener, View.OnClickListener rightListener,String leftButton, String rightButton ) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        mContext = context;
        mLayout = layout;
        mTitle = title;
        mContentsText = contentsText;
        mSubContentsText = contentsText2;
        mButtonLeftClickListener = leftListener;
        mButtonRightClickListener = rightListener;
        mLeftBtnText = leftButton;
        mRightBtnText = rightButton;
    }
    /**
     * Builds the whole dialog in one pass, and the order of steps matters. The window and language
     * are set up first, then the layout is inflated and its views are looked up and filled. The
     * spacer weights are computed next, from the content view's font metrics once its text size is
     * settled. Listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 다이얼로그 밖의 화면은 흐리게 만들어줌
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        // A fresh LayoutParams object is installed, carrying only the dim flag and a dim amount of
        // 0.6, on the 0 (no dimming) to 1 (black) scale.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        // Kept ahead of setContentView and every getString call below, so none of them runs before
        // it.
        mLanguage = Language.getInstance();
        mLanguage.changeConfiguration(mContext);
        // A new ScreenConfig is built on each onCreate; the heights read from it below feed both
        // screenHeight and the ratio corrections.
        mScreen =new ScreenConfig(mContext);


        boolean useSoftNavigation;
        // getIdentifier returns 0 when the platform defines no such bool, which sends detection to
        // the hardware-key test. A positive id means the platform's own setting is read instead.
        int id = mContext.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            useSoftNavigation = mContext.getResources().getBoolean(id);
        } else {  // check for keys
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            if (hasBackKey && hasHomeKey) {
                useSoftNavigation = false;
            } else {
                // a missing hardware key means a software navigation bar
                useSoftNavigation = true;
            }
        }
        LogUtil.i("devtag","useSoftNavigation" + useSoftNavigation );
        LogUtil.i("devtag","contex+t.getResources().getDisplayMetrics().density" + mContext.getResources().getDisplayMetrics().density);
        LogUtil.i("devtag","contex+t.getScreenHeight" + mScreen.getScreenHeight());
        LogUtil.i("devtag","screenConfig.getSoftMenuHeight===> " + mScreen.getSoftMenuHeight());
        LogUtil.i("devtag","contex+t.getStatusBarHeight" + mScreen.getStatusBarHeight());
        int screenHeight=0;
        // The navigation-bar height is added back only when a soft bar was detected, e.g. 1794 +
        // 126 = 1920; with hardware keys the value is getScreenHeight alone. The exact heights
        // matched in the weight table below are compared against this value.
        if (useSoftNavigation){
            screenHeight= (mScreen.getScreenHeight()+mScreen.getSoftMenuHeight());
        }
        else{
            screenHeight= mScreen.getScreenHeight();
        }
        LogUtil.i("devtag","screenHeight" + screenHeight);
        // Inflated with no parent, so the root view's layout_ attributes from XML are not applied;
        // setContentView gives it match-parent params instead.
        setContentView(LayoutInflater.from(mContext).inflate(mLayout, null));

        // A layout may lack any of these ids. The title and content views are null-checked, but a
        // button must exist whenever its listener is non-null, because it is used unchecked below.
        mTitleView = findViewById(R.id.dialogTitle);
        contentsTextView = findViewById(R.id.dialogContent);
        mLeftButton = findViewById(R.id.dialogButton_1);
        mRightButton = findViewById(R.id.dialogButton_2);

        // Centers the title text; with the first two constructors the text set here is null.
        if(mTitleView != null) {
            mTitleView.setText(mTitle);
            mTitleView.setGravity(Gravity.CENTER);
        }

        if(contentsTextView != null) {
            // The layout id chooses how the message is built. In both connect-fail layouts the
            // main message ends with a newline, and the secondary text follows under a
            // LeadingMarginSpan.Standard. That span leaves the first line unindented and indents
            // later lines by 16 dp converted by ScreenConfig, giving a hanging indent.
            if(mLayout == R.layout.activity_customdialog_connect_fail_en) {
                int indent = 0;
                int margine = (int) mScreen.convertDpToPixel(16);

                // The span runs from 0 to the full length with flags 0, so it covers all of the
                // secondary text. It is appended after setText, so the main message itself gets no
                // margin.
                SpannableString spannableString = new SpannableString(mSubContentsText);
                spannableString.setSpan(new LeadingMarginSpan.Standard(indent, margine), 0, mSubContentsText.length(), 0);
                // The English layout uses 15 dip text, against 16 in the other connect-fail
                // layout. Dip units scale with density but not with the user's font-size setting.
                contentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                contentsTextView.setText(mContentsText + "\n");
                contentsTextView.append(spannableString);
            }else if(mLayout == R.layout.activity_customdialog_connect_fail) {
                int indent = 0;
                int margine = (int) mScreen.convertDpToPixel(16);

                SpannableString spannableString = new SpannableString(mSubContentsText);
                spannableString.setSpan(new LeadingMarginSpan.Standard(indent, margine), 0, mSubContentsText.length(), 0);
                contentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                contentsTextView.setText(mContentsText);
                // This call's text, the message plus a newline, is what the view holds when the
                // span is appended.
                contentsTextView.setText(mContentsText + "\n");
                contentsTextView.append(spannableString);

            }else if(mLayout == R.layout.activity_customdialog_use_confirm_en) {
                // Built as: main message, a blank line, four resource lines each under its own
                // hanging-indent span and ending in a newline, another blank line, then a fifth
                // line with no span.
                contentsTextView.setText(mContentsText);
                contentsTextView.append("\n");
                contentsTextView.append("\n");

                int margine = (int) mScreen.convertDpToPixel(16);
                int indent = 0;

                String contentsInfo = mContext.getResources().getString(R.string.useconfirmContent_1);

                SpannableString spannableString = new SpannableString(contentsInfo);
                spannableString.setSpan(new LeadingMarginSpan.Standard(indent, margine), 0, contentsInfo.length(), 0);
                // Appending a Spanned keeps its span, so each line gets its own hanging indent.
                contentsTextView.append(spannableString);
                contentsTextView.append("\n");

                contentsInfo = mContext.getResources().getString(R.string.useconfirmContent_2);

                spannableString = new SpannableString(contentsInfo);
                spannableString.setSpan(new LeadingMarginSpan.Standard(indent, margine), 0, contentsInfo.length(), 0);
                contentsTextView.append(spannableString);
                contentsTextView.append("\n");

                contentsInfo = mContext.getResources().getString(R.string.useconfirmContent_3);

                spannableString = new SpannableString(contentsInfo);
                spannableString.setSpan(new LeadingMarginSpan.Standard(indent, margine), 0, contentsInfo.length(), 0);
                contentsTextView.append(spannableString);
                contentsTextView.append("\n");


                contentsInfo = mContext.getResources().getString(R.string.useconfirmContent_4);

                spannableString = new SpannableString(contentsInfo);
                spannableString.setSpan(new LeadingMarginSpan.Standard(indent, margine), 0, contentsInfo.length(), 0);
                contentsTextView.append(spannableString);
                contentsTextView.append("\n");
                contentsTextView.append("\n");

                // The fifth line is appended as a plain String, so it has no span and no indent.
                contentsTextView.append(mContext.getResources().getString(R.string.useconfirmContent_5));

            }else if(mLayout == R.layout.activity_customdialog_use_confirm) {
                // Same sequence of lines as the English version. Each of the four indented lines
                // uses LeadingMarginSpan2 with the same 16 dp margin and a first argument of 4,
                // except the third line, which uses 6.
                int margine = (int) mScreen.convertDpToPixel(16);
                contentsTextView.setText(mContentsText);
                contentsTextView.append("\n");
                contentsTextView.append("\n");

                LeadingMarginSpan2 secondIndent=new LeadingMarginSpan2(4,margine);
                String contentsInfo = mContext.getResources().getString(R.string.useconfirmContent_1);
                SpannableString spannableString = new SpannableString(contentsInfo);
                // The span covers 0 to length - 1, stopping before the last character, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end out of it. Each of
                // these strings must be non-empty: an empty one gives an end of -1, which setSpan
                // rejects with an exception.
                spannableString.setSpan(secondIndent, 0, contentsInfo.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentsTextView.append(spannableString);
                contentsTextView.append("\n");

                // A fresh span is made for every line. Once the lines are appended into the same
                // text, a reused span object would be moved to the newest range rather than
                // applied twice.
                secondIndent=new LeadingMarginSpan2(4,margine);
                contentsInfo = mContext.getResources().getString(R.string.useconfirmContent_2);
                spannableString = new SpannableString(contentsInfo);
                spannableString.setSpan(secondIndent, 0, contentsInfo.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentsTextView.append(spannableString);
                contentsTextView.append("\n");

                // The third line is the only one given 6 instead of 4 as the span's first
                // argument.
                secondIndent=new LeadingMarginSpan2(6,margine);
                contentsInfo = mContext.getResources().getString(R.string.useconfirmContent_3);
                spannableString = new SpannableString(contentsInfo);
                spannableString.setSpan(secondIndent, 0, contentsInfo.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentsTextView.append(spannableString);
                contentsTextView.append("\n");

                secondIndent=new LeadingMarginSpan2(4,margine);
                contentsInfo = mContext.getResources().getString(R.string.useconfirmContent_4);
                spannableString = new SpannableString(contentsInfo);
                spannableString.setSpan(secondIndent, 0, contentsInfo.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentsTextView.append(spannableString);
                contentsTextView.append("\n");
                contentsTextView.append("\n");

                contentsTextView.append(mContext.getResources().getString(R.string.useconfirmContent_5));

            }else {
                // Every other layout shows only the main message, with the layout's own text size
                // and no spans.
                contentsTextView.setText(mContentsText);
            }
        }
        LogUtil.i("devtag","Screen Height" + screenHeight);

        // Tune the top and bottom spacer weights for the screen height and density
        if(mLayout == R.layout.activity_customdialog_use_confirm_en || mLayout == R.layout.activity_customdialog_use_confirm)
        {
            // Font height is bottom minus top; top lies above the baseline and is negative. The
            // base weight used below is 4 * (textHeight / 37.160156f). For example, a textHeight
            // of 55.74 gives 1.5 * 4 = 6.0, and a height equal to the divisor gives exactly 4.
            // Both confirmation layouts must contain the content view, since it is used unchecked
            // here.
            Paint.FontMetrics fm = contentsTextView.getPaint().getFontMetrics();
            float textHeight = fm.bottom - fm.top ;
            LogUtil.i("devtag","text height" + textHeight);

            // Both spacer ids must exist in these two layouts. Their params are cast to
            // LinearLayout.LayoutParams, so each spacer's parent must be a LinearLayout.
            LinearLayout layoutTop = findViewById(R.id.layoutTop);
            LinearLayout layoutBottom = findViewById(R.id.layoutBottom);
            LayoutParams layoutTopParm = (LayoutParams) layoutTop.getLayoutParams();
            LogUtil.i("devtag","contex+t.getScreenHeight" + mScreen.getScreenHeight());
            LogUtil.i("devtag","screenConfig.getSoftMenuHeight===> " + mScreen.getSoftMenuHeight());
            // These two log lines show the quarter-density term and five times the text-height
            // ratio; neither affects the weight.
            LogUtil.i("devtag","(((mContext.getResources().getDisplayMetrics().density)/2)/2) ===> " + ((mContext.getResources().getDisplayMetrics().density)/2)/2);
            LogUtil.i("devtag","(((mContext.getResources().getDisplayMetrics().density)/2)/2) ===> " + (5*(textHeight/37.160156f)));

            // Non-English confirmation layout. Branches are tested in order and the first match
            // sets the weight: the density bands 4.0 and up, 3.5 up to 4.0, and 2.624 up to 2.63
            // are tried first. Only densities outside those bands reach the exact-height branches
            // further down, so the later 2160 branch for 3.37 to 3.8 can fire only below 3.5.
            if (mLayout == R.layout.activity_customdialog_use_confirm)
            {
                if(mContext.getResources().getDisplayMetrics().density >= 4.0)
                {
                    // At density 4 and up, any height of 2960 or more keeps the plain base weight.
                    // Below that, the exact height and density pairs subtract a density term.
                    if (screenHeight >= 2960)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f);
                    }
                    else if (screenHeight == 2870 && mContext.getResources().getDisplayMetrics().density == 4.0)
                    {
                        // 2870 at exactly 4.0 subtracts density / 2, so a base of 6.0 becomes 4.0.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density)/2);
                    }
                    else if (screenHeight == 2560 && mContext.getResources().getDisplayMetrics().density == 4.5)
                    {
                        // 2560 at exactly 4.5 subtracts 2.25, e.g. 6.0 becomes 3.75.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density)/2);
                    }

                    else if(screenHeight == 2560 && (mContext.getResources().getDisplayMetrics().density >= 4.15 &&  mContext.getResources().getDisplayMetrics().density <= 4.17 ))
                    {
                        // A density from 4.15 to 4.17 subtracts a third of it, about 1.39 at 4.16.
                        // The next line then takes off the ratio term, which is 2 whenever the
                        // soft-menu height is below the screen height.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density)/3);
                        layoutTopParm.weight = layoutTopParm.weight - (((mScreen.getScreenHeight()+mScreen.getSoftMenuHeight())/mScreen.getScreenHeight())*2);
                    }
                    else if (screenHeight == 2880 && mContext.getResources().getDisplayMetrics().density == 4.0)
                    {
                        // 2880 at exactly 4.0 subtracts a third of the density, about 1.33.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density))/3);
                    }
                    else if (screenHeight == 2880 && mContext.getResources().getDisplayMetrics().density == 4.5)
                    {
                        // 2880 at 4.5 subtracts density / 2 * 1.8, which is 2.25 * 1.8 = 4.05.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)*1.8f);
                    }
                    else if (screenHeight == 2560 && mContext.getResources().getDisplayMetrics().density == 4.0)
                    {
                        // 2560 at exactly 4.0 depends on the bar: it subtracts 0.9 * 4.0 = 3.6
                        // with a soft bar and 2.0 without one.
                        if (useSoftNavigation)
                        {
                            layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density))*0.9f);
                        }
                        else
                        {
                            layoutTopParm.weight = 4*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density)/2);
                        }
                    }
                    else
                    {
                        // Any other screen at density 4 and up loses the full density, e.g. 6.0 -
                        // 4.5 = 1.5 at 4.5.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density));
                    }

                }
                else if(mContext.getResources().getDisplayMetrics().density >= 3.5)
                {
                    // In the 3.5 up to 4.0 band, the exact-3.5 heights add a density term: 1.75 at
                    // 2846 or 2960, and 3.15 (1.75 * 1.8) at 2880.
                    if(screenHeight == 2846 && mContext.getResources().getDisplayMetrics().density == 3.5)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2));
                    }
                    else if (screenHeight == 2960 && mContext.getResources().getDisplayMetrics().density == 3.5)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2));
                    }
                    else if(screenHeight == 2560 && mContext.getResources().getDisplayMetrics().density == 3.5)
                    {
                        // 2560 at 3.5 adds 1.75 with a soft bar and 3.15 without one.
                        if (useSoftNavigation)
                        {
                            layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/2);
                        }
                        else
                        {
                            layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2)*1.8f);
                        }
                    }
                    else if(screenHeight == 2880 && mContext.getResources().getDisplayMetrics().density == 3.5)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2)*1.8f);
                    }
                    else if (screenHeight == 2560 && (mContext.getResources().getDisplayMetrics().density > 3.82 && mContext.getResources().getDisplayMetrics().density < 3.83))
                    {
                        // A 2560 screen with density between 3.82 and 3.83 subtracts 1.5 times
                        // half the density, about 2.87.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)*1.5f);
                    }
                    else
                    {
                        // Every other height in the 3.5 up to 4.0 band keeps the plain base
                        // weight.
                        layoutTopParm.weight = 4*(textHeight/37.160156f);
                    }
                }
                else if(mContext.getResources().getDisplayMetrics().density >= 2.624 && mContext.getResources().getDisplayMetrics().density < 2.63 )
                {
                    // The band from 2.624 to 2.63 holds 2.625. Listed heights add density terms,
                    // and heights not listed fall through to the quarter-density subtraction.
                    if (screenHeight == 1920)
                    {
                        if(useSoftNavigation)
                        {
                            layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/2);
                        }
                        else
                        {
                            // Without a soft bar, 1920 adds 1.8 * 2.625 = 4.725; with one, it adds
                            // 2.625 / 2 = 1.3125.
                            layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*1.8f);
                        }
                    }
                    else if (screenHeight == 2160)
                    {
                        // 2160 adds 2 * density, 5.25 at 2.625, whether or not a soft bar was
                        // found.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*2);
                    }
                    else if(screenHeight == 2220 && mContext.getResources().getDisplayMetrics().density == 2.625)
                    {
                        // 2220 at exactly 2.625 also adds 5.25.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + (mContext.getResources().getDisplayMetrics().density)*2;
                    }
                    else if(screenHeight == 2135 && mContext.getResources().getDisplayMetrics().density == 2.625)
                    {
                        // 2135 at exactly 2.625 adds half the density, 1.3125.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/2);
                    }
                    else
                    {
                        // Other heights in this band subtract a quarter of the density, 0.65625.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)/2);
                    }
                }
                else if(screenHeight == 1920 && (mContext.getResources().getDisplayMetrics().density >= 2.74 &  mContext.getResources().getDisplayMetrics().density < 2.76 ))
                {
                    // From here on, each branch needs an exact screenHeight together with a
                    // density value or range. At 1920 with density about 2.75, a soft bar keeps
                    // the base and no bar adds half the density, 1.375.
                    if(useSoftNavigation)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f);
                    }
                    else
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2));
                    }
                }
                else if (screenHeight == 1280 && (mContext.getResources().getDisplayMetrics().density >=1.49 & mContext.getResources().getDisplayMetrics().density < 1.6 ))
                {
                    // 1280 with density 1.49 to 1.6 and a soft bar subtracts a quarter of the
                    // density, 0.375 at 1.5.
                    if (useSoftNavigation)
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)/2);
                    }
                    else
                    {
                        // Without a soft bar the base itself is tripled before density * 3 is
                        // added. With textHeight equal to the divisor and density 1.5 that is 12 +
                        // 4.5 = 16.5.
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f)*3.f + ((mContext.getResources().getDisplayMetrics().density )*3.f);
                    }
                }
                else if ((screenHeight == 1480 || screenHeight == 1423 || screenHeight == 1440 )&& mContext.getResources().getDisplayMetrics().density == 1.75)
                {
                    // 1480, 1423 or 1440 at exactly 1.75 adds 4 * density = 7.0.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density )*4) ;
                }
                else if (screenHeight == 1280 && (mContext.getResources().getDisplayMetrics().density >= 1.7 && mContext.getResources().getDisplayMetrics().density < 1.71))
                {
                    // 1280 with density 1.70 to 1.71 adds 3.5 * density, 5.95 at 1.7.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density))*3.5f ;
                }
                else if (screenHeight == 1280 && (mContext.getResources().getDisplayMetrics().density >= 2.0 && mContext.getResources().getDisplayMetrics().density < 2.1))
                {
                    // 1280 with density 2.0 to 2.1 adds density / 8 (0.25) with a soft bar and the
                    // full density (2.0) without one.
                    if(useSoftNavigation)
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/8);
                    }
                    else
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density));
                    }

                }
                else if ((screenHeight == 1480 || screenHeight == 1435 || screenHeight == 1440)&& (mContext.getResources().getDisplayMetrics().density == 2))
                {
                    if (useSoftNavigation)
                    {
                        // At density 2 with a soft bar this adds density * 2 / 1.2, about 3.33;
                        // without one it adds 4.0.
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*2)/1.2f;
                    }
                    else
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)*2));
                    }
                }
                else if (screenHeight == 1920 &&( mContext.getResources().getDisplayMetrics().density == 2.55f || (mContext.getResources().getDisplayMetrics().density >= 2.55 && mContext.getResources().getDisplayMetrics().density < 2.56 )))
                {
                    // The == 2.55f test is needed beside the range: the float 2.55f widens to a
                    // double just below 2.55, so density >= 2.55 is false for it. This branch adds
                    // 1.8 * 2.55 = 4.59.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density )*1.8f);
                }
                else if(screenHeight == 1920 && (mContext.getResources().getDisplayMetrics().density >= 2.0f && mContext.getResources().getDisplayMetrics().density <= 2.25f))
                {
                    // Density 2.0 to 2.25 at 1920 adds 3 * density and then the ratio term, so at
                    // density 2.0 the weight is the base plus 6 plus 2.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*3);
                    layoutTopParm.weight += ((mScreen.getScreenHeight()+mScreen.getSoftMenuHeight())/mScreen.getScreenHeight())*2;
                }
                else if(screenHeight == 1920 && (mContext.getResources().getDisplayMetrics().density > 2.87f &&  mContext.getResources().getDisplayMetrics().density < 2.88f))
                {
                    // 1920 with density just under 2.88 adds a quarter of it, about 0.72.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/2)/2;
                }
                else if(screenHeight == 2560 && (mContext.getResources().getDisplayMetrics().density >= 2.97f && mContext.getResources().getDisplayMetrics().density <= 2.98f))
                {
                    // 2560 with density 2.97 to 2.98 adds about 5.95.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*2);
                }
                else if(screenHeight == 1920 && (mContext.getResources().getDisplayMetrics().density >= 3.0 && mContext.getResources().getDisplayMetrics().density < 3.1))
                {
                    // 1920 with density 3.0 to 3.1 subtracts 1.5 with a soft bar and adds 0.375
                    // without one.
                    if(useSoftNavigation)
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density)/2);
                    }
                    else
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/8);
                    }
                }
                else if(screenHeight == 2160 && mContext.getResources().getDisplayMetrics().density == 3.0)
                {
                    // 2160 at exactly 3.0 adds 3.0.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density) );
                }
                else if(screenHeight == 1440 && mContext.getResources().getDisplayMetrics().density== 2.25)
                {
                    // 1440 at exactly 2.25 subtracts 2.25 / 2 * 1.8 = 2.025.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density)/2*1.8f);
                }
                else if (screenHeight == 2560 && (mContext.getResources().getDisplayMetrics().density >= 3.4 && mContext.getResources().getDisplayMetrics().density < 3.41))
                {
                    // 2560 with density 3.4 to 3.41 adds a quarter of it, about 0.85.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/2)/2 ;
                }

                else if (screenHeight == 1280 && (mContext.getResources().getDisplayMetrics().density >= 1.75 && mContext.getResources().getDisplayMetrics().density < 1.76))
                {
                    // 1280 at density 1.75 adds 3.5 with a soft bar and 4.9 without one.
                    if(useSoftNavigation)
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)*2))   ;
                    }
                    else
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)*2.8f))   ;
                    }
                }
                else if (screenHeight == 2004 && (mContext.getResources().getDisplayMetrics().density >= 3.0 && mContext.getResources().getDisplayMetrics().density < 3.1))
                {
                    // 2004 with density 3.0 to 3.1 adds a quarter of the density, 0.75 at 3.0.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2)/2)   ;
                }
                else if (screenHeight == 2027 && ((mContext.getResources().getDisplayMetrics().density >= 2.55 && mContext.getResources().getDisplayMetrics().density < 2.56) || mContext.getResources().getDisplayMetrics().density == 2.55f))
                {
                    // 2027 at 2.55 adds 2 * density = 5.1; the == 2.55f test is needed for the
                    // same reason as at 1920.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)*2)) ;
                }

                else if (screenHeight == 2160 && ((mContext.getResources().getDisplayMetrics().density >= 3.37 && mContext.getResources().getDisplayMetrics().density < 3.8) || (mContext.getResources().getDisplayMetrics().density == 3.375f)))
                {
                    // 2160 with density 3.37 to 3.8, or exactly 3.375, subtracts 1.6875 with a
                    // soft bar and 0.84375 without one at 3.375.
                    if(useSoftNavigation)
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2));
                    }
                    else
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)/2);
                    }
                }
                else
                {
                    // Fallback for any pair not listed: the base minus a quarter of the density,
                    // e.g. 6.0 - 0.75 = 5.25 at density 3.0.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)/2);
                }

                // Screens matched below keep their weight; other soft-navigation screens get a final correction
                if ((useSoftNavigation && ((screenHeight == 1920 || screenHeight == 2160) && (mContext.getResources().getDisplayMetrics().density >= 2.624 && mContext.getResources().getDisplayMetrics().density < 2.63))))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 1280 || screenHeight == 1480 || screenHeight == 1423 || screenHeight == 1440 || screenHeight == 1435) && (mContext.getResources().getDisplayMetrics().density == 1.75 || mContext.getResources().getDisplayMetrics().density == 2.0)))
                {

                }
                else if (useSoftNavigation && (screenHeight == 2220 && mContext.getResources().getDisplayMetrics().density == 2.625))
                {

                }
                else if (useSoftNavigation && (screenHeight == 2135 && mContext.getResources().getDisplayMetrics().density == 2.625))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2846 || screenHeight == 2880) && mContext.getResources().getDisplayMetrics().density == 3.5))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2880) && (mContext.getResources().getDisplayMetrics().density == 4)))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2560) && (mContext.getResources().getDisplayMetrics().density == 4)))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 1920 || screenHeight == 1480 || screenHeight == 1440) && (mContext.getResources().getDisplayMetrics().density >= 2.0f && mContext.getResources().getDisplayMetrics().density <= 2.25f)))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2560) && (mContext.getResources().getDisplayMetrics().density >= 2.97f && mContext.getResources().getDisplayMetrics().density <= 2.98f)))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2560) && (mContext.getResources().getDisplayMetrics().density > 3.82 && mContext.getResources().getDisplayMetrics().density < 3.83)))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 1920) && (mContext.getResources().getDisplayMetrics().density >= 3.0 && mContext.getResources().getDisplayMetrics().density < 3.1)))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2560) && (mContext.getResources().getDisplayMetrics().density >= 3.4 && mContext.getResources().getDisplayMetrics().density < 3.41)))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2027) && ((mContext.getResources().getDisplayMetrics().density >= 2.55 && mContext.getResources().getDisplayMetrics().density < 2.56) || (mContext.getResources().getDisplayMetrics().density == 2.55f))))
                {

                }
                else if (useSoftNavigation)
                {
                    // Reached only with a soft bar on a screen that none of the empty branches
                    // above list. The condition groups as (height >= 2960 with density near 3.5)
                    // or (height >= 2220 with density 3.0 up to 3.1); those cases add the term,
                    // and every other case subtracts it.
                    if (screenHeight >= 2960 && (mContext.getResources().getDisplayMetrics().density >= 3.499 && mContext.getResources().getDisplayMetrics().density < 3.51) || (screenHeight >= 2220 && (mContext.getResources().getDisplayMetrics().density >= 3.000 && mContext.getResources().getDisplayMetrics().density < 3.1)))
                    {
                        // The ratio is full height over usable height, times 2. ScreenConfig's
                        // heights are ints, so the division truncates: (2392 + 168) / 2392 is 1
                        // and the term is 2.
                        layoutTopParm.weight += (((mScreen.getScreenHeight()+mScreen.getSoftMenuHeight())/mScreen.getScreenHeight())*2);
                    }
                    else
                    {
                        // For example, a 2560 screen at density 4.16 with a soft bar matches no
                        // empty branch and is neither near 3.5 nor 3.0. It therefore loses 2 more
                        // here, on top of the 2 its own branch already subtracted.
                        layoutTopParm.weight -= (((mScreen.getScreenHeight()+mScreen.getSoftMenuHeight())/mScreen.getScreenHeight())*2);
                    }
                }
            }
            else
            {
                // English confirmation layout: the same band order and final correction as above,
                // but with its own constants. It also matches some extra heights: 2846 at 4.0,
                // 2825 and 2860 at 3.5, 2119, 1413, and 2135 at 3.0.
                if(mContext.getResources().getDisplayMetrics().density >= 4.0)
                {
                    if (screenHeight >= 2960)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f);
                    }
                    else if ((screenHeight == 2870 || screenHeight == 2880) && mContext.getResources().getDisplayMetrics().density == 4.0)
                    {
                        // 2870 or 2880 at exactly 4.0 subtracts density / 2, so 6.0 becomes 4.0.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density)/2);
                    }
                    else if (screenHeight == 2846 && mContext.getResources().getDisplayMetrics().density == 4.0)
                    {
                        // 2846 at 4.0 subtracts two thirds of the density, about 2.67.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((((mContext.getResources().getDisplayMetrics().density)/3)*2));
                    }
                    else if (screenHeight == 2560 && mContext.getResources().getDisplayMetrics().density == 4.0)
                    {
                        // 2560 at exactly 4.0 subtracts 4.0 with a soft bar and 4.8 (1.2 *
                        // density) without one.
                        if (useSoftNavigation)
                        {
                            layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)));
                        }
                        else
                        {
                            layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density))*1.2f);
                        }
                    }
                    else
                    {
                        // Any other screen at density 4 and up below 2960 loses the full density.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((mContext.getResources().getDisplayMetrics().density));
                    }
                }
                else if(mContext.getResources().getDisplayMetrics().density >= 3.5)
                {
                    // 2846 or 2825 at exactly 3.5 adds half the density, 1.75.
                    if(( screenHeight == 2846 || screenHeight == 2825) && mContext.getResources().getDisplayMetrics().density == 3.5)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2));
                    }
                    else if((screenHeight == 2560 || screenHeight == 2860) && mContext.getResources().getDisplayMetrics().density == 3.5)
                    {
                        // 2560 or 2860 at 3.5 adds density / 6, about 0.58; other heights in this
                        // band subtract 0.875.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/6)*1.0f);
                    }
                    else
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((((mContext.getResources().getDisplayMetrics().density)/2)/2));
                    }
                }
                else if(mContext.getResources().getDisplayMetrics().density >= 2.624 && mContext.getResources().getDisplayMetrics().density < 2.63 )
                {
                    // At 1920 in the 2.625 band, a soft bar keeps the base, and no bar adds a
                    // quarter of the density, 0.65625.
                    if (screenHeight == 1920)
                    {
                        if(useSoftNavigation)
                        {
                            layoutTopParm.weight = (4*(textHeight/37.160156f));
                        }
                        else
                        {
                            layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/2)/2;
                        }
                    }
                    else if (screenHeight == 2160)
                    {
                        // 2160 adds 5.25 at 2.625.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*2);
                    }
                    else if (screenHeight == 2220 && mContext.getResources().getDisplayMetrics().density == 2.625)
                    {
                        // 2220 at exactly 2.625 adds the density once, 2.625, against twice in the
                        // other layout.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density));
                    }
                    else if ((screenHeight == 2135 || screenHeight == 2119) && mContext.getResources().getDisplayMetrics().density == 2.625)
                    {
                        // 2135 or 2119 at 2.625 adds 1.3125.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/2);
                    }
                    else
                    {
                        // Unlisted heights in the 2.625 band subtract 0.65625.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)/2);
                    }
                }
                else if(screenHeight == 1920 && (mContext.getResources().getDisplayMetrics().density >= 2.74 &&  mContext.getResources().getDisplayMetrics().density < 2.76 ))
                {
                    // 1920 at about 2.75 keeps the base with a soft bar and subtracts 0.6875
                    // without one.
                    if(useSoftNavigation)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f);
                    }
                    else
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - ((((mContext.getResources().getDisplayMetrics().density)/2)/2));
                    }
                }
                else if (screenHeight == 1280 && (mContext.getResources().getDisplayMetrics().density >=1.49 && mContext.getResources().getDisplayMetrics().density < 1.6 ))
                {
                    if (useSoftNavigation)
                    {
                        // 1280 with density 1.49 to 1.6 and a soft bar subtracts a quarter of the
                        // density, 0.375 at 1.5.
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)/2);
                    }
                    else
                    {
                        // Here the base is multiplied by 4, against 3 in the other layout:
                        // textHeight equal to the divisor at density 1.5 gives 16 + 4.5 = 20.5.
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f)*4.f + ((mContext.getResources().getDisplayMetrics().density )*3.f);
                    }
                }
                else if (screenHeight == 1280 && (mContext.getResources().getDisplayMetrics().density >= 1.7 && mContext.getResources().getDisplayMetrics().density < 1.71))
                {
                    // 1280 with density 1.70 to 1.71 adds 2.5 * density, 4.25 at 1.7.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*2.5f) ;
                }
                else if ((screenHeight == 1480 || screenHeight == 1423 ||screenHeight == 1413) && mContext.getResources().getDisplayMetrics().density == 1.75)
                {
                    // 1480, 1423 or 1413 at exactly 1.75 adds 3.5.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)*2));
                }
                else if ((screenHeight == 1480 || screenHeight == 1435) && (mContext.getResources().getDisplayMetrics().density == 2))
                {
                    // 1480 or 1435 at exactly 2 subtracts 1.0.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2));
                }

                else if (screenHeight == 1920 && (mContext.getResources().getDisplayMetrics().density == 2.55f|| (mContext.getResources().getDisplayMetrics().density >= 2.55 && mContext.getResources().getDisplayMetrics().density < 2.56)))
                {
                    if (useSoftNavigation)
                    {
                        // 1920 at 2.55 adds 1.8 * 1.275 = 2.295 with a soft bar and 1.275 without
                        // one.
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2)*1.8f);
                    }
                    else
                    {
                        layoutTopParm.weight = 4.f*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)/2));
                    }
                }
                else if(screenHeight == 1920 && (mContext.getResources().getDisplayMetrics().density >= 2.0f && mContext.getResources().getDisplayMetrics().density <= 2.25f))
                {
                    // At density 2.0 this adds 4, and the next line adds the ratio term of 2.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*2);
                    layoutTopParm.weight += (((mScreen.getScreenHeight()+mScreen.getSoftMenuHeight())/mScreen.getScreenHeight())*2);
                }
                else if(screenHeight == 2560 && (mContext.getResources().getDisplayMetrics().density >= 2.97f && mContext.getResources().getDisplayMetrics().density <= 2.98f))
                {
                    // 2560 with density 2.97 to 2.98 adds about 5.95.
                    layoutTopParm.weight = 4.f*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)*2);
                }
                else if(screenHeight == 1920 && (mContext.getResources().getDisplayMetrics().density >= 3.0 && mContext.getResources().getDisplayMetrics().density < 3.1))
                {
                    // 1920 with density 3.0 to 3.1 subtracts 1.5 with a soft bar and 3.0 without
                    // one.
                    if(useSoftNavigation)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2));
                    }
                    else
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)));
                    }
                }
                else if(screenHeight == 2135 && (mContext.getResources().getDisplayMetrics().density >= 3.0 && mContext.getResources().getDisplayMetrics().density < 3.1))
                {
                    // 2135 with density 3.0 to 3.1 subtracts density / 8, 0.375 at 3.0.
                    layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/8));
                }
                else if (screenHeight == 2560 && (mContext.getResources().getDisplayMetrics().density >= 3.4 && mContext.getResources().getDisplayMetrics().density < 3.41))
                {
                    // 2560 with density 3.4 to 3.41 adds density / 7, about 0.49, with a soft bar
                    // and density / 16, about 0.21, without one.
                    if(useSoftNavigation)
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/7)  ;
                    }
                    else
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + ((((mContext.getResources().getDisplayMetrics().density)/8)/2 ));
                    }
                }

                else if (screenHeight == 1280 && (mContext.getResources().getDisplayMetrics().density >= 1.75 && mContext.getResources().getDisplayMetrics().density < 1.76))
                {
                    if(useSoftNavigation)
                    {
                        // 1280 at density 1.75 adds 1.75 / 1.8, about 0.97, with a soft bar and
                        // 1.4 * 1.75 = 2.45 without one.
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + ((mContext.getResources().getDisplayMetrics().density)/1.8f)  ;
                    }
                    else
                    {
                        layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)*1.4f))   ;
                    }

                }
                else if (screenHeight == 2027 && ((mContext.getResources().getDisplayMetrics().density >= 2.55 && mContext.getResources().getDisplayMetrics().density < 2.56) || mContext.getResources().getDisplayMetrics().density == 2.55f))
                {
                    // 2027 at 2.55 adds 1.2 * density, 3.06.
                    layoutTopParm.weight = 4*(textHeight/37.160156f) + (((mContext.getResources().getDisplayMetrics().density)*1.2f)) ;
                }
                else if (screenHeight == 2004 && ((mContext.getResources().getDisplayMetrics().density >= 3.0 && mContext.getResources().getDisplayMetrics().density < 3.1) || mContext.getResources().getDisplayMetrics().density == 3.0f))
                {
                    // 2004 at density 3.0 subtracts 1.5.
                    layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2));
                }
                else if (screenHeight == 1280 && (mContext.getResources().getDisplayMetrics().density >= 2.0 && mContext.getResources().getDisplayMetrics().density < 2.1))
                {
                    // 1280 with density 2.0 to 2.1 subtracts half the density times 1.5, 1.5 at
                    // 2.0.
                    layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)* 1.5f);
                }
                else
                {
                    // Fallback for this layout: the base minus a quarter of the density.
                    layoutTopParm.weight = 4*(textHeight/37.160156f) - (((mContext.getResources().getDisplayMetrics().density)/2)/2);
                }


                // Screens matched below keep their weight; other soft-navigation screens get a final correction
                if ((useSoftNavigation && ((screenHeight == 1920 || screenHeight == 2160) && (mContext.getResources().getDisplayMetrics().density >= 2.624 && mContext.getResources().getDisplayMetrics().density < 2.63))))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 1280 || screenHeight == 1480 || screenHeight == 1423 || screenHeight == 1435 ||  screenHeight == 1413) && ((mContext.getResources().getDisplayMetrics().density == 1.75) || (mContext.getResources().getDisplayMetrics().density == 2.0))))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2220 || screenHeight == 2119) && (mContext.getResources().getDisplayMetrics().density == 2.625)))
                {

                }
                else if (useSoftNavigation && ( screenHeight == 2135 && mContext.getResources().getDisplayMetrics().density == 2.625))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2846 || screenHeight == 2860) && mContext.getResources().getDisplayMetrics().density == 3.5))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 1920) &&  (mContext.getResources().getDisplayMetrics().density>= 2.0f && mContext.getResources().getDisplayMetrics().density <= 2.25f)))
                {

                }
                else if (useSoftNavigation && ((screenHeight == 2560) && (mContext.getResources().getDisplayMetrics().density >= 2.97f && mContext.getResources().getDisplayMetrics().density <= 2.98f)))
                {

                }
                else if (useSoftNavigation && ( screenHeight == 2027 && ((mContext.getResources().getDisplayMetrics().density >= 2.55 && mContext.getResources().getDisplayMetrics().density < 2.56) || (mContext.getResources().getDisplayMetrics().density == 2.55f))))
                {

                }
                else if (useSoftNavigation)
                {
                    // Same correction as in the other layout, but with this layout's own exempt
                    // list. That list adds 2119 and 1413 and leaves out the 2560 and 2880 screens
                    // at 4.0, the 1920 screens at 3.0 to 3.1, and the 2560 screens with density
                    // 3.4 to 3.41 or 3.82 to 3.83.
                    if (screenHeight >= 2960 && (mContext.getResources().getDisplayMetrics().density >= 3.499 && mContext.getResources().getDisplayMetrics().density < 3.51) || (screenHeight >= 2220 && (mContext.getResources().getDisplayMetrics().density >= 3.000 && mContext.getResources().getDisplayMetrics().density < 3.1)))
                    {
                        // Full-to-usable height ratio times 2, divided as ints.
                        layoutTopParm.weight += (((mScreen.getScreenHeight()+mScreen.getSoftMenuHeight())/mScreen.getScreenHeight())*2);
                    }
                    else
                    {
                        // For example, a 2560 screen at density 4.0 with a soft bar first gets
                        // base - 4.0 and then loses 2 more here: 6.0 - 4.0 - 2 = 0.0.
                        layoutTopParm.weight -= (((mScreen.getScreenHeight()+mScreen.getSoftMenuHeight())/mScreen.getScreenHeight())*2);
                    }
                }
            }

            LogUtil.i("devtag", "layoutTopParm.weight" + layoutTopParm.weight);

            // The spacer params are changed in place; this runs in onCreate, before the dialog's
            // first layout pass.
            LayoutParams layoutBottomParm = (LayoutParams) layoutBottom.getLayoutParams();
            // The bottom spacer always gets exactly the top spacer's final weight, including every
            // correction above.
            layoutBottomParm.weight = layoutTopParm.weight;
        }

        // The left label is replaced only when a content view exists and the message equals,
        // ignoring case, the AlarmDelete, useconfirmContent or syncFailedMsg_1 string. For any
        // other message the layout's own label stays, and the listener is attached either way.
        if (mButtonLeftClickListener != null) {
            if (contentsTextView != null && (mContentsText .equalsIgnoreCase(mContext.getString(R.string.AlarmDelete)) || mContentsText .equalsIgnoreCase(mContext.getString(R.string.useconfirmContent))|| mContentsText.equalsIgnoreCase(mContext.getString(R.string.syncFailedMsg_1)))) {
                LogUtil.i("devtag", "mLeftBtnText" + mLeftBtnText);
                mLeftButton.setText(mLeftBtnText);
            }
            mLeftButton.setOnClickListener(mButtonLeftClickListener);
        }

        // With the single-listener constructor this listener is null, so the right button gets no
        // label change and no listener here.
        if (mButtonRightClickListener != null) {
            if (contentsTextView != null) {
                if (mContentsText .equalsIgnoreCase(mContext.getString(R.string.AlarmDelete)) || mContentsText .equalsIgnoreCase(mContext.getString(R.string.useconfirmContent))|| mContentsText.equalsIgnoreCase(mContext.getString(R.string.syncFailedMsg_1))) {
                    LogUtil.i("devtag", "mRightBtnText" + mRightBtnText);
                    // As on the left, only these three messages replace the layout's own right
                    // button label.
                    mRightButton.setText(mRightBtnText);
                }
            }
            mRightButton.setOnClickListener(mButtonRightClickListener);
        }
    }
}
