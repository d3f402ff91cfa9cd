package com.talnetro.workapps.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;

/**
 * Base of the ButterKnife screens. A subclass sets its content view, binds its views and then
 * calls init(), which runs initView, initData and initListener in that order. Views inside the
 * content (e.g. MyRelativeTitle's buttons) may report their clicks to onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The screen most recently created or resumed.
     */
    public static Context context;
    /**
     * Page name, logged when the page shows and hides.
     */
    protected String subTag = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setStatusBar();
    }

    /**
     * Colours the status bar; screens with their own header override this.
     */
    protected void setStatusBar() {
        StatusBarUtils.setColorDefault(this, ContextCompat.getColor(this, R.color.white));
    }

    protected void init() {
        initView();
        initData();
        initListener();
    }

    protected void initView() {
    }

    protected abstract void initData();

    protected void initListener() {
    }

    public void showShortToast(String msg) {
        DialogUtils.showShortToast(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
        MLog.i("BaseActivity", "show " + subTag);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MLog.i("BaseActivity", "hide " + subTag);
    }

    /**
     * Closing plays the exit animation of outWithAnim.
     */
    @Override
    public void finish() {
        super.finish();
        outWithAnim();
    }

    protected void outWithAnim() {
    }
}
