package com.talnetro.workapps.quickservice;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnetro.workapps.MainActivity;

/**
 * The "云协作" tab of the quick service: choosing it leaves the quick service for the team app's
 * main screen.
 */
public class TeamMixFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Activity activity = getActivity();
        // The pager hints every page when it is built; only the tab the user chose is visible.
        if (isVisibleToUser && activity != null && !activity.isFinishing()) {
            MainActivity.open(activity);
            activity.finish();
        }
    }
}
