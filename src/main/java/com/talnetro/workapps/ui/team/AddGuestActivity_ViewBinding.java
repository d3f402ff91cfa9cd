/*
 * ButterKnife view binding for AddGuestActivity. The constructor looks up four views by id inside
 * source and writes them into the activity's package-private fields, and unbind clears those
 * fields again.
 */
package com.talnetro.workapps.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnetro.workapps.R;

public class AddGuestActivity_ViewBinding implements Unbinder {
    private AddGuestActivity target;

    @UiThread
    public AddGuestActivity_ViewBinding(AddGuestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is absent
        // from the layout or the view has another type, so a layout mismatch surfaces at bind
        // time.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlAddWithInput = Utils.findRequiredViewAsType(source, R.id.rl_add_with_input, "field 'rlAddWithInput'", RelativeLayout.class);
        target.rlAddWith2Code = Utils.findRequiredViewAsType(source, R.id.rl_add_with_2_code, "field 'rlAddWith2Code'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGuestActivity target = this.target;
        // target is cleared before the fields, so a second unbind call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.rlAddWithInput = null;
        target.rlAddWith2Code = null;
    }
}
