/*
 * Holds the status editor's state: whether an emoji is chosen, the status text, the emoji, and
 * whether the text is non-empty. Six preset commands each write a fixed text and emoji, set
 * haveEmoji, and then fire uc.changeRightButtonStatue so the Activity checks its save button
 * again. clearStatusCommand empties all four fields without firing that event.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Description: 设置状态的viewmodel
 */
public class SetEmojiStatusViewModel extends BaseViewModel {

    public ObservableField<Boolean> haveEmoji = new ObservableField<>(false);
    public ObservableField<String> status = new ObservableField<>();//输入的状态
    public ObservableField<String> textEmoji = new ObservableField<>();//选择的emoji表情
    public ObservableField<Boolean> statusNotEmpty = new ObservableField<>(false);//输入的状态是否为空

    /**
     * Preset emoji are kept as UTF-16 escape sequences; each preset command copies one of them
     * into textEmoji.
     */
    public String ill = "\uD83D\uDC8A";
    public String rest = "\u2615\uFE0F";
    public String fly = "\u2708\uFE0F";
    public String time = "\uD83C\uDF0D";
    public String vocation = "\u26F1\uFE0F";
    public String run = "\uD83C\uDFC3\u200D\uFE0F\uFE0F";

    //清空状态
    public BindingCommand clearStatusCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // This resets state only; no event is fired, so the save button keeps its enabled
            // state until the Activity's text watcher or another event runs the check again.
            status.set("");
            textEmoji.set("");
            haveEmoji.set(false);
            statusNotEmpty.set(false);
        }
    });

    /**
     * Every preset follows the same order, values first and event last, so the Activity's check
     * sees the new emoji when it reads textEmoji.
     */
    public BindingCommand illCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            haveEmoji.set(true);
            status.set("生病难受中");
            textEmoji.set(ill);
            // call() sends a null value; the Activity's observer ignores the value and only reacts
            // to the signal.
            uc.changeRightButtonStatue.call();
        }
    });

    public BindingCommand restCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            haveEmoji.set(true);
            status.set("休息一下");
            textEmoji.set(rest);
            uc.changeRightButtonStatue.call();
        }
    });

    public BindingCommand flyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            haveEmoji.set(true);
            status.set("出差奔波中");
            textEmoji.set(fly);
            uc.changeRightButtonStatue.call();
        }
    });

    public BindingCommand timeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            haveEmoji.set(true);
            status.set("还在倒时差");
            textEmoji.set(time);
            uc.changeRightButtonStatue.call();
        }
    });

    public BindingCommand vocationCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            haveEmoji.set(true);
            status.set("度假去喽");
            textEmoji.set(vocation);
            uc.changeRightButtonStatue.call();
        }
    });

    public BindingCommand runCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            haveEmoji.set(true);
            status.set("跑步中");
            textEmoji.set(run);
            uc.changeRightButtonStatue.call();
        }
    });


    // 通知Activity某些UI的改变
    public UiChangeObservable uc = new UiChangeObservable();

    /**
     * Groups the one-shot events the view model sends to the Activity, which owns the views those
     * events act on.
     */
    public class UiChangeObservable {
        /**
         * A SingleLiveEvent delivers each call once and does not replay it to an observer that
         * subscribes later, for example after a configuration change.
         */
        public SingleLiveEvent<Boolean> changeRightButtonStatue = new SingleLiveEvent<>();//改变右边按钮的状态
    }

    //构造函数
    public SetEmojiStatusViewModel(@NonNull Application application) {
        super(application);
    }

}
