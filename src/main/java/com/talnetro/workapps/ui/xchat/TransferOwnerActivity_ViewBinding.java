/*
 * Connects TransferOwnerActivity's two view fields to the views with matching ids inside a given
 * root view, and clears them again on unbind. The constructor fails through findRequiredViewAsType
 * if a view is missing or has another type. unbind works once: the first call nulls target, so a
 * second call throws IllegalStateException.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MemberLetterView;

public class TransferOwnerActivity_ViewBinding implements Unbinder {
  private TransferOwnerActivity target;

  @UiThread
  public TransferOwnerActivity_ViewBinding(TransferOwnerActivity target, View source) {
    this.target = target;

    target.memberLetterView = Utils.findRequiredViewAsType(source, R.id.memberLetterView, "field 'memberLetterView'", MemberLetterView.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOwnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberLetterView = null;
    target.recyclerSearch = null;
  }
}
