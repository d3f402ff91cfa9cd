/*
 * Connects the seven view fields of ChooseAtPersonActivity to views found by id under source, and
 * unbind clears them again. Utils.findRequiredViewAsType throws when a view is missing or has the
 * wrong type, and its message names the field. The binding holds the target only from construction
 * until unbind.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class ChooseAtPersonActivity_ViewBinding implements Unbinder {
  private ChooseAtPersonActivity target;

  @UiThread
  public ChooseAtPersonActivity_ViewBinding(ChooseAtPersonActivity target, View source) {
    this.target = target;

    // Every lookup searches source, so that view must already contain the activity's layout.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.imageCancel = Utils.findRequiredViewAsType(source, R.id.imageCancel, "field 'imageCancel'", ImageView.class);
    target.listAll = Utils.findRequiredViewAsType(source, R.id.listAll, "field 'listAll'", ListView.class);
    target.listSearch = Utils.findRequiredViewAsType(source, R.id.listSearch, "field 'listSearch'", ListView.class);
    target.recyclerLetter = Utils.findRequiredViewAsType(source, R.id.recyclerLetter, "field 'recyclerLetter'", RecyclerView.class);
    target.textNoSearchResult = Utils.findRequiredViewAsType(source, R.id.textNoSearchResult, "field 'textNoSearchResult'", TextView.class);
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relativeSearch, "field 'relativeSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAtPersonActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.editSearch = null;
    target.imageCancel = null;
    target.listAll = null;
    target.listSearch = null;
    target.recyclerLetter = null;
    target.textNoSearchResult = null;
    target.relativeSearch = null;
  }
}
