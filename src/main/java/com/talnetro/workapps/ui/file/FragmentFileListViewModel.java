/*
 * Holds the bindable state of a file list screen: icons for the screening and sort indicators, a
 * status filter description, a focus flag that starts false, a team id, and five binding commands
 * for type choice, screening, sort, create and attention. The constructor loads gray and blue
 * versions of both indicator icons and starts both indicators gray. To show the blue state, set
 * haveScreening or haveSort to the matching blue field.
 */
package com.talnetro.workapps.ui.file;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FragmentFileListViewModel extends BaseViewModel {

    public  long teamId;

    public ObservableField<Drawable> haveScreening = new ObservableField<>();   //是否筛选过
    public ObservableField<Drawable> haveSort = new ObservableField<>();    //是否排序过
    public ObservableField<String> textFileFrom = new ObservableField<>();  //状态筛选的描述

    //关注
    public ObservableField<Boolean> isFocus = new ObservableField<>(false);
    //抽屉式弹框相关操作
    public BindingCommand chooseFileTypeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //筛选
    public BindingCommand screeningFileCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //排序
    public BindingCommand sortFileCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    //新建
    public BindingCommand createFileCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //底部导航关注
    public BindingCommand attentionCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });


    public Drawable drawableScreeningGray;
    public Drawable drawableScreeningBlue;
    public Drawable drawableSortGray;
    public Drawable drawableSortBlue;

    /**
     * The icons are loaded through the application context passed in, not through a screen's
     * context.
     */
    public FragmentFileListViewModel(@NonNull Application application) {
        super(application);

        drawableScreeningGray = ContextCompat.getDrawable(application, R.drawable.ic_screening_gray);
        drawableScreeningBlue = ContextCompat.getDrawable(application, R.drawable.ic_screening_blue);
        drawableSortGray = ContextCompat.getDrawable(application, R.drawable.icon_sort);
        drawableSortBlue = ContextCompat.getDrawable(application, R.drawable.ic_sort_blue);

        // Both indicators start gray; textFileFrom stays null until it is set.
        haveScreening.set(drawableScreeningGray);
        haveSort.set(drawableSortGray);
    }
}
