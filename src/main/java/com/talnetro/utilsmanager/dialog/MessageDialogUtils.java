/*
 * Static helpers that configure and immediately show Material Dialogs: a message dialog with
 * optional title, positive and negative buttons, and a list dialog with a fixed cancel button.
 * Each call builds a fresh builder, applies only the parts whose inputs are present, and returns
 * the dialog already on screen.
 */
package com.talnetro.utilsmanager.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talnetro.utilsmanager.R;

/**
 * 基于Material Dialogs 二次封装
 */
public class MessageDialogUtils {

    /**
     * 默认提示框
     *
     * @param context
     * @param title            标题
     * @param content          内容
     * @param centralAlignment 是否居中
     * @param pText            正向按钮文案
     * @param nText            逆向按钮文案
     * @param pCallback        正向按钮回调函数
     * @param nCallback        逆向按钮回调函数
     * @return
     */
    public static MaterialDialog showMessageDialog(Context context, String title, String content, boolean centralAlignment,
                                                   String pText, String nText,
                                                   MaterialDialog.SingleButtonCallback pCallback,
                                                   MaterialDialog.SingleButtonCallback nCallback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // The title is added and centered only when non-empty, so a null or empty title leaves the
        // dialog without one.
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
            builder.titleGravity(GravityEnum.CENTER);
        }
        // Content is always set; only its alignment depends on centralAlignment.
        builder.content(content);
        if (centralAlignment) {
            builder.contentGravity(GravityEnum.CENTER);
        }
        // Each button is added only when its text is non-empty, with its color read from this
        // library's resources.
        if (!TextUtils.isEmpty(pText)) {
            builder.positiveText(pText);
            builder.positiveColor(ContextCompat.getColor(context, R.color.text_blue));
        }
        if (!TextUtils.isEmpty(nText)) {
            builder.negativeColor(ContextCompat.getColor(context, R.color.text_third_color));
            builder.negativeText(nText);
        }
        // Callbacks are attached only when non-null and independently of whether the matching
        // button text was given.
        if (pCallback != null) {
            builder.onPositive(pCallback);
        }
        if (nCallback != null) {
            builder.onNegative(nCallback);
        }
        // show() builds and displays the dialog in one step; the returned dialog lets the caller
        // dismiss it later.
        return builder.show();
    }

    /**
     * 列表提示框
     *
     * @param context
     * @param title    标题
     * @param items    文字
     * @param callback 回调
     * @return
     */
    public static MaterialDialog showListDialog(Context context, String title, String[] items,
                                                MaterialDialog.ListCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
            builder.titleGravity(GravityEnum.CENTER);
        }
        // The cancel label is fixed and has no callback here; item taps go to the given list
        // callback.
        builder.items(items).itemsCallback(callback)
                .negativeText("取消");
        return builder.show();
    }
}
