/* Stand-in for Matisse (com.zhihu.matisse fork), not served by any registry: the picker screen. It offers the files of
 * the chosen types found in the public DCIM, Pictures, Movies and Download folders and in SOURCE_DIRS (where a host
 * can put its own folders), newest first, and returns the chosen ones as file Uris and paths. No camera here. */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    /** Folders offered besides the public media folders. */
    public static final List<File> SOURCE_DIRS = new ArrayList<>();

    private final List<File> mItems = new ArrayList<>();
    private final List<File> mSelected = new ArrayList<>();
    private SelectionSpec mSpec;
    private boolean mOriginal;
    private TextView mApply;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        if (mSpec.themeId != 0) setTheme(mSpec.themeId);
        super.onCreate(savedInstanceState);
        if (mSpec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) setRequestedOrientation(mSpec.orientation);
        // Nothing here is saved in savedInstanceState, so a recreated screen starts with no files
        // chosen, whereas Matisse restores its selection.
        collect();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = bar(root);
        TextView cancel = text(top, "取消", 0);
        cancel.setOnClickListener(v -> finish());
        text(top, "选择", 1).setGravity(Gravity.CENTER);

        int cell = mSpec.gridExpectedSize > 0 ? mSpec.gridExpectedSize : dp(100);
        GridView grid = new GridView(this);
        grid.setColumnWidth(cell);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setVerticalSpacing(dp(2));
        grid.setHorizontalSpacing(dp(2));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        TextView empty = new TextView(this);
        empty.setText("没有可选择的文件");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(-1, 0, 1));
        grid.setEmptyView(empty);
        mAdapter = new Adapter(cell);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(mItems.get(position)));

        LinearLayout bottom = bar(root);
        if (mSpec.originalEnable) {
            CheckBox original = new CheckBox(this);
            original.setText("原图");
            original.setOnCheckedChangeListener((b, checked) -> {
                mOriginal = checked;
                if (mSpec.onCheckedListener != null) mSpec.onCheckedListener.onCheck(checked);
            });
            bottom.addView(original);
        }
        text(bottom, "", 1);
        mApply = text(bottom, "", 0);
        mApply.setOnClickListener(v -> apply());
        updateApply();
        setContentView(root);
    }

    private void collect() {
        Map<String, File> found = new LinkedHashMap<>();
        List<File> dirs = new ArrayList<>();
        for (String type : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS}) {
            dirs.add(Environment.getExternalStoragePublicDirectory(type));
        }
        dirs.addAll(SOURCE_DIRS);
        for (File dir : dirs) scan(dir, 0, found);
        mItems.addAll(found.values());
        mItems.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
    }

    private void scan(File dir, int depth, Map<String, File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                // Only three folder levels below each root are searched, and folders whose names
                // start with a dot are skipped; Matisse itself reads the media store instead of
                // walking folders.
                if (depth < 3 && !f.getName().startsWith(".")) scan(f, depth + 1, found);
            } else if (mSpec.mimeTypes != null && MimeType.match(mSpec.mimeTypes, f.getName()) != null) {
                found.put(f.getAbsolutePath(), f);
            }
        }
    }

    private void toggle(File file) {
        if (!mSelected.remove(file)) {
            if (mSelected.size() >= mSpec.maxSelectable) {
                Toast.makeText(this, "最多只能选择 " + mSpec.maxSelectable + " 个文件", Toast.LENGTH_SHORT).show();
                return;
            }
            mSelected.add(file);
        }
        mAdapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        mApply.setEnabled(!mSelected.isEmpty());
        mApply.setText(mSelected.isEmpty() ? "使用" : "使用(" + mSelected.size() + ")");
    }

    private void apply() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File f : mSelected) {
            // These are file Uris, where Matisse returns media-store content Uris; on Android 7 or
            // later, passing a file Uri to another app in an Intent throws
            // FileUriExposedException.
            uris.add(Uri.fromFile(f));
            paths.add(f.getAbsolutePath());
        }
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths)
                .putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, mOriginal));
        finish();
    }

    private LinearLayout bar(LinearLayout root) {
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(12), dp(8), dp(12), dp(8));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        return bar;
    }

    private TextView text(LinearLayout parent, String text, float weight) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(16);
        parent.addView(tv, new LinearLayout.LayoutParams(weight > 0 ? 0 : -2, -2, weight));
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private class Adapter extends BaseAdapter {
        private final int mCell;

        Adapter(int cell) {
            mCell = cell;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, mCell));
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                TextView check = new TextView(MatisseActivity.this);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0x883C80FF);
                check.setPadding(dp(6), 0, dp(6), 0);
                cell.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            }
            File file = mItems.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            image.setContentDescription(file.getName());
            Uri uri = Uri.fromFile(file);
            int resize = (int) (mCell * mSpec.thumbnailScale);
            ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
            if (mSpec.imageEngine == null) image.setImageDrawable(placeholder);
            else if (MimeType.match(mSpec.mimeTypes, file.getName()) == MimeType.GIF)
                mSpec.imageEngine.loadGifThumbnail(MatisseActivity.this, resize, placeholder, image, uri);
            else mSpec.imageEngine.loadThumbnail(MatisseActivity.this, resize, placeholder, image, uri);
            int index = mSelected.indexOf(file);
            TextView check = (TextView) cell.getChildAt(1);
            check.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            check.setText(mSpec.countable ? String.valueOf(index + 1) : "✓");
            return cell;
        }
    }
}
