/*
 * Declares a single-method callback that hands its implementer a non-null string result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * With one abstract method, this interface can be implemented by a lambda.
 */
public interface FileUploadCallback {
    void onResult(@NotNull String result);
}
