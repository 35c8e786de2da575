/* Stand-in for the data-binding runtime: the base of the generated binding classes.
 * mapBindings fills slot N of the returned array with the view whose tag is "layout/<name>_N" or "binding_N",
 * or else whose id maps to N in viewsWithIds; slot 0 is the root when nothing else took it. Included layouts
 * (IncludedLayouts) are not expanded. requestRebind runs executeBindings on the main looper once, if bindings
 * are still pending then.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This runs even while the root is detached from its window; the library waits until
            // the root is attached again and then goes through executePendingBindings rather than
            // calling executeBindings directly.
            if (hasPendingBindings()) {
                executeBindings();
            }
        }
    };

    public static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The bindingComponent and localFieldCount arguments are ignored in this stub; the library
        // keeps the component and makes localFieldCount field observers, which then call
        // onFieldChange when a field changes, something nothing here ever does.
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /** Records this binding as the one of view, so binding the same root again returns it. */
    protected void setRootTag(View view) {
        synchronized (BOUND_ROOTS) {
            // Kept in a weak map in this stub, so the view's own tags are left unchanged; the
            // library stores the binding as a view tag under its dataBinding id.
            BOUND_ROOTS.put(view, this);
        }
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(root, bindings, viewsWithIds);
        if (numBindings > 0 && bindings[0] == null) {
            bindings[0] = root;
        }
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = indexFromTag(view.getTag());
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int indexFromTag(Object tag) {
        if (!(tag instanceof String)) {
            return -1;
        }
        String text = (String) tag;
        if (!text.startsWith("layout/") && !text.startsWith("binding_")) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                 boolean attachToParent, Object bindingComponent) {
        View inflated = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent && parent != null ? parent.getChildAt(parent.getChildCount() - 1) : inflated;
        return (T) bind(bindingComponent, root, layoutId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        synchronized (BOUND_ROOTS) {
            ViewDataBinding existing = BOUND_ROOTS.get(root);
            if (existing != null) {
                return existing;
            }
        }
        return DataBindingUtil.createBinding((DataBindingComponent) bindingComponent, root, layoutId);
    }
}
