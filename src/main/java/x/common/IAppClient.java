package x.common;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.File;

import x.common.util.Utils;

/**
 * Expose the Application related behaviors of hummingbird.
 * e.g. ViewModelStore and AndroidViewModelFactory;
 */

public interface IAppClient extends ViewModelStoreOwner, IClient {
    @NonNull
    Application getApplication();

    /**
     * Obtain the external cache directory of the application.
     *
     * @return non-null.
     */
    @NonNull
    default File cacheDir() {
        // getExternalCacheDir returns null when shared storage is unavailable. In that case this
        // throws instead of returning null.
        return Utils.requireNonNull(getApplication().getExternalCacheDir());
    }

    /**
     * Obtain the external files directory of the application.
     *
     * @return non-null.
     */
    @Override
    @NonNull
    default File filesDir() {
        // Passing null as the type selects the root of the app's external files directory. This
        // throws if storage is unavailable.
        return Utils.requireNonNull(getApplication().getExternalFilesDir(null));
    }

    @NonNull
    default ViewModelProvider.AndroidViewModelFactory getAndroidViewModelFactory() {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
    }

    @Override
    default IAppClient asAppClient() {
        // Every IAppClient is its own app client.
        return this;
    }
}
