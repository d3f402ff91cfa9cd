/*
 * Declares the department-info screen binding. It exposes the photo ImageView and a bindable
 * DepartmentInfoVM field for a subclass to fill from the layout.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.addressbook.DepartmentInfoVM;

public abstract class ActivityDepartmentInfoBinding extends ViewDataBinding {

    /**
     * Subclasses store the view model set on this binding here.
     */
    @Bindable
    protected DepartmentInfoVM mViewModel;

    @NonNull
    public final ImageView ivPhoto;

    protected ActivityDepartmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
    }

}
