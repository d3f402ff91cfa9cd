/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: the RecyclerView divider binding adapter. */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class ViewAdapter {
    /** Sets the divider made by lineManagerFactory, replacing one set before. */
    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof LineManagers.DividerLine) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        if (lineManagerFactory != null) {
            recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView));
        }
    }
}
