/*
 * Declares one method that returns a non-null set of f7 values.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface SetSupplier {

    @NonNull
    Set<f7> getValues();
}
