package unnamed;

import android.content.Context;

import java.io.File;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public interface PerfectUserInfoModelInterface {
    void uploadFile(@NotNull Context context, @Nullable File file);

    /**
     * Every field may be null, so implementations must handle any of them missing.
     */
    void doSaveInfo(@NotNull Context context, @Nullable String name, @Nullable Integer gender, @Nullable Integer level, @Nullable Integer areaId, @Nullable String manager, @Nullable String intro);

    void dogetAddress(@NotNull Context context);

    void dogetUserType(@NotNull Context context);
}
