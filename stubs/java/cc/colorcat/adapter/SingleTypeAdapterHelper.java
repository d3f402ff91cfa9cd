/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: changes the list of a SingleType adapter and tells it. */
package cc.colorcat.adapter;

import java.util.Collection;
import java.util.List;

public class SingleTypeAdapterHelper<T> {
    private final SingleType<T> mAdapter;

    SingleTypeAdapterHelper(SingleType<T> adapter) {
        mAdapter = adapter;
    }

    public void replaceAll(Collection<? extends T> items) {
        List<T> data = mAdapter.getData();
        data.clear();
        if (items != null) data.addAll(items);
        mAdapter.notifyDataSetChanged();
    }
}
