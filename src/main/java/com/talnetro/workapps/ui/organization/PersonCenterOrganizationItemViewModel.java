/*
 * Holds the bindable state for one organization row in the personal center team list: the
 * organization, a count string, flags for current, verified, waiting-to-join and guest states, and
 * a click command; the protected constructor passes a null parent view model.
 */
package com.talnetro.workapps.ui.organization;

import androidx.databinding.ObservableField;

import com.talnetro.workapps.bean.organization.OrganizationBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PersonCenterOrganizationItemViewModel extends ItemViewModel<PersonCenterViewModel> {
    public ObservableField<OrganizationBean> entity;
    public ObservableField<String> count;
    public ObservableField<Boolean> isNow;
    public ObservableField<Boolean> isVerify;
    public ObservableField<Boolean> isWaitJoin;
    public ObservableField<Boolean> isGuest;

    //点击切换团队
    public BindingCommand itemClick;

    protected PersonCenterOrganizationItemViewModel() {
        super(null);
    }
}
