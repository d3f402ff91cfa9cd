/*
 * Holds the album header's observable title, introduction and expand-label text, plus a command
 * that toggles the description between collapsed and expanded. The command only acts while
 * isShowMoreDes is true. It posts the next state through setShowEvent for the view to observe.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class AlbumViewModel extends BaseViewModel {
    //显示标题
    public ObservableField<String> title =new ObservableField<>();
    //显示介绍内容
    public ObservableField<String> introduction =new ObservableField<>();
    //显示 显示更多
    public ObservableField<String> showMoreText =new ObservableField<>();
    //是否是显示更多
    public ObservableField<Boolean> isShowMoreDes =new ObservableField<>(false);
    //是否显示更多事件
    public SingleLiveEvent<Boolean> setShowEvent = new SingleLiveEvent<>();

    public AlbumViewModel(@NonNull Application application) {
        super(application);
    }
    //点击是否显示更多
    public BindingCommand showMoreDesCommand =new BindingCommand(new BindingAction() {
        // Toggle trace: with no value yet (null) it emits true, then true becomes false and false
        // becomes true. The last emitted value is the state itself, so no separate field stores
        // it.
        @Override
        public void call() {
            //是否显示
            if(isShowMoreDes.get()){
                //true就改成false,false就改成true
                setShowEvent.setValue(setShowEvent.getValue() == null || !setShowEvent.getValue());
            }
        }
    });
}
