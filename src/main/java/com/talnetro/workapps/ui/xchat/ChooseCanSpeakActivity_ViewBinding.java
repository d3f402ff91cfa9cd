/*
 * ButterKnife view binding for ChooseCanSpeakActivity: the constructor looks up four views by id
 * in source and assigns them to the activity's fields. unbind nulls those fields and drops the
 * target, so a second unbind throws.
 */
package com.talnetro.workapps.ui.xchat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MemberLetterView;
import com.talnetro.workapps.view.MyRelativeTitle;

public class ChooseCanSpeakActivity_ViewBinding implements Unbinder {
    private ChooseCanSpeakActivity target;

    @UiThread
    public ChooseCanSpeakActivity_ViewBinding(ChooseCanSpeakActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is missing from source or has
        // another view type; the quoted field name goes into that message.
        target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relativeTitle, "field 'relativeTitle'", MyRelativeTitle.class);
        target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
        target.rvAddMembers = Utils.findRequiredViewAsType(source, R.id.rv_add_members, "field 'rvAddMembers'", RecyclerView.class);
        target.memberLetterView = Utils.findRequiredViewAsType(source, R.id.memberLetterView, "field 'memberLetterView'", MemberLetterView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseCanSpeakActivity target = this.target;
        // target is cleared on the first unbind, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeTitle = null;
        target.recyclerSearch = null;
        target.rvAddMembers = null;
        target.memberLetterView = null;
    }
}
