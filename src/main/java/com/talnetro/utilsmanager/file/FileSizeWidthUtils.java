/*
 * Reads basic facts about local media files by path: file name and byte size from the filesystem,
 * image dimensions from the bitmap header, and video width, height and duration from media
 * metadata. Each method is independent and catches its own errors, returning a fallback value
 * instead of throwing: an empty string, 0 or -1 depending on the method. Video methods open a
 * MediaMetadataRetriever per call and release it before returning.
 */
package com.talnetro.utilsmanager.file;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.talnetro.utilsmanager.NumberUtils;
import com.talnetro.utilsmanager.log.MLog;

import java.io.File;

public class FileSizeWidthUtils {

    /**
     * Returns a name only for an existing regular file; directories and missing paths give an
     * empty string.
     */
    public static String getName(String path) {
        try {
            File f = new File(path);
            if ((f.exists()) && (f.isFile())) {
                String result  = f.getName();
                return result;
            }
        } catch (Exception e) {
            MLog.e("FileSizeWidthUtils", "getName" + e.toString());
        }
        return "";
    }

    /**
     * Size is in bytes; 0 is returned for missing paths or directories, the same as for an empty
     * file.
     */
    public static long getSize(String path) {
        try {
            File f = new File(path);
            if ((f.exists()) && (f.isFile())) {
                return f.length();
            }
        } catch (Exception e) {
            MLog.e("FileSizeWidthUtils", "getSize" + e.toString());
        }
        return 0;
    }

    public static int getWidth(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is decoded, so no pixel memory is allocated; if decoding fails
            // Android sets outWidth to -1, and 0 is returned only when an exception is thrown.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return options.outWidth;
        } catch (Exception e) {
            MLog.e("FileSizeWidthUtils", "getSize" + e.toString());
        }
        return 0;
    }

    public static int getHeight(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Same header-only decode as getWidth, reading outHeight instead, with the same -1 and
            // 0 results on failure.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return options.outHeight;
        } catch (Exception e) {
            MLog.e("FileSizeWidthUtils", "getSize" + e.toString());
        }
        return 0;
    }

    public static int getVideoWidth(String videoPath){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        // Stays -1 when the source cannot be opened or read.
        int width=-1;
        try {
            retr.setDataSource(videoPath);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            width = NumberUtils.formatStringToInt(height);
        }catch(Exception ex){
            ex.printStackTrace();
        } finally {
            // Release happens in finally so the retriever is freed whether or not reading failed;
            // its IOException is ignored.
            try { retr.release(); } catch (java.io.IOException ignored) { }
        }
        return width;
    }

    public static int getVideoHeight(String videoPath){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        // Stays -1 when the source cannot be opened or read, as in getVideoWidth.
        int height=-1;
        try {
            retr.setDataSource(videoPath);
            String s = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            height = NumberUtils.formatStringToInt(s);
        }catch(Exception ex){
            ex.printStackTrace();
        } finally {
            try { retr.release(); } catch (java.io.IOException ignored) { }
        }
        return height;
    }

    public static boolean isVideoTimeEnough(String videoPath){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        long time=0;
        try {
            retr.setDataSource(videoPath);
            // Duration metadata is in milliseconds.
            String s = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            time = NumberUtils.formatStringToLong(s);
        }catch(Exception ex){
            ex.printStackTrace();
        } finally {
            try { retr.release(); } catch (java.io.IOException ignored) { }
        }
        // A duration of 0, including any failure to read it, is treated as too short.
        if(time==0){//没取到视频时长
            return false;
        }
        // Integer division truncates: 3999 ms gives 3, so false; 4000 ms gives 4, so true.
        return time/1000 >= 4;
    }

    /**
     * Returns the raw duration in milliseconds, or 0 when it could not be read.
     */
    public static long getVideoTime(String videoPath){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        long time=0;
        try {
            retr.setDataSource(videoPath);
            String s = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            time = NumberUtils.formatStringToLong(s);
        }catch(Exception ex){
            ex.printStackTrace();
        } finally {
            try { retr.release(); } catch (java.io.IOException ignored) { }
        }
        return time;
    }
}
