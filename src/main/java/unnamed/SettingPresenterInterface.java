package unnamed;

import android.content.Context;

import com.common.myapplication.bean.VersionInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The settings presenter: what the screen asks (version check, logout) and what the model
 * (SharedPrefs) reports back.
 */
public interface SettingPresenterInterface extends BaseView {
    void checkVersion(@Nullable Context context);

    void logout(@NotNull Context context);

    void setCheckVersion(@Nullable VersionInfo versionInfo);

    void loginOutSuccess();
}
