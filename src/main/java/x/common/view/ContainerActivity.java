/*
 * Hosts one fragment chosen at run time. Launch writes the fragment's class name and an optional
 * argument bundle into the intent. onCreate reads them back, builds the fragment by name through
 * the fragment factory and adds it over the window's content view.
 */
package x.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import x.common.util.AndroidUtils;

/**
 * An activity that shows one fragment, named in its intent, full screen.
 */
public class ContainerActivity extends AppCompatActivity {
    /**
     * launch and onCreate must use the same keys; a changed key leaves onCreate with no name, and
     * the activity finishes.
     */
    private static final String EXTRA_FRAGMENT = "x.common.view.fragment";
    private static final String EXTRA_ARGS = "x.common.view.args";

    public static void launch(@NonNull Context context, @NonNull Class<? extends BaseFragment> fragmentClass,
                              @Nullable Bundle args) {
        AndroidUtils.safeStartActivity(context, new Intent(context, ContainerActivity.class)
                .putExtra(EXTRA_FRAGMENT, fragmentClass.getName())
                .putExtra(EXTRA_ARGS, args));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
        // Without a class name there is nothing to show, so the activity closes at once.
        if (name == null) {
            finish();
            return;
        }
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The factory creates the fragment by class name, so the fragment needs a public
            // no-argument constructor. A null args bundle leaves the fragment without arguments.
            final Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), name);
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
