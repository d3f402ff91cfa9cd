/*
 * Full-screen pager over an album's photos, opened at the photo the user tapped. launch puts the
 * chosen photo, the album info and a copy of the photo list into the intent. initData reads them
 * back and closes the screen if the photo or the album is missing. setData then finds the start
 * page by id and attaches the adapter. Each page is a PhotoFragment built from one photo, the
 * album info and its position, and activity results are passed on to those fragments.
 */
package com.talnetro.workapps.ui.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.utilsmanager.photoview.HackyViewPager;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;
import com.talnetro.workapps.bean.album.AlbumInfoBean;
import com.talnetro.workapps.bean.album.PhotoBean;
import com.talnetro.workapps.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerActivity extends BaseActivity {
    private PhotoBean photoBean;
    private AlbumInfoBean albumInfoBean;

    /**
     * Sets the page order; the adapter keeps this same list.
     */
    private ArrayList<PhotoBean> photoBeans;

    /*ViewPager*/
    public HackyViewPager mPager;
    /*ViewPager adapter*/
    public ImageViewPagerAdapter mAdapter;

    public static void launch(Context context, PhotoBean photoBean, List<PhotoBean> photoBeans, AlbumInfoBean albumInfoBean) {
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("photoBean", photoBean);
        intent.putExtra("albumInfoBean", albumInfoBean);
        // Wrapping the list in a new ArrayList gives putExtra a Serializable list, whatever List
        // type the caller passed.
        intent.putExtra("entity", new ArrayList<>(photoBeans));
        AndroidUtils.safeStartActivity(context, intent);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewpager);
        init();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorDefault(this, ContextCompat.getColor(this, R.color.black), true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        photoBean = (PhotoBean) intent.getSerializableExtra("photoBean");
        albumInfoBean = (AlbumInfoBean) intent.getSerializableExtra("albumInfoBean");
        photoBeans = (ArrayList<PhotoBean>) intent.getSerializableExtra("entity");

        if (photoBean == null || albumInfoBean == null) {
            finish();
            return;
        }

        setData();
    }

    private void setData() {
        int index = 0;
        for (int i = 0; i < photoBeans.size(); i++) {
            // Ids are compared as strings. If no id matches, index stays 0 and the pager opens at
            // the first photo. For example, tapping the third photo, whose id equals
            // photoBeans.get(2).id, opens page 2.
            if (TextUtils.equals(String.valueOf(photoBeans.get(i).id), String.valueOf(photoBean.id))) {
                index = i;
                break;
            }
        }

        mPager = (HackyViewPager) findViewById(R.id.pager);
        mAdapter = new ImageViewPagerAdapter(getSupportFragmentManager(), photoBeans);

        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(index);
    }

    /**
     * FragmentStatePagerAdapter keeps only the fragments near the current page and saves the state
     * of those it drops, so pages are rebuilt through getItem when the user swipes back to them.
     */
    public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
        List<PhotoBean> mDatas;

        ImageViewPagerAdapter(FragmentManager fm, List<PhotoBean> datas) {
            super(fm);
            this.mDatas = datas;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // With POSITION_NONE, each notifyDataSetChanged makes the pager discard and recreate
            // all current pages instead of keeping them.
            return PagerAdapter.POSITION_NONE;//返回POSITION_NONE，默认的实现返回POSITION_UNCHANGED
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public Fragment getItem(int position) {
            // albumInfoBean is read from the outer activity, so this adapter must be built after
            // initData has set it, as setData does.
            return PhotoFragment.newInstance(mDatas.get(position), albumInfoBean, position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to each page fragment currently attached to the pager.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
