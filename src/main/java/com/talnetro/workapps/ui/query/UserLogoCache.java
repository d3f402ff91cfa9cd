/*
 * Caches member avatar thumbnails as JPEG files under the app's external cache directory, and
 * builds square group-chat logos by drawing member avatars onto one 220x220 bitmap. Lookups return
 * a file path only when a usable file already exists; otherwise they queue work on the background
 * scheduler and return null, so the caller asks again later or, for group logos, gets the image
 * through a post to its ImageView. Each standalone download records the URL it fetched in shared
 * preferences, keyed by file path, and a cached avatar is reused only while that URL still matches
 * the member's current thumbnail URL. Two static path lists, each guarded by its own lock, keep
 * the same download or logo from being built twice at once.
 */
package com.talnetro.workapps.ui.query;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.github.welveria.xchat.model.ChatType;
import com.github.welveria.xchat.model.UserChat;
import com.qq.taf.jce.HexUtil;
import com.talnetro.utilsmanager.Utils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.addressbook.MemberBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import x.common.component.Hummingbird;
import x.common.component.log.Logger;
import x.common.component.schedule.BackgroundXScheduler;

public class UserLogoCache {
    private static final String TAG = "UserLogoCache";

    /**
     * Absolute paths of group logos being built right now; read and changed only inside
     * stitchingSync.
     */
    private static final List<String> currentStitching = new ArrayList<>();
    private static final Object stitchingSync = new Object();

    /**
     * Absolute paths of avatar files being downloaded right now; read and changed only inside
     * downloadSync.
     */
    private static final List<String> currentDownloading = new ArrayList<>();
    private static final Object downloadSync = new Object();

    /**
     * Resolved once, at class load, from the application context; it fills the group-logo canvas
     * behind the avatars.
     */
    private static final int bg_color = ContextCompat.getColor(BaseApplication.application, R.color.gray_ddd);

    /**
     * Runs both download and stitching tasks. A stitching task blocks for up to 5 seconds waiting
     * on downloads queued here, so those downloads have to run on other threads of this scheduler.
     */
    private static final BackgroundXScheduler downloadExecutor = Hummingbird.visit(BackgroundXScheduler.class);

    /**
     * Returns the path of a member's cached avatar at UserLogo/<empid>.jpg only when the stored
     * URL matches the current thumbnail URL. Otherwise it starts a background re-download and
     * returns null, and a later call returns the path once that download has been recorded.
     */
    public static String getCachedUserLogoPath(MemberBean bean) {
        final File file = makeUserLogoFile(bean);
        if (file == null) return null;
        // A missing preference entry means no download into this file has been recorded as
        // complete.
        if (!file.exists() || getCachedUserLogoURL(file) == null) {
            cacheUserLogo(bean, file, null, null);
            return null;
        } else if (!getCachedUserLogoURL(file).equals(StringHandleUtils.getThumbnailLogo(bean.avatar_url))) {
            cacheUserLogo(bean, file, null, null);
            return null;
        } else {
            return file.getAbsolutePath();
        }
    }

    /**
     * Returns the group logo path if it is already on disk, otherwise returns null and builds it
     * in the background. The file name hashes the members' thumbnail URLs, so any avatar change or
     * a different member order gives a new file rather than reusing a stale one.
     */
    public static String stitchingUserLogo(ImageView imageView, UserChat chat, List<MemberBean> memberBeans) {
        final File file = makeChatLogoFile(chat, memberBeans);
        if (file == null) return null;
        if (file.exists()) return file.getAbsolutePath();
        final int listSize = memberBeans.size();
        final int[] grid_params = calculateGridParam(listSize);
        downloadExecutor.execute(() -> {
            synchronized (stitchingSync) {
                // Another task is already building this same logo; this one drops out.
                if (currentStitching.contains(file.getAbsolutePath())) return;
                currentStitching.add(file.getAbsolutePath());
            }
            try {
                // One count per member. Every branch below, including a download skipped because
                // it is already running, counts down. With an empty member list the latch starts
                // at zero, so only the background colour is saved.
                CountDownLatch latch = new CountDownLatch(listSize);
                Map<MemberBean, File> map = Collections.synchronizedMap(new HashMap<>());
                for (MemberBean bean : memberBeans) {
                    File userFile = makeUserLogoFile(bean);
                    // The shared per-member cache is used only when its recorded URL is current.
                    // Otherwise the avatar is fetched into a per-chat folder, which leaves the
                    // shared file and its preference record untouched.
                    if (userFile == null || !userFile.exists() || !Objects.equals(getCachedUserLogoURL(userFile), StringHandleUtils.getThumbnailLogo(bean.avatar_url))) {
                        cacheUserLogo(bean, makeUserLogoFile(chat, bean), map, latch);
                    } else {
                        map.put(bean, userFile);
                        latch.countDown();
                    }
                }
                // If the downloads take more than 5 seconds, the temporary chat folder is cleared
                // and the path released. The logo file was never written, so the next call starts
                // over.
                if (!latch.await(5, TimeUnit.SECONDS)) {
                    removeDirs(chat);
                    synchronized (stitchingSync) {
                        currentStitching.remove(file.getAbsolutePath());
                    }
                    return;
                }
                // The size matches the fixed coordinates in getRect. RGB_565 has no alpha, so the
                // background colour shows wherever no avatar is drawn.
                Bitmap newBitmap = Bitmap.createBitmap(220, 220, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(newBitmap);
                canvas.drawColor(bg_color);
                int index = 0;
                for (MemberBean bean : memberBeans) {
                    File userFile = map.get(bean);
                    Bitmap bitmap;
                    if (userFile != null && userFile.exists()) {
                        FileInputStream fis = new FileInputStream(userFile);
                        bitmap = BitmapFactory.decodeStream(fis);
                        fis.close();
                    } else {
                        // Used when a member has no map entry, for example because its download
                        // was already running elsewhere, or when the file is missing.
                        bitmap = BitmapFactory.decodeResource(Utils.getContext().getResources(), R.drawable.default_chat_group_logo);
                    }
                    canvas.drawBitmap(bitmap, null, getRect(listSize, index, grid_params, chat), null);
                    index++;
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                // Only the per-chat download folder is removed. The finished logo sits in the root
                // folder, so it survives.
                removeDirs(chat);
                synchronized (stitchingSync) {
                    currentStitching.remove(file.getAbsolutePath());
                }
                // The view may have been reused for another chat while this ran; the image is
                // applied only if the view's avatar tag still holds this chat's id.
                if (Objects.equals(chat.chatId, imageView.getTag(R.id.avatar)) && file != null && file.exists()) {
                    imageView.post(() -> {
                        GlideUtils.loadCustomerRoundImage(imageView, file.getAbsolutePath(), R.drawable.icon_member_error_photo, R.drawable.icon_member_error_photo, true, 4, 4, 4, 4);
                    });
                }
            } catch (Exception e) {
                Logger.getDefault().e("make nine logo failed: " + e);
                Logger.getDefault().e(e);
                removeDirs(chat);
                synchronized (stitchingSync) {
                    currentStitching.remove(file.getAbsolutePath());
                }
            }
        });
        return null;
    }

    // Position of the member avatar at the given index inside the 220x220 group logo
    private static @NotNull Rect getRect(int listSize, int index, int[] grid_params, UserChat chat) {
        int maxLimitDiff = 10;
        int topBottomPadding = 10;
        int cellRowNumber = index / grid_params[0];
        int cellColumnNumber = index % grid_params[1];
        int cellLimitPadding = cellColumnNumber * maxLimitDiff + maxLimitDiff;
        int cellTopPadding = cellRowNumber * topBottomPadding + topBottomPadding;
        int cellWidthHeight = (220 - (grid_params[1] + 1) * maxLimitDiff) / grid_params[1];
        int diff = (220 - cellWidthHeight) / 2;
        Rect rect;
        if (listSize == 1) {
            // A single member fills the canvas (10,10,210,210) for one-to-one or self chats, and a
            // null chat counts as one-to-one. A group with one member gets a centred 94-pixel
            // square.
            boolean isUserChat = chat == null || TextUtils.equals(chat.chatType, ChatType.USER.name) || TextUtils.equals(chat.chatType, ChatType.SELF.name);
            rect = isUserChat ? new Rect(cellLimitPadding + cellColumnNumber * cellWidthHeight, cellTopPadding + cellRowNumber * cellWidthHeight, cellLimitPadding + cellColumnNumber * cellWidthHeight + cellWidthHeight, cellTopPadding + cellRowNumber * cellWidthHeight + cellWidthHeight)
                    : new Rect(63, 63, 157, 157);
        } else if (listSize == 2) {
            // Two avatars of 95 side by side, vertically centred by diff = (220 - 95) / 2 = 62:
            // (10,62,105,157) and (115,62,210,157).
            rect = new Rect(cellLimitPadding + cellColumnNumber * cellWidthHeight, diff, cellLimitPadding + cellColumnNumber * cellWidthHeight + cellWidthHeight, diff + cellWidthHeight);
        } else if (listSize == 3) {
            if (index == 0) {
                // With three members, index 0 is centred on top at (62,10,157,105), and indices 1
                // and 2 fill the bottom row at (10,115,105,210) and (115,115,210,210).
                rect = new Rect(diff, cellTopPadding, diff + cellWidthHeight, cellTopPadding + cellWidthHeight);
            } else {
                int horizontalDiff = index * 10 + (index - 1) * cellWidthHeight;
                rect = new Rect(horizontalDiff, 115, index * 10 + index * cellWidthHeight, 115 + cellWidthHeight);
            }
        } else if (listSize == 4) {
            rect = new Rect(cellLimitPadding + cellColumnNumber * cellWidthHeight, cellTopPadding + cellRowNumber * cellWidthHeight, cellLimitPadding + cellColumnNumber * cellWidthHeight + cellWidthHeight, cellTopPadding + cellRowNumber * cellWidthHeight + cellWidthHeight);
        } else if (listSize == 5) {
            if (index == 0) {
                rect = new Rect(45, 45, 105, 105);
            } else if (index == 1) {
                rect = new Rect(115, 45, 175, 105);
            } else {
                // The five-member layout puts two centred on top, then three on y 115 to 175.
                // Index 2 gets x 10 to 70, index 3 gets 80 to 140, index 4 gets 150 to 210.
                rect = new Rect(10 * (index - 1) + (index - 2) * cellWidthHeight, 115, 10 * (index - 1) + (index - 1) * cellWidthHeight, 175);
            }
        } else if (listSize == 6) {
            if (index < 3) {
                rect = new Rect(10 * (index + 1) + index * cellWidthHeight, 45, 10 * (index + 1) + (index + 1) * cellWidthHeight, 105);
            } else {
                rect = new Rect(10 * (index - 2) + (index - 3) * cellWidthHeight, 115, 10 * (index - 2) + (index - 2) * cellWidthHeight, 175);
            }
        } else if (listSize == 7) {
            if (index == 0) {
                // The seven-member layout puts one centred avatar on top, then rows of three at y
                // 80 to 140 and 145 to 205.
                rect = new Rect(80, 10, 140, 70);
            } else if (index > 0 && index < 4) {
                rect = new Rect(10 * index + (index - 1) * cellWidthHeight, 80, 10 * index + index * cellWidthHeight, 140);
            } else {
                rect = new Rect(10 * (index - 3) + (index - 4) * cellWidthHeight, 145, 10 * (index - 3) + (index - 3) * cellWidthHeight, 205);
            }
        } else if (listSize == 8) {
            if (index == 0) {
                rect = new Rect(45, 10, 105, 70);
            } else if (index == 1) {
                rect = new Rect(115, 10, 175, 70);
            } else if (index > 1 && index < 5) {
                rect = new Rect(10 * (index - 1) + (index - 2) * cellWidthHeight, 80, 10 * (index - 1) + (index - 1) * cellWidthHeight, 140);
            } else {
                rect = new Rect(10 * (index - 4) + (index - 5) * cellWidthHeight, 145, 10 * (index - 4) + (index - 4) * cellWidthHeight, 205);
            }
        } else if (listSize == 9) {
            rect = new Rect(cellLimitPadding + cellColumnNumber * cellWidthHeight, cellTopPadding + cellRowNumber * cellWidthHeight, cellLimitPadding + cellColumnNumber * cellWidthHeight + cellWidthHeight, cellTopPadding + cellRowNumber * cellWidthHeight + cellWidthHeight);
        } else {
            rect = new Rect(cellLimitPadding + cellColumnNumber * cellWidthHeight, cellTopPadding + cellRowNumber * cellWidthHeight, cellLimitPadding + cellColumnNumber * cellWidthHeight + cellWidthHeight, cellTopPadding + cellRowNumber * cellWidthHeight + cellWidthHeight);
        }
        return rect;
    }

    /**
     * Returns {rows, columns}. Fewer than 3 members gives one row of that many columns, 3 or 4
     * members give 2x2, and larger counts use three columns with rows rounded up, so 7 gives {3,
     * 3}.
     */
    private static int[] calculateGridParam(int listSize) {
        int row, column;
        int[] ints = new int[2];
        if (listSize < 3) {
            row = 1;
            column = listSize;
        } else if (listSize <= 4) {
            row = 2;
            column = 2;
        } else {
            row = listSize / 3 + (listSize % 3 == 0 ? 0 : 1);
            column = 3;
        }
        ints[0] = row;
        ints[1] = column;
        return ints;
    }

    /**
     * Returns the absolute path of the UserLogo folder in the external cache, creating it if
     * needed. A plain file in its place is deleted first, and null is returned if the folder
     * cannot be made.
     */
    private static String getUserLogoCacheRootPath() {
        File file = new File(Utils.getContext().getExternalCacheDir(), "UserLogo");
        if (file.exists()) {
            if (file.isDirectory()) {
                return file.getAbsolutePath();
            } else {
                if (!file.delete() || !file.mkdirs()) {
                    return null;
                }
            }
        } else {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return file.getAbsolutePath();
    }

    private static File makeUserLogoFile(MemberBean bean) {
        String rootPath = getUserLogoCacheRootPath();
        if (rootPath == null) return null;
        return new File(rootPath, bean.empid + ".jpg");
    }

    /**
     * Temporary download target at UserLogo/<chatId>/<empid>.jpg, used while a group logo is built
     * and deleted afterwards by removeDirs.
     */
    private static File makeUserLogoFile(UserChat chat, MemberBean bean) {
        String rootPath = getUserLogoCacheRootPath();
        if (rootPath == null) return null;
        String name = bean.empid + ".jpg";
        File chatDir = new File(rootPath, String.valueOf(chat.chatId));
        if (!chatDir.exists()) {
            if (!chatDir.mkdirs()) {
                return null;
            }
        }
        return new File(chatDir, name);
    }

    private static File makeChatLogoFile(UserChat chat, List<MemberBean> memberBeans) {
        String rootPath = getUserLogoCacheRootPath();
        if (rootPath == null) return null;

        StringBuilder logoUrls = new StringBuilder();
        for (MemberBean bean : memberBeans) {
            logoUrls.append(StringHandleUtils.getThumbnailLogo(bean.avatar_url));
        }
        String name = null;
        try {
            // The thumbnail URLs of all members, concatenated in list order, are hashed with MD5
            // into a hex name. Any failure here returns null, which makes stitchingUserLogo return
            // null without building anything.
            String md5Value = logoUrls.toString();
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            byte[] bytes = messageDigest.digest(md5Value.getBytes());
            name = HexUtil.bytes2HexStr(bytes);
        } catch (Exception e) {
            return null;
        }
        return new File(rootPath, chat.chatId + "_" + name + ".jpg");
    }

    /**
     * With a latch, this is a stitching download: it fills the map and counts down, and writes no
     * preference entry. Without a latch, it is a standalone cache download whose success or
     * failure is recorded in preferences.
     */
    private static void cacheUserLogo(MemberBean bean, File file, Map<MemberBean, File> map, CountDownLatch latch) {
        downloadExecutor.execute(() -> {
            synchronized (downloadSync) {
                // The same target is already downloading. Counting down keeps the stitching wait
                // from hanging, but this member gets no map entry.
                if (currentDownloading.contains(file.getAbsolutePath())) {
                    if (latch != null) latch.countDown();
                    return;
                }
                currentDownloading.add(file.getAbsolutePath());
            }
            if (file.exists()) {
                // The old file is removed before writing so a leftover file is not taken for the
                // new download.
                if (!file.delete()) return;
            }
            InputStream inputStream = null;
            FileOutputStream fos = null;
            // Only a fully written download is remembered as cached
            boolean isCached = false;
            try {
                inputStream = new URL(StringHandleUtils.getThumbnailLogo(bean.avatar_url)).openStream();
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024 * 10];
                int readBytes;
                while ((readBytes = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, readBytes);
                }
                fos.flush();
                isCached = true;
            } catch (IOException e) {
                if (latch == null) {
                    // A failed standalone download drops any stored URL, so the next lookup tries
                    // again.
                    setCachedUserLogoURL(StringHandleUtils.getThumbnailLogo(bean.avatar_url), file, false);
                }
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                    if (map != null) {
                        // The file is put in the map even after a failed download; the stitching
                        // step checks that the file exists before decoding it.
                        map.put(bean, file);
                    }
                    if (latch != null) {
                        latch.countDown();
                    } else {
                        setCachedUserLogoURL(StringHandleUtils.getThumbnailLogo(bean.avatar_url), file, isCached);
                    }
                    synchronized (downloadSync) {
                        currentDownloading.remove(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    if (latch != null) {
                        latch.countDown();
                    } else {
                        setCachedUserLogoURL(StringHandleUtils.getThumbnailLogo(bean.avatar_url), file, false);
                    }
                }
            }
        });
    }

    /**
     * Deletes the files directly inside UserLogo/<chatId>, then the folder itself; it does not go
     * into subfolders.
     */
    private static void removeDirs(UserChat chat) {
        String rootPath = getUserLogoCacheRootPath();
        if (rootPath == null) return;
        File chatDir = new File(rootPath, String.valueOf(chat.chatId));
        if (!chatDir.isDirectory()) return;
        for (File file : chatDir.listFiles()) {
            file.delete();
        }
        chatDir.delete();

    }

    /**
     * Stores the fetched URL under the file's absolute path on success and removes that key on
     * failure. apply() writes the change to disk in the background.
     */
    private static void setCachedUserLogoURL(String logoURL, File file, boolean isCached) {
        SharedPreferences preferences = Utils.getContext().getSharedPreferences("UserLogoCacheConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (!isCached) {
            editor.remove(file.getAbsolutePath());
        } else {
            editor.putString(file.getAbsolutePath(), logoURL);
        }
        editor.apply();
    }

    /**
     * Returns null when no download into this file has been recorded.
     */
    private static String getCachedUserLogoURL(File file) {
        SharedPreferences preferences = Utils.getContext().getSharedPreferences("UserLogoCacheConfig", Context.MODE_PRIVATE);
        return preferences.getString(file.getAbsolutePath(), null);
    }
}
