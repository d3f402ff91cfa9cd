/*
 * Connects the three view fields of TransferOwnerActivity to views found inside a source view, and
 * clears them again in unbind. The constructor must run before the activity uses relativeTitle,
 * memberLetterView or recyclerSearch. findRequiredViewAsType fails at once when an id is missing
 * or the view has another type, and the quoted field name goes into that error.
 */
package com.talnetro.workapps.ui.xchat.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MemberLetterView;
import com.talnetro.workapps.view.MyRelativeTitle;

public class TransferOwnerActivity_ViewBinding implements Unbinder {
  private TransferOwnerActivity target;

  @UiThread
  public TransferOwnerActivity_ViewBinding(TransferOwnerActivity target, View source) {
    this.target = target;

    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relativeTitle, "field 'relativeTitle'", MyRelativeTitle.class);
    target.memberLetterView = Utils.findRequiredViewAsType(source, R.id.memberLetterView, "field 'memberLetterView'", MemberLetterView.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOwnerActivity target = this.target;
    // Nulling target marks the binding as spent, so a second unbind throws instead of quietly
    // clearing the fields again. Clearing the fields means the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTitle = null;
    target.memberLetterView = null;
    target.recyclerSearch = null;
  }
}
