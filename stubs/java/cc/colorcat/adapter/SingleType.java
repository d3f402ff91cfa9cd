/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: an adapter over one list of items of one type. */
package cc.colorcat.adapter;

import java.util.List;

public interface SingleType<T> {
    List<T> getData();

    void notifyDataSetChanged();
}
