package unnamed;

import android.content.Context;

import com.common.myapplication.bean.HomeInfo;
import com.common.myapplication.bean.VersionInfo;
import com.common.myapplication.bean.WeatherInfo;
import com.common.myapplication.bean.WeatherWarningInfo;

import java.util.List;
import org.jetbrains.annotations.Nullable;

/**
 * The home presenter's contract: what the home screen asks of it (the home data, the version and the
 * weather) and what the model hands back to it for the screen.
 */
public interface HomePresenterInterface extends BaseView {
    void loadHome(@Nullable Context context);

    void checkVersion(@Nullable Context context);

    void onResume(@Nullable Context context);

    void loadWeather(@Nullable Context context, @Nullable String city);

    void showHome(@Nullable HomeInfo homeInfo);

    void showWeather(@Nullable WeatherInfo weatherInfo);

    void showWeatherWarnings(@Nullable List<WeatherWarningInfo> list);

    void setCheckVersion(@Nullable VersionInfo versionInfo);
}
