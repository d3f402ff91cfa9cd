package x.common.component.network;

import androidx.annotation.NonNull;

/**
 * Supplies the Authorization header value of a signed call; empty when there is none.
 */
public interface AuthorizationProvider {
    @NonNull
    String getAuthorization();
}
