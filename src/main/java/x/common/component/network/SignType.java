/*
 * Each token type holds the fully qualified name of an AuthorizationProvider class. That name is
 * resolved by reflection on every getAuthorization call, and the instance comes from Hummingbird.
 * A name that does not resolve becomes an IllegalStateException. A class that is not an
 * AuthorizationProvider fails in asSubclass with a ClassCastException.
 */
package x.common.component.network;

import androidx.annotation.NonNull;

import x.common.component.Hummingbird;

/**
 * Each token type names the AuthorizationProvider type that Hummingbird hands out for it.
 */
public enum SignType {
    USER("x.account.network.UserAuthorizationProvider"),
    ORG("x.account.network.OrgAuthorizationProvider"),
    ANONYMOUS("x.account.network.AnonymousAuthorizationProvider");

    private final String mProvider;

    SignType(String provider) {
        mProvider = provider;
    }

    @NonNull
    public String getAuthorization() {
        try {
            return Hummingbird.visit(Class.forName(mProvider).asSubclass(AuthorizationProvider.class))
                    .getAuthorization();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no provider " + mProvider, e);
        }
    }
}
