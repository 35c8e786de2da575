/*
 * Contract for objects that receive an Android Context through a single attach call.
 */
package unnamed;

import android.content.Context;

public interface ContextInitializer {
    void attach(@NotNull Context context);
}
