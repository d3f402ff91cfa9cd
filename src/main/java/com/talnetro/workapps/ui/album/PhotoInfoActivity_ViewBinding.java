/*
 * Binds the photo-detail page's views. The constructor finds each view by id inside the given root
 * and writes it into the matching field of PhotoInfoActivity, and unbind nulls those fields again.
 * No listeners are attached, so the target reference is the only state held between the two calls.
 * unbind may be called just once.
 */
package com.talnetro.workapps.ui.album;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

/**
 * The activity can keep this Unbinder to release its views through unbind.
 */
public class PhotoInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private PhotoInfoActivity target;


    /**
     * source is the view tree to search, normally the activity's content once setContentView has
     * run. All 21 lookups are required: a missing id throws an IllegalStateException whose message
     * names the field, and a view of another class fails the cast. Layout edits must therefore
     * keep every one of these ids with its type.
     */
    @UiThread
    public PhotoInfoActivity_ViewBinding(PhotoInfoActivity target, View source) {
        this.target = target;

        // Tag and value views come in pairs; the activity writes label text into the Tag views and
        // photo data into the others.
        target.textNameTag = Utils.findRequiredViewAsType(source, R.id.textNameTag, "field 'textNameTag'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textDescriptionTag = Utils.findRequiredViewAsType(source, R.id.textDescriptionTag, "field 'textDescriptionTag'", TextView.class);
        target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
        target.textLocationTag = Utils.findRequiredViewAsType(source, R.id.textLocationTag, "field 'textLocationTag'", TextView.class);
        target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
        target.textCreatorTag = Utils.findRequiredViewAsType(source, R.id.textCreatorTag, "field 'textCreatorTag'", TextView.class);
        target.textCreator = Utils.findRequiredViewAsType(source, R.id.textCreator, "field 'textCreator'", TextView.class);
        target.textCreateDateTag = Utils.findRequiredViewAsType(source, R.id.textCreateDateTag, "field 'textCreateDateTag'", TextView.class);
        target.textCreateDate = Utils.findRequiredViewAsType(source, R.id.textCreateDate, "field 'textCreateDate'", TextView.class);
        target.textSizeTag = Utils.findRequiredViewAsType(source, R.id.textSizeTag, "field 'textSizeTag'", TextView.class);
        target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
        target.textImageWidthTag = Utils.findRequiredViewAsType(source, R.id.textImageWidthTag, "field 'textImageWidthTag'", TextView.class);
        target.textImageWidth = Utils.findRequiredViewAsType(source, R.id.textImageWidth, "field 'textImageWidth'", TextView.class);
        // PhotoInfoActivity holds the RelativeLayout rows but never writes to them; they are still
        // required in the layout.
        target.relativeImageWidth = Utils.findRequiredViewAsType(source, R.id.relativeImageWidth, "field 'relativeImageWidth'", RelativeLayout.class);
        target.textImageTypeTag = Utils.findRequiredViewAsType(source, R.id.textImageTypeTag, "field 'textImageTypeTag'", TextView.class);
        target.textImageType = Utils.findRequiredViewAsType(source, R.id.textImageType, "field 'textImageType'", TextView.class);
        target.relativeImageType = Utils.findRequiredViewAsType(source, R.id.relativeImageType, "field 'relativeImageType'", RelativeLayout.class);
        target.textFileLabelTag = Utils.findRequiredViewAsType(source, R.id.textFileLabelTag, "field 'textFileLabelTag'", TextView.class);
        // Fetched as RecyclerView so the activity can set its layout manager without a cast.
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
        target.relativeLabel = Utils.findRequiredViewAsType(source, R.id.relativeLabel, "field 'relativeLabel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoInfoActivity target = this.target;
        // Calling unbind twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so the check above trips on any later call.
        this.target = null;

        // Each field is nulled so the activity no longer keeps its old views reachable; a later
        // access to one of them throws NullPointerException.
        target.textNameTag = null;
        target.textName = null;
        target.textDescriptionTag = null;
        target.textDescription = null;
        target.textLocationTag = null;
        target.textLocation = null;
        target.textCreatorTag = null;
        target.textCreator = null;
        target.textCreateDateTag = null;
        target.textCreateDate = null;
        target.textSizeTag = null;
        target.textSize = null;
        target.textImageWidthTag = null;
        target.textImageWidth = null;
        target.relativeImageWidth = null;
        target.textImageTypeTag = null;
        target.textImageType = null;
        target.relativeImageType = null;
        target.textFileLabelTag = null;
        target.rvTags = null;
        target.relativeLabel = null;
    }
}
