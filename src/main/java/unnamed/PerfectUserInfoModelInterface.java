/*
 * Model contract with four operations, each taking a context: upload a file that may be null, save
 * profile fields that may each be null, and fetch the address and the user type.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public interface PerfectUserInfoModelInterface {
    void uploadFile(@NotNull Context context, @Nullable File file);

    void doSaveInfo(@NotNull Context context, @Nullable String address, @Nullable Integer gcId, @Nullable Integer xzId, @Nullable Integer communityId, @Nullable String nickName, @Nullable String userType);

    void dogetAddress(@NotNull Context context);

    void dogetUserType(@NotNull Context context);
}
