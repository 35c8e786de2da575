package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The "my" tab's requests: the profile, the service cards and the page addresses.
 */
public interface MyModelInterface {

    void doRequest(@NotNull Context context);

    void doServiceCardRequest(@NotNull Context context);

    void doUrlsRequest(@NotNull Context context);
}
