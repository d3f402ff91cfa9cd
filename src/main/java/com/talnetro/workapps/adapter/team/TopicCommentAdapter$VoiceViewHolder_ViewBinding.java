/*
 * Looks up the eleven views of a voice comment row and stores them in
 * TopicCommentAdapter.VoiceViewHolder; unbind() reverses that by nulling each field and the held
 * target. The adapter relies on imageVoice for the playback animation and on lineVoice for tap,
 * long press and bubble width, so both must be present in the row layout or construction throws.
 */
package com.talnetro.workapps.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class TopicCommentAdapter$VoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here signals that the bindings are already gone.
   */
  private TopicCommentAdapter.VoiceViewHolder target;

  @UiThread
  public TopicCommentAdapter$VoiceViewHolder_ViewBinding(TopicCommentAdapter.VoiceViewHolder target,
      View source) {
    this.target = target;

    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    // The adapter compares this ImageView by identity with the icon currently playing, so the view
    // object itself matters, not only its id.
    target.imageVoice = Utils.findRequiredViewAsType(source, R.id.imageVoice, "field 'imageVoice'", ImageView.class);
    target.relativeImageLogo = Utils.findRequiredViewAsType(source, R.id.relativeImageLogo, "field 'relativeImageLogo'", RelativeLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textVoiceSize = Utils.findRequiredViewAsType(source, R.id.textVoiceSize, "field 'textVoiceSize'", TextView.class);
    // Its layout params are later resized from the clip duration.
    target.lineVoice = Utils.findRequiredViewAsType(source, R.id.lineVoice, "field 'lineVoice'", LinearLayout.class);
    target.textThumbs = Utils.findRequiredViewAsType(source, R.id.textThumbs, "field 'textThumbs'", TextView.class);
    target.relativeText = Utils.findRequiredViewAsType(source, R.id.relativeText, "field 'relativeText'", RelativeLayout.class);
    target.textNotify = Utils.findRequiredViewAsType(source, R.id.textNotify, "field 'textNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentAdapter.VoiceViewHolder target = this.target;
    // A repeat call stops here with an exception instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.imageCheck = null;
    target.imageLogo = null;
    target.imageVoice = null;
    target.relativeImageLogo = null;
    target.textName = null;
    target.textVoiceSize = null;
    target.lineVoice = null;
    target.textThumbs = null;
    target.relativeText = null;
    target.textNotify = null;
  }
}
