package x.common;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Expose the fundamental and infrastructural behaviors of hummingbird.
 * E.g. String getBaseUrl(), File filesDir(), etc.
 */

public interface IClient {
    @NonNull
    String getBaseUrl();

    boolean loggable();

    /**
     * Obtain the external files directory of the application.
     *
     * @return non-null.
     */
    @NonNull
    File filesDir();

    /**
     * Lets code that holds only an IClient reach Application-level behavior.
     */
    IAppClient asAppClient();
}
