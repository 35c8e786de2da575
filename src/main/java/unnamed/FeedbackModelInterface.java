package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The feedback list model: requests the user's feedback entries.
 */
public interface FeedbackModelInterface {
    void doRequest(@NotNull Context context);
}
