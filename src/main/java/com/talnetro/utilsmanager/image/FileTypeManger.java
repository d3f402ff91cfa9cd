/*
 * Builds a coloured square icon labelled with a file's extension, and opens local files in other
 * apps through a FileProvider content URI. setImgBackground picks the colour from the category
 * that FileUtils.fileType gives the extension and draws it with the private TypeIcon drawable.
 * openFileByType derives a MIME type from the extension and sends a chooser intent.
 * GetFileFromMobileUtils builds its URIs with the same AUTHORITY.
 */
package com.talnetro.utilsmanager.image;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.file.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * 文件类型图标与打开方式
 */
public class FileTypeManger {
    /**
     * Must match the authority of a FileProvider registered for the app, or getUriForFile throws.
     */
    public static final String AUTHORITY = "com.talnetro.utilsmanager.fileprovider";
    /** 按 FileUtils.fileType 分类取色，下标即分类 */
    private static final int[] COLORS = {0xFF9AA4B2, 0xFF3F7FF6, 0xFF2DB86B, 0xFFF5803E, 0xFFE8453C, 0xFF8C9BB5,
            0xFF35B6F2, 0xFF7A5CF0, 0xFFF6B12D, 0xFF22A7A0, 0xFF9AA4B2, 0xFFB5885A};

    /**
     * 按文件名、路径或扩展名给 view 设置 size dp 见方的类型图标（带颜色的圆角块，内写扩展名）
     */
    public static void setImgBackground(String nameOrType, ImageView view, int size) {
        // A value containing a dot is treated as a name or path and reduced to its extension; one
        // without a dot is taken as the extension itself, so "report.pdf" and "pdf" give the same
        // icon. null becomes an empty label.
        String ext = nameOrType == null ? "" : nameOrType.contains(".") ? FileUtils.getFileType(nameOrType) : nameOrType;
        // size is in dp; multiplying by density gives pixels, e.g. 40 dp at density 3 is a 120 px
        // icon.
        float px = size * view.getResources().getDisplayMetrics().density;
        // The category from FileUtils.fileType indexes COLORS directly, so it has to stay within
        // the array's twelve entries.
        view.setImageDrawable(new TypeIcon(COLORS[FileUtils.fileType(ext)], ext.toUpperCase(Locale.ROOT), (int) px));
    }

    /**
     * 用其他应用打开本地文件；没有能打开的应用时提示
     */
    public static void openFileByType(Context context, String path, String type) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        // A content URI lets the receiving app read the file through the read grant added to the
        // intent.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        // An explicit type without a dot is used as the extension; otherwise the extension comes
        // from the path.
        String ext = type == null || type.isEmpty() || type.contains(".") ? FileUtils.getFileType(path) : type;
        String mime = FileUtils.fileTypeString("x." + ext);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime.isEmpty() ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // NEW_TASK lets this start from a context that is not an activity, such as the
            // application.
            context.startActivity(Intent.createChooser(intent, "选择打开方式").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开该文件的应用");
        }
    }

    /**
     * Draws a rounded square filled with the category colour, with the label in white at its
     * centre. The intrinsic size lets the ImageView size the icon without the caller setting
     * bounds.
     */
    private static class TypeIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color, size;
        private final String label;

        TypeIcon(int color, String label, int size) {
            this.color = color;
            // Labels are cut to four characters, e.g. "DOCX" stays while "MARKDOWN" becomes
            // "MARK".
            this.label = label.length() > 4 ? label.substring(0, 4) : label;
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            RectF r = new RectF(getBounds());
            float radius = r.width() / 8;
            paint.setColor(color);
            canvas.drawRoundRect(r, radius, radius, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            // Four-character labels get a smaller font (width / 4.2) than shorter ones (width /
            // 3.4); at 120 px that is about 28.6 px versus 35.3 px.
            paint.setTextSize(r.width() / (label.length() > 3 ? 4.2f : 3.4f));
            // Subtracting half of descent plus ascent moves the baseline so the text is centred
            // vertically instead of sitting on the centre line.
            canvas.drawText(label, r.centerX(), r.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override public int getIntrinsicWidth() { return size; }
        @Override public int getIntrinsicHeight() { return size; }
        @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
        @Override public void setColorFilter(ColorFilter cf) { paint.setColorFilter(cf); }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
