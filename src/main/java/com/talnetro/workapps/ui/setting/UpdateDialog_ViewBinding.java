/*
 * Connects UpdateDialog's view fields to the views of an inflated layout: the constructor looks
 * each one up by id in source and assigns it, and unbind clears them again. The description
 * strings name the field in the error raised when a required view is missing or has the wrong
 * type.
 */
package com.talnetro.workapps.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not the declared class, so
        // a layout that drops one of these ids fails here rather than later.
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
        target.llUpdateContent = Utils.findRequiredViewAsType(source, R.id.ll_update_content, "field 'llUpdateContent'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvUpdateLater = Utils.findRequiredViewAsType(source, R.id.tv_update_later, "field 'tvUpdateLater'", TextView.class);
        target.tvUpdateNow = Utils.findRequiredViewAsType(source, R.id.tv_update_now, "field 'tvUpdateNow'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
        target.tvDownOnBack = Utils.findRequiredViewAsType(source, R.id.tv_down_on_back, "field 'tvDownOnBack'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target serves as the bound flag: it is cleared before the fields, so a second unbind
        // throws IllegalStateException instead of running twice.
        UpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every view field of the dialog is null, so any later use of them must check
        // first.
        target.tvNewVersion = null;
        target.tvUpdateContent = null;
        target.llUpdateContent = null;
        target.ivClose = null;
        target.tvUpdateLater = null;
        target.tvUpdateNow = null;
        target.progressbar = null;
        target.tvProgress = null;
        target.llDownload = null;
        target.tvDownOnBack = null;
    }
}
