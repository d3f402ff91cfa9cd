/*
 * Connects GlobalQueryActivity's fourteen @BindView fields to views under a given root: the
 * constructor finds each id in source and casts it to the field's type, and unbind sets them all
 * back to null. Utils.findRequiredViewAsType throws if an id is missing or has another view type,
 * so layout and fields must agree. The target is kept until unbind, which may run only once.
 */
package com.talnetro.workapps.ui.query;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class GlobalQueryActivity_ViewBinding implements Unbinder {
  private GlobalQueryActivity target;

  @UiThread
  public GlobalQueryActivity_ViewBinding(GlobalQueryActivity target, View source) {
    // The target is held so unbind can reach the same activity's fields later.
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or of the wrong
    // type.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", EditText.class);
    target.imageCancel = Utils.findRequiredViewAsType(source, R.id.imageCancel, "field 'imageCancel'", ImageView.class);
    target.textChat = Utils.findRequiredViewAsType(source, R.id.textChat, "field 'textChat'", TextView.class);
    target.textChannel = Utils.findRequiredViewAsType(source, R.id.textChannel, "field 'textChannel'", TextView.class);
    target.textAddressBook = Utils.findRequiredViewAsType(source, R.id.textAddressBook, "field 'textAddressBook'", TextView.class);
    target.textApp = Utils.findRequiredViewAsType(source, R.id.textApp, "field 'textApp'", TextView.class);
    target.relativeQuerySpecific = Utils.findRequiredViewAsType(source, R.id.relativeQuerySpecific, "field 'relativeQuerySpecific'", RelativeLayout.class);
    target.textQuery = Utils.findRequiredViewAsType(source, R.id.textQuery, "field 'textQuery'", TextView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.textNoData, "field 'textNoData'", TextView.class);
    target.linearWebQuery = Utils.findRequiredViewAsType(source, R.id.linearWebQuery, "field 'linearWebQuery'", RelativeLayout.class);
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerHistory, "field 'recyclerHistory'", RecyclerView.class);
    target.relativeQueryHistory = Utils.findRequiredViewAsType(source, R.id.relativeQueryHistory, "field 'relativeQueryHistory'", RelativeLayout.class);
    target.relativeLoading = Utils.findRequiredViewAsType(source, R.id.relativeLoading, "field 'relativeLoading'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalQueryActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields releases the views while the activity object itself may still be alive.
    target.editQuery = null;
    target.imageCancel = null;
    target.textChat = null;
    target.textChannel = null;
    target.textAddressBook = null;
    target.textApp = null;
    target.relativeQuerySpecific = null;
    target.textQuery = null;
    target.textNoData = null;
    target.linearWebQuery = null;
    target.recyclerHistory = null;
    target.relativeQueryHistory = null;
    target.relativeLoading = null;
    target.recycler = null;
  }
}
