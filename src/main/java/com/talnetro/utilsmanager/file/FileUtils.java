/*
 * Classifies files by extension, formats sizes, and reads, copies and saves files and content
 * Uris. getFileType pulls the lower-case extension from a name or path, ext accepts either that or
 * a bare extension, and fileType maps it to a category through the TYPES table. The saving helpers
 * write into the app image directory, the cache directory or the system media store, and their
 * stream copies go through copy, which closes both streams.
 */
package com.talnetro.utilsmanager.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.Utils;
import com.talnetro.utilsmanager.constants.ConstantsSDPath;
import com.talnetro.utilsmanager.log.MLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件类型、大小与存取。"类型" 指扩展名（小写、不带点）；传入文件名或路径时取最后一个点之后的部分
 */
public class FileUtils {
    /**
     * Each category code equals its TYPES index plus one; no constant has the value 10, and
     * TYPE_ZIP is 11.
     */
    public static final int TYPE_OTHER = 0, TYPE_WORD = 1, TYPE_EXCEL = 2, TYPE_PPT = 3, TYPE_PDF = 4, TYPE_TEXT = 5,
            TYPE_IMAGE = 6, TYPE_VIDEO = 7, TYPE_AUDIO = 8, TYPE_HTML = 9, TYPE_ZIP = 11;
    /**
     * Order matters: the tenth list is empty, so archives sit at index 10 and return 11.
     */
    private static final List<List<String>> TYPES = Arrays.asList(
            Arrays.asList("doc", "docx", "wps", "rtf"), Arrays.asList("xls", "xlsx", "csv", "et"),
            Arrays.asList("ppt", "pptx", "dps"), Arrays.asList("pdf"), Arrays.asList("txt", "md", "log", "xml", "json"),
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"),
            Arrays.asList("mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "m4v", "rmvb", "mpeg"),
            Arrays.asList("mp3", "wav", "amr", "aac", "m4a", "ogg", "flac", "wma"), Arrays.asList("html", "htm"),
            Arrays.asList(), Arrays.asList("zip", "rar", "7z", "tar", "gz", "bz2"));

    /** 文件扩展名（小写、不带点），没有时返回 "" */
    public static String getFileType(String path) {
        if (path == null) return "";
        // Takes getName first, so a dot in a directory name is not taken as an extension.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * 类型分类：1 文档 2 表格 3 演示 4 PDF 5 文本 6 图片 7 视频 8 音频 9 网页 11 压缩包，其余 0
     */
    public static int fileType(String type) {
        String ext = ext(type);
        for (int i = 0; i < TYPES.size(); i++) {
            // For "photo.PNG", ext gives "png", which is in the sixth list (index 5), so the
            // result is 6, TYPE_IMAGE.
            if (TYPES.get(i).contains(ext)) return i + 1;
        }
        return TYPE_OTHER;
    }

    public static boolean isImageByType(String type) {
        return fileType(type) == TYPE_IMAGE;
    }

    public static boolean isVideoByType(String type) {
        return fileType(type) == TYPE_VIDEO;
    }

    public static boolean isVoice(String name) {
        return fileType(name) == TYPE_AUDIO;
    }

    /** 允许上传的格式：能归入上述分类的文件 */
    public static boolean checkFileClass(String path) {
        return fileType(path) != TYPE_OTHER;
    }

    /** 按扩展名得到 MIME 类型，未知时返回 "" */
    public static String fileTypeString(String path) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileType(path));
        return mime == null ? "" : mime;
    }

    /** 如 0B、512B、1.5KB、2.34MB、1.2GB */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.##");
        // Negative sizes print as 0B.
        if (size < 1024) return Math.max(size, 0) + "B";
        // 1536 gives 1.5KB; the 0.## pattern keeps at most two decimals and drops trailing zeros.
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024 * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static long getFileSize(File file) {
        // Directories and missing files count as 0.
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static String getName(File file) {
        return file == null ? "" : file.getName();
    }

    public static String getPath(File file) {
        return file == null ? "" : file.getPath();
    }

    public static boolean isFile(String path) {
        // Null or empty paths are not files.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isFileExistWithData(String path) {
        return isFile(path) && new File(path).length() > 0;
    }

    public static File uriToFile(Uri uri) {
        // Uses the Uri's path as it is, without checking the scheme.
        return uri == null || uri.getPath() == null ? null : new File(uri.getPath());
    }

    public static long getUriSize(Context context, Uri uri) {
        if (uri == null) return 0;
        // file Uris are measured on disk; other Uris ask the provider's SIZE column, and a missing
        // row or any exception yields 0.
        if ("file".equals(uri.getScheme())) return getFileSize(uriToFile(uri));
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getLong(0);
        } catch (Exception e) {
            MLog.e("FileUtils", "getUriSize" + e);
        }
        return 0;
    }

    /**
     * Uri 对应的本地路径；无法直接读到文件时复制到缓存目录并返回副本路径，失败返回 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        // A Uri without a scheme is treated as a plain path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int data = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = data >= 0 ? c.getString(data) : null;
                // The provider's file path is used only when it can be read; otherwise the content
                // is copied.
                if (path != null && new File(path).canRead()) return path;
                int display = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // The display name, when present, replaces the last path segment as the name for
                // the copy.
                if (display >= 0 && c.getString(display) != null) name = c.getString(display);
            }
        } catch (Exception e) {
            MLog.e("FileUtils", "getRealPathFromUri" + e);
        }
        // getName strips any directory part of the name so the copy stays in the cache directory,
        // and the timestamp prefix keeps repeated copies of one name apart.
        File out = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return null;
            copy(in, new FileOutputStream(out));
            return out.getPath();
        } catch (Exception e) {
            MLog.e("FileUtils", "getRealPathFromUri" + e);
            return null;
        }
    }

    /** 把 bitmap 存为应用图片目录下的 png 文件 name，失败返回 null */
    public static File getFile(Bitmap bitmap, String name) {
        // Writes at full PNG quality; an existing file with that name is overwritten.
        File file = new File(imageDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            MLog.e("FileUtils", "getFile" + e);
            return null;
        }
    }

    /** 复制图片到应用图片目录，返回副本路径；失败返回 null */
    public static String savePic(String srcPath) {
        try (InputStream in = new FileInputStream(srcPath)) {
            // The timestamp prefix keeps copies of the same source from replacing each other.
            File out = new File(imageDir(), System.currentTimeMillis() + "_" + new File(srcPath).getName());
            copy(in, new FileOutputStream(out));
            return out.getPath();
        } catch (Exception e) {
            MLog.e("FileUtils", "savePic" + e);
            return null;
        }
    }

    /** 图片存入系统相册（Pictures），提示结果 */
    public static boolean savePicToCamera(Context context, String path) {
        return saveFileToAlbum(context, path, false);
    }

    /** 视频存入系统相册（Movies），提示结果 */
    public static boolean saveVideoToCamera(Context context, String path) {
        return saveFileToAlbum(context, path, true);
    }

    private static boolean saveFileToAlbum(Context context, String path, boolean video) {
        boolean ok = false;
        try {
            // A path that is not a file short-circuits to false without opening a stream, and any
            // exception also ends as false; either way a failure toast is shown, which needs
            // Utils.init.
            ok = isFile(path) && saveToAlbum(context, new FileInputStream(path), new File(path).getName(), video);
        } catch (Exception e) {
            MLog.e("FileUtils", "saveToAlbum" + e);
        }
        ToastUtils.showShort(ok ? "已保存到相册" : "保存失败");
        return ok;
    }

    /**
     * 把 in 的内容作为名为 name 的图片（video 为 true 时为视频）写入系统相册，关闭 in
     */
    public static boolean saveToAlbum(Context context, InputStream in, String name, boolean video) throws java.io.IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The MIME type comes from the name's extension and is left out when unknown.
        String mime = fileTypeString(name);
        if (!mime.isEmpty()) values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        // Places the item under the shared Movies or Pictures folder.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        OutputStream out;
        try {
            Uri uri = context.getContentResolver().insert(video
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            out = uri == null ? null : context.getContentResolver().openOutputStream(uri);
        } catch (RuntimeException | java.io.IOException e) {
            in.close();
            throw e;
        }
        // A null Uri from insert or a null stream means nothing was written.
        if (out == null) {
            in.close();
            return false;
        }
        copy(in, out);
        return true;
    }

    private static File imageDir() {
        // Falls back to the cache directory until APP_IMAGE_SD_PATH is filled in.
        File dir = TextUtils.isEmpty(ConstantsSDPath.APP_IMAGE_SD_PATH)
                ? Utils.getContext().getCacheDir() : new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
        dir.mkdirs();
        return dir;
    }

    /** 复制后关闭两个流 */
    public static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        try (InputStream i = in; OutputStream o = out) {
            byte[] buffer = new byte[8192];
            // Loops until read reports the end of the stream.
            for (int n; (n = i.read(buffer)) > 0; ) o.write(buffer, 0, n);
        }
    }

    private static String ext(String type) {
        if (type == null) return "";
        // Anything with a dot is parsed as a name or path, so ".PNG" and "a.png" both give "png";
        // a bare value is trimmed and lower-cased.
        return type.contains(".") ? getFileType(type) : type.trim().toLowerCase(Locale.ROOT);
    }
}
