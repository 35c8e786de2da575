package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The feedback list presenter: what the screen asks of it (loadData) and what the model reports to it.
 */
public interface FeedbackContract extends FeedbackView {
    void loadData(@NotNull Context context);
}
