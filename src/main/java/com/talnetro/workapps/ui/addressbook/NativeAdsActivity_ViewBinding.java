/*
 * Finds the activity's three required views in the given root and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.talnetro.workapps.ui.addressbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class NativeAdsActivity_ViewBinding implements Unbinder {
  private NativeAdsActivity target;

  @UiThread
  public NativeAdsActivity_ViewBinding(NativeAdsActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeAdsActivity target = this.target;
    // unbind may run only once. The target is nulled first, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.rvContact = null;
  }
}
