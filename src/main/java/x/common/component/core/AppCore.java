/*
 * Observable of AppState values, with AppCoreImpl named by its Core annotation as the
 * implementation.
 */
package x.common.component.core;

import x.common.component.XObservable;
import x.common.component.annotation.Core;

@Core(AppCoreImpl.class)
public interface AppCore extends XObservable<AppState> {

}
