/*
 * Holds per-item binding slots for the home grid: delete, tap and long-press commands, the bound
 * OrganizationHomeBean and a delete-badge flag. None of these fields is assigned here, and the
 * constructor passes null as the parent view model.
 */
package com.talnetro.workapps.ui.home;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.organization.OrganizationHomeBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 组织首页
 */
public class OrganizationHomeItemViewModel extends ItemViewModel<OrganizationHomeViewModel> {
    /** -------------------------点击事件------------------------- */
    /** 删除按钮点击事件 */
    public BindingCommand deleteClick;
    public BindingCommand itemClick;
    public BindingCommand longItemClick;

    public ObservableField<OrganizationHomeBean> entity;
    public ObservableBoolean isShowDelete;

    protected OrganizationHomeItemViewModel() {
        super(null);
    }
}
