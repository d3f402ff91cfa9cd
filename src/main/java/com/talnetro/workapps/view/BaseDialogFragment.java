/*
 * Base for dialog fragments. Before inflating the layout, onCreateView styles the dialog window
 * with the subclass's input mode, background, gravity, size and animation, then passes the view to
 * initButterKnife for binding. initData runs from onViewCreated, once the view exists. Each window
 * setting comes from an overridable method; the defaults give a full-width, content-height bottom
 * panel with the bottom animation and resize input mode.
 */
package com.talnetro.workapps.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.R;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup runs before inflation; any exception from it, such as a null dialog, is
        // caught and logged, and inflation goes ahead.
        initDialog();
        View view = inflater.inflate(setLayoutId(), container, false);
        initButterKnife(view);
        return view;
    }

    private void initDialog() {
        try {
            Window window = getWindow();
            // getWindow already applies input mode, background and padding; getLayoutParams then
            // edits the window's own attributes object and sets it back.
            window.setAttributes(getLayoutParams(window));
        } catch (Exception e) {
            MLog.e("BaseDialogFragment", e.toString());
        }
    }

    @NotNull
    protected WindowManager.LayoutParams getLayoutParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = setGravity();// 设置对话框位置
        params.width = setDialogWidth();// 设置对话框宽度
        params.height = setDialogHeight();// 设置对话框高度
        params.windowAnimations = setWindowAnim();// 设置动画
        return params;
    }

    @NotNull
    protected Window getWindow() {
        // Each call reapplies soft input mode, background drawable and zero decor padding.
        Window window = getDialog().getWindow();
        window.setSoftInputMode(setInputMode());// 设置软键盘
        window.setBackgroundDrawableResource(setBackGroundResource());// 设置背景色
        // Clearing the decor view's padding lets MATCH_PARENT width span the window edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        return window;
    }

    protected abstract void initButterKnife(View view);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View getView() {
        return super.getView();
    }

    /**
     * @return 布局文件资源id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * @return 设置位置
     */
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * @return dialog 宽度
     */
    protected int setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * @return dialog 高度
     */
    protected int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * @return 动画
     */
    protected int setWindowAnim() {
        return R.style.BottomDialogAnimation;
    }

    /**
     * @return 活动中软键盘的状态
     */
    protected int setInputMode() {
        // Resize mode, so the window's content is resized when the soft keyboard appears.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /**
     * setBackgroundDrawableResource 设定窗体背景，可以实现背景圆角
     */
    protected int setBackGroundResource() {
        return R.drawable.shape_top_10_corner_white_solid;
    }
}
