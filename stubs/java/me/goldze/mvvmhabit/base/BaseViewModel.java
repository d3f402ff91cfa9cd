/* Stand-in for MVVMHabit (me.goldze.mvvmhabit, customised build), not served by any registry: the base of the
 * screens' view models. This build hands each view model its hosting Activity in the public field context (used in
 * the constructors too, and read from row view models), so the hosting screen registers itself with setHost before
 * it obtains its view model; startActivity and finish act on that Activity. */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.ref.WeakReference;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    private static WeakReference<Activity> sHost = new WeakReference<>(null);

    protected M model;
    /** The screen hosting this view model (for a fragment, its activity). */
    public Activity context;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
        context = sHost.get();
    }

    /** Called by the hosting screen before it creates its view model: the new view model's context. */
    public static void setHost(Activity host) {
        sHost = new WeakReference<>(host);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void finish() {
        context.finish();
    }
}
