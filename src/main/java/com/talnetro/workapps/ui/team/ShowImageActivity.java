/*
 * Shows team images full screen in a swipeable pager, with one TeamImageFragment per URL. The
 * intent supplies either ready URLs or, when isImageUrlId is set, file ids that are first
 * exchanged through FileRequestHelper for a download URL. The pager is built only once a URL list
 * is ready. Custom enter and exit animations are applied in onCreate and finish.
 */
package com.talnetro.workapps.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telbenix.ui.xchat.models.ChatMessage;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.photoview.HackyViewPager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 放大图片的界面
 */

public class ShowImageActivity extends BaseActivity {

    /**
     * Holds the list passed by the caller, which may later be replaced in place by a resolved URL;
     * the adapter keeps this same list object.
     */
    private List<String> imageUrls;
    private Boolean isImageUrlId;
    private long teamId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter animation set here pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.enter_from_center_to_all, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewpager);
        subTag = "团队相关图片放大器";
        init();
    }

    @Override
    protected void initData() {
        imageUrls = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            isImageUrlId = intent.getBooleanExtra("isImageUrlId", false);
            imageUrls = (List<String>) intent.getSerializableExtra("imageUrls");
            teamId = intent.getLongExtra("teamId", 0L);
        }
        // With ready URLs the pager is built at once; otherwise it waits for the file request to
        // return.
        if (!isImageUrlId) {
            setData();
        } else {
            FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, imageUrls, 5, teamId,
                    new AbstractRetrofitCallBack<GetFileDownUrlBean>(ShowImageActivity.this) {
                        @Override
                        public void onSuccessResult(NormalResult result) {
                            if (result.data != null) {
                                GetFileDownUrlBean bean = (GetFileDownUrlBean) result.data;
                                if (!ListUtils.isEmpty(bean.itemList)) {
                                    // Only the first returned item is kept, so the pager ends up
                                    // with a single page even when several ids were sent. An empty
                                    // result leaves the pager without an adapter.
                                    String url = bean.itemList.get(0).url;
                                    imageUrls.clear();
                                    imageUrls.add(url);
                                    setData();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void setData() {
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.pager);
        // The adapter stores a reference to imageUrls rather than a copy.
        viewPager.setAdapter(new ImageViewPagerAdapter(getSupportFragmentManager(), imageUrls));
        viewPager.setCurrentItem(0);
    }

    @Subscribe
    public void onEventMainThread(ArrayList<ChatMessage> msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorDefault(this, ContextCompat.getColor(this, R.color.black), true);
    }

    @Override
    public void finish() {
        super.finish();
        // Sets the exit animation right after finishing, matching the enter animation from
        // onCreate.
        overridePendingTransition(0, R.anim.outer_from_center_to_all);
    }

    public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<String> urlList;

        ImageViewPagerAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            this.urlList = urls;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return (urlList == null) ? 0 : urlList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment built from its URL. The state adapter may drop pages
            // that are off screen and rebuild them here.
            return TeamImageFragment.newInstance(urlList.get(position));
        }
    }
}
