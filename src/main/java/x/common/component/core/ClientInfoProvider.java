/*
 * Supplies the non-null ClientInfo for this client, with ClientInfoProviderImpl named as the
 * implementation.
 */
package x.common.component.core;

import androidx.annotation.NonNull;

import x.common.component.annotation.Core;

@Core(ClientInfoProviderImpl.class)
public interface ClientInfoProvider {

    @NonNull
    ClientInfo getClientInfo();
}
