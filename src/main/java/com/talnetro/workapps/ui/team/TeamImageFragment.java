/*
 * One full-screen page of an image viewer: a zoomable picture loaded from the URL in its arguments
 * on a black background, where a tap finishes the whole hosting activity.
 */
package com.talnetro.workapps.ui.team;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.photoview.PhotoView;

/**
 * One page of ShowImageActivity: the picture at the given URL, zoomable; a tap closes the viewer.
 */
public class TeamImageFragment extends Fragment {

    /**
     * The URL travels in the arguments Bundle, which survives fragment recreation, unlike a
     * constructor parameter.
     */
    public static TeamImageFragment newInstance(String url) {
        TeamImageFragment f = new TeamImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoView photo = new PhotoView(requireContext());
        photo.setBackgroundColor(Color.BLACK);
        // requireArguments throws if the fragment was created without arguments, so instances must
        // come from newInstance.
        GlideUtils.loadImage(photo, requireArguments().getString("url"), 0, 0, true);
        // The tap closes the hosting activity itself, not just this page.
        photo.setOnClickListener(v -> requireActivity().finish());
        return photo;
    }
}
