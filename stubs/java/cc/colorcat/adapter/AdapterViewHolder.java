/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: a view holder that finds item views by id and sets them fluently. */
package cc.colorcat.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public class AdapterViewHolder<H extends AdapterViewHolder<H>> {
    protected final View itemView;
    private final SparseArray<View> mViews = new SparseArray<>();
    private final SparseArray<Object> mExtras = new SparseArray<>();
    int mPosition = -1;

    public AdapterViewHolder(@NonNull View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    private H self() {
        return (H) this;
    }

    public View getRoot() {
        return itemView;
    }

    /** The position this holder was last bound to. */
    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V get(@IdRes int id) {
        View v = mViews.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            mViews.put(id, v);
        }
        return (V) v;
    }

    public H setText(@IdRes int id, CharSequence text) {
        ((TextView) get(id)).setText(text);
        return self();
    }

    public H setImageResource(@IdRes int id, int resId) {
        ((ImageView) get(id)).setImageResource(resId);
        return self();
    }

    public H setVisibility(@IdRes int id, int visibility) {
        get(id).setVisibility(visibility);
        return self();
    }

    public int getVisibility(@IdRes int id) {
        return get(id).getVisibility();
    }

    public H batchClick(View.OnClickListener listener, @IdRes int... ids) {
        for (int id : ids) get(id).setOnClickListener(listener);
        return self();
    }

    public Object getExtra(int key) {
        return mExtras.get(key);
    }

    public H putExtra(int key, Object value) {
        mExtras.put(key, value);
        return self();
    }
}
