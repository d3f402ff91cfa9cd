/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry. */
package cc.colorcat.adapter;

import androidx.annotation.NonNull;

import java.util.List;

public final class AdapterHelper {
    public static <T> SingleTypeAdapterHelper<T> require(@NonNull SingleType<T> adapter) {
        return new SingleTypeAdapterHelper<>(adapter);
    }

    public static <T> SimpleRvAdapter<T> newSimpleRvAdapter(@NonNull List<T> data, @NonNull ViewBinder2<T> binder) {
        return new SimpleRvAdapter<T>(data, binder.itemLayout()) {
            @Override
            protected void bindView(@NonNull RvHolder holder, T item) {
                binder.bindView(holder.getHelper(), item);
            }
        };
    }

    private AdapterHelper() {
    }
}
