/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: the Switch binding adapters that the generated bindings call. */
package me.goldze.mvvmhabit.binding.viewadapter.mswitch;

import android.widget.CompoundButton;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    public static void setSwitchState(CompoundButton mSwitch, boolean isChecked) {
        mSwitch.setChecked(isChecked);
    }

    /** Every change of the checked state (by the user or by setSwitchState) runs the command with the new state. */
    public static void onCheckedChangeCommand(CompoundButton mSwitch, final BindingCommand<Boolean> changeCommand) {
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (changeCommand != null) {
                changeCommand.execute(isChecked);
            }
        });
    }
}
