/*
 * Binds the views of an image comment row into TopicCommentAdapter.ImageViewHolder by id, then
 * nulls them in unbind(). The constructor must run first; unbind() clears target before the
 * fields, so it works once and throws afterwards.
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

public class TopicCommentAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private TopicCommentAdapter.ImageViewHolder target;

  @UiThread
  public TopicCommentAdapter$ImageViewHolder_ViewBinding(TopicCommentAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    // imageUrl is the picture itself; the adapter tags it with the row position and listens for
    // taps on it.
    target.imageUrl = Utils.findRequiredViewAsType(source, R.id.imageUrl, "field 'imageUrl'", ImageView.class);
    target.textThumbs = Utils.findRequiredViewAsType(source, R.id.textThumbs, "field 'textThumbs'", TextView.class);
    // Cast to LinearLayout here, while the file and quote rows bind the same id as RelativeLayout;
    // the holder field and the inflated layout must agree or this lookup throws.
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relativeContent, "field 'relativeContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.imageCheck = null;
    target.imageLogo = null;
    target.textName = null;
    target.imageUrl = null;
    target.textThumbs = null;
    target.relativeContent = null;
  }
}
