/*
 * Binds QueryAdActivity's title bar field to the myRelativeTitle view and releases it on unbind; a
 * missing or mistyped view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.talnetro.workapps.ui.query;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;
import com.talnetro.workapps.view.MyRelativeTitle;

/**
* @Description: 通讯录查询页面视图绑定
*/
public class QueryAdActivity_ViewBinding implements Unbinder {

    private QueryAdActivity target;

    @UiThread
    public QueryAdActivity_ViewBinding(QueryAdActivity target, View source) {
        this.target = target;

        target.myRelativeTitle = Utils.findRequiredViewAsType(source, R.id.myRelativeTitle, "field 'myRelativeTitle'", MyRelativeTitle.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryAdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference stops the activity from holding on to the view after unbinding.
        target.myRelativeTitle = null;
    }
}
