/*
 * Holds the state for a screen that picks who can see an album entry: either all members or a
 * chosen subset. The two drawable fields show which of the two radio-like options is checked.
 * setAllSeeCommand and setSomeSeeCommand switch between the two modes by updating isAllCanSee and
 * those drawables, then notify the view through changeEvent. itemList, rendered through
 * itemBinding, holds the member grid items. list and addMembers carry the member data shown on the
 * page and returned from it.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.album.ScopeBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Starts in the all-visible mode: isAllCanSee is true, and the constructor's final steps mark the
 * all-visible option as checked.
 */
public class VisibleScopeViewModel extends BaseViewModel {

    // 可见范围是否为全体成员
    public ObservableField<Drawable> allCanSee;
    public ObservableField<Drawable> someCanSee;
    // 选中的成员
    public ObservableList<ItemViewModel> itemList;

    /**
     * Single-shot events for the view to observe. Only changeEvent is fired by the code in this
     * class.
     */
    public SingleLiveEvent<Boolean> addEvent;
    public SingleLiveEvent<Boolean> removeEvent;
    /**
     * Its value only alternates (the first change sends true, then false, true and so on), so each
     * mode change counts as a new emission. Observers should read isAllCanSee to learn the mode,
     * not the Boolean.
     */
    public SingleLiveEvent<Boolean> changeEvent;  // 改变全部可见/部分可见

    public ItemBinding<ItemViewModel> itemBinding;

    public BindingCommand setSomeSeeCommand;   // 部分可见命令
    public BindingCommand setAllSeeCommand;   // 全部可见命令
    public List<ScopeBean> list;  // 页面展示的和返回的成员
    public List<String> addMembers;  // 返回的项

    public Drawable drawableCheck;
    public Drawable drawableunCheck;

    /**
     * Kept as a plain field next to the drawables so callers can read the current mode without
     * inspecting images.
     */
    public boolean isAllCanSee = true;

    public VisibleScopeViewModel(@NonNull Application application) {
        super(application);
        list = new ArrayList<>();
        addMembers = new ArrayList<>();
        allCanSee = new ObservableField<>(drawableunCheck);
        someCanSee = new ObservableField<>(drawableunCheck);
        itemList = new ObservableArrayList<>();
        addEvent = new SingleLiveEvent<>();
        removeEvent = new SingleLiveEvent<>();
        changeEvent = new SingleLiveEvent<>();
        // Every item in itemList uses the same grid-cell layout, with the item bound to the
        // layout's viewModel variable. The position is ignored.
        itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
                itemBinding.set(BR.viewModel, R.layout.item_grid_member);
            }
        });
        // Both command bodies read drawableCheck and drawableunCheck when they run, not when they
        // are created. So defining them before the drawables are loaded further down still shows
        // the loaded images.
        setSomeSeeCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                isAllCanSee = false;
                allCanSee.set(drawableunCheck);
                someCanSee.set(drawableCheck);
                // SingleLiveEvent starts with no value, so the first toggle must seed it with true
                // rather than negate a null.
                if (changeEvent.getValue() == null) {
                    changeEvent.setValue(true);
                } else {
                    changeEvent.setValue(!changeEvent.getValue());
                }
            }
        });
        setAllSeeCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                isAllCanSee = true;
                allCanSee.set(drawableCheck);
                someCanSee.set(drawableunCheck);
                if (changeEvent.getValue() == null) {
                    changeEvent.setValue(true);
                } else {
                    changeEvent.setValue(!changeEvent.getValue());
                }

            }
        });
        // Loaded here, after the commands exist. The last two lines then set the initial checked
        // state to all members visible.
        drawableCheck = ContextCompat.getDrawable(application, R.drawable.icon_circle_checked);
        drawableunCheck = ContextCompat.getDrawable(application, R.drawable.icon_circle_unchecked);
        allCanSee.set(drawableCheck);
        someCanSee.set(drawableunCheck);
    }
}
