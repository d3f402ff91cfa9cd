/*
 * Base for the member-settings screen binding, holding only the @Bindable MemberSettingVM; it has
 * no view fields, so subclasses keep their own view references.
 */
package com.talnetro.workapps.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.addressbook.MemberSettingVM;

public abstract class ActivityMemberSettingBinding extends ViewDataBinding {
    @Bindable
    protected MemberSettingVM mViewModel;

    protected ActivityMemberSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
