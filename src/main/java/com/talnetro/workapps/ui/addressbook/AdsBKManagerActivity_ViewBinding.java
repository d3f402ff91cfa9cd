/*
 * Wires AdsBKManagerActivity to its layout: it looks up the organization name text view and
 * attaches click listeners to five buttons, all of which call onViewClicked with the clicked view.
 * The button views are kept in fields so that unbind can detach their listeners and drop every
 * reference to the activity.
 */
package com.talnetro.workapps.ui.addressbook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AdsBKManagerActivity_ViewBinding implements Unbinder {
  private AdsBKManagerActivity target;

  private View view7f09059c;

  private View view7f0905a4;

  private View view7f090051;

  private View view7f090050;

  private View view7f0902d8;

  @UiThread
  public AdsBKManagerActivity_ViewBinding(final AdsBKManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout, naming the field in
    // its message.
    target.tvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'tvOrganizationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09059c = view;
    // DebouncingOnClickListener ignores a click that closely follows another debounced click, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view7f0905a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_member, "method 'onViewClicked'");
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_group, "method 'onViewClicked'");
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_manager, "method 'onViewClicked'");
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsBKManagerActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrganizationName = null;

    // Removing each listener keeps the views from holding the activity after unbinding.
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
  }
}
