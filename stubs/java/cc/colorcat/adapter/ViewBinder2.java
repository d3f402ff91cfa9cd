/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: binds one item into the layout it names. */
package cc.colorcat.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public interface ViewBinder2<T> {
    @LayoutRes
    int itemLayout();

    void bindView(@NonNull AdapterViewHolder<?> holder, T data);
}
