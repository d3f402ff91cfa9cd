package x.common.component.core;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.WeakHashMap;

import x.common.contract.IBase;

/**
 * Keeps each target's view while the target lives; targets are held weakly.
 */
final class ViewOwnerImpl implements ViewOwner {
    private final Map<Object, IBase.View> mViews = new WeakHashMap<>();

    @Override
    public synchronized <V extends IBase.View> void add(@NonNull Object target, @NonNull V view) {
        mViews.put(target, view);
    }

    @Override
    public synchronized void remove(@NonNull Object target) {
        mViews.remove(target);
    }
}
