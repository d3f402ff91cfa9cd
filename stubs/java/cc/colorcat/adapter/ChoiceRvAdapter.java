/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: an adapter with a choice mode
 * (0 none, 1 single, 2 multiple, as ListView's). In a choice mode a tap on an item toggles its selection; a change
 * redraws only the item's selection state (updateItemView). */
package cc.colorcat.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ChoiceRvAdapter extends RvAdapter {
    public interface OnChoiceModeChangeListener {
        void onChoiceModeChanged(@NonNull ChoiceRvAdapter adapter, int choiceMode);
    }

    private static final Object SELECTION = new Object();
    private int mChoiceMode;
    private OnChoiceModeChangeListener mListener;

    abstract boolean isSelectable(int position);

    abstract boolean isSelected(int position);

    abstract void updateItem(int position, boolean selected);

    abstract void updateItemView(@NonNull RvHolder holder, int position, boolean selected);

    public int getChoiceMode() {
        return mChoiceMode;
    }

    public void setChoiceMode(int choiceMode) {
        if (choiceMode == mChoiceMode) return;
        mChoiceMode = choiceMode;
        if (mListener != null) mListener.onChoiceModeChanged(this, choiceMode);
    }

    public boolean inChoiceMode() {
        return mChoiceMode == 1 || mChoiceMode == 2;
    }

    /** Clears the selection and leaves the choice mode. */
    public void disableChoice() {
        clearSelection();
        setChoiceMode(0);
    }

    public void setSelection(int position) {
        setSelected(position, true);
    }

    public void clearSelection() {
        for (int i = 0, n = getItemCount(); i < n; i++) setSelected(i, false);
    }

    public void setOnChoiceModeChangeListener(OnChoiceModeChangeListener listener) {
        mListener = listener;
    }

    private void setSelected(int position, boolean selected) {
        if (!inChoiceMode() || position < 0 || position >= getItemCount() || !isSelectable(position)
                || isSelected(position) == selected) return;
        if (selected && mChoiceMode == 1) clearSelection();
        updateItem(position, selected);
        notifyItemChanged(position, SELECTION);
    }

    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (inChoiceMode() && position >= 0) setSelected(position, !isSelected(position));
        });
        // a long press is the caller's (e.g. to enter a choice mode); it must not end in a tap
        holder.itemView.setOnLongClickListener(v -> true);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position, @NonNull List<Object> payloads) {
        if (!payloads.contains(SELECTION)) super.onBindViewHolder(holder, position, payloads);
        updateItemView(holder, position, isSelected(position));
    }
}
