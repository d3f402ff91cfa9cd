/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: one layout for every item of a list. */
package cc.colorcat.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class SimpleRvAdapter<T> extends RvAdapter implements SingleType<T> {
    private final List<T> mData;
    private final int mLayoutResId;

    public SimpleRvAdapter(@NonNull List<T> data, @LayoutRes int layoutResId) {
        mData = data;
        mLayoutResId = layoutResId;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    void bindItem(@NonNull RvHolder holder, int position) {
        bindView(holder, mData.get(position));
    }

    protected abstract void bindView(@NonNull RvHolder holder, T data);
}
