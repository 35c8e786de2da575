package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The message model: requests the topic list.
 */
public interface MessageModelInterface {
    void fetchMessages(@NotNull Context context);
}
