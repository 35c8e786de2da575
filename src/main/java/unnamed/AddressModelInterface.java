package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The area model: loads the area tree from the server.
 */
public interface AddressModelInterface {
    void doRequest(@NotNull Context context);
}
