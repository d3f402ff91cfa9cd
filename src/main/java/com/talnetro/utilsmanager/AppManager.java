/*
 * Keeps one process-wide list of live activities in opening order, oldest first. It can finish
 * them singly, by exact class, all but one class, or all those above a target. Lookups scan from
 * the newest end. Every finish path removes the activity from the list before calling finish on
 * it. The list is a plain ArrayList with no locking.
 */
package com.talnetro.utilsmanager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理，按打开顺序保存（栈底在前）。Utils.init 注册的生命周期回调会登记所有 Activity，
 * 基类也可自行 add/remove（重复登记无影响）
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取指定类最近打开的一个实例，没有则返回 null
     */
    public Activity getActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            // The class match is exact, so subclasses of cls are not found.
            if (activityStack.get(i).getClass().equals(cls)) return activityStack.get(i);
        }
        return null;
    }

    public int getSpecificActCount(Class<?> cls) {
        int count = 0;
        for (Activity a : activityStack) {
            if (a.getClass().equals(cls)) count++;
        }
        return count;
    }

    /**
     * 结束指定类的所有实例
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finish removes entries from activityStack, which would
        // otherwise throw ConcurrentModificationException.
        for (Activity a : new ArrayList<>(activityStack)) {
            if (a.getClass().equals(cls)) finish(a);
        }
    }

    public void finishAllAssignActivity(Class<?> cls) {
        finishActivity(cls);
    }

    /**
     * 结束除指定类以外的所有 Activity
     */
    public void finishAllActivity(Class<?> keep) {
        for (Activity a : new ArrayList<>(activityStack)) {
            if (!a.getClass().equals(keep)) finish(a);
        }
    }

    /**
     * context is not used; every activity in the list is finished.
     */
    public void finishAllActivity(Context context) {
        for (Activity a : new ArrayList<>(activityStack)) {
            finish(a);
        }
    }

    /**
     * 结束位于指定类最近实例之上的所有 Activity；栈中没有该类时不做任何事
     */
    public void finishAboveActivity(Class<?> cls) {
        Activity target = getActivity(cls);
        if (target == null) return;
        List<Activity> list = new ArrayList<>(activityStack);
        // Walks down from the newest entry until it reaches target, which getActivity has just
        // found in the list, so the index never drops below zero. For example, with A, B, C, D and
        // target B, D and then C are finished.
        for (int i = list.size() - 1; list.get(i) != target; i--) {
            finish(list.get(i));
        }
    }

    private void finish(Activity activity) {
        activityStack.remove(activity);
        // isFinishing keeps finish from being called again on an activity that is already closing.
        if (!activity.isFinishing()) activity.finish();
    }
}
