/*
 * Shows the user's personal page. It has a header with avatar, name, phone and verification label,
 * a sliding strip of service cards with dots, and rows that open screens or web pages. MyPresenter
 * is created in onCreateView and is asked for data on view creation, on pull-to-refresh and on
 * some broadcast strings. It answers through setData, setUrls, setServiceCard and the loading
 * callbacks, which fill info, urllist, cards and the four service URLs that onClick reads to choose
 * destinations. A token stored in CacheStore decides the logged-in layout, whether refresh is
 * enabled and whether clicks get past login.
 */
package com.common.myapplication.fragment.my.view;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.activity.common.view.HomePageActivity;
import com.common.myapplication.activity.login.view.LoginActivity;
import com.common.myapplication.activity.my.view.FeedbackActivity;
import com.common.myapplication.activity.my.view.PerfectUserInfoActivity;
import com.common.myapplication.activity.my.view.RealNameAuthenticationActivity;
import com.common.myapplication.activity.my.view.SettingActivity;
import com.common.myapplication.activity.my.view.ShareActivity;
import com.common.myapplication.base.BaseFragment;
import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.UrlInfo;
import com.common.myapplication.bean.UserInfo;
import com.common.myapplication.fragment.home.view.HomeDotView;
import com.crazysunj.cardslideview.CardSlideView;
import com.etkq.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.internals.AnkoInternals;

import unnamed.ActivityHelper;
import unnamed.CacheStore;
import unnamed.ImageLoader2;
import unnamed.HomeView4;
import unnamed.MyPresenter;
import com.crazysunj.cardslideview.OnPageChangeListener;
import unnamed.StringUtils2;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import unnamed.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Constants;

/**
 * One OnClickListener handles every profile view; the settings icon, slide view, scroll view and
 * refresh layout get their own anonymous listeners in initView.
 */
public final class MyFragment extends BaseFragment implements View.OnClickListener, HomeView4 {
    /**
     * Assigned in onCreateView. Every read that finds it null throws through
     * throwUninitializedPropertyAccessException, so nothing may use it before onCreateView runs.
     */
    public MyPresenter myPresenter;

    /**
     * Last profile given to setData. onClick reads it for the verification and collect-permission
     * checks and passes it whole to PerfectUserInfoActivity. It stays null until the first
     * setData, which onClick treats as "not verified" and "no permission".
     */
    public UserInfo info;
    /**
     * Flag-1 service cards from the latest setServiceCard, after sorting with
     * NumComparator. Only the getters read it; the slide view gets the same list directly.
     */
    public List<HomeItemInfo> cards;
    /**
     * Web address table from setUrls, searched by getUrlFromList. While it is null every lookup
     * returns "", and each web row then falls back to its Constants default.
     */
    public List<UrlInfo> urllist;

    /**
     * These four are set only from flag-2 entries of setServiceCard whose service name is "bt",
     * "gz", "sc" or "xx". They start empty and keep their last value when a later response lacks
     * that entry.
     */
    public String btUrl = "";
    public String gzUrl = "";
    public String scUrl = "";
    public String xxUrl = "";

    /**
     * Routes a click by view id once a token exists. Header, name and phone open
     * PerfectUserInfoActivity with info, and the no-login text opens login. The four service texts
     * open their stored URLs, and most rows open CommonWebViewActivity with a server URL or a
     * built-in default. The verification row and label check smrz, and the share and feedback rows
     * open their activities. Every start is skipped when getActivity() is null, so a click on a
     * detached fragment does nothing.
     */
    @Override
    @RequiresApi(Build.VERSION_CODES.N)
    public void onClick(View v) {
        // Without a stored token every click leads to the login screen first
        Object cached = CacheStore.companion.get(Constants.companion.getTokenInfoKey(), "");
        // A cached value that is not a String becomes null here, so it counts as no token, the
        // same as the "" default.
        String token = cached instanceof String ? (String) cached : null;
        if (StringUtils2.companion.isEmpty(token)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AnkoInternals.internalStartActivity(activity, LoginActivity.class, new Pair[0]);
            }
            return;
        }
        // A null view gives a null id, which fails every comparison below and reaches the last
        // test without starting anything.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        // Read the nested ifs inside out: each test asks whether the id is NOT the named view, and
        // its else at the same depth holds the action for that view.
        if (((id == null || id.intValue() != R.id.my_header) && ((id == null || id.intValue() != R.id.my_name) && (id == null || id.intValue() != R.id.my_phone)))) {
            if (id == null || id.intValue() != R.id.my_no_login) {
                if (id == null || id.intValue() != R.id.my_bt_tv) {
                    if (id == null || id.intValue() != R.id.my_gz_tv) {
                        if (id == null || id.intValue() != R.id.my_sc_tv) {
                            if (id == null || id.intValue() != R.id.my_xx_tv) {
                                if (id == null || id.intValue() != R.id.my_icon_wdfp) {
                                    if (id == null || id.intValue() != R.id.my_icon_wdswzl) {
                                        if (id == null || id.intValue() != R.id.my_icon_wdydbg) {
                                            if (id == null || id.intValue() != R.id.my_icon_wdgxdj) {
                                                if (id == null || id.intValue() != R.id.my_icon_spzyfw) {
                                                    if (id == null || id.intValue() != R.id.my_icon_taxi) {
                                                        if (id == null || id.intValue() != R.id.my_icon_sqczsj) {
                                                            if (id == null || id.intValue() != R.id.my_icon_hy) {
                                                                // The row my_icon_sfyz and the label my_renzheng
                                                                // share one branch, so both lead to the same
                                                                // verification check.
                                                                if ((id == null || id.intValue() != R.id.my_icon_sfyz) && (id == null || id.intValue() != R.id.my_renzheng)) {
                                                                    if (id == null || id.intValue() != R.id.my_icon_wdpl) {
                                                                        if (id == null || id.intValue() != R.id.my_icon_lxwm) {
                                                                            if (id == null || id.intValue() != R.id.my_icon_fxapp) {
                                                                                // Only this last test is positive; an id matching
                                                                                // none of the listed views ends here with no action.
                                                                                if (id != null && id.intValue() == R.id.my_icon_fkyj) {
                                                                                    FragmentActivity activity = getActivity();
                                                                                    if (activity != null) {
                                                                                        AnkoInternals.internalStartActivity(activity, FeedbackActivity.class, new Pair[0]);
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                FragmentActivity activity = getActivity();
                                                                                if (activity != null) {
                                                                                    AnkoInternals.internalStartActivity(activity, ShareActivity.class, new Pair[0]);
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // Each web row follows the same pattern:
                                                                            // getUrlFromList is asked by type key, and when it
                                                                            // yields "" the matching Constants default is
                                                                            // used. Example: if urllist holds {type "url_lxwm",
                                                                            // url ""}, the lookup gives "", so the default
                                                                            // address opens.
                                                                            String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_lxwm")) ? getUrlFromList("url_lxwm") : Constants.companion.getLxwmUrl();
                                                                            FragmentActivity activity = getActivity();
                                                                            if (activity != null) {
                                                                                // The extras are built with TuplesKt.to: key "url", plus
                                                                                // "type" = 1 for every web branch except the collect
                                                                                // page below, which passes only "url".
                                                                                AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                                                            }
                                                                        }
                                                                    } else {
                                                                        String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_wdpl")) ? getUrlFromList("url_wdpl") : Constants.companion.getWdplUrl();
                                                                        FragmentActivity activity = getActivity();
                                                                        if (activity != null) {
                                                                            AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                                                        }
                                                                    }
                                                                } else {
                                                                    // info may still be null before setData. A null
                                                                    // info, or a null or non-1 smrz, sends the user to
                                                                    // RealNameAuthenticationActivity.
                                                                    UserInfo userInfo = this.info;
                                                                    Integer smrz = null;
                                                                    if (userInfo != null) {
                                                                        smrz = userInfo.getSmrz();
                                                                    }
                                                                    if (smrz == null || smrz.intValue() != 1) {
                                                                        FragmentActivity activity = getActivity();
                                                                        if (activity != null) {
                                                                            AnkoInternals.internalStartActivity(activity, RealNameAuthenticationActivity.class, new Pair[0]);
                                                                        }
                                                                    } else {
                                                                        FragmentActivity activity = getActivity();
                                                                        if (activity != null) {
                                                                            // When smrz == 1 only a short toast appears. The assertion
                                                                            // after show() checks only the toast reference.
                                                                            Toast toast = Toast.makeText(activity, "亲爱的用户您已通过认证", Toast.LENGTH_SHORT);
                                                                            toast.show();
                                                                            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_wdhuiyi")) ? getUrlFromList("url_wdhuiyi") : Constants.companion.getWdhuiyiUrl();
                                                                FragmentActivity activity = getActivity();
                                                                if (activity != null) {
                                                                    AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                                                }
                                                            }
                                                        } else {
                                                            String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_sqczsj")) ? getUrlFromList("url_sqczsj") : Constants.companion.getSqczsjUrl();
                                                            FragmentActivity activity = getActivity();
                                                            if (activity != null) {
                                                                AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                                            }
                                                        }
                                                    } else {
                                                        String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_wodedc")) ? getUrlFromList("url_wodedc") : Constants.companion.getWodedcUrl();
                                                        FragmentActivity activity = getActivity();
                                                        if (activity != null) {
                                                            AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                                        }
                                                    }
                                                } else {
                                                    String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_wdspfw")) ? getUrlFromList("url_wdspfw") : Constants.companion.getWdspfwUrl();
                                                    FragmentActivity activity = getActivity();
                                                    if (activity != null) {
                                                        AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                                    }
                                                }
                                            } else {
                                                String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_wdgxdj")) ? getUrlFromList("url_wdgxdj") : Constants.companion.getWdgxdjUrl();
                                                FragmentActivity activity = getActivity();
                                                if (activity != null) {
                                                    AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                                }
                                            }
                                        } else {
                                            // The row my_icon_wdydbg is gated by collectFlag. Only
                                            // a value of 1 opens the page; anything else,
                                            // including a missing info, shows a short refusal
                                            // toast.
                                            UserInfo userInfo = this.info;
                                            Integer collectFlag = null;
                                            if (userInfo != null) {
                                                collectFlag = userInfo.getCollectFlag();
                                            }
                                            if (collectFlag == null || collectFlag.intValue() != 1) {
                                                FragmentActivity activity = getActivity();
                                                if (activity != null) {
                                                    Toast toast = Toast.makeText(activity, "对不起，您没有采集权限", Toast.LENGTH_SHORT);
                                                    toast.show();
                                                    Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                                                }
                                            } else {
                                                // Same server-URL-then-default lookup as the other
                                                // web rows, keyed "url_ydcj".
                                                String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_ydcj")) ? getUrlFromList("url_ydcj") : Constants.companion.getYdcjUrl();
                                                FragmentActivity activity = getActivity();
                                                if (activity != null) {
                                                    AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url)});
                                                }
                                            }
                                        }
                                    } else {
                                        String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_wdswzl")) ? getUrlFromList("url_wdswzl") : Constants.companion.getWdswzlUrl();
                                        FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                        }
                                    }
                                } else {
                                    String url = !StringUtils2.companion.isEmpty(getUrlFromList("url_my_paiyipai")) ? getUrlFromList("url_my_paiyipai") : Constants.companion.getMyPaiyipaiUrl();
                                    FragmentActivity activity = getActivity();
                                    if (activity != null) {
                                        AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", url), TuplesKt.to("type", 1)});
                                    }
                                }
                            } else {
                                // The four service texts pass the URLs captured by setServiceCard
                                // directly. Until a matching flag-2 entry arrives, the url extra
                                // is the fields' initial empty string.
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", this.xxUrl), TuplesKt.to("type", 1)});
                                }
                            }
                        } else {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", this.scUrl), TuplesKt.to("type", 1)});
                            }
                        }
                    } else {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", this.gzUrl), TuplesKt.to("type", 1)});
                        }
                    }
                } else {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        AnkoInternals.internalStartActivity(activity, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", this.btUrl), TuplesKt.to("type", 1)});
                    }
                }
            } else {
                // Reached only with a token present, because the check at the top sends token-less
                // clicks to login before the id is examined.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AnkoInternals.internalStartActivity(activity, LoginActivity.class, new Pair[0]);
                }
            }
        } else {
            // Passes the current UserInfo, which is null before the first setData, under the key
            // "info".
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AnkoInternals.internalStartActivity(activity, PerfectUserInfoActivity.class, new Pair[]{TuplesKt.to("info", this.info)});
            }
        }
    }

    /**
     * Runs before onViewCreated. The EventBusHelper.Companion.getInstance().register(this) call here pairs with EventBusHelper.Companion.getInstance().unregister(this) in
     * onDestroyView, so no event reaches a fragment without its view. The presenter must exist once this returns, because onViewCreated reads it right
     * away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        EventBusHelper.Companion.getInstance().register(this);
        // The presenter receives this fragment as its MyFragmentInterface, which is how setData
        // and the other callbacks come back here.
        this.myPresenter = new MyPresenter(this);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    /**
     * Handles broadcast strings, delivered on the main thread per ThreadMode.MAIN. "loginSuccess"
     * and "refreshme" ask the presenter again through loadUserInfo then loadServiceCards; "authentication"
     * does the same and also marks the current info as verified. Any other string is ignored. A
     * null activity at that moment throws through throwNpe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventThread(String message) {
        if (Intrinsics.areEqual(message, "loginSuccess") || Intrinsics.areEqual(message, "refreshme")) {
            MyPresenter myPresenter = this.myPresenter;
            if (myPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPresenter");
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // In every repeat request this class makes, loadUserInfo comes before loadServiceCards; only
            // onViewCreated also calls loadUrls.
            myPresenter.loadUserInfo(activity);
            MyPresenter myPresenter2 = this.myPresenter;
            if (myPresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPresenter");
            }
            FragmentActivity activity2 = getActivity();
            if (activity2 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
            myPresenter2.loadServiceCards(activity2);
        } else if (Intrinsics.areEqual(message, "authentication")) {
            MyPresenter myPresenter3 = this.myPresenter;
            if (myPresenter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPresenter");
            }
            FragmentActivity activity3 = getActivity();
            if (activity3 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity3, "activity!!");
            myPresenter3.loadUserInfo(activity3);
            MyPresenter myPresenter4 = this.myPresenter;
            if (myPresenter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPresenter");
            }
            FragmentActivity activity4 = getActivity();
            if (activity4 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity4, "activity!!");
            myPresenter4.loadServiceCards(activity4);
            // smrz is set on the existing object after the presenter calls are issued. When a
            // later setData delivers a new UserInfo, info is replaced with whatever smrz that
            // object carries.
            UserInfo userInfo = this.info;
            if (userInfo != null) {
                userInfo.setSmrz(1);
            }
        }
    }

    /**
     * Sets up the views first and then asks the presenter. With a token it calls loadUserInfo and
     * loadUrls; the final loadServiceCards runs in every case.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // initView must come first so listeners and the correct header block are in place before
        // any presenter callback writes into the views.
        initView();
        if (!StringUtils2.companion.isEmpty(getToken())) {
            MyPresenter myPresenter = this.myPresenter;
            if (myPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPresenter");
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            myPresenter.loadUserInfo(activity);
            MyPresenter myPresenter2 = this.myPresenter;
            if (myPresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myPresenter");
            }
            FragmentActivity activity2 = getActivity();
            if (activity2 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
            myPresenter2.loadUrls(activity2);
        }
        // This loadServiceCards call is made whether or not a token exists, so the request goes out on
        // every view creation.
        MyPresenter myPresenter3 = this.myPresenter;
        if (myPresenter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPresenter");
        }
        FragmentActivity activity3 = getActivity();
        if (activity3 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity3, "activity!!");
        myPresenter3.loadServiceCards(activity3);
    }

    /**
     * The map itself is kept, only emptied. A null map means no lookup has happened yet, and it is
     * left null.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache2;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Picks the header block from the token in CacheStore. Logged out, it also resets the avatar
     * to the default image; logged in, the avatar is left to setData.
     */
    public final void initTop() {
        if (StringUtils2.companion.isEmpty((String) CacheStore.companion.get(Constants.companion.getTokenInfoKey(), ""))) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.my_login);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
            TextView textView = (TextView) findCachedView(R.id.my_no_login);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            ImageView imageView = (ImageView) findCachedView(R.id.my_header);
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.default_header);
                return;
            }
            return;
        }
        // Logged in: the name and phone block shows and the no-login text hides.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedView(R.id.my_login);
        if (constraintLayout2 != null) {
            constraintLayout2.setVisibility(View.VISIBLE);
        }
        TextView textView2 = (TextView) findCachedView(R.id.my_no_login);
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onViewCreated. Every lookup here relies on getView() being non-null, since
     * findCachedView returns null without a view.
     */
    public final void initView() {
        // The layout is chosen before listeners are attached, so the right header block is visible
        // from the start.
        initTop();
        ImageView imageView = (ImageView) findCachedView(R.id.my_header);
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        TextView textView = (TextView) findCachedView(R.id.my_no_login);
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        // The settings icon has its own listener, so it bypasses the token check in onClick and
        // opens SettingActivity even when logged out.
        ImageView imageView2 = (ImageView) findCachedView(R.id.my_setting);
        if (imageView2 != null) {
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FragmentActivity activity = MyFragment.this.getActivity();
                    if (activity != null) {
                        AnkoInternals.internalStartActivity(activity, SettingActivity.class, new Pair[0]);
                    }
                }
            });
        }
        TextView textView2 = (TextView) findCachedView(R.id.my_phone);
        if (textView2 != null) {
            textView2.setOnClickListener(this);
        }
        TextView textView3 = (TextView) findCachedView(R.id.my_bt_tv);
        if (textView3 != null) {
            textView3.setOnClickListener(this);
        }
        TextView textView4 = (TextView) findCachedView(R.id.my_gz_tv);
        if (textView4 != null) {
            textView4.setOnClickListener(this);
        }
        TextView textView5 = (TextView) findCachedView(R.id.my_sc_tv);
        if (textView5 != null) {
            textView5.setOnClickListener(this);
        }
        TextView textView6 = (TextView) findCachedView(R.id.my_xx_tv);
        if (textView6 != null) {
            textView6.setOnClickListener(this);
        }
        // The rows are MyRowItem views; all of them share this fragment's onClick, which tells
        // them apart by id.
        MyRowItem myRowItem = (MyRowItem) findCachedView(R.id.my_icon_wdfp);
        if (myRowItem != null) {
            myRowItem.setOnClickListener(this);
        }
        MyRowItem myRowItem2 = (MyRowItem) findCachedView(R.id.my_icon_wdswzl);
        if (myRowItem2 != null) {
            myRowItem2.setOnClickListener(this);
        }
        MyRowItem myRowItem3 = (MyRowItem) findCachedView(R.id.my_icon_wdydbg);
        if (myRowItem3 != null) {
            myRowItem3.setOnClickListener(this);
        }
        MyRowItem myRowItem4 = (MyRowItem) findCachedView(R.id.my_icon_wdgxdj);
        if (myRowItem4 != null) {
            myRowItem4.setOnClickListener(this);
        }
        MyRowItem myRowItem5 = (MyRowItem) findCachedView(R.id.my_icon_spzyfw);
        if (myRowItem5 != null) {
            myRowItem5.setOnClickListener(this);
        }
        MyRowItem myRowItem6 = (MyRowItem) findCachedView(R.id.my_icon_sfyz);
        if (myRowItem6 != null) {
            myRowItem6.setOnClickListener(this);
        }
        MyRowItem myRowItem7 = (MyRowItem) findCachedView(R.id.my_icon_wdpl);
        if (myRowItem7 != null) {
            myRowItem7.setOnClickListener(this);
        }
        MyRowItem myRowItem8 = (MyRowItem) findCachedView(R.id.my_icon_lxwm);
        if (myRowItem8 != null) {
            myRowItem8.setOnClickListener(this);
        }
        MyRowItem myRowItem9 = (MyRowItem) findCachedView(R.id.my_icon_fxapp);
        if (myRowItem9 != null) {
            myRowItem9.setOnClickListener(this);
        }
        MyRowItem myRowItem10 = (MyRowItem) findCachedView(R.id.my_icon_fkyj);
        if (myRowItem10 != null) {
            myRowItem10.setOnClickListener(this);
        }
        MyRowItem myRowItem11 = (MyRowItem) findCachedView(R.id.my_icon_sqczsj);
        if (myRowItem11 != null) {
            myRowItem11.setOnClickListener(this);
        }
        TextView textView7 = (TextView) findCachedView(R.id.my_renzheng);
        if (textView7 != null) {
            textView7.setOnClickListener(this);
        }
        TextView textView8 = (TextView) findCachedView(R.id.my_name);
        if (textView8 != null) {
            textView8.setOnClickListener(this);
        }
        TextView textView9 = (TextView) findCachedView(R.id.my_phone);
        if (textView9 != null) {
            textView9.setOnClickListener(this);
        }
        MyRowItem myRowItem12 = (MyRowItem) findCachedView(R.id.my_icon_taxi);
        if (myRowItem12 != null) {
            myRowItem12.setOnClickListener(this);
        }
        MyRowItem myRowItem13 = (MyRowItem) findCachedView(R.id.my_icon_hy);
        if (myRowItem13 != null) {
            myRowItem13.setOnClickListener(this);
        }
        ((CardSlideView) findCachedView(R.id.my_slide_view)).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator on the same index as the card the slide view reports as
                // selected.
                HomeDotView homeDotView = (HomeDotView) MyFragment.this.findCachedView(R.id.home_dot_view);
                if (homeDotView != null) {
                    homeDotView.setChoice(position);
                }
            }
        });
        // The listener runs on every scroll event and reads the token from CacheStore each time,
        // so a change of login state is picked up on the next scroll. Example: scrollY 120
        // disables refresh; back at 0 with a token, it is enabled again.
        NestedScrollView nestedScrollView = (NestedScrollView) findCachedView(R.id.scrollView);
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Pull-to-refresh only at the top and only when logged in
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MyFragment.this.findCachedView(R.id.swipeRefreshLayout);
                    Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
                    swipeRefreshLayout.setEnabled(scrollY == 0 && !StringUtils2.companion.isEmpty((String) CacheStore.companion.get(Constants.companion.getTokenInfoKey(), "")));
                }
            });
        }
        // Initial state before any scroll event: enabled exactly when a token is stored.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setEnabled(!StringUtils2.companion.isEmpty((String) CacheStore.companion.get(Constants.companion.getTokenInfoKey(), "")));
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setColorSchemeResources(R.color.colorPrimary);
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull asks the presenter through loadUserInfo then loadServiceCards, the same pair the
                // broadcast handler uses. hideLoading is where the refreshing state is cleared.
                // getMyPresenter throws if the presenter was never set.
                MyPresenter presenter = MyFragment.this.getMyPresenter();
                FragmentActivity activity = MyFragment.this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                presenter.loadUserInfo(activity);
                MyPresenter presenter2 = MyFragment.this.getMyPresenter();
                FragmentActivity activity2 = MyFragment.this.getActivity();
                if (activity2 == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
                presenter2.loadServiceCards(activity2);
            }
        });
        SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout2 != null) {
            // Sets the refresh indicator's end position 70 dp down, converted to pixels by
            // ActivityHelper.dip2px for the host activity. The true flag makes the indicator scale
            // as it appears.
            swipeRefreshLayout2.setProgressViewOffset(true, 0, ActivityHelper.companion.dip2px(getActivity(), 70.0f));
        }
    }

    /**
     * Closes the loading view only when the host is HomePageActivity; in any other host only the
     * refresh state is reset.
     */
    @Override
    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof HomePageActivity)) {
            activity = null;
        }
        HomePageActivity homePageActivity = (HomePageActivity) activity;
        if (homePageActivity != null) {
            homePageActivity.closeLoadingView();
        }
        // Also clears the refreshing state, so a spinner started by a pull stops turning.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fills the header from a fresh profile and mirrors some fields into CacheStore. userInfo and
     * its smrz must be non-null, or throwNpe stops the method after the cache writes for user id
     * and idcard. Order: refresh flag, info, cache writes, initTop, avatar, name, verification
     * label, phone, taxi marker.
     */
    @Override
    public void setData(UserInfo userInfo) {
        // Refresh availability is recomputed here because the token may have been stored or
        // removed since initView ran.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setEnabled(!StringUtils2.companion.isEmpty((String) CacheStore.companion.get(Constants.companion.getTokenInfoKey(), "")));
        // info is assigned before the cache writes, so onClick sees the new profile even if a
        // later step throws.
        this.info = userInfo;
        // String.valueOf turns a missing value into text: a null userId is stored as "null", not
        // as an empty string. The idcard entry below behaves the same way.
        CacheStore.companion.put(Constants.companion.getUserKey(), String.valueOf(userInfo != null ? userInfo.getUserId() : null));
        CacheStore.companion.put(Constants.companion.getIdcardKey(), String.valueOf(userInfo != null ? userInfo.getIdcard() : null));
        CacheStore.CacheHelper cacheHelper = CacheStore.companion;
        String smrzKey = Constants.companion.getSmrzKey();
        Integer smrz = userInfo != null ? userInfo.getSmrz() : null;
        // smrz is stored as an Integer, unlike the two String entries above. A null userInfo or
        // smrz ends the method here through throwNpe.
        if (smrz == null) {
            Intrinsics.throwNpe();
        }
        cacheHelper.put(smrzKey, smrz);
        // initTop runs after the cache writes and picks the header block from the token, not from
        // userInfo.
        initTop();
        // getBrief is passed as the avatar image source, with default_header as the resource given
        // to ImageLoader2. An empty value sets default_header directly.
        if (!StringUtils2.companion.isEmpty(userInfo != null ? userInfo.getBrief() : null)) {
            ImageLoader2.companion.loadImage((ImageView) findCachedView(R.id.my_header), userInfo != null ? userInfo.getBrief() : null, R.mipmap.default_header);
        } else {
            ImageView imageView = (ImageView) findCachedView(R.id.my_header);
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.default_header);
            }
        }
        TextView textView = (TextView) findCachedView(R.id.my_name);
        if (textView != null) {
            textView.setText(userInfo != null ? userInfo.getNickname() : null);
        }
        // The verification label is made visible on every call; only its text, icon and the row's
        // right description depend on smrz.
        TextView textView2 = (TextView) findCachedView(R.id.my_renzheng);
        if (textView2 != null) {
            textView2.setVisibility(View.VISIBLE);
        }
        Integer smrz1 = null;
        if (userInfo != null) {
            smrz1 = userInfo.getSmrz();
        }
        // Only smrz == 1 counts as verified. Values like 0 or 2 show the unverified text, remove
        // the label's icon and clear the row's right description.
        if (smrz1 == null || smrz1.intValue() != 1) {
            TextView textView3 = (TextView) findCachedView(R.id.my_renzheng);
            if (textView3 != null) {
                textView3.setText("未实名认证");
            }
            TextView textView4 = (TextView) findCachedView(R.id.my_renzheng);
            if (textView4 != null) {
                textView4.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            MyRowItem myRowItem = (MyRowItem) findCachedView(R.id.my_icon_sfyz);
            if (myRowItem != null) {
                myRowItem.setRightDesc("");
            }
        } else {
            // Verified: the label text, the icon_smrz drawable on its left and the row's "已认证"
            // description are set together.
            TextView textView5 = (TextView) findCachedView(R.id.my_renzheng);
            if (textView5 != null) {
                textView5.setText("实名认证");
            }
            TextView textView6 = (TextView) findCachedView(R.id.my_renzheng);
            if (textView6 != null) {
                textView6.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_smrz, null), null, null, null);
            }
            MyRowItem myRowItem2 = (MyRowItem) findCachedView(R.id.my_icon_sfyz);
            if (myRowItem2 != null) {
                myRowItem2.setRightDesc("已认证");
            }
        }
        // The phone line shows only with a non-empty mobile and is hidden otherwise, so a number
        // from an earlier profile does not stay on screen.
        if (!StringUtils2.companion.isEmpty(userInfo != null ? userInfo.getMobile() : null)) {
            TextView textView7 = (TextView) findCachedView(R.id.my_phone);
            if (textView7 != null) {
                textView7.setVisibility(View.VISIBLE);
            }
            TextView textView8 = (TextView) findCachedView(R.id.my_phone);
            if (textView8 != null) {
                textView8.setText(userInfo != null ? userInfo.getMobile() : null);
            }
        } else {
            TextView textView9 = (TextView) findCachedView(R.id.my_phone);
            if (textView9 != null) {
                textView9.setVisibility(View.GONE);
            }
        }
        // istaxi is compared with the string "1". Any other value, including null or a non-String
        // 1, hides the taxi marker.
        if (Intrinsics.areEqual(userInfo != null ? userInfo.getIstaxi() : null, "1")) {
            TextView textView10 = (TextView) findCachedView(R.id.my_taxi);
            if (textView10 != null) {
                textView10.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        TextView textView11 = (TextView) findCachedView(R.id.my_taxi);
        if (textView11 != null) {
            textView11.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the list reference as given. getUrlFromList reads it on each click, so a later
     * setUrls changes destinations at once.
     */
    @Override
    public void setUrls(List<UrlInfo> list) {
        this.urllist = list;
    }

    /**
     * Splits the service list by flag. Flag-1 entries become slide cards, flag-2 entries named
     * "bt", "gz", "sc" or "xx" set the matching URL field, and other flags or names are dropped. A
     * null list gives zero cards and leaves the URL fields unchanged. Example: [{flag 1, num 3},
     * {flag 2, "bt", url U}, {flag 1, num 1}] gives two cards, btUrl = U and a dot count of 2.
     */
    @Override
    public void setServiceCard(List<HomeItemInfo> list) {
        List<HomeItemInfo> arrayList = new ArrayList<>();
        if (list != null) {
            for (HomeItemInfo homeItemInfo : list) {
                if (homeItemInfo.getFlag() == 1) {
                    arrayList.add(homeItemInfo);
                } else if (homeItemInfo.getFlag() == 2) {
                    // When two flag-2 entries share a name, the later one wins because each simply
                    // overwrites the field.
                    if (Intrinsics.areEqual(homeItemInfo.getServiceName(), "bt")) {
                        this.btUrl = homeItemInfo.getUrl();
                    } else if (Intrinsics.areEqual(homeItemInfo.getServiceName(), "gz")) {
                        this.gzUrl = homeItemInfo.getUrl();
                    } else if (Intrinsics.areEqual(homeItemInfo.getServiceName(), "sc")) {
                        this.scUrl = homeItemInfo.getUrl();
                    } else if (Intrinsics.areEqual(homeItemInfo.getServiceName(), "xx")) {
                        this.xxUrl = homeItemInfo.getUrl();
                    }
                }
            }
        }
        // With zero or one card, the sort with NumComparator (which compares entries by
        // getNum) is skipped.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new NumComparator());
        }
        // The field is replaced by the new list, not merged with earlier cards.
        this.cards = arrayList;
        CardSlideView cardSlideView = (CardSlideView) findCachedView(R.id.my_slide_view);
        // The instanceof test is false for a null lookup, so a missing slide view skips the card
        // update instead of throwing.
        if (!(cardSlideView instanceof CardSlideView)) {
            cardSlideView = null;
        }
        if (cardSlideView != null) {
            cardSlideView.bind(arrayList, new ServiceCardHolder());
        }
        // The dot count follows the card count, matching the positions the slide view reports to
        // the page listener in initView.
        HomeDotView homeDotView = (HomeDotView) findCachedView(R.id.home_dot_view);
        if (homeDotView != null) {
            homeDotView.setDotCount(arrayList.size());
        }
    }

    /**
     * Returns the url of the first urllist entry whose type equals the argument. It returns ""
     * when urllist is null or empty, when no entry matches, or when the matching url is empty.
     * Example: for entries [{type "a", url "x"}, {type "a", url "y"}] and "a", the result is "x".
     * A null entry is skipped, because its type compares as null against the non-null argument.
     */
    public final String getUrlFromList(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Default result for every path that finds nothing.
        String url = "";
        List<UrlInfo> list = this.urllist;
        if (list != null) {
            if (list == null) {
                Intrinsics.throwNpe();
            }
            if ((!list.isEmpty())) {
                List<UrlInfo> list2 = this.urllist;
                if (list2 == null) {
                    Intrinsics.throwNpe();
                }
                Iterator<UrlInfo> it = list2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    UrlInfo urlInfo = it.next();
                    // The first entry of the requested type decides the result
                    if (Intrinsics.areEqual(type, urlInfo != null ? urlInfo.getType() : null)) {
                        // An empty or null url on the matching entry becomes "", so a blank server
                        // value still lets callers fall back to their defaults.
                        url = StringUtils2.companion.isEmpty(urlInfo != null ? urlInfo.getUrl() : null) ? "" : urlInfo != null ? urlInfo.getUrl() : null;
                        if (url == null) {
                            Intrinsics.throwNpe();
                        }
                        break;
                    }
                }
            }
        }
        return url;
    }

    /**
     * Acts only when the host is HomePageActivity. The return value of showLoadingDialog is not
     * used here; other hosts show nothing.
     */
    @Override
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof HomePageActivity)) {
            activity = null;
        }
        HomePageActivity homePageActivity = (HomePageActivity) activity;
        if (homePageActivity != null) {
            homePageActivity.showLoadingDialog();
        }
    }

    /**
     * Shows the message for Toast.LENGTH_SHORT. A null message makes checkParameterIsNotNull
     * throw.
     */
    @Override
    public void showToast(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lazily created map from view id to the View found for it, emptied by clearViewCache.
     */
    public HashMap viewCache2;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the EventBusHelper.Companion.getInstance().register(this) call made in onCreateView.
        EventBusHelper.Companion.getInstance().unregister(this);
        // The cache must be emptied on every view teardown, or the next view would be served views
        // from the destroyed hierarchy.
        clearViewCache();
    }

    // Looks up a view of this fragment by id and keeps it for later calls
    @Override
    public View findCachedView(int id) {
        // The map is created on first use, so clearViewCache may run before any lookup.
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View) this.viewCache2.get(id);
        if (view != null) {
            return view;
        }
        // Without a view (before onCreateView returns or after onDestroyView) the method returns
        // null and caches nothing, so later calls try again.
        View root = getView();
        if (root == null) {
            return null;
        }
        View foundView = root.findViewById(id);
        // A null result is stored too; since a stored null reads as a miss above, ids absent from
        // the layout are searched again on each call.
        this.viewCache2.put(id, foundView);
        return foundView;
    }

    /**
     * Throws through throwUninitializedPropertyAccessException when called before onCreateView set
     * the field; the refresh listener reads the presenter this way.
     */
    public final MyPresenter getMyPresenter() {
        MyPresenter myPresenter = this.myPresenter;
        if (myPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPresenter");
        }
        return myPresenter;
    }

    /**
     * Rejects null through checkParameterIsNotNull; assigning the public field directly skips that
     * check.
     */
    public final void setMyPresenter(MyPresenter myPresenter) {
        Intrinsics.checkParameterIsNotNull(myPresenter, "<set-?>");
        this.myPresenter = myPresenter;
    }

    public final UserInfo getInfo() {
        return this.info;
    }

    /**
     * Replacing info changes what onClick checks and sends to PerfectUserInfoActivity, but it does
     * not redraw the header; only setData does.
     */
    public final void setInfo(UserInfo userInfo) {
        this.info = userInfo;
    }

    public final List<HomeItemInfo> getCards() {
        return this.cards;
    }

    /**
     * Does not touch the slide view or the dot count; only setServiceCard pushes cards to them.
     */
    public final void setCards(List<HomeItemInfo> cards) {
        this.cards = cards;
    }

    public final String getBtUrl() {
        return this.btUrl;
    }

    /**
     * A changed service URL takes effect on the next click of its text; no view displays these
     * values.
     */
    public final void setBtUrl(String url) {
        this.btUrl = url;
    }

    public final String getGzUrl() {
        return this.gzUrl;
    }

    public final void setGzUrl(String url) {
        this.gzUrl = url;
    }

    public final String getScUrl() {
        return this.scUrl;
    }

    public final void setScUrl(String url) {
        this.scUrl = url;
    }

    public final String getXxUrl() {
        return this.xxUrl;
    }

    public final void setXxUrl(String url) {
        this.xxUrl = url;
    }

    public final List<UrlInfo> getUrllist() {
        return this.urllist;
    }

    /**
     * Same effect as setUrls: the next getUrlFromList call searches this list.
     */
    public final void setUrllist(List<UrlInfo> list) {
        this.urllist = list;
    }
}
