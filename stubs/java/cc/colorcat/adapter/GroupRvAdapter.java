/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: a grouped list, each group a header row followed by its items. */
package cc.colorcat.adapter;

import androidx.annotation.NonNull;

public abstract class GroupRvAdapter extends RvAdapter implements Groups {
    public abstract int getGroupViewType(int groupPosition);

    public abstract int getGroupItemViewType(int groupPosition, int position);

    public abstract void bindGroupView(@NonNull RvHolder holder, int groupPosition);

    public abstract void bindGroupItemView(@NonNull RvHolder holder, int groupPosition, int position);

    @Override
    public int getItemCount() {
        return totalCount();
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] == -1 ? getGroupViewType(at[0]) : getGroupItemViewType(at[0], at[1]);
    }

    @Override
    void bindItem(@NonNull RvHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) bindGroupView(holder, at[0]); else bindGroupItemView(holder, at[0], at[1]);
    }
}
