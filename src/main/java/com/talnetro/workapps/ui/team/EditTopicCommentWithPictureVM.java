/*
 * Turns four bound UI actions into one-shot events that the view observes. Each BindingCommand,
 * when run, sets true on its matching SingleLiveEvent in uc, and the observer then sends the
 * comment, cancels editing, toggles the emotion panel or opens picture selection. showEmotion
 * holds a View visibility value that starts as GONE, and nothing in this class changes it.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class EditTopicCommentWithPictureVM extends BaseViewModel {
    public ObservableInt showEmotion = new ObservableInt(View.GONE);

    /**
     * uc is declared below these commands, but that is fine: call() reads uc only when a command
     * runs, and every field initializer has finished by then.
     */
    public BindingCommand sendComment = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.sendComment.setValue(true);
        }
    });

    public BindingCommand cancel = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.cancelEdit.setValue(true);
        }
    });

    public BindingCommand chooseEmotion = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The value is always true, so it does not say whether to show or hide; the observer
            // decides that.
            uc.showOrHindEmotion.setValue(true);
        }
    });

    public BindingCommand selectPic = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.selectPic.setValue(true);
        }
    });

    //封装一个界面发生改变的观察者
    public UiChangeObservable uc = new UiChangeObservable();

    /**
     * A non-static inner class, so each view model instance owns its own set of events.
     */
    public class UiChangeObservable {
        //取消编辑
        public SingleLiveEvent<Boolean> cancelEdit = new SingleLiveEvent<>();
        //选择图片
        public SingleLiveEvent<Boolean> selectPic = new SingleLiveEvent<>();
        //评论帖子
        public SingleLiveEvent<Boolean> sendComment = new SingleLiveEvent<>();
        //显示或隐藏表情视图
        public SingleLiveEvent<Boolean> showOrHindEmotion = new SingleLiveEvent<>();

    }

    public EditTopicCommentWithPictureVM(@NonNull Application application) {
        super(application);
    }
}
