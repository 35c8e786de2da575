package unnamed;

import android.content.Context;

import java.io.File;

public interface PerfectUserInfoModelInterface {
    void onFileSelected(@NotNull Context context, @Nullable2 File file);

    /**
     * Every field may be null, so implementations must handle any of them missing.
     */
    void onInfoSubmitted(@NotNull Context context, @Nullable2 String name, @Nullable2 Integer gender, @Nullable2 Integer level, @Nullable2 Integer areaId, @Nullable2 String manager, @Nullable2 String intro);

    void onRelease(@NotNull Context context);

    void onPrepare(@NotNull Context context);
}
