/*
 * Static helpers that show a full-screen progress dialog with a message and close it again. Only
 * one dialog is tracked, and a new show closes the previous one first.
 */
package com.talnetro.workapps.ui.file;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnetro.workapps.R;

/**
 * 显示上传和下载的加载框
 */
public class FileUplaodAndDownloadDialog {

    /**
     * One shared dialog; each show dismisses the previous one before replacing the reference.
     */
    private static Dialog progressDialog;

    public static void showProgressDialog(Context context, String msg) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            closeDialog();
            progressDialog = new Dialog(context, R.style.full_screem_dialog);
            View view = inflater.inflate(R.layout.dialog_progress_up_down, null);
            ((TextView)view.findViewById(R.id.textTitle)).setText(msg);
            progressDialog.setContentView(view);
            // With both flags off, neither the back key nor an outside touch dismisses it, so
            // closeDialog is the only way to remove it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    public static void closeDialog() {
        // Skips dismiss when nothing was shown or the dialog is already hidden; the reference
        // itself is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
