/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: base of the RecyclerView adapters, inflating getLayoutResId(viewType) into an RvHolder. */
package cc.colorcat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RvAdapter extends RecyclerView.Adapter<RvHolder> {
    @LayoutRes
    protected abstract int getLayoutResId(int viewType);

    abstract void bindItem(@NonNull RvHolder holder, int position);

    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RvHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position) {
        holder.getHelper().mPosition = position;
        bindItem(holder, position);
    }
}
