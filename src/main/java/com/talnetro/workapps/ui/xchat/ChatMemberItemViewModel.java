/*
 * Data for one chat member row, made of an observable photo name and the member bean; it has no
 * parent view model and a protected constructor.
 */
package com.talnetro.workapps.ui.xchat;

import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.addressbook.MemberBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;

public class ChatMemberItemViewModel extends ItemViewModel<BaseViewModel> {

    //item中内容使用的变量
    public ObservableField<String> photoName;
    public MemberBean entity;

    protected ChatMemberItemViewModel() {
        super(null);
    }

}
