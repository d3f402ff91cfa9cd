/*
 * Shows a list of image URLs full screen in a Dialog that holds a HackyViewPager of PhotoView
 * pages and an "n/total" counter at the bottom. Callers configure the single INSTANCE through
 * chained setters and then call start. Each page asks the ShowImageViewInterface to load its URL.
 * A tap on the image closes the dialog, and a long press goes to the caller's listener.
 */
package com.talnetro.utilsmanager.photoviewer;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talnetro.utilsmanager.photoview.HackyViewPager;
import com.talnetro.utilsmanager.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看大图：左右滑动切换、可缩放，单击关闭，长按回调。
 * 用法：PhotoViewer.INSTANCE.setData(urls).setCurrentPage(i).setShowImageViewInterface(...).start(activity)
 */
public class PhotoViewer {
    /**
     * Shared by all callers, so settings from one start remain for the next, except the long-press
     * listener.
     */
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    /** 由调用方把 url 加载进 imageView */
    public interface ShowImageViewInterface {
        void show(ImageView imageView, String url);
    }

    public interface OnLongClickListener {
        void onLongClick(View view);
    }

    private List<String> data = new ArrayList<>();
    private int currentPage;
    private ShowImageViewInterface showImageViewInterface;
    private OnLongClickListener onLongClickListener;

    public PhotoViewer setData(List<String> data) {
        // The list is copied, so later changes to the caller's list do not reach the viewer.
        this.data = new ArrayList<>(data);
        return this;
    }

    /** 图片所在的列表视图（原库用作打开动画的起点，这里不做动画） */
    public PhotoViewer setImgContainer(View container) {
        // Only keeps the chain going; the view is not stored.
        return this;
    }

    public PhotoViewer setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    public PhotoViewer setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    /** 显示后清空长按回调，下次使用需重新设置 */
    public void start(Activity activity) {
        List<String> urls = data;
        ShowImageViewInterface show = showImageViewInterface;
        // The settings are captured into locals, so the open dialog keeps them even if the shared
        // instance is reconfigured.
        OnLongClickListener longClick = onLongClickListener;
        onLongClickListener = null;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        HackyViewPager pager = new HackyViewPager(activity);
        TextView indicator = new TextView(activity);
        indicator.setTextColor(0xFFFFFFFF);
        // 24 dp of bottom padding, converted to pixels, keeps the counter off the screen edge.
        indicator.setPadding(0, 0, 0, (int) (24 * activity.getResources().getDisplayMetrics().density));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are created on demand, and destroyItem removes the pages the pager drops.
                PhotoView photoView = new PhotoView(activity);
                // Only a tap on the image itself dismisses, because the attacher reports no taps
                // on the black area around it.
                photoView.setOnPhotoTapListener((view, x, y) -> dialog.dismiss());
                photoView.setOnLongClickListener(v -> {
                    if (longClick != null) longClick.onLongClick(v);
                    // Returning true marks the long press as handled.
                    return true;
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The image is loaded after the view is added, and only when a loader was set;
                // otherwise the page stays empty.
                if (show != null) show.show(photoView, urls.get(position));
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // The start index is clamped into range; e.g. index 7 with 5 URLs opens index 4, the fifth
        // page. With an empty list it becomes 0.
        int page = Math.max(0, Math.min(currentPage, urls.size() - 1));
        pager.setCurrentItem(page);
        // The counter is set here for the opening page; onPageSelected updates it after that.
        indicator.setText((page + 1) + "/" + urls.size());
        root.setBackgroundColor(0xFF000000);
        root.addView(pager);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
    }
}
