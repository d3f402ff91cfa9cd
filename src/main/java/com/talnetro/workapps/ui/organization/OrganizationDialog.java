/*
 * Shows the two organization dialogs through one shared builder, show, which inflates
 * dialog_with_exclamation, fills the title and content, sets up the buttons and displays it. Each
 * dialog is also kept in a static field, and that field is cleared when the dialog's view detaches
 * from its window. A null cancel text hides the cancel button.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.R;

/**
 * 组织相关的弹窗：创建组织前的实名认证提示、退出当前组织后的提示
 */
public class OrganizationDialog {
    /**
     * Set when a dialog is shown and reset to null on detach, so a non-null value means that
     * dialog's view may still be attached.
     */
    public static Dialog createDialog;
    public static Dialog exitDialog;

    /**
     * 创建组织需要先通过银行卡实名认证，确认后进入认证页面
     */
    public static void createOrganization(final Context context) {
        createDialog = show(context, "创建组织", "创建组织前需要完成实名认证（银行卡验证），是否现在去认证？", "取消", "去认证", v -> {
            // createDialog is assigned only after show returns, but a click can only come after
            // show, so the field is set by then.
            createDialog.dismiss();
            context.startActivity(new Intent(context, BankAuthenticationActivity.class));
        });
    }

    /**
     * 已退出当前所在组织，确认后由 listener 回到无组织页面（listener 负责关闭弹窗）
     */
    public static void showExitDialog(Context context, View.OnClickListener listener) {
        exitDialog = show(context, "提示", "您已退出当前组织，请重新选择组织进入", null, "知道了", listener);
        // Not cancelable, so back or an outside touch cannot close it; only the caller's listener
        // can.
        exitDialog.setCancelable(false);
    }

    private static Dialog show(Context context, String title, String content, String cancel, String sure, View.OnClickListener sureClick) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Inflated with a null root; the dialog supplies the window when setContentView is called.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_with_exclamation, null);
        ((TextView) view.findViewById(R.id.textTitle)).setText(title);
        ((TextView) view.findViewById(R.id.textContent)).setText(content);
        TextView textCancel = view.findViewById(R.id.textCancel);
        // The exit dialog passes null here, which leaves only the confirm button.
        if (cancel == null) {
            textCancel.setVisibility(View.GONE);
        } else {
            textCancel.setText(cancel);
            textCancel.setOnClickListener(v -> dialog.dismiss());
        }
        TextView textSure = view.findViewById(R.id.textSure);
        textSure.setText(sure);
        textSure.setOnClickListener(sureClick);
        // The identity check on detach means an older dialog detaching does not clear a newer one
        // already stored in the field.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (createDialog == dialog) {
                    createDialog = null;
                }
                if (exitDialog == dialog) {
                    exitDialog = null;
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
