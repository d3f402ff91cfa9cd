/*
 * Builds one runtime request from a context. The work happens in HostFragment: it is added without
 * a view to the FragmentActivity found behind the context, makes a single permission request or
 * startActivityForResult under a fixed request code, removes itself when the answer arrives, and
 * hands the answer to the handler it holds. The handlers live only in that fragment's fields, so
 * they last as long as that fragment instance.
 */
package x.common.component.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import x.common.component.log.Logger;

/**
 * One runtime request from the activity behind a context: permissions, or an activity started for
 * its result. The answer comes back to the handler without the activity having to forward it.
 */
public final class RuntimeFor {
    private final Context mContext;

    private RuntimeFor(Context context) {
        mContext = context;
    }

    @NonNull
    public static RuntimeFor once(@NonNull Context context) {
        return new RuntimeFor(context);
    }

    @NonNull
    public RuntimeForPermissions permissions(@NonNull String... permissions) {
        // The raw context is passed on; RuntimeForPermissions finds the activity itself.
        return new RuntimeForPermissions(mContext, permissions);
    }

    @NonNull
    public ForResult intent(@NonNull Intent intent) {
        return new ForResult(intent);
    }

    public final class ForResult {
        private final Intent mIntent;

        private ForResult(Intent intent) {
            mIntent = intent;
        }

        /**
         * Without an activity behind the context the handler hears RESULT_CANCELED at once.
         */
        public void forResult(@NonNull ResultHandler handler) {
            // An application or service context has no FragmentActivity behind it, so this gives
            // null.
            final FragmentActivity activity = findActivity(mContext);
            if (activity == null) {
                Logger.getDefault().w("no activity to start %s for a result", mIntent);
                handler.onResult(Activity.RESULT_CANCELED, null);
            } else {
                // Null permissions is what steers start onto the startActivityForResult path.
                HostFragment.start(activity, null, null, mIntent, handler);
            }
        }
    }

    @Nullable
    static FragmentActivity findActivity(Context context) {
        // Each step unwraps one wrapper layer. A ContextThemeWrapper around an activity yields the
        // activity after one step. An Application's base context is not a ContextWrapper, so the
        // loop ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A headless fragment that makes one request and removes itself when the answer comes.
     */
    public static final class HostFragment extends Fragment {
        /**
         * One code is enough because each fragment carries a single request. It fits in the lower
         * 16 bits that fragment request codes are limited to.
         */
        private static final int REQUEST_CODE = 0x7F01;

        private String[] mPermissions;
        private PermissionsHandler mPermissionsHandler;
        private ResultHandler mResultHandler;

        static void start(FragmentActivity activity, String[] permissions, PermissionsHandler permissionsHandler,
                          Intent intent, ResultHandler resultHandler) {
            final HostFragment fragment = new HostFragment();
            fragment.mPermissions = permissions;
            fragment.mPermissionsHandler = permissionsHandler;
            fragment.mResultHandler = resultHandler;
            // commitNow attaches the fragment before requestPermissions and
            // startActivityForResult, which need it attached. The AllowingStateLoss variant avoids
            // an exception after the activity's state is saved.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
            if (permissions != null) {
                fragment.requestPermissions(permissions, REQUEST_CODE);
            } else {
                try {
                    fragment.startActivityForResult(intent, REQUEST_CODE);
                } catch (RuntimeException e) {
                    Logger.getDefault().e(e);
                    fragment.remove();
                    resultHandler.onResult(Activity.RESULT_CANCELED, null);
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results for other request codes are not ours; they are ignored and the fragment
            // stays.
            if (requestCode != REQUEST_CODE) return;
            // The context is taken first because requireContext throws once the fragment is
            // detached.
            final Context context = requireContext();
            remove();
            // Handlers are lost when the activity was recreated meanwhile.
            if (mPermissions != null) {
                RuntimeForPermissions.deliver(mPermissionsHandler, context, mPermissions, grantResults);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode != REQUEST_CODE) return;
            remove();
            if (mResultHandler != null) {
                mResultHandler.onResult(resultCode, data);
            }
        }

        /**
         * commitAllowingStateLoss keeps removal from throwing when the answer arrives after the
         * activity saved its state.
         */
        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
