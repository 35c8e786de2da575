package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * What every screen offers its presenter: a loading indicator and a toast.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showToast(@NotNull String message);
}
