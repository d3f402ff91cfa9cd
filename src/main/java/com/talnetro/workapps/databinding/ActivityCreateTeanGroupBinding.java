/*
 * Declares the create-group screen binding. It holds the CreateTeamGroupVM variable and the name
 * field and length label views, which the implementing class fills from the inflated layout.
 */
package com.talnetro.workapps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.ui.team.CreateTeamGroupVM;

public abstract class ActivityCreateTeanGroupBinding extends ViewDataBinding {

    @Bindable
    protected CreateTeamGroupVM mViewModel;

    @NonNull
    public final EditText etGroupName;
    @NonNull
    public final TextView tvNameLength;

    /**
     * The local field count is passed to the base class; the two views are stored in final fields
     * for subclasses and callers.
     */
    protected ActivityCreateTeanGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etGroupName, TextView tvNameLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGroupName = etGroupName;
        this.tvNameLength = tvNameLength;
    }

}
