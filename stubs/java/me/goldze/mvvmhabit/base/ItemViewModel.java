/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: the view model of a list row, which knows the screen's view model. */
package me.goldze.mvvmhabit.base;

public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
