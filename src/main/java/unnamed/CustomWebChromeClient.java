/*
 * Callback receiving a context together with an optional integer result.
 */
package unnamed;

import android.content.Context;

public interface CustomWebChromeClient {
    void onResult(@NonNull2 Context context, @Nullable3 Integer num);
}
