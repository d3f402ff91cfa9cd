/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: a grouped list (GroupRvAdapter's
 * layout) with a choice mode; the subclass keeps the selection (isGroup*Selected / updateGroup*). */
package cc.colorcat.adapter;

import androidx.annotation.NonNull;

public abstract class GroupChoiceRvAdapter extends ChoiceRvAdapter implements Groups {
    public interface OnGroupItemSelectedChangeListener {
        void onGroupSelectedChanged(int groupPosition, boolean isSelected);

        void onGroupItemSelectedChanged(int groupPosition, int position, boolean isSelected);
    }

    private OnGroupItemSelectedChangeListener mListener;

    public abstract int getGroupViewType(int groupPosition);

    public abstract int getGroupItemViewType(int groupPosition, int position);

    public abstract void bindGroupView(@NonNull RvHolder holder, int groupPosition);

    public abstract void bindGroupItemView(@NonNull RvHolder holder, int groupPosition, int position);

    public abstract boolean isGroupSelectable(int groupPosition);

    public abstract boolean isGroupItemSelectable(int groupPosition, int position);

    public abstract boolean isGroupSelected(int groupPosition);

    public abstract boolean isGroupItemSelected(int groupPosition, int position);

    public abstract void updateGroupItemView(@NonNull RvHolder holder, int groupPosition, int position, boolean selected);

    public abstract void updateGroupItem(int groupPosition, int position, boolean selected);

    public void updateGroupView(@NonNull RvHolder holder, int groupPosition, boolean selected) {
    }

    public void updateGroup(int groupPosition, boolean selected) {
    }

    public void setOnGroupItemSelectedChangeListener(OnGroupItemSelectedChangeListener listener) {
        mListener = listener;
    }

    public void setSelection(int groupPosition, int position) {
        setSelection(flatten(groupPosition, position));
    }

    /** {group, item in group} of an adapter position; the item is -1 on a group header. */
    public int[] calculateGroupItemPosition(int position) {
        return locate(position);
    }

    public boolean isGroup(int position) {
        int[] at = locate(position);
        return at[0] >= 0 && at[1] == -1;
    }

    public void notifyGroupInserted(int groupPosition) {
        notifyItemRangeInserted(flatten(groupPosition, -1), 1 + getGroupItemCount(groupPosition));
    }

    /** {@code count} items were added at the end of the group. */
    public void notifyGroupItemRangeAppended(int groupPosition, int count) {
        notifyItemRangeInserted(flatten(groupPosition, getGroupItemCount(groupPosition) - count), count);
    }

    public void notifyGroupItemChanged(int groupPosition, int position) {
        notifyItemChanged(flatten(groupPosition, position));
    }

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

    @Override
    boolean isSelectable(int position) {
        int[] at = locate(position);
        return at[1] == -1 ? isGroupSelectable(at[0]) : isGroupItemSelectable(at[0], at[1]);
    }

    @Override
    boolean isSelected(int position) {
        int[] at = locate(position);
        return at[1] == -1 ? isGroupSelected(at[0]) : isGroupItemSelected(at[0], at[1]);
    }

    @Override
    void updateItem(int position, boolean selected) {
        int[] at = locate(position);
        if (at[1] == -1) {
            updateGroup(at[0], selected);
            if (mListener != null) mListener.onGroupSelectedChanged(at[0], selected);
        } else {
            updateGroupItem(at[0], at[1], selected);
            if (mListener != null) mListener.onGroupItemSelectedChanged(at[0], at[1], selected);
        }
    }

    @Override
    void updateItemView(@NonNull RvHolder holder, int position, boolean selected) {
        int[] at = locate(position);
        if (at[1] == -1) updateGroupView(holder, at[0], selected);
        else updateGroupItemView(holder, at[0], at[1], selected);
    }
}
