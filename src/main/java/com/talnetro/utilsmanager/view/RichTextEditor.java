/*
 * A ScrollView whose single vertical LinearLayout holds the document as an ordered run of EditText
 * text blocks and FrameLayout image blocks, each image block tagged with its path. A new editor
 * starts with one empty text block. insertImage splits the current text block at the cursor around
 * a new image, and deleting an image merges the text blocks on either side. lastFocusEdit is
 * shared state: focus listeners, insertion and removal all update it. buildEditData reads the
 * children back in order as EditData entries.
 */
package com.talnetro.utilsmanager.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排编辑器：纵向排列的文字段（EditText）与图片段，图片段右上角可删除
 */
public class RichTextEditor extends ScrollView {
    /**
     * A ScrollView accepts only one child, so every block is added to this layout rather than to
     * the editor itself.
     */
    private final LinearLayout allLayout;
    /** 最近获得焦点的文字段，插入图片时从它的光标处拆分 */
    public EditText lastFocusEdit;
    /**
     * Notified with the removed block's tag after an image is deleted and any neighbouring text
     * blocks are merged.
     */
    private OnRtImageDeleteListener onRtImageDeleteListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Seeds an empty text block so a new editor opens with a place to type.
        addEditTextAtIndex(0, "");
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    /** 编辑内容中的一段：文字段只有 inputStr，图片段只有 imagePath */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        this.onRtImageDeleteListener = listener;
    }

    public int getLastIndex() {
        // Equals the child count, which is the index just past the last block and so the index for
        // appending.
        return allLayout.getChildCount();
    }

    public void clearAllLayout() {
        // lastFocusEdit still points at a detached view afterwards. The parent checks in
        // addEditTextAtIndex and insertImage treat a detached view as no current block.
        allLayout.removeAllViews();
    }

    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            // Every child that is not an EditText is assumed to be an image block carrying its
            // path as a String tag, as addImage sets it.
            if (child instanceof EditText) data.inputStr = ((EditText) child).getText().toString();
            else data.imagePath = (String) child.getTag();
            list.add(data);
        }
        return list;
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setText(text);
        // Focus, not clicks, decides the current block, so the block the user last typed in
        // becomes the split point for the next insertImage.
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocusEdit = (EditText) v;
        });
        // The new block becomes current only when no attached block is current. Adding blocks
        // programmatically therefore does not move the user's split point.
        if (lastFocusEdit == null || lastFocusEdit.getParent() == null) lastFocusEdit = edit;
        // Math.min turns an index past the end into an append. For example, index 7 with 3
        // children inserts at position 3.
        allLayout.addView(edit, Math.min(index, allLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 在 index 处加入图片段，imagePath 可为本地路径或网络地址 */
    public void addImageViewAtIndex(int index, String imagePath) {
        // Skips the local file bounds probe and lets the image view size itself, so this path also
        // works for network addresses.
        addImage(index, imagePath, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 在当前文字段的光标处插入本地图片（显示宽度 width），光标后的文字移到图片后的新文字段
     */
    public void insertImage(String imagePath, int width) {
        // Only a tracked block that is still a child of this layout counts. After clearAllLayout,
        // insertion falls back to appending at the end.
        EditText edit = lastFocusEdit != null && lastFocusEdit.getParent() == allLayout ? lastFocusEdit : null;
        int index;
        if (edit == null) {
            // With no usable text block, the image goes at the end and an empty text block follows
            // it. For example, with 3 children the image lands at 3 and the text at 4.
            index = allLayout.getChildCount();
            addImage(index, imagePath, height(imagePath, width));
            addEditTextAtIndex(index + 1, "");
        } else {
            String text = edit.getText().toString();
            // The selection start is clamped into the text length and to zero at the bottom.
            // Example: for "hello" with the cursor at 2, "he" stays here and "llo" moves to the
            // new block after the image.
            int cursor = Math.max(0, Math.min(edit.getSelectionStart(), text.length()));
            index = allLayout.indexOfChild(edit);
            edit.setText(text.substring(0, cursor));
            addImage(index + 1, imagePath, height(imagePath, width));
            addEditTextAtIndex(index + 2, text.substring(cursor));
        }
        // The trailing text block is 1 past the start index when appending and 2 past the split
        // block otherwise. Focusing it puts the caret after the image.
        EditText next = (EditText) allLayout.getChildAt(index + (edit == null ? 1 : 2));
        next.requestFocus();
        lastFocusEdit = next;
    }

    private int height(String path, int width) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the file header's dimensions, so no pixel memory is allocated.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int w = width - getPaddingLeft() - getPaddingRight();
        // Scales the image to the given width minus this view's horizontal padding, keeping the
        // aspect ratio. Example: 1000x500 at width 720 with 20px padding on each side gives
        // 680*500/1000 = 340. An undecodable file, or no width left after padding, falls back to
        // WRAP_CONTENT.
        return o.outWidth > 0 && w > 0 ? w * o.outHeight / o.outWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void addImage(int index, String imagePath, int height) {
        FrameLayout block = new FrameLayout(getContext());
        // The tag holds the path that buildEditData and the delete callback read back.
        block.setTag(imagePath);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        block.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView delete = new TextView(getContext());
        delete.setText("✕");
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0x99000000);
        // Converts 6dp to pixels. The horizontal padding is twice the vertical padding.
        int p = (int) (6 * getResources().getDisplayMetrics().density);
        delete.setPadding(p * 2, p, p * 2, p);
        // The lambda captures the block itself, so removal finds it by identity even after other
        // insertions shift its index.
        delete.setOnClickListener(v -> removeImage(block));
        block.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        allLayout.addView(block, Math.min(index, allLayout.getChildCount()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Glide starts the load after the block is in the layout. The same call handles file paths
        // and URLs.
        Glide.with(getContext()).load(imagePath).into(image);
    }

    /** 删除图片段，并把前后相邻的两个文字段合并 */
    private void removeImage(View block) {
        int index = allLayout.indexOfChild(block);
        allLayout.removeView(block);
        // getChildAt returns null for an out-of-range index, so removing the first or last block
        // skips the merge. Example: in [text, image, text], removing index 1 makes prev index 0
        // and next the text that has shifted to index 1.
        View prev = allLayout.getChildAt(index - 1), next = allLayout.getChildAt(index);
        if (prev instanceof EditText && next instanceof EditText) {
            EditText p = (EditText) prev;
            // The old length is saved so the caret lands exactly at the join between the two
            // texts.
            int cursor = p.length();
            p.append(((EditText) next).getText());
            allLayout.removeView(next);
            p.requestFocus();
            p.setSelection(cursor);
            lastFocusEdit = p;
        }
        // The listener fires after the merge and receives the path from the tag of the
        // already-detached block.
        if (onRtImageDeleteListener != null) onRtImageDeleteListener.onRtImageDelete((String) block.getTag());
    }
}
