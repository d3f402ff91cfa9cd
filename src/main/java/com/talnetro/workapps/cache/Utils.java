/*
 * Helpers for the cache package: three ways to fetch a file into a FileOperator and report it to a
 * FetchListener, plus list-to-map conversion, grouping, URL and path checks, stream copying and
 * null-tolerant conversions. The fetch helpers start the write to the cache asynchronously and,
 * except the HTTP one, report success without waiting for it.
 */
package com.talnetro.workapps.cache;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

/***
 * <p>工具类</p>
 */
public class Utils {
    /**
     * <p>使用Glide下载</p>
     * @param operator 文件操作接口，用于写入缓存文件
     * @param uri      远程uri
     */
    static void loadWithGlide(RequestManager Glide, Uri uri, final FileOperator operator, final ObjectLoader.FetchListener<File> listener) {
        // Glide downloads to its own file; on success that file is passed to the listener at once
        // while the copy into the cache runs asynchronously.
        Glide
                .downloadOnly()
                .load(uri)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        listener.onFailure();
                    }

                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        super.onResourceReady(resource, transition);
                        if (operator != null) {
                            // 将下载的文件写入本地缓存
                            operator.writeAsync(resource, new FileWriter(), null);
                        }
                        listener.onSuccess(resource);
                    }
                });
    }

    /**
     * <p>使用FileOperator下载</p>
     * @param operator 文件操作接口，下载内容写入其对应的文件
     * @param uri      远程uri
     */
    static void loadHttpWithFileOperator(FileOperator operator, Uri uri, ObjectLoader.FetchListener<File> listener) {
        // The listener hears back only after the download write finishes, and on success gets the
        // file at the operator's own Uri path.
        operator.writeAsync(uri.toString(), DownloadWriter.get(), succ -> {
            if (succ) {
                listener.onSuccess(new File(operator.getUri().getPath()));
            } else {
                listener.onFailure();
            }
        });
    }

    /**
     * <p>FileOperator加载文件使用FileWriter写入</p>
     * @param operator 文件操作接口，用于写入缓存文件
     * @param uri      本地uri
     */
    static void loadFileAndSave(FileOperator operator, Uri uri, ObjectLoader.FetchListener<File> listener) {
        // Treats the Uri path as a local file; a missing file fails at once without writing
        // anything.
        File what = new File(uri.getPath());
        if (what.exists()) {
            operator.writeAsync(what, new FileWriter(), null);
            listener.onSuccess(what);
        } else {
            listener.onFailure();
        }
    }

    // convert list to map
    static <K, V> LinkedHashMap<K, V> toLinkedHashMap(List<? extends V> data, Function<V, K> map) {
        // Null or empty input gives an empty map; with duplicate keys the last value wins at the
        // first key's position.
        if (data == null || data.isEmpty()) {
            return new LinkedHashMap<>();
        }

        final LinkedHashMap<K, V> map2 = new LinkedHashMap<>();
        for (V one : data) {
            map2.put(map.apply(one), one);
        }

        return map2;
    }

    // Group the elements into the map
    static <K, V> TreeMap<K, List<V>> group(List<? extends V> data, Function<V, K> grouped, Comparator<? super K> comparator) {
        if (data == null || data.isEmpty()) {
            return new TreeMap<>(comparator);
        }

        // Returns a TreeMap ordered by the given comparator, each group keeping the input order of
        // its elements.
        final TreeMap<K, List<V>> map2 = new TreeMap<>(comparator);
        for (V one : data) {
            K key = grouped.apply(one);
            List<V> group = map2.get(key);
            if (null == group) {
                group = new ArrayList<>();
                map2.put(key, group);
            }

            group.add(one);
        }

        return map2;
    }

    // check the url scheme
    static String checkedUrl(String url) {
        if (url.toLowerCase().matches("^(http)(s)?://(\\S)+")) {
            return url;
        } else {
            throw new IllegalArgumentException("Bad url = " + url + ", the scheme must be http or https");
        }
    }

    // Get the pathname of the parameters
    static File getPath(File basis, String... paths) {
        // Null varargs return basis unchanged; empty segments are skipped, so "/data" with "a", ""
        // and "b" gives /data/a/b.
        if (paths == null) {
            return basis;
        }

        final StringBuilder sb = new StringBuilder(basis.getAbsolutePath());
        for (String p : paths) {
            if (!TextUtils.isEmpty(p)) {
                sb.append(File.separator).append(p);
            }
        }

        return new File(sb.toString());
    }

    // Create a BufferedInputStream stream.
    static BufferedInputStream newBufferedInputStream(File from) throws FileNotFoundException {
        return new BufferedInputStream(new FileInputStream(from));
    }

    // Write the read stream to the output stream
    static void justDump(InputStream in, OutputStream out) throws IOException {
        // Copies in 4096-byte chunks and flushes at the end; neither stream is closed here.
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }

        out.flush();
    }

    // Converted to BufferedInputStream
    static BufferedInputStream buffered(InputStream in) {
        // Returns a stream already of the buffered type as is, so it is not wrapped twice.
        if (in instanceof BufferedInputStream) {
            return (BufferedInputStream) in;
        } else {
            return new BufferedInputStream(in);
        }
    }

    // Converted to BufferedOutputStream
    static BufferedOutputStream buffered(OutputStream out) {
        if (out instanceof BufferedOutputStream) {
            return (BufferedOutputStream) out;
        } else {
            return new BufferedOutputStream(out);
        }
    }

    // Close a stream silently
    static void close(Closeable source) {
        // Null is ignored and a failing close is swallowed, so it can be called from cleanup code
        // that must not throw.
        if (null != source) {
            try {
                source.close();
            } catch (IOException ignored) {
            }
        }
    }

    // string to long
    static long quiteToLong(String str, long def) {
        // Empty text returns def directly; unparsable text such as "12x" is logged and also
        // returns def.
        if (isEmpty(str)) return def;

        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            Log.e(e);
        }

        return def;
    }

    // Whether the character sequence is empty
    static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    // return the object, or the default when it is null
    static <T> T nullElse(T obj, T def) {
        return obj == null ? def : obj;
    }

}
