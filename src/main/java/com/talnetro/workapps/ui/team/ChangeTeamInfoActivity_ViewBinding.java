/*
 * Finds each view that ChangeTeamInfoActivity declares with @BindView by its id in source and
 * assigns it to the matching field; unbind later sets every one of those fields back to null. This
 * lets the activity use the views as plain fields between binding and unbinding.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.utilsmanager.view.ClearEditText;
import com.talnetro.workapps.R;

public class ChangeTeamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ChangeTeamInfoActivity target;

  @UiThread
  public ChangeTeamInfoActivity_ViewBinding(ChangeTeamInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type, so a layout that drops or retypes one of these ids fails here at bind
    // time.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'tvDescLength'", TextView.class);
    target.rlChangeDesc = Utils.findRequiredViewAsType(source, R.id.rl_change_desc, "field 'rlChangeDesc'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'etTag'", EditText.class);
    target.tvTagLength = Utils.findRequiredViewAsType(source, R.id.tv_tag_length, "field 'tvTagLength'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.ivEmotion = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'ivEmotion'", ImageView.class);
    target.rlEmotion = Utils.findRequiredViewAsType(source, R.id.rl_emotion, "field 'rlEmotion'", RelativeLayout.class);
    target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTeamInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, and any later use of these fields sees null.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.etDesc = null;
    target.tvDescLength = null;
    target.rlChangeDesc = null;
    target.tvLeft = null;
    target.etTag = null;
    target.tvTagLength = null;
    target.llTag = null;
    target.ivEmotion = null;
    target.rlEmotion = null;
    target.rvEmoji = null;
    target.toolBar = null;
  }
}
