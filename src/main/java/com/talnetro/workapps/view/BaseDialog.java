/*
 * Base for bottom-positioned dialogs. onCreate sets the subclass layout, the window gravity,
 * full-width layout, cancel rules and the enter animation. onStart binds views with ButterKnife,
 * then calls initView and initData. The binding is released in onStop, so each new show binds
 * again and runs initView and initData again. Subclasses supply the layout id and may override
 * gravity, layout params and cancelability.
 */
package com.talnetro.workapps.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;

public abstract class BaseDialog extends Dialog {

    protected Context context;
    protected Unbinder unbinder;

    public BaseDialog(Context context) {
        // The one-argument form applies the DialogStyle theme.
        this(context, R.style.DialogStyle);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null context, setup stops after logging, and the dialog gets no content view or
        // window settings.
        if (context == null){
            MLog.e("BaseDialog","onCreate我activity被销毁了所以弹框报错啦");
            return;
        }
        setContentView(contentViewId());
        initDialog();
        initEnterAnim();
    }

    @Override
    protected void onStart() {
        super.onStart();
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initDialog() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(setGravity());
            window.getDecorView().setPadding(0, 0, 0, 0);
            // An override that returns null keeps the window's current attributes.
            if (setLayoutParams() != null) {
                window.setAttributes(setLayoutParams());
            }
            // One flag governs both back-key and outside-touch dismissal.
            setCancelable(canCancel());
            setCanceledOnTouchOutside(canCancel());
        }
    }

    protected void initEnterAnim() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    protected WindowManager.LayoutParams setLayoutParams() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            return lp;
        }
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int contentViewId();

    protected abstract void initView();

    protected abstract void initData();

    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    protected boolean canCancel() {
        return true;
    }
}
