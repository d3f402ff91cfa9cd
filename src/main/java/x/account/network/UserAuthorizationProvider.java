/*
 * Marker interface for the user authorization provider; @Stateful names its implementation class
 * as a string.
 */
package x.account.network;

import x.common.component.annotation.Stateful;
import x.common.component.network.AuthorizationProvider;

@Stateful(className = "x.account.network.UserAuthorizationProviderImpl")
public interface UserAuthorizationProvider extends AuthorizationProvider {
}
