package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Callback of an XutilsRequest call, called on the main thread: onFailure with the error tip (empty when the
 * request was turned away for its token), onSuccess with the body of a successful answer.
 */
public interface TextCallback {

    void onFailure(@Nullable String message);

    void onSuccess(@Nullable String body);

}
