/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: the base of the models a BaseViewModel may carry. */
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
