package x.common.view;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that ContainerActivity can host; they need a public no-argument
 * constructor.
 */
public class BaseFragment extends Fragment {
}
