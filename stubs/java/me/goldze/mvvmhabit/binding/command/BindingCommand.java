/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: a command that the binding adapters run on a view event. */
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private BindingAction action;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction action) {
        this.action = action;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /** Runs the action (a command made with a consumer does nothing here). */
    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    /** Runs the consumer with parameter (a command made with an action does nothing here). */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
