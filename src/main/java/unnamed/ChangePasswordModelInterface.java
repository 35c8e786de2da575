package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The change-password model: sends the old and the new password to the server.
 */
public interface ChangePasswordModelInterface {
    void doRequest(@NotNull Context context, @NotNull String oldPwd, @NotNull String newPwd);
}
