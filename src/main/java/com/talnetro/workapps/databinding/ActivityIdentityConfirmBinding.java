/*
 * Holds typed references to the identity-confirm screen's views and the current
 * IdentityConfirmViewModel. ActivityIdentityConfirmBindingImpl casts the views out of its
 * mapBindings array and passes them to this constructor, which only stores each one. Being final,
 * the references stay fixed for the binding's life.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.IdentityConfirmViewModel;

public abstract class ActivityIdentityConfirmBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final EditText editRemark;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final RelativeLayout relativeName;
    @NonNull
    public final TextView textEmailTag;
    @NonNull
    public final TextView textNameTag;
    @NonNull
    public final TextView textPhoneTag;
    @NonNull
    public final TextView textRemarkTag;
    @NonNull
    public final TextView textTitle;
    @Bindable
    protected IdentityConfirmViewModel mViewModel;

    /**
     * Four EditTexts and four TextViews sit side by side in this list, so swapping two of the same
     * type still compiles and points fields at the wrong views. _localFieldCount is the number of
     * observer slots the subclass needs, which is 5 there.
     */
    protected ActivityIdentityConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnConfirm, EditText editEmail, EditText editName, EditText editPhone
        , EditText editRemark, ImageView imageBack, RelativeLayout relativeName, TextView textEmailTag
        , TextView textNameTag, TextView textPhoneTag, TextView textRemarkTag, TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editRemark = editRemark;
        this.imageBack = imageBack;
        this.relativeName = relativeName;
        this.textEmailTag = textEmailTag;
        this.textNameTag = textNameTag;
        this.textPhoneTag = textPhoneTag;
        this.textRemarkTag = textRemarkTag;
        this.textTitle = textTitle;
    }
}
