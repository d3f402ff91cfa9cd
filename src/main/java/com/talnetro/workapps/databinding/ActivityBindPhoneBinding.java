/*
 * Declares the abstract binding for the phone-binding screen: it keeps final references to
 * thirteen views and the bindable BindPhoneViewModel, and ActivityBindPhoneBindingImpl supplies
 * the logic that fills them and keeps them in step with the view model.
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

import com.talnetro.workapps.ui.person.BindPhoneViewModel;

/**
 * Every view field is final and NonNull, so each view must already have been found in the layout
 * when the constructor runs and cannot be replaced afterwards.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSendAgain;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final EditText editSecurityCode;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final RelativeLayout relativeBusinessNeedInfo;
    @NonNull
    public final TextView textPhoneTag;
    @NonNull
    public final TextView textTips;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textVerificationTag;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;

    /**
     * Protected so the subclass can read and replace it; the subclass announces each replacement
     * with notifyPropertyChanged(7).
     */
    @Bindable
    protected BindPhoneViewModel mViewModel;

    /**
     * Creates the binding for the given root view.
     *
     * @param _bindingComponent The binding component.
     * @param _root The view to bind.
     * @param _localFieldCount The count of observed fields.
     */
    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSendAgain, Button btnSubmit, EditText editPhone, EditText editSecurityCode, ImageView imageBack, RelativeLayout relativeBusinessNeedInfo, TextView textPhoneTag, TextView textTips, TextView textTitle, TextView textVerificationTag, View viewDivider, View viewDivider1, View viewDivider2) {
        // The observed-field count goes to ViewDataBinding, and the views are stored in the order
        // of the parameters, so a subclass must pass them in exactly that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendAgain = btnSendAgain;
        this.btnSubmit = btnSubmit;
        this.editPhone = editPhone;
        this.editSecurityCode = editSecurityCode;
        this.imageBack = imageBack;
        this.relativeBusinessNeedInfo = relativeBusinessNeedInfo;
        this.textPhoneTag = textPhoneTag;
        this.textTips = textTips;
        this.textTitle = textTitle;
        this.textVerificationTag = textVerificationTag;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }
}
