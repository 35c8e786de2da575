/*
 * Declares a single hook that receives an Android Context to initialize with.
 */
package unnamed;

import android.content.Context;

public interface ContextInitializer2 {
     void initialize(@NonNull2 Context context);
}
