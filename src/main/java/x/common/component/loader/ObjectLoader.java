/*
 * Builds fluent requests around one uri. with() binds a Context and load() gives a Request, which
 * becomes either an ImageRequest that collects Glide options and loads into an ImageView, or a
 * FileRequest that works out a local file location. The inner classes are non-static, so they all
 * share the loader's context.
 */
package x.common.component.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import x.common.component.Hummingbird;
import x.common.component.finder.FileInfo;
import x.common.component.finder.FileOperator;
import x.common.component.finder.FinderCore;

/**
 * Loads what a uri points at: an image into a view through Glide, or a local copy kept by
 * FinderCore.
 */
public final class ObjectLoader {
    private final Context mContext;

    private ObjectLoader(Context context) {
        mContext = context;
    }

    @NonNull
    public static ObjectLoader with(@NonNull Context context) {
        return new ObjectLoader(context);
    }

    @NonNull
    public Request load(@NonNull Uri uri) {
        return new Request(uri);
    }

    public final class Request {
        private final Uri mUri;

        private Request(Uri uri) {
            mUri = uri;
        }

        @NonNull
        public ImageRequest asImage() {
            return new ImageRequest(mUri);
        }

        /**
         * A copy in the quick service files, in group (none when empty), under the content's own
         * name.
         */
        @NonNull
        public FileRequest asQuickService(@NonNull String group) {
            // The module is fixed to quickService, so the file lands under that directory of
            // FinderCore's root.
            return new FileRequest(mUri, "quickService", group);
        }
    }

    public final class FileRequest {
        private final Uri mUri;
        private final String mModule;
        private final String mGroup;

        private FileRequest(Uri uri, String module, String group) {
            mUri = uri;
            mModule = module;
            mGroup = group;
        }

        @NonNull
        public FileOperator resolve() {
            // Only picks the target: it asks the content provider for the display name and returns
            // an operator for that path, and nothing is copied until the operator writes. If the
            // uri has no name and no last path segment, the Filename is UNKNOWN, and FinderCore
            // then names the file after the current time.
            return Hummingbird.visit(FinderCore.class).requireFileOperator(mModule, mGroup,
                    FileInfo.resolve(mContext.getContentResolver(), mUri).filename);
        }
    }

    public final class ImageRequest {
        private final Uri mUri;
        private RequestOptions mOptions = new RequestOptions();
        private boolean mBitmap;
        private boolean mGif;

        private ImageRequest(Uri uri) {
            mUri = uri;
        }

        /**
         * Decodes a still image, the first frame of a GIF.
         */
        @NonNull
        public ImageRequest asBitmap() {
            mBitmap = true;
            return this;
        }

        @NonNull
        public ImageRequest asGif() {
            mGif = true;
            return this;
        }

        @NonNull
        public ImageRequest placeholder(Drawable drawable) {
            mOptions = mOptions.placeholder(drawable);
            return this;
        }

        @NonNull
        public ImageRequest override(int width, int height) {
            // Example: override(200, 200) asks Glide to decode at 200 by 200 pixels instead of at
            // the view's size.
            mOptions = mOptions.override(width, height);
            return this;
        }

        @NonNull
        public ImageRequest centerCrop() {
            mOptions = mOptions.centerCrop();
            return this;
        }

        public void into(@NonNull ImageView view) {
            // Glide ties the load to the loader's context, so the request's lifetime follows that
            // context.
            final RequestManager manager = Glide.with(mContext);
            // asBitmap() wins over asGif() when both were called; with neither, Glide loads a
            // Drawable.
            final RequestBuilder<?> builder = mBitmap ? manager.asBitmap() : mGif ? manager.asGif() : manager.asDrawable();
            builder.load(mUri).apply(mOptions).into(view);
        }
    }
}
