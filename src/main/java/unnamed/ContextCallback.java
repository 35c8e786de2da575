/*
 * Callback told of a cancellation, or handed a non-null String result, each with a Context.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {
    void onCancel(@NonNull2 Context context);

    void onResult(@NonNull2 Context context, @NonNull2 String result);
}
