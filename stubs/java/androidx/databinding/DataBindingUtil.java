/* Stand-in for the data-binding runtime: with no generated mapper, the binding of a layout is found by name.
 * Layout "activity_verification_code" -> class "<pkg>.databinding.ActivityVerificationCodeBindingImpl", built with its
 * (DataBindingComponent, View) constructor, where <pkg> is tried as: the package of the application class and each
 * of its parent packages, then those of the context classes, then the context's package name. Found classes are
 * kept per layout id.
 */
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DataBindingUtil {
    private static final Map<Integer, Constructor<? extends ViewDataBinding>> CONSTRUCTORS = new HashMap<>();

    private DataBindingUtil() {
    }

    /**
     * Always null in this stub, and there is no way to set another component; the library returns
     * whatever setDefaultComponent last stored, which is null until it is called.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last child of the content frame; the library binds every child the layout
        // added there, so a layout with a merge root yields one binding over all of its views.
        View root = content.getChildAt(content.getChildCount() - 1);
        return (T) ViewDataBinding.bind(getDefaultComponent(), root, layoutId);
    }

    static ViewDataBinding createBinding(DataBindingComponent component, View root, int layoutId) {
        Constructor<? extends ViewDataBinding> constructor = findConstructor(root.getContext(), layoutId);
        try {
            return constructor.newInstance(component, root);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Constructor<? extends ViewDataBinding> findConstructor(Context context, int layoutId) {
        Constructor<? extends ViewDataBinding> cached = CONSTRUCTORS.get(layoutId);
        if (cached != null) {
            return cached;
        }
        String className = bindingClassName(context.getResources().getResourceEntryName(layoutId));
        ClassLoader loader = DataBindingUtil.class.getClassLoader();
        for (String pkg : candidatePackages(context)) {
            Class<?> found;
            try {
                found = Class.forName(pkg + ".databinding." + className, true, loader);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!ViewDataBinding.class.isAssignableFrom(found)) {
                continue;
            }
            try {
                Constructor<? extends ViewDataBinding> constructor =
                        found.asSubclass(ViewDataBinding.class).getConstructor(DataBindingComponent.class, View.class);
                CONSTRUCTORS.put(layoutId, constructor);
                return constructor;
            } catch (NoSuchMethodException e) {
                // not a binding of the expected shape: keep looking
            }
        }
        throw new IllegalArgumentException("No binding class " + className + " for layout id 0x" + Integer.toHexString(layoutId));
    }

    /** activity_verification_code -> ActivityVerificationCodeBindingImpl */
    private static String bindingClassName(String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("BindingImpl").toString();
    }

    private static Set<String> candidatePackages(Context context) {
        Set<String> packages = new LinkedHashSet<>();
        Context application = context.getApplicationContext();
        if (application != null) {
            addWithParents(packages, application.getClass());
        }
        for (Context c = context; c != null; c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            addWithParents(packages, c.getClass());
        }
        packages.add(context.getPackageName());
        return packages;
    }

    private static void addWithParents(Set<String> packages, Class<?> type) {
        String name = type.getName();
        for (int dot = name.lastIndexOf('.'); dot > 0; dot = name.lastIndexOf('.', dot - 1)) {
            packages.add(name.substring(0, dot));
        }
    }
}
