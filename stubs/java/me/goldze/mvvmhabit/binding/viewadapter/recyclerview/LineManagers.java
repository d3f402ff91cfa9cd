/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: divider factories for RecyclerView lists, named after the list's
 * orientation: vertical() separates the rows of a vertical list, horizontal() the columns of a horizontal one. */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LineManagers {
    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    public static LineManagerFactory vertical() {
        return recyclerView -> new DividerLine(true);
    }

    public static LineManagerFactory horizontal() {
        return recyclerView -> new DividerLine(false);
    }

    /** A 1 px light grey line after each item. */
    static class DividerLine extends RecyclerView.ItemDecoration {
        private final boolean vertical;
        private final Paint paint = new Paint();

        DividerLine(boolean vertical) {
            this.vertical = vertical;
            paint.setColor(0xFFE5E5E5);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            outRect.set(0, 0, vertical ? 0 : 1, vertical ? 1 : 0);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (vertical) {
                    c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                            child.getBottom() + 1, paint);
                } else {
                    c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1,
                            parent.getHeight() - parent.getPaddingBottom(), paint);
                }
            }
        }
    }
}
