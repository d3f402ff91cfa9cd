/*
 * Declares typed references to the 18 id-bearing views of the bank-authentication layout, plus a
 * bindable view model field. A subclass passes the views in through the constructor, which stores
 * them in final fields for direct access. No setter for the view model is declared here.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.organization.BankAuthenticationViewModel;

public abstract class ActivityBankAuthenticationBinding extends ViewDataBinding {
    @Bindable
    protected BankAuthenticationViewModel mViewModel;

    @NonNull
    public final Button btnVerify;
    @NonNull
    public final EditText editBankCard;
    @NonNull
    public final EditText editIDCard;
    @NonNull
    public final EditText editMobile;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editVerifyCode;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final TextView textBankCardTag;
    @NonNull
    public final TextView textBankName;
    @NonNull
    public final TextView textBankNameTag;
    /**
     * Typed as Button despite its name, so callers get the Button API on it.
     */
    @NonNull
    public final Button textGetVerifyCode;
    @NonNull
    public final TextView textIDCardTag;
    @NonNull
    public final TextView textMobileTag;
    @NonNull
    public final TextView textNameTag;
    @NonNull
    public final TextView textTag;
    @NonNull
    public final TextView textTag2;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textVerifyTag;

    /**
     * Parameters are assigned by position. Several share a type, so swapping two EditText or
     * TextView arguments would still compile, which means a caller's argument order must match
     * these names.
     */
    protected ActivityBankAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnVerify
        , EditText editBankCard
        , EditText editIDCard
        , EditText editMobile
        , EditText editName
        , EditText editVerifyCode
        , ImageView imageBack
        , TextView textBankCardTag
        , TextView textBankName
        , TextView textBankNameTag
        , Button textGetVerifyCode
        , TextView textIDCardTag
        , TextView textMobileTag
        , TextView textNameTag
        , TextView textTag
        , TextView textTag2
        , TextView textTitle
        , TextView textVerifyTag
        ) {
        // The superclass is initialised with the root and the slot count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerify = btnVerify;
        this.editBankCard = editBankCard;
        this.editIDCard = editIDCard;
        this.editMobile = editMobile;
        this.editName = editName;
        this.editVerifyCode = editVerifyCode;
        this.imageBack = imageBack;
        this.textBankCardTag = textBankCardTag;
        this.textBankName = textBankName;
        this.textBankNameTag = textBankNameTag;
        this.textGetVerifyCode = textGetVerifyCode;
        this.textIDCardTag = textIDCardTag;
        this.textMobileTag = textMobileTag;
        this.textNameTag = textNameTag;
        this.textTag = textTag;
        this.textTag2 = textTag2;
        this.textTitle = textTitle;
        this.textVerifyTag = textVerifyTag;
    }

}
