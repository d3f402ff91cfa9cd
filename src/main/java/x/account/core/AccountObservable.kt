/*
 * Holds an observable value delivered on the main scheduler; setValue assigns the stored value
 * field directly instead of going through update.
 */
package x.account.core

import x.common.component.Hummingbird
import x.common.component.XObservableImpl
import x.common.component.schedule.MainXScheduler

internal class AccountObservable<T> : XObservableImpl<T>(Hummingbird.visit(MainXScheduler::class.java)) {

    override fun update(value: T) {
        super.update(value)
    }

    internal fun setValue(value: T?) {
        this.value = value
    }

}
