/*
 * Account component contract that extends the raw XObservable type, with AccountCoreImpl named by
 * its Core annotation.
 */
package x.common.component.core;

import x.common.component.XObservable;
import x.common.component.annotation.Core;

@Core(AccountCoreImpl.class)
public interface AccountCore extends XObservable {

}
