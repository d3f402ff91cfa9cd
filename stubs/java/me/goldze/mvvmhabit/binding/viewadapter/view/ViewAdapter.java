/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: the View binding adapters that the generated bindings call. */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks within this many ms of the last one are dropped when isThrottleFirst. */
    private static final long THROTTLE_MS = 1000;

    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        final long[] last = {-THROTTLE_MS};
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (isThrottleFirst && now - last[0] < THROTTLE_MS) {
                return;
            }
            last[0] = now;
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }

    public static void onLongClickCommand(View view, final BindingCommand longClickCommand) {
        view.setOnLongClickListener(v -> {
            if (longClickCommand != null) {
                longClickCommand.execute();
            }
            return true;
        });
    }

    /** VISIBLE for true, GONE for false or null. */
    public static void isVisible(View view, Boolean visibility) {
        view.setVisibility(visibility != null && visibility ? View.VISIBLE : View.GONE);
    }
}
