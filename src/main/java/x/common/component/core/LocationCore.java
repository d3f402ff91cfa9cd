/*
 * Observable of XLocation values that also lets callers start updates or request a single fix.
 */
package x.common.component.core;

import x.common.component.XObservable;
import x.common.component.annotation.Core;

@Core(BaiDuLocationCoreImpl.class)
public interface LocationCore extends XObservable<XLocation> {

    void start();

    void requestLocation();

}
