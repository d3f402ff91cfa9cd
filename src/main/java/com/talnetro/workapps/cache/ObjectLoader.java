package com.talnetro.workapps.cache;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.talnetro.workapps.base.BaseApplication;

import java.io.File;

/**
 * Loads what a uri points at, keeping a copy in the cache of FileManager when a module is given:
 * into an ImageView through Glide (asImage), as a local File (fetch), or just the cache entry
 * (resolve). A cached copy is used instead of the uri once it exists.
 */
public final class ObjectLoader {
    public static final String TAG = "ObjectLoader";

    private final Context mContext;
    private final RequestManager mGlide;
    private Uri mUri;
    private String mModule;
    private String mModuleDir;
    private Filename mFilename;

    private ObjectLoader(Context context, RequestManager glide) {
        mContext = context;
        mGlide = glide;
    }

    public static ObjectLoader with(@NonNull Context context) {
        return new ObjectLoader(context, Glide.with(context));
    }

    public static ObjectLoader with(@NonNull View view) {
        return new ObjectLoader(view.getContext(), Glide.with(view));
    }

    public static ObjectLoader with(@NonNull Fragment fragment) {
        return new ObjectLoader(fragment.requireContext(), Glide.with(fragment));
    }

    /**
     * Uri of a drawable of this app, e.g. a default picture.
     */
    public static Uri fromDrawableResource(@DrawableRes int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + BaseApplication.getInstance().getPackageName() + "/" + resId);
    }

    public ObjectLoader load(@Nullable Uri uri) {
        mUri = uri;
        return this;
    }

    public ObjectLoader load(@Nullable String url) {
        return load(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * Keeps the copy in the cache of moduleName, under moduleDir (see Module).
     */
    public ObjectLoader module(@Module String moduleName, String moduleDir) {
        mModule = moduleName;
        mModuleDir = moduleDir == null ? "" : moduleDir;
        return this;
    }

    public ObjectLoader asAlbumModule(String albumId) {
        return module(Module.ALBUM, albumId);
    }

    public ObjectLoader asQuickService(String dir) {
        return module(Module.QUICK_SERVICE, dir);
    }

    /**
     * Name of the cached copy; without one it is taken from the uri.
     */
    public ObjectLoader filename(Filename filename) {
        mFilename = filename;
        return this;
    }

    public ObjectLoader filename(String name, String type) {
        return filename(Filename.of(name, type));
    }

    /**
     * The cache entry, or null without a module or a usable name.
     */
    @Nullable
    public FileOperator resolve() {
        Filename filename = getFilename();
        if (mModule == null || filename == Filename.UNKNOWN) return null;
        return FileManager.getInstance().getFileOperator(mModule, mModuleDir, filename);
    }

    /**
     * Gets the content as a local file, from the cache when it is there, and keeps a copy.
     */
    public void fetch(@NonNull FetchListener<File> listener) {
        FileOperator operator = resolve();
        if (operator != null && operator.exists()) {
            listener.onSuccess(new File(operator.getUri().getPath()));
        } else if (mUri == null) {
            listener.onFailure();
        } else if (ContentResolver.SCHEME_FILE.equals(mUri.getScheme())) {
            if (operator != null) {
                Utils.loadFileAndSave(operator, mUri, listener);
            } else if (new File(mUri.getPath()).exists()) {
                listener.onSuccess(new File(mUri.getPath()));
            } else {
                listener.onFailure();
            }
        } else if (operator != null && isHttp(mUri)) {
            Utils.loadHttpWithFileOperator(operator, mUri, listener);
        } else {
            Utils.loadWithGlide(mGlide, mUri, operator, listener);
        }
    }

    public ImageRequest asImage() {
        return new ImageRequest();
    }

    private Filename getFilename() {
        if (mFilename != null) return mFilename;
        if (mUri == null) return Filename.UNKNOWN;
        if (ContentResolver.SCHEME_CONTENT.equals(mUri.getScheme())) {
            try (Cursor c = mContext.getContentResolver().query(mUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) return Filename.from(c.getString(0));
            } catch (RuntimeException e) {
                Log.e(e);
            }
        }
        return Filename.fromUri(mUri);
    }

    private static boolean isHttp(Uri uri) {
        return "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
    }

    public final class ImageRequest {
        private RequestOptions mOptions = new RequestOptions();
        private boolean mGif;

        private ImageRequest() {
        }

        public ImageRequest placeholder(@DrawableRes int resId) {
            mOptions = mOptions.placeholder(resId);
            return this;
        }

        public ImageRequest error(@DrawableRes int resId) {
            mOptions = mOptions.error(resId);
            return this;
        }

        public ImageRequest circleCrop() {
            mOptions = mOptions.circleCrop();
            return this;
        }

        /**
         * Plays the picture as a GIF when its name says it is one.
         */
        public ImageRequest asGifByGuess() {
            mGif = "gif".equalsIgnoreCase(getFilename().type);
            return this;
        }

        /**
         * Shows the cached copy when there is one; otherwise shows the uri and caches a remote one.
         */
        public void into(@NonNull ImageView view) {
            Object model = mUri;
            FileOperator operator = resolve();
            if (operator != null && operator.exists()) {
                model = new File(operator.getUri().getPath());
            } else if (operator != null && mUri != null && isHttp(mUri)) {
                Utils.loadWithGlide(mGlide, mUri, operator, data -> { });
            }
            RequestBuilder<?> builder = mGif ? mGlide.asGif() : mGlide.asDrawable();
            builder.load(model).apply(mOptions).into(view);
        }
    }

    public interface FetchListener<T> {
        void onSuccess(@NonNull T data);

        default void onFailure() {
        }
    }
}
