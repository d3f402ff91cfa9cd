/*
 * Abstract base for the set-password layout. It holds the submit button, the two password fields
 * with their visibility toggles, the back image, the title, help and illegal-password tip texts,
 * and two dividers, plus the SetPwdViewModel variable that a subclass binds.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.ui.person.SetPwdViewModel;

public abstract class ActivitySetPwdBinding extends ViewDataBinding {

    @Bindable
    protected SetPwdViewModel mViewModel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ImageView btnVisiblePassword;
    @NonNull
    public final ImageView btnVisiblePassword2;
    @NonNull
    public final ClearEditText editConfirmPwd;
    @NonNull
    public final ClearEditText editPwd;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvIllegalPswTip;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;

    /**
     * Stores each view passed in by the subclass and hands _localFieldCount to ViewDataBinding as
     * the number of observable fields the subclass may register.
     */
    protected ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnSubmit
            , ImageView btnVisiblePassword
            , ImageView btnVisiblePassword2
            , ClearEditText editConfirmPwd
            , ClearEditText editPwd
            , ImageView imageBack
            , TextView textTitle
            , TextView tvHelp
            , TextView tvIllegalPswTip
            , View viewDivider1
            , View viewDivider2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.btnVisiblePassword = btnVisiblePassword;
        this.btnVisiblePassword2 = btnVisiblePassword2;
        this.editConfirmPwd = editConfirmPwd;
        this.editPwd = editPwd;
        this.imageBack = imageBack;
        this.textTitle = textTitle;
        this.tvHelp = tvHelp;
        this.tvIllegalPswTip = tvIllegalPswTip;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }
}
