/*
 * Package-private launcher that opens a BaseFragment subclass by passing the context, fragment
 * class and arguments straight to ContainerActivity.launch; args carries no @NonNull.
 */
package x.common;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import x.common.view.BaseFragment;
import x.common.view.ContainerActivity;

class FragmentLauncherImpl {
    public void launch(@NonNull Context context,
                       @NonNull Class<? extends BaseFragment> fragmentClass,
                       Bundle args) {
        ContainerActivity.launch(context, fragmentClass, args);
    }
}
