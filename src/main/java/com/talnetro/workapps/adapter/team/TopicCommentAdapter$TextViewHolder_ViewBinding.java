/*
 * Attaches the seven views of a plain text comment row to TopicCommentAdapter.TextViewHolder by id
 * and detaches them in unbind(). Construction must come before unbind(), and unbind() throws on a
 * repeat call since it clears target first.
 */
package com.talnetro.workapps.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicCommentAdapter$TextViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once per binding and null after unbind().
   */
  private TopicCommentAdapter.TextViewHolder target;

  @UiThread
  public TopicCommentAdapter$TextViewHolder_ViewBinding(TopicCommentAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    // textContent receives the comment's text, or a fallback when the message has none.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.textThumbs = Utils.findRequiredViewAsType(source, R.id.textThumbs, "field 'textThumbs'", TextView.class);
    // Cast to LinearLayout here; the adapter hangs both its tap and long-press handlers on this
    // view, so a type mismatch in the layout fails as soon as the row is bound.
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relativeContent, "field 'relativeContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.imageCheck = null;
    target.imageLogo = null;
    target.textName = null;
    target.textContent = null;
    target.textThumbs = null;
    target.relativeContent = null;
  }
}
