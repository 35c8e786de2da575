/*
 * Single-method contract for setup code that receives a Context, which may be null.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    void initialize(@Nullable2 Context context);
}
