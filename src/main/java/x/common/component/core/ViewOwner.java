/*
 * Contract for tying an IBase.View to a target object through add, and for removing by target
 * through remove.
 */
package x.common.component.core;

import androidx.annotation.NonNull;

import x.common.component.annotation.Core;
import x.common.contract.IBase;

@Core(ViewOwnerImpl.class)
public interface ViewOwner {

    <V extends IBase.View> void add(@NonNull Object target, @NonNull V view);

    void remove(@NonNull Object target);
}
