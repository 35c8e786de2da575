package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the services model offers its presenter: save the user's app ids and load the catalogue.
 */
public interface ServicesModelInterface {
    void doSaveServices(@NotNull Context context, @Nullable String serviceIds);

    void doGetServices(@NotNull Context context);
}
