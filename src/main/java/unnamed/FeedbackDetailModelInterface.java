package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The feedback detail model: requests one feedback entry by id.
 */
public interface FeedbackDetailModelInterface {
    void doRequest(@NotNull Context context, @Nullable Integer id);
}
