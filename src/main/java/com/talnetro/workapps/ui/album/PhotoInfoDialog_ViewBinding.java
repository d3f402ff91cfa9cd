/*
 * Connects PhotoInfoDialog's fields to the views in the dialog's content. The constructor finds
 * each view by id in the given root and assigns it, and unbind clears the same fields. It attaches
 * no listeners, because the dialog wires its close icon itself. The only state kept is the target,
 * which unbind drops and which makes a second unbind throw.
 */
package com.talnetro.workapps.ui.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

/**
 * Unbinder the dialog can hold to release its views.
 */
public class PhotoInfoDialog_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs.
     */
    private PhotoInfoDialog target;

    /**
     * All 18 lookups are required: an id missing from source throws an IllegalStateException
     * naming the field, and a view of the wrong class fails the cast. imageClose is among them, so
     * the layout must contain it or the binding cannot be built.
     */
    @UiThread
    public PhotoInfoDialog_ViewBinding(PhotoInfoDialog target, View source) {
        this.target = target;

        target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
        // Each assignment is independent, so the order of these lookups does not matter.
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textNameTag = Utils.findRequiredViewAsType(source, R.id.textNameTag, "field 'textNameTag'", TextView.class);
        target.textDescriptionTag = Utils.findRequiredViewAsType(source, R.id.textDescriptionTag, "field 'textDescriptionTag'", TextView.class);
        target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
        target.textLocationTag = Utils.findRequiredViewAsType(source, R.id.textLocationTag, "field 'textLocationTag'", TextView.class);
        target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
        target.textCreator = Utils.findRequiredViewAsType(source, R.id.textCreator, "field 'textCreator'", TextView.class);
        target.textCreatorTag = Utils.findRequiredViewAsType(source, R.id.textCreatorTag, "field 'textCreatorTag'", TextView.class);
        target.textCreateDate = Utils.findRequiredViewAsType(source, R.id.textCreateDate, "field 'textCreateDate'", TextView.class);
        target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
        target.textSizeTag = Utils.findRequiredViewAsType(source, R.id.textSizeTag, "field 'textSizeTag'", TextView.class);
        target.textImageWidthTag = Utils.findRequiredViewAsType(source, R.id.textImageWidthTag, "field 'textImageWidthTag'", TextView.class);
        target.textImageWidth = Utils.findRequiredViewAsType(source, R.id.textImageWidth, "field 'textImageWidth'", TextView.class);
        target.textImageTypeTag = Utils.findRequiredViewAsType(source, R.id.textImageTypeTag, "field 'textImageTypeTag'", TextView.class);
        target.textFileLabelTag = Utils.findRequiredViewAsType(source, R.id.textFileLabelTag, "field 'textFileLabelTag'", TextView.class);
        target.textImageType = Utils.findRequiredViewAsType(source, R.id.textImageType, "field 'textImageType'", TextView.class);
        // The dialog declares this field as RecyclerView, so it is fetched with that type.
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoInfoDialog target = this.target;
        // A repeated unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes that check fail on later calls.
        this.target = null;

        // Each bound field goes back to null so the dialog object stops referencing its views;
        // reading one afterwards throws NullPointerException.
        target.imageClose = null;
        target.textName = null;
        target.textNameTag = null;
        target.textDescriptionTag = null;
        target.textDescription = null;
        target.textLocationTag = null;
        target.textLocation = null;
        target.textCreator = null;
        target.textCreatorTag = null;
        target.textCreateDate = null;
        target.textSize = null;
        target.textSizeTag = null;
        target.textImageWidthTag = null;
        target.textImageWidth = null;
        target.textImageTypeTag = null;
        target.textFileLabelTag = null;
        target.textImageType = null;
        target.rvTags = null;
    }
}
