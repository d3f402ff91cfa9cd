/*
 * Binds AlbumInfoActivity's annotated view fields for ButterKnife: the constructor finds each id
 * in the source view and casts it to the field's type, and unbind() clears the same fields. The
 * constructor expects the layout to be inflated already; unbind() works once per instance.
 */
package com.talnetro.workapps.ui.album;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AlbumInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterward marks the bindings as cleared.
   */
  private AlbumInfoActivity target;

  @UiThread
  public AlbumInfoActivity_ViewBinding(AlbumInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name labels that error.
    target.textNameTag = Utils.findRequiredViewAsType(source, R.id.textNameTag, "field 'textNameTag'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDescriptionTag = Utils.findRequiredViewAsType(source, R.id.textDescriptionTag, "field 'textDescriptionTag'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.textCreatorTag = Utils.findRequiredViewAsType(source, R.id.textCreatorTag, "field 'textCreatorTag'", TextView.class);
    target.textCreator = Utils.findRequiredViewAsType(source, R.id.textCreator, "field 'textCreator'", TextView.class);
    target.textCreateDateTag = Utils.findRequiredViewAsType(source, R.id.textCreateDateTag, "field 'textCreateDateTag'", TextView.class);
    target.textCreateDate = Utils.findRequiredViewAsType(source, R.id.textCreateDate, "field 'textCreateDate'", TextView.class);
    target.textSizeTag = Utils.findRequiredViewAsType(source, R.id.textSizeTag, "field 'textSizeTag'", TextView.class);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
    target.textImageCountTag = Utils.findRequiredViewAsType(source, R.id.textImageCountTag, "field 'textImageCountTag'", TextView.class);
    target.textImageCount = Utils.findRequiredViewAsType(source, R.id.textImageCount, "field 'textImageCount'", TextView.class);
    // The only field cast to RelativeLayout; every other binding here is a TextView.
    target.relativeImageCount = Utils.findRequiredViewAsType(source, R.id.relativeImageCount, "field 'relativeImageCount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumInfoActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // Each view field is nulled so the activity stops referencing its views after unbinding.
    target.textNameTag = null;
    target.textName = null;
    target.textDescriptionTag = null;
    target.textDescription = null;
    target.textCreatorTag = null;
    target.textCreator = null;
    target.textCreateDateTag = null;
    target.textCreateDate = null;
    target.textSizeTag = null;
    target.textSize = null;
    target.textImageCountTag = null;
    target.textImageCount = null;
    target.relativeImageCount = null;
  }
}
