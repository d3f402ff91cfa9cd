/*
 * Connects all seventeen views of a quoted-comment row to TopicCommentAdapter.QuoteViewHolder. The
 * constructor resolves each id in the row root and casts it; unbind() then nulls every field it
 * set and drops target. The quoted preview views (text, voice length, file name and icon, image or
 * video with a play mark) are all bound at once, and the adapter switches their visibility per
 * quoted type, so each must exist in the layout even while hidden.
 */
package com.talnetro.workapps.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicCommentAdapter$QuoteViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a second call then throws.
   */
  private TopicCommentAdapter.QuoteViewHolder target;

  @UiThread
  public TopicCommentAdapter$QuoteViewHolder_ViewBinding(TopicCommentAdapter.QuoteViewHolder target,
      View source) {
    this.target = target;

    // Any id absent from the quote layout makes construction throw, with the field name in the
    // message.
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.relativeImageLogo = Utils.findRequiredViewAsType(source, R.id.relativeImageLogo, "field 'relativeImageLogo'", RelativeLayout.class);
    target.textQuoteName = Utils.findRequiredViewAsType(source, R.id.textQuoteName, "field 'textQuoteName'", TextView.class);
    target.imageFileType = Utils.findRequiredViewAsType(source, R.id.imageFileType, "field 'imageFileType'", ImageView.class);
    target.textFileName = Utils.findRequiredViewAsType(source, R.id.textFileName, "field 'textFileName'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.textVoice = Utils.findRequiredViewAsType(source, R.id.textVoice, "field 'textVoice'", TextView.class);
    // Shared by quoted images and quoted videos; imagePlay below marks the video case.
    target.imageOrVideo = Utils.findRequiredViewAsType(source, R.id.imageOrVideo, "field 'imageOrVideo'", ImageView.class);
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.imagePlay, "field 'imagePlay'", ImageView.class);
    target.textText = Utils.findRequiredViewAsType(source, R.id.textText, "field 'textText'", TextView.class);
    target.textThumbs = Utils.findRequiredViewAsType(source, R.id.textThumbs, "field 'textThumbs'", TextView.class);
    // relativeText and textNotify are both bound; the adapter shows the first and hides the second
    // on every bind.
    target.relativeText = Utils.findRequiredViewAsType(source, R.id.relativeText, "field 'relativeText'", RelativeLayout.class);
    target.textNotify = Utils.findRequiredViewAsType(source, R.id.textNotify, "field 'textNotify'", TextView.class);
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relativeContent, "field 'relativeContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentAdapter.QuoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same set of fields assigned in the constructor, so the holder keeps no view after this.
    target.textTime = null;
    target.imageCheck = null;
    target.imageLogo = null;
    target.textName = null;
    target.relativeImageLogo = null;
    target.textQuoteName = null;
    target.imageFileType = null;
    target.textFileName = null;
    target.textContent = null;
    target.textVoice = null;
    target.imageOrVideo = null;
    target.imagePlay = null;
    target.textText = null;
    target.textThumbs = null;
    target.relativeText = null;
    target.textNotify = null;
    target.relativeContent = null;
  }
}
