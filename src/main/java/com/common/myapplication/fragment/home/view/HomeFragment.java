/*
 * onCreateView registers on the event bus and makes the presenter. onViewCreated then builds the
 * banner and the lists, asks the presenter for the home data and starts the version check;
 * onResume also calls the presenter. The presenter's answers come back through setHomeInfo,
 * setWeatherInfo, setWarnings and setCheckVersion. setHomeInfo fills every section and calls
 * showCity, which asks for that city's weather. setHomeInfo also writes the user's tools to the
 * cache under Constants.getMyServicesKey().
 */
package com.common.myapplication.fragment.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.activity.home.view.NoticeActivity;
import com.common.myapplication.adapter.HomeAdapter;
import com.common.myapplication.adapter.HomeServiceAdapter;
import com.common.myapplication.adapter.HomeToolAdapter;
import com.common.myapplication.adapter.HomeTownAdapter;
import com.common.myapplication.adapter.YuJingAdapter;
import com.common.myapplication.base.BaseFragment;
import com.common.myapplication.bean.AdInfo;
import com.common.myapplication.bean.HomeInfo;
import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.VersionInfo;
import com.common.myapplication.bean.WeatherInfo;
import com.common.myapplication.bean.WeatherWarningInfo;
import com.common.myapplication.view.bannerpager.BannerPager;
import com.common.myapplication.view.bannerpager.BannerViewData;
import com.etkq.app.R;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdDialog;
import unnamed.CacheStore;
import unnamed.Constants;
import unnamed.EventBusHelper;
import unnamed.HomePresenter;
import unnamed.HomeView2;
import unnamed.JumpUtils;
import unnamed.StringUtils2;
import unnamed.UpdateDialog2;

/**
 * The Home tab, HomePageActivity's tab 0: the city's weather and its warnings, the banner, the
 * user's tools ending in "添加", the notices, the pictures, the service sections and the towns,
 * all from the server through HomePresenter; the ad popup and the update dialog when the server
 * has them. It loads again when the services area saves the user's apps (Constants.refreshHomeEvent).
 */
public final class HomeFragment extends BaseFragment implements HomeView2 {
    /**
     * Made in onCreateView, before initView and loadData use it.
     */
    public HomePresenter presenter;
    /** The last home data shown; banner taps and the notice row read it. */
    @Nullable
    public HomeInfo homeInfo;
    /** The ad pops up once per screen, not on every reload. */
    public boolean adShown = false;
    public BannerPager banner;
    /**
     * Each adapter is made in initView and filled from setHomeInfo, or from setWarnings for the
     * warnings.
     */
    public HomeToolAdapter toolAdapter;
    public YuJingAdapter yuJingAdapter;
    public HomeAdapter pictureAdapter;
    public HomeServiceAdapter serviceAdapter;
    public HomeTownAdapter townAdapter;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Stays registered until onDestroy, so an event can still reach the fragment after its
        // view is gone; setHomeInfo then returns early because getView is null.
        EventBusHelper.Companion.getInstance().register(this);
        this.presenter = new HomePresenter(this);
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs before loadData so the banner and adapters exist before any data is set on them.
        initView(getActivity());
        loadData(getActivity());
        presenter.checkVersion(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.Companion.getInstance().unregister(this);
    }

    /** The services area posts Constants.refreshHomeEvent once the user's apps are saved. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventThread(String message) {
        // getActivity is null once the fragment is detached, so a late event is dropped rather
        // than loading without a context.
        if (Constants.refreshHomeEvent.equals(message) && getActivity() != null) {
            loadData(getActivity());
        }
    }

    @Override
    public void initView(@Nullable Context context) {
        View root = getView();
        banner = root.findViewById(R.id.home_banner);
        // As a lifecycle observer, the banner receives this fragment's lifecycle events.
        getLifecycle().addObserver(banner);
        banner.setOnBannerListener(new BannerPager.OnBannerListener() {
            @Override
            public void onItemClick(int position, BannerViewData bannerViewData) {
                // The position indexes homeInfo's banner list, which setHomeInfo turned into
                // BannerViewData in the same order. homeInfo is assigned there before the banner
                // gets its data.
                JumpUtils.Companion.doJump(context, homeInfo.getBanner().get(position));
            }
        });
        toolAdapter = new HomeToolAdapter(context);
        // Four tools per grid row; the "添加" entry takes the last cell.
        setUp(root, R.id.home_tool_recycler, new GridLayoutManager(context, 4), toolAdapter);
        yuJingAdapter = new YuJingAdapter(context);
        setUp(root, R.id.home_yujing_recycler, new LinearLayoutManager(context), yuJingAdapter);
        pictureAdapter = new HomeAdapter(context);
        setUp(root, R.id.home_picture_recycler, new LinearLayoutManager(context), pictureAdapter);
        serviceAdapter = new HomeServiceAdapter(context);
        setUp(root, R.id.home_service_recycler, new LinearLayoutManager(context), serviceAdapter);
        townAdapter = new HomeTownAdapter(context);
        // Three towns per grid row.
        setUp(root, R.id.home_town_recycler, new GridLayoutManager(context, 3), townAdapter);
        root.findViewById(R.id.home_notice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoticeActivity.class);
                // Copies the notices into an ArrayList so that the list can travel as a
                // Serializable extra; HomeItemInfo is itself Serializable.
                intent.putExtra("list", new ArrayList<>(homeInfo.getNotices()));
                startActivity(intent);
            }
        });
    }

    private static void setUp(View root, int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = root.findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, flings go to the page around the list instead of the list
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData(@Nullable Context context) {
        presenter.loadHome(context);
    }

    /** The home page asks for no permission of its own: the update dialog asks for storage itself. */
    @Override
    public void requestPermissions(@Nullable Context context) {
    }

    @Override
    public void setHomeInfo(@Nullable HomeInfo info) {
        // A null reply, or one that arrives after the view is gone, is dropped, and the previous
        // homeInfo stays.
        if (info == null || getView() == null) {
            return;
        }
        this.homeInfo = info;
        // Each banner item becomes a BannerViewData with its name, url and image; with no banner
        // list the pager gets an empty list.
        List<BannerViewData> bannerData = new ArrayList<>();
        if (info.getBanner() != null) {
            for (HomeItemInfo item : info.getBanner()) {
                BannerViewData data = new BannerViewData();
                data.setName(item.getName());
                data.setUrl(item.getUrl());
                data.setImageUrl(item.getImg());
                bannerData.add(data);
            }
        }
        banner.setData(bannerData);
        // The user's apps are kept where ServicesActivity reads them; the row ends with "添加".
        List<HomeItemInfo> tools = info.getTools() != null ? info.getTools() : new ArrayList<HomeItemInfo>();
        // Stored without the "添加" entry; when the server sends no tools, "[]" is stored.
        CacheStore.put(Constants.getMyServicesKey(), new Gson().toJson(tools));
        // A copy, so adding "添加" changes neither info's tools nor what was cached; three tools
        // give a row of four cells.
        List<HomeItemInfo> toolRow = new ArrayList<>(tools);
        HomeItemInfo add = new HomeItemInfo();
        add.setName("添加");
        toolRow.add(add);
        toolAdapter.setData(toolRow);
        // The notice row hides for a null or empty list; only the first notice's title is shown,
        // and a tap opens the full list.
        boolean hasNotices = info.getNotices() != null && !info.getNotices().isEmpty();
        getView().findViewById(R.id.home_notice_layout).setVisibility(hasNotices ? View.VISIBLE : View.GONE);
        if (hasNotices) {
            ((TextView) getView().findViewById(R.id.home_notice_tv)).setText(info.getNotices().get(0).getTitle());
        }
        pictureAdapter.setData(info.getPictures());
        serviceAdapter.setData(info.getServices());
        // With no towns only the title hides; the adapter still gets the list as it is, null
        // included.
        boolean hasTowns = info.getTowns() != null && !info.getTowns().isEmpty();
        getView().findViewById(R.id.home_town_title).setVisibility(hasTowns ? View.VISIBLE : View.GONE);
        townAdapter.setData(info.getTowns());
        // Shows the city and, for a non-empty name, starts the weather request.
        showCity(getActivity(), info.getCity());
        AdInfo ad = info.getAd();
        // adShown keeps later reloads, such as the refresh event, from showing the ad again; an ad
        // without pictures is skipped and does not use up that single showing.
        if (!adShown && ad != null && ad.getImglist() != null && !ad.getImglist().isEmpty()) {
            adShown = true;
            new AdDialog(getActivity(), ad, false);
        }
    }

    @Override
    public void showCity(@Nullable Context context, @Nullable String city) {
        ((TextView) getView().findViewById(R.id.home_city_tv)).setText(city);
        // With an empty city no weather is requested, so the weather text stays as it was.
        if (!StringUtils2.isEmpty(city)) {
            presenter.loadWeather(context, city);
        }
    }

    @Override
    public void setWeatherInfo(@Nullable WeatherInfo weatherInfo) {
        if (weatherInfo == null || getView() == null) {
            return;
        }
        // Joins the non-empty parts with single spaces: weather "Sunny", an empty temperature and
        // wind "NE 3" give "Sunny NE 3".
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{weatherInfo.getWeather(), weatherInfo.getTemperature(), weatherInfo.getWind()}) {
            if (!StringUtils2.isEmpty(part)) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        ((TextView) getView().findViewById(R.id.home_weather_tv)).setText(text);
    }

    @Override
    public void setWarnings(@Nullable List<WeatherWarningInfo> warningInfos) {
        // The list goes to the adapter unchanged.
        yuJingAdapter.setData(warningInfos);
    }

    @Override
    public void setCheckVersion(@Nullable VersionInfo info) {
        // Skipped once the fragment is detached, since the dialog needs an activity.
        if (getActivity() != null) {
            UpdateDialog2.showIfNewer(getActivity(), info);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingView();
    }

    @Override
    public void showToast(@NotNull String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
