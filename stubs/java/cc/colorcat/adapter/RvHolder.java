/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry. */
package cc.colorcat.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RvHolder extends RecyclerView.ViewHolder {
    private final Helper mHelper;

    public RvHolder(@NonNull View itemView) {
        super(itemView);
        mHelper = new Helper(itemView);
    }

    public Helper getHelper() {
        return mHelper;
    }

    public static class Helper extends AdapterViewHolder<Helper> {
        Helper(@NonNull View itemView) {
            super(itemView);
        }
    }
}
