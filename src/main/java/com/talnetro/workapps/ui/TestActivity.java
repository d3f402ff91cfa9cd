/*
 * Generic container activity. It instantiates the Fragment class passed in the "class_fragment"
 * extra, gives it the "arguments" bundle when present, and places it in fl_container. Back presses
 * go first to fragments that implement OnBackPressListener.
 */
package com.talnetro.workapps.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talnetro.workapps.R;
import com.talnetro.workapps.utils.L;

import java.io.Serializable;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Only on first creation. After recreation the fragment manager restores the fragment
        // tagged "fragment", and adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, newFragment(), "fragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Fragments are asked in fragment-manager order. The first one that returns true consumes
        // the press, and the fragments after it are not asked.
        for (Fragment item : fragments) {
            if (item instanceof OnBackPressListener) {
                if (((OnBackPressListener) item).onBackPressed()) {
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    private Fragment newFragment() {
        Intent intent = getIntent();
        Serializable clazz = intent.getSerializableExtra("class_fragment");
        // A missing extra fails instanceof and is rejected here, as is any class that does not
        // extend Fragment.
        if (!(clazz instanceof Class && Fragment.class.isAssignableFrom((Class) clazz))) {
            throw new IllegalArgumentException("class_fragment must be Class<? extends Fragment>");
        }

        try {
            // Needs an accessible no-argument constructor. The reflective failures are logged and
            // rethrown unchecked, which aborts onCreate.
            Fragment fragment = ((Class<? extends Fragment>) clazz).newInstance();
            Bundle args = intent.getBundleExtra("arguments");
            if (args != null) {
                fragment.setArguments(args);
            }

            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            L.e(e);
            throw new RuntimeException(e);
        }
    }
}
