/*
 * Builds one ClientInfo in the constructor from the application, the Build fields and
 * AndroidUtils, and returns that same instance on every getClientInfo call.
 */
package x.common.component.core;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import x.common.IClient;
import x.common.util.AndroidUtils;

final class ClientInfoProviderImpl implements ClientInfoProvider {

    private final ClientInfo info;

    private ClientInfoProviderImpl(@NonNull IClient client) {
        final Application application = client.asAppClient().getApplication();
        // The form factor is the string pad when AndroidUtils reports a tablet, otherwise phone.
        info = new ClientInfo("2.1.3", AndroidUtils.getDeviceId(application),
                Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, AndroidUtils.getDeviceName(application),
                AndroidUtils.isTablet(application) ? "pad" : "phone");
    }

    @NonNull
    @Override
    public ClientInfo getClientInfo() {
        return info;
    }
}
