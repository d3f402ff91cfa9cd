/*
 * Builds dialogs through the Material Dialogs library's MaterialDialog.Builder. The indeterminate
 * progress and simple dialog methods return an unshown builder for the caller to adjust and show,
 * while the input and tip methods fill in default button labels and colours and show the dialog at
 * once. No state is kept between calls.
 */
package com.talnetro.utilsmanager.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talnetro.utilsmanager.R;

/**
 * @描述 使用Material Design Dialogs第三方提示框
 */
public class MaterialDialogUtils {

    /**
     * 不明确的dialog
     */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String title, boolean isIndeterminateProgress) {
        // Returned without show(), so nothing appears until the caller shows the builder; outside
        // taps will not close it.
        return new MaterialDialog.Builder(context)
                .title(title)
                .progress(true, 0)
                .progressIndeterminateStyle(isIndeterminateProgress)
                .canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.white)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // Returning false consumes no key, so the back key keeps the dialog's
                        // normal handling.
                        keyEvent.getAction();
                        return false;
                    }
                });
    }

    /**
     * 简单的dialog
     *
     * @param title   标题
     * @param content 确定按钮文字
     */
    public static MaterialDialog.Builder showSampleDialog(Context context, String title, String content) {
        // Sets only a title and one positive button; the parameter named content is used as the
        // button label, not as body text.
        return new MaterialDialog.Builder(context).title(title).positiveText(content);
    }

    /**
     * @param title       标题
     * @param positive    确定按钮文字
     * @param negative    取消按钮文字
     * @param contentHint 输入内容的提示
     * @param callback    收到输入的内容
     */
    public static void showInputDialog(Context context, String title, String positive, String negative, String contentHint, MaterialDialog.InputCallback callback) {
        // Null or empty labels fall back to fixed default labels.
        positive = TextUtils.isEmpty(positive) ? "确定" : positive;
        negative = TextUtils.isEmpty(negative) ? "取消" : negative;

        // No text is prefilled, and the false flag keeps an empty input from being accepted.
        new MaterialDialog.Builder(context)
                .title(title)
                .inputType(InputType.TYPE_CLASS_TEXT)
                // The callback runs when input is submitted, not on every keystroke.
                .input(contentHint, null, false, callback)
                .positiveText(positive)
                .negativeText(negative)
                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(context, R.color.text_blue))
                .negativeColor(ContextCompat.getColor(context, R.color.text_color))
                .show();
    }

    /**
     * 简单的提示dialog
     */
    public static void showTipDialog(Context context, String title, String content, String positive, MaterialDialog.SingleButtonCallback positiveListener) {
        // Null or empty falls back to a default label; this dialog has no negative button.
        positive = TextUtils.isEmpty(positive) ? "确定" : positive;
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positive)

                .canceledOnTouchOutside(false)
                .positiveColor(ContextCompat.getColor(context, R.color.text_blue))

                .onPositive(positiveListener)
                .show();
    }

    /**
     * 带有确定以及取消的dialog
     */
    public static void showTipDialog(Context context, String title, String content, String positive, String negative, int positiveColor, int negativeColor, MaterialDialog.SingleButtonCallback positiveListener, MaterialDialog.SingleButtonCallback negativeListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        // Null or empty labels fall back to fixed defaults, as in showInputDialog.
        positive = TextUtils.isEmpty(positive) ? "确定" : positive;
        negative = TextUtils.isEmpty(negative) ? "取消" : negative;

        // Both colours are colour resource ids resolved below with ContextCompat.getColor; -1
        // picks a default, so passing -1 for both gives R.color.text_blue and
        // R.color.text_fourth_color.
        positiveColor = positiveColor == -1 ? R.color.text_blue : positiveColor;
        negativeColor = negativeColor == -1 ? R.color.text_fourth_color : negativeColor;

        // The title is set only when non-empty, so an empty title leaves the builder with no
        // title.
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder
                .content(content)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .titleColor(ContextCompat.getColor(context, R.color.text_color))
                .contentColor(ContextCompat.getColor(context, R.color.text_color));

        builder
                .positiveText(positive)
                .negativeText(negative)
                .canceledOnTouchOutside(false)
                .negativeColor(ContextCompat.getColor(context, negativeColor))
                .positiveColor(ContextCompat.getColor(context, positiveColor))
                .onPositive(positiveListener)
                .onNegative(negativeListener)
                .show();
    }
}
