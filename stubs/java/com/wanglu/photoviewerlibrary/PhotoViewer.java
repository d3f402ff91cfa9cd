/* Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary), not served by any registry: the Kotlin object INSTANCE shows
 * the given image urls full screen in a pager dialog, starting at the current page; the host loads each image. */
package com.wanglu.photoviewerlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a plain full-screen dialog of ImageViews: the pages cannot be pinch-zoomed, there is no
 * enter or exit animation from the list as in the library, and a tap closes the dialog at once.
 */
public final class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    public interface ShowImageViewInterface {
        void show(@NonNull ImageView iv, @NonNull String url);
    }

    private List<String> mData = new ArrayList<>();
    private View mContainer;
    private int mCurrentPage;
    private ShowImageViewInterface mShow;
    private View.OnLongClickListener mLongClick;
    private Dialog mDialog;

    private PhotoViewer() {
    }

    public PhotoViewer setData(@NonNull List<String> data) {
        mData = new ArrayList<>(data);
        return this;
    }

    /** The view the images were shown in (a list); kept for the API, the pager opens full screen. */
    public PhotoViewer setImgContainer(@NonNull View container) {
        mContainer = container;
        return this;
    }

    public PhotoViewer setCurrentPage(int page) {
        mCurrentPage = page;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(@NonNull ShowImageViewInterface show) {
        mShow = show;
        return this;
    }

    public PhotoViewer setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClick = listener;
        return this;
    }

    public void start(@NonNull Activity activity) {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(activity);
                iv.setOnClickListener(v -> mDialog.dismiss());
                iv.setOnLongClickListener(mLongClick);
                if (mShow != null) mShow.show(iv, mData.get(position));
                container.addView(iv, new ViewGroup.LayoutParams(-1, -1));
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(mCurrentPage);
        mDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(pager);
        mDialog.show();
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
