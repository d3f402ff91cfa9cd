/*
 * Bindable state for one member cell: avatar url, name, and flags for showing the avatar, add and
 * remove controls, plus add and remove commands. The constructor passes null as the parent
 * VisibleScopeViewModel and leaves every field null.
 */
package com.talnetro.workapps.ui.album;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AlbumMemberItemViewModel extends ItemViewModel<VisibleScopeViewModel> {

    // 成员头像Url
    public ObservableField<String> url;
    // 成员名
    public ObservableField<String> name;
    // 是否有头像
    public ObservableField<Boolean> haveUrl;

    // 是否有添加按钮
    public ObservableField<Boolean> haveAdd;
    public BindingCommand addCommand;

    // 是否有移除按钮
    public ObservableField<Boolean> haveRemove;
    public BindingCommand removeCommand;

    protected AlbumMemberItemViewModel() {
        super(null);
    }
}
