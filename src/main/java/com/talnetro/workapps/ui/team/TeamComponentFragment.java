/*
 * Hosts the three content pages of a team's home page in a ViewPager with matching tabs, and
 * exposes the pull bar, tabs, pager and pages as public fields for the host activity. onCreateView
 * creates all three pages, keeps them all attached offscreen, and refreshes the page fields with
 * whichever fragments the pager actually attaches. setResult forwards activity results that the
 * host received to the file and topic pages.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnetro.workapps.R;
import com.talnetro.workapps.ui.file.FileListFragment;

/**
 * The component panel of a team's home page: topics (tab 0), files (tab 1) and discussions (tab 2),
 * under a pull bar that TeamMainActivity drags to open or close the panel.
 */
public class TeamComponentFragment extends Fragment {

    /**
     * Public fields are null until onCreateView has run.
     */
    public RelativeLayout rlTieRod;
    public TabLayout tabs;
    public ViewPager viewPager;
    public TopicFragment topicFragment;
    public FileListFragment fileListFragment;
    public DiscussionFragment discussionFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_component, container, false);
        rlTieRod = view.findViewById(R.id.rl_tie_rod);
        tabs = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        // These fresh instances may be replaced in instantiateItem when the pager reuses fragments
        // restored by the FragmentManager.
        topicFragment = new TopicFragment();
        fileListFragment = new FileListFragment();
        discussionFragment = new DiscussionFragment();
        Fragment[] pages = {topicFragment, fileListFragment, discussionFragment};
        String[] titles = {"主题", "文件", "讨论"};
        // With three pages the limit is 2, so every page stays attached and switching tabs never
        // destroys and rebuilds one.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        // Under this behavior only the visible page reaches the resumed state; the others stop at
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the manager holds no fragment for
                // the position yet; then the instance created above is used.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After recreation the adapter returns the fragment restored by the manager
                // instead of calling getItem, so the fields are reassigned here to point at the
                // fragments actually shown; otherwise they would refer to the new, never-attached
                // instances.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    topicFragment = (TopicFragment) page;
                } else if (position == 1) {
                    fileListFragment = (FileListFragment) page;
                } else {
                    discussionFragment = (DiscussionFragment) page;
                }
                return page;
            }
        });
        tabs.setupWithViewPager(viewPager);
        return view;
    }

    /** Results that the host activity received for pages that started a screen through it. */
    public void setResult(int requestCode, int resultCode, Intent data) {
        // isAdded skips a page that is not attached. Both pages receive every result, so each has
        // to filter by requestCode itself; the discussion page receives none.
        if (fileListFragment != null && fileListFragment.isAdded()) {
            fileListFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (topicFragment != null && topicFragment.isAdded()) {
            topicFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
