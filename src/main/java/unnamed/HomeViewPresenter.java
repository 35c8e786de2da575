package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.common.myapplication.bean.HomeRequestInfo;
import com.common.myapplication.bean.VersionRequestInfo;
import com.common.myapplication.bean.WeatherRequestInfo;
import com.common.myapplication.bean.WeatherWarningRequestInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The home model: requests the home data, the version check and the city's weather and warnings,
 * and hands what the server answers to the home presenter.
 */
public final class HomeViewPresenter {
    @NotNull
    public HomePresenterInterface presenter;
    /**
     * The login token the home data was last asked with; onResume asks again when it changed (a
     * login started from the tool row, or a logout), as the tool row is the user's own.
     */
    @Nullable
    public String loadedToken;

    public HomeViewPresenter(@NotNull HomePresenterInterface presenter) {
        this.presenter = presenter;
    }

    /**
     * Asks for the home data; a failed answer shows its message.
     */
    public void loadHome(@Nullable Context context) {
        loadedToken = CacheStore.getToken();
        presenter.showLoading();
        XutilsRequest.Companion.request(context, Constants.getHomeUrl(), "", new TextCallback() {
            @Override
            public void onFailure(@Nullable String response) {
                presenter.hideLoading();
            }

            @Override
            public void onSuccess(@Nullable String response) {
                presenter.hideLoading();
                HomeRequestInfo info = new Gson().fromJson(response, HomeRequestInfo.class);
                if (info.isSuccess()) {
                    presenter.showHome(info.getData());
                } else {
                    presenter.showToast(StringUtils2.isEmpty(info.getMsg()) ? "获取失败" : info.getMsg());
                }
            }
        });
    }

    /**
     * Asks for the newest version (the settings' check); the screen decides whether it is newer than
     * the app.
     */
    public void checkVersion(@Nullable Context context) {
        XutilsRequest.Companion.request(context, Constants.getVersionUrl(), "", new TextCallback() {
            @Override
            public void onFailure(@Nullable String response) {
            }

            @Override
            public void onSuccess(@Nullable String response) {
                VersionRequestInfo info = new Gson().fromJson(response, VersionRequestInfo.class);
                if (info.isSuccess()) {
                    presenter.setCheckVersion(info.getData());
                }
            }
        });
    }

    public void onResume(@Nullable Context context) {
        if (!TextUtils.equals(loadedToken, CacheStore.getToken())) {
            loadHome(context);
        }
    }

    /**
     * Asks for the city's weather and for its warnings; failures leave what is shown.
     */
    public void loadWeather(@Nullable Context context, @Nullable String city) {
        JsonObject params = new JsonObject();
        params.addProperty("city", city);
        XutilsRequest.Companion.request(context, Constants.getWeatherUrl(), params.toString(), new TextCallback() {
            @Override
            public void onFailure(@Nullable String response) {
            }

            @Override
            public void onSuccess(@Nullable String response) {
                WeatherRequestInfo info = new Gson().fromJson(response, WeatherRequestInfo.class);
                if (info.isSuccess()) {
                    presenter.showWeather(info.getData());
                }
            }
        });
        XutilsRequest.Companion.request(context, Constants.getWeatherWarningUrl(), params.toString(), new TextCallback() {
            @Override
            public void onFailure(@Nullable String response) {
            }

            @Override
            public void onSuccess(@Nullable String response) {
                WeatherWarningRequestInfo info = new Gson().fromJson(response, WeatherWarningRequestInfo.class);
                if (info.isSuccess()) {
                    presenter.showWeatherWarnings(info.getData());
                }
            }
        });
    }
}
