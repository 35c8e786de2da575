/*
 * Callbacks for a ready context and for item/category status changes.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback2 {
    void onContextReady(@NonNull Context context);

    void onStatusChanged(@NonNull Context context, @Nullable String item, @Nullable String category);
}
