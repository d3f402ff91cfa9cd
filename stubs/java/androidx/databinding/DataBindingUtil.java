/* Stand-in for the androidx.databinding runtime (DataBindingUtil), not served by any registry: inflates or sets a
 * layout and builds its binding through the app's generated mapper (com.talnetro.workapps.DataBinderMapperImpl) and
 * the mappers it lists in collectDependencies(). */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final String APP_MAPPER = "com.talnetro.workapps.DataBinderMapperImpl";
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();

    private DataBindingUtil() {
    }

    /**
     * Unlike the library, which creates its generated androidx.databinding.DataBinderMapperImpl
     * statically, this stub loads the app's mapper by reflection on first use. It throws
     * IllegalStateException if that class cannot be created.
     */
    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers.isEmpty()) {
            try {
                addMapper((DataBinderMapper) Class.forName(APP_MAPPER).newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binding mapper " + APP_MAPPER, e);
            }
        }
        return sMappers;
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : sMappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    private static ViewDataBinding bind(DataBindingComponent component, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int start = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return useChildren ? (T) bindToAddedViews(parent, start, layoutId) : (T) bind(null, view, layoutId);
    }

    /** Sets the activity's content to the layout and returns its binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) bindToAddedViews(content, 0, layoutId);
    }

    private static ViewDataBinding bindToAddedViews(ViewGroup parent, int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(null, parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return bind(null, roots, layoutId);
    }

    /** The binding whose root is view, or null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object binding = view.getTag(ViewDataBinding.BINDING_TAG);
        return binding instanceof ViewDataBinding ? (T) binding : null;
    }

    /** The binding of view or of its nearest bound ancestor, or null. */
    @Nullable
    public static <T extends ViewDataBinding> T findBinding(View view) {
        // Unlike the library, this walk does not return null when it reaches a layout root that
        // has no binding; it keeps climbing to any bound ancestor.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            T binding = getBinding((View) v);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Nullable
    public static String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
