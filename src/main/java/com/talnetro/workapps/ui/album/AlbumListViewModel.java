/*
 * Holds the album list screen's bindable state: haveAlbum, which starts true and is switched by
 * AlbumListActivity after page 1 loads; an item list with an item binding that maps every item to
 * item_album through the viewModel variable; and a command that opens CreateAlbumActivity.
 */
package com.talnetro.workapps.ui.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class AlbumListViewModel extends BaseViewModel {

    // 相册列表
    public ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();
    /**
     * Defaults to true until the first page response sets it.
     */
    public ObservableField<Boolean> haveAlbum = new ObservableField<>(true);

    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            // Every position gets the same layout and variable, whatever the item.
            itemBinding.set(BR.viewModel, R.layout.item_album);
        }
    });

    public AlbumListViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand createAlbumCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(CreateAlbumActivity.class);
        }
    });
}
