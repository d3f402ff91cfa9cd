/*
 * Backs a paged conversation screen with a title field, a one-shot item-click event, and commands
 * for page changes, back navigation and a query action.
 */
package com.talnetro.workapps.ui.team;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.ToastUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ConversationViewModel extends BaseViewModel {

    /**
     * One-shot event for item clicks; each value is delivered once to its observer.
     */
    public SingleLiveEvent<String> itemClickEvent = new SingleLiveEvent<>();

    public ObservableField<String> title = new ObservableField<>();


    public ConversationViewModel(@NonNull Application application) {
        super(application);

    }

    //ViewPager页面切换
    public BindingCommand<Integer> onPageSelectedCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer pageIndex) {
            // Shows the selected ViewPager index in a short toast; indexes start at 0, so the
            // second page shows 1.
            ToastUtils.showShort("ViewPager切换：" + pageIndex);
        }
    });

    //返回键
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Closes the hosting screen through BaseViewModel.
            finish();
        }
    });

    public BindingCommand queryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

}
