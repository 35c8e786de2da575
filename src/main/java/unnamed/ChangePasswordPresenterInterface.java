package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The change-password presenter: the change the screen asks for and the success the model reports.
 */
public interface ChangePasswordPresenterInterface extends BaseView {
    void changePassword(@NotNull Context context, @NotNull String oldPwd, @NotNull String newPwd);

    void changeSuccess();
}
