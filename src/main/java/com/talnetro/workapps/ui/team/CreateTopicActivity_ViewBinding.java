/*
 * Connects the views of CreateTopicActivity's layout to its fields and sends their clicks to its
 * single onViewClicked method. The constructor looks up each view in source. It assigns the views
 * the activity needs as fields, and for each clickable one it keeps a private reference and
 * attaches a debouncing listener. unbind must be called at most once: it clears the activity's
 * fields and the listeners, and a second call throws.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnetro.utilsmanager.view.RichTextEditor;
import com.talnetro.workapps.R;
import com.talnetro.workapps.view.CustomEditText;

public class CreateTopicActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CreateTopicActivity target;

  /**
   * Each private View field keeps a clickable view so that unbind can detach its listener,
   * including views that are never assigned to the activity.
   */
  private View view7f0901f3;

  private View view7f0905ab;

  private View view7f0901f0;

  private View view7f0901f4;

  private View view7f0901fd;

  private View view7f0901fa;

  private View view7f090227;

  private View view7f090264;

  private View view7f0901f9;

  @UiThread
  public CreateTopicActivity_ViewBinding(final CreateTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901f3 = view;
    // The clicked view is passed on so that onViewClicked can branch on it, and the debouncing
    // base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advance, "field 'ivAdvance' and method 'onViewClicked'");
    target.ivAdvance = Utils.castView(view, R.id.iv_advance, "field 'ivAdvance'", ImageView.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step and are not kept locally.
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", CustomEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", RichTextEditor.class);
    target.llCite = Utils.findRequiredViewAsType(source, R.id.ll_cite, "field 'llCite'", LinearLayout.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_key_board, "field 'ivCloseKeyBoard' and method 'onViewClicked'");
    target.ivCloseKeyBoard = Utils.castView(view, R.id.iv_close_key_board, "field 'ivCloseKeyBoard'", ImageView.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only triggers onViewClicked and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_chose_photo, "method 'onViewClicked'");
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This one's reference is declared last among the fields but is bound here, before the tag and
    // content views; unbind detaches it last.
    view = Utils.findRequiredView(source, R.id.iv_chose_file, "method 'onViewClicked'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tag, "method 'onViewClicked'");
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on the content container is also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local lets the field be nulled at once while the activity fields
    // are still cleared.
    CreateTopicActivity target = this.target;
    // A second unbind fails loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references.
    target.ivBack = null;
    target.tvComplete = null;
    target.ivAdvance = null;
    target.ivCancel = null;
    target.rlToolBar = null;
    target.etTitle = null;
    target.etContent = null;
    target.llCite = null;
    target.rvTag = null;
    target.ivCloseKeyBoard = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that capture target.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
