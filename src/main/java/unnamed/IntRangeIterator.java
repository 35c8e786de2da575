/*
 * ContextHolder that passes activity starts, context lookup and permission checks unchanged to a
 * wrapped ContextHolder. Because delegate is public and can be reassigned, later calls follow the
 * new target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class IntRangeIterator extends ContextHolder {

    public ContextHolder delegate;

    public IntRangeIterator(ContextHolder fragment) {
        delegate = fragment;
    }

    @Override
    public void startActivity(Intent intent) {
        delegate.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        delegate.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean hasPermission(String permission) {
        return delegate.hasPermission(permission);
    }
}
