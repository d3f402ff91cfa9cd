/*
 * Wraps a root view and keeps each child it finds by id in a SparseArray, so repeated get, setText
 * and setClick calls on one id search the view tree only once. The setters return the holder, so
 * calls can be chained.
 */
package x.common.view;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * Finds the views below a root once and sets them up in chained calls.
 */
public final class XHolder {
    private final View mRoot;
    private final SparseArray<View> mViews = new SparseArray<>();

    private XHolder(View root) {
        mRoot = root;
    }

    @NonNull
    public static XHolder from(@NonNull View root) {
        return new XHolder(root);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public <V extends View> V get(@IdRes int id) {
        // A cached view is returned even if it has since left the tree. An id that is not found
        // throws instead of giving null.
        View view = mViews.get(id);
        if (view == null) {
            view = mRoot.findViewById(id);
            if (view == null) throw new IllegalArgumentException("no view with id " + id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    @NonNull
    public XHolder setText(@IdRes int id, CharSequence text) {
        // The explicit type argument makes get cast to TextView; a view of another type fails here
        // with ClassCastException.
        this.<TextView>get(id).setText(text);
        return this;
    }

    @NonNull
    public XHolder setClick(@IdRes int id, View.OnClickListener listener) {
        get(id).setOnClickListener(listener);
        return this;
    }
}
