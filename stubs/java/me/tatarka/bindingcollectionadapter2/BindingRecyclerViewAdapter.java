/* Stand-in for the recyclerview module of bindingcollectionadapter2 with its 3.x API (3.x is not served; 4.0.0 core
 * is used): a RecyclerView adapter that inflates each item's layout from the ItemBinding through DataBindingUtil, sets
 * the item variable (and the extras) and follows the changes of an ObservableList. */
package me.tatarka.bindingcollectionadapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BindingCollectionAdapter<T> {
    private ItemBinding<? super T> itemBinding;
    private List<T> items;
    private ItemIds<? super T> itemIds;
    private ViewHolderFactory viewHolderFactory;
    private ListCallback<T> callback;
    private RecyclerView recyclerView;
    private LifecycleOwner lifecycleOwner;
    private LayoutInflater inflater;

    @Override
    public void setItemBinding(@NonNull ItemBinding<? super T> itemBinding) {
        this.itemBinding = itemBinding;
    }

    @Override
    public ItemBinding<? super T> getItemBinding() {
        return itemBinding;
    }

    /** Shows items; an ObservableList is followed while the adapter is attached to a RecyclerView. */
    @Override
    public void setItems(List<T> items) {
        if (this.items == items) {
            return;
        }
        if (recyclerView != null) {
            unwatch();
        }
        this.items = items;
        if (recyclerView != null) {
            watch();
        }
        notifyDataSetChanged();
    }

    @Override
    public T getAdapterItem(int position) {
        return items.get(position);
    }

    public void setItemIds(ItemIds<? super T> itemIds) {
        this.itemIds = itemIds;
        if (hasStableIds() != (itemIds != null)) {
            setHasStableIds(itemIds != null);
        }
    }

    public void setViewHolderFactory(ViewHolderFactory factory) {
        viewHolderFactory = factory;
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        if (itemBinding.bind(binding, item)) {
            binding.executePendingBindings();
            if (lifecycleOwner != null) {
                binding.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        lifecycleOwner = Utils.findLifecycleOwner(recyclerView);
        watch();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        unwatch();
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds == null ? position : itemIds.getItemId(position, items.get(position));
    }

    /** The layout of the item at position, as its ItemBinding picks it, is the view type. */
    @Override
    public int getItemViewType(int position) {
        itemBinding.onItemBind(position, items.get(position));
        return itemBinding.layoutRes();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = onCreateBinding(inflater, layoutId, parent);
        // Unlike the library, which adds an OnRebindCallback to each new binding so that a rebind
        // while the RecyclerView is computing its layout is put off and then redone through
        // notifyItemChanged, this stub adds none.
        return viewHolderFactory != null ? viewHolderFactory.createViewHolder(binding) : new BindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        itemBinding.onItemBind(position, item);
        onBindBinding(DataBindingUtil.getBinding(holder.itemView), itemBinding.variableId(), itemBinding.layoutRes(),
                position, item);
    }

    @SuppressWarnings("unchecked")
    private void watch() {
        if (items instanceof ObservableList && callback == null) {
            callback = new ListCallback<>(this);
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
    }

    @SuppressWarnings("unchecked")
    private void unwatch() {
        if (callback != null) {
            ((ObservableList<T>) items).removeOnListChangedCallback(callback);
            callback = null;
        }
    }

    public interface ItemIds<T> {
        long getItemId(int position, T item);
    }

    public interface ViewHolderFactory {
        RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding);
    }

    private static class BindingViewHolder extends RecyclerView.ViewHolder {
        BindingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Passes list changes on to the adapter, which it holds weakly so a long-lived list does not keep it. */
    private static class ListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<BindingRecyclerViewAdapter<T>> adapter;

        ListCallback(BindingRecyclerViewAdapter<T> adapter) {
            this.adapter = new WeakReference<>(adapter);
        }

        private BindingRecyclerViewAdapter<T> adapter(ObservableList<T> sender) {
            BindingRecyclerViewAdapter<T> a = adapter.get();
            if (a == null) {
                sender.removeOnListChangedCallback(this);
            }
            return a;
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            BindingRecyclerViewAdapter<T> a = adapter(sender);
            if (a != null) {
                a.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
            BindingRecyclerViewAdapter<T> a = adapter(sender);
            if (a != null) {
                a.notifyItemRangeChanged(start, count);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
            BindingRecyclerViewAdapter<T> a = adapter(sender);
            if (a != null) {
                a.notifyItemRangeInserted(start, count);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
            BindingRecyclerViewAdapter<T> a = adapter(sender);
            if (a != null) {
                for (int i = 0; i < count; i++) {
                    a.notifyItemMoved(from + i, to + i);
                }
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
            BindingRecyclerViewAdapter<T> a = adapter(sender);
            if (a != null) {
                a.notifyItemRangeRemoved(start, count);
            }
        }
    }
}
