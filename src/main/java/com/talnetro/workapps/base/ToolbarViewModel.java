/*
 * Holds toolbar state for data binding: observable title, texts, colors, icons and visibility
 * flags that a layout reads, plus BindingCommands for clicks. Each command forwards to a protected
 * onXxxClick hook. The left image hook calls the inherited finish(), and the other hooks are empty
 * for subclasses to override. Subclasses set content through the setters, which write the
 * observable fields so bound views update.
 */
package com.talnetro.workapps.base;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * <p>描述：ActionBar 绑定类</p>
 */
public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {

    //左右文字颜色
    public ObservableInt leftTextColorObser = new ObservableInt();
    public ObservableInt rightTextColorObser = new ObservableInt();
    //右边按钮的图片
    public ObservableField<Drawable> right1DrwObser = new ObservableField<>();
    public ObservableField<Drawable> right2DrwObser = new ObservableField<>();

    //标题/内容
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> leftText = new ObservableField<>();
    public ObservableField<String> rightText = new ObservableField<>();

    //显示/隐藏
    public ObservableInt leftImageVisible = new ObservableInt(View.VISIBLE);
    /**
     * With the default above, the left image shows; left text, right text and the second right
     * image start as View.GONE, while the first right image starts visible.
     */
    public ObservableInt leftTextVisible = new ObservableInt(View.GONE);
    public ObservableInt rightTextVisible = new ObservableInt(View.GONE);
    public ObservableInt rightImage1Visible = new ObservableInt(View.VISIBLE);
    public ObservableInt rightImage2Visible = new ObservableInt(View.GONE);

    // 按钮是否可用
    public ObservableField<Boolean> isEnable = new ObservableField<>(true);

    public int rightTextColor;
    /**
     * Refers to this same instance; the instance initializer below assigns it, so it is set
     * whichever constructor runs.
     */
    public ToolbarViewModel toolbarViewModel;

    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public ToolbarViewModel(@NonNull Application application) {
        // Delegates with a null model, so a subclass built this way has no BaseModel.
        this(application, null);
    }

    {
        toolbarViewModel = this;
    }

    /**
     * Each command only calls a protected hook, so a subclass changes click behaviour by
     * overriding the hook instead of replacing the command.
     */
    public BindingCommand leftImgClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onLeftImgClick();
        }
    });

    public BindingCommand leftTextClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onLeftTextClick();
        }
    });

    public BindingCommand rightTextClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onRightTextClick();
        }
    });

    public BindingCommand rightImg1Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onRightImg1Click();
        }
    });

    public BindingCommand rightImg2Click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onRightImg2Click();
        }
    });

    /**
     * 设置标题栏标题
     */
    protected void setTitle(String content) {
        title.set(content);
    }

    /**
     * 设置右侧按钮文字
     */
    protected void setRightText(String content) {
        rightText.set(content);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and stores it as is.
     */
    protected void setRightTextVisible(int visble) {
        rightTextVisible.set(visble);
    }

    protected void setRightImage1Visible(int visble) {
        rightImage1Visible.set(visble);
    }

    /**
     * 设置右侧图标
     */
    public void setRight1Drw(int resDrawable) {
        // Resolves the drawable resource id with the inherited context before publishing it to the
        // bound image.
        Drawable iconDrw = ContextCompat.getDrawable(context, resDrawable);
        right1DrwObser.set(iconDrw);
    }

    public void setRightTextColor(int colorId) {
        // colorId is a color resource id; it is resolved to an ARGB int, kept in rightTextColor
        // and pushed to the observable so bound text recolors.
        rightTextColor = ContextCompat.getColor(context, colorId);
        rightTextColorObser.set(rightTextColor);
    }

    protected String getRightText() {
        return rightText.get();
    }

    /*定义顶部bar点击事件*/
    protected void onLeftImgClick() {
        finish();
    }

    /**
     * 给子类去实现
     */
    protected void onLeftTextClick() {
    }

    protected void onRightTextClick() {
    }

    protected void onRightImg1Click() {
    }

    protected void onRightImg2Click() {
    }
}
