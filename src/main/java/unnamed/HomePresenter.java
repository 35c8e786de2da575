/*
 * Stands between a home screen view and a HomeViewPresenter. Load requests (home, weather, version
 * check, resume) go down to the model, and the show, loading and toast methods pass data on to the
 * view. The constructor builds the model with this presenter, so a model exists from the start and
 * changes only through setModel. Each call reads its field once into a local and returns quietly
 * if that is null, so a missing view or model turns the call into a no-op rather than a crash.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.HomeInfo;
import com.common.myapplication.bean.VersionInfo;
import com.common.myapplication.bean.WeatherInfo;
import com.common.myapplication.bean.WeatherWarningInfo;

import java.util.List;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the home, version and weather loads to a HomeViewPresenter built around this object, and
 * display calls to the given HomeView2.
 */
public final class HomePresenter implements HomePresenterInterface {
    @NotNull
    public HomeView2 view;
    @NotNull
    public HomeViewPresenter model;

    /**
     * A null view throws at once. The model is built only after the view field is set, so the
     * presenter it receives already has its view.
     */
    public HomePresenter(@NotNull HomeView2 homeFragmentInterface) {
        Intrinsics.checkNotNullParameter(homeFragmentInterface, "homeFragmentInterface");
        this.view = homeFragmentInterface;
        this.model = new HomeViewPresenter(this);
    }

    @NotNull
    public final HomeViewPresenter getModel() {
        return this.model;
    }

    @NotNull
    public final HomeView2 getView() {
        return this.view;
    }

    @Override
    public void hideLoading() {
        // Loading and toast calls use only the BaseView part of the view.
        BaseView baseView = this.view;
        if (baseView == null) {
            return;
        }
        baseView.hideLoading();
    }

    @Override
    public void loadWeather(@Nullable Context context, @Nullable String city) {
        HomeViewPresenter homeViewPresenter = this.model;
        if (homeViewPresenter == null) {
            return;
        }
        homeViewPresenter.loadWeather(context, city);
    }

    @Override
    public void loadHome(@Nullable Context context) {
        HomeViewPresenter homeViewPresenter = this.model;
        if (homeViewPresenter == null) {
            return;
        }
        homeViewPresenter.loadHome(context);
    }

    @Override
    public void onResume(@Nullable Context context) {
        HomeViewPresenter homeViewPresenter = this.model;
        if (homeViewPresenter == null) {
            return;
        }
        homeViewPresenter.onResume(context);
    }

    @Override
    public void checkVersion(@Nullable Context context) {
        HomeViewPresenter homeViewPresenter = this.model;
        if (homeViewPresenter == null) {
            return;
        }
        homeViewPresenter.checkVersion(context);
    }

    @Override
    public void setCheckVersion(@Nullable VersionInfo versionInfo) {
        HomeView2 homeView = this.view;
        if (homeView == null) {
            return;
        }
        homeView.setCheckVersion(versionInfo);
    }

    /**
     * A null argument throws at once, so this setter never leaves the model field null.
     */
    public final void setModel(@NotNull HomeViewPresenter homeViewPresenter) {
        Intrinsics.checkNotNullParameter(homeViewPresenter, "<set-?>");
        this.model = homeViewPresenter;
    }

    /**
     * The presenter's show names map onto the view's set methods: showHome to setHomeInfo,
     * showWeather to setWeatherInfo, showWeatherWarnings to setWarnings.
     */
    @Override
    public void showHome(@Nullable HomeInfo homeInfo) {
        HomeView2 homeView = this.view;
        if (homeView == null) {
            return;
        }
        homeView.setHomeInfo(homeInfo);
    }

    @Override
    public void showLoading() {
        BaseView baseView = this.view;
        if (baseView == null) {
            return;
        }
        baseView.showLoading();
    }

    @Override
    public void showToast(@NotNull String message) {
        // The message is checked before the view, so a null message throws whether or not a view
        // is set.
        Intrinsics.checkNotNullParameter(message, "message");
        BaseView baseView = this.view;
        if (baseView == null) {
            return;
        }
        baseView.showToast(message);
    }

    @Override
    public void showWeather(@Nullable WeatherInfo weatherInfo) {
        HomeView2 homeView = this.view;
        if (homeView == null) {
            return;
        }
        homeView.setWeatherInfo(weatherInfo);
    }

    /**
     * The list may be null or empty; it reaches the view unchanged.
     */
    @Override
    public void showWeatherWarnings(@Nullable List<WeatherWarningInfo> list) {
        HomeView2 homeView = this.view;
        if (homeView == null) {
            return;
        }
        homeView.setWarnings(list);
    }

    /**
     * Swapping the view redirects every later display call; the model is kept.
     */
    public final void setView(@NotNull HomeView2 homeView) {
        Intrinsics.checkNotNullParameter(homeView, "<set-?>");
        this.view = homeView;
    }
}
