package x.common.view;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the app's dialog fragments.
 */
public class BaseDialogFragment extends AppCompatDialogFragment {
}
