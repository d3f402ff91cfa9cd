/* Stand-in for the recyclerview module of bindingcollectionadapter2 with its 3.x API (3.x is not served; 4.0.0 core is used): the RecyclerView binding adapters that the generated bindings call. */
package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BindingRecyclerViewAdapters {
    /**
     * Shows items in recyclerView with itemBinding, through adapter, or else the BindingRecyclerViewAdapter that the
     * view already has, or a new one. Nothing happens while itemBinding is null.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<? super T> itemBinding, List<T> items,
            BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        if (itemBinding == null) {
            return;
        }
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (adapter == null) {
            adapter = old instanceof BindingRecyclerViewAdapter
                    ? (BindingRecyclerViewAdapter<T>) old : new BindingRecyclerViewAdapter<T>();
        }
        adapter.setItemBinding(itemBinding);
        adapter.setItems(items);
        adapter.setItemIds(itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        if (old != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        if (factory != null) {
            recyclerView.setLayoutManager(factory.create(recyclerView));
        }
    }
}
