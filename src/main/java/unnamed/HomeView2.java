/*
 * Declares the callbacks that hand the home screen its version, weather, warning, city and home
 * data, and that ask it to request permissions, load data and build its views. Every parameter is
 * nullable, so an implementation must handle null.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.HomeInfo;
import com.common.myapplication.bean.VersionInfo;
import com.common.myapplication.bean.WeatherInfo;
import com.common.myapplication.bean.WeatherWarningInfo;

import java.util.List;
import org.jetbrains.annotations.Nullable;

public interface HomeView2 extends BaseView{
    /**
     * 设置版本信息
     */
    void setCheckVersion(@Nullable VersionInfo info);

    /**
     * 请求权限
     */
    void requestPermissions(@Nullable Context context);

    /**
     * 设置告警信息列表
     */
    void setWarnings(@Nullable List<WeatherWarningInfo> warningInfos);

    /**
     * 显示城市名
     */
    void showCity(@Nullable Context context, @Nullable String city);

    /**
     * 加载数据
     */
    void loadData(@Nullable Context context);

    /**
     * 设置天气信息
     */
    void setWeatherInfo(@Nullable WeatherInfo weatherInfo);
    /**
     * 设置首页信息
     */
    void setHomeInfo(@Nullable HomeInfo homeInfo);
    /**
     * 加载视图
     */
    void initView(@Nullable Context context);

}
