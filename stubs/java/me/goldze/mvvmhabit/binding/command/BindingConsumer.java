/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: an action with one argument, run by a BindingCommand. */
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
