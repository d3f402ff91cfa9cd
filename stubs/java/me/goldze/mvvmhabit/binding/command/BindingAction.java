/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: an action without argument, run by a BindingCommand. */
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
