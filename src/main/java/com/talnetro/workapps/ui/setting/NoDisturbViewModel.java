/*
 * Backs the do-not-disturb settings screen: the switch command saves the chosen state to the app's
 * shared preferences and then forwards it on changeEvent. The start-time and end-time commands
 * only signal the view through startEvent and endEvent. startTime and endTime are bound text that
 * the shown code never fills in.
 */
package com.talnetro.workapps.ui.setting;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.base.BaseApplication;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class NoDisturbViewModel extends BaseViewModel {
    public ObservableField<String> startTime = new ObservableField<>("");
    public ObservableField<String> endTime = new ObservableField<>("");
    public ObservableField<Boolean> isNoDisturb = new ObservableField<>(false);
    /**
     * Persists the switch value before announcing it, so an observer of changeEvent that reads the
     * preference already sees the new state.
     */
    public BindingCommand<Boolean> noDisturbCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean value) {
            BaseApplication.sharedPreferences.setIsNoDisturb(value);
            uiChangeObservable.changeEvent.setValue(value);
        }
    });
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    public BindingCommand startTimeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the last value sent: null or false becomes true and true becomes false, so
            // successive clicks emit true, false, true.
            uiChangeObservable.startEvent.setValue(uiChangeObservable.startEvent.getValue() == null || !uiChangeObservable.startEvent.getValue());
        }
    });
    public BindingCommand endTimeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiChangeObservable.endEvent.setValue(uiChangeObservable.endEvent.getValue() == null || !uiChangeObservable.endEvent.getValue());
        }
    });
    private Context context;
    /**
     * Single-delivery events the view observes; uiChangeObservable is declared after the commands
     * but is read only when a command runs, by which time it is already set.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> startEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> endEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> changeEvent = new SingleLiveEvent<>();
    }

    public NoDisturbViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
    }

}
