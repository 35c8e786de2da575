/*
 * Shows the product found by a barcode scan, using a JSON string passed in the launching intent's
 * "info" extra. onCreate sets the layout and then calls showScanResult, which parses the JSON
 * twice with Gson. The first parse, as BaseInfo, only checks the success flag; the second, as
 * ScanResultInfo, gets the product data. It then switches between the result scroll view and an
 * empty-state container, and fills or hides each detail row. Every view lookup goes through
 * _$_findCachedViewById, which keeps found views in a HashMap keyed by resource id.
 */
package com.common.myapplication.activity.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.myapplication.base.BaseActivity;
import com.common.myapplication.bean.BaseInfo;
import com.common.myapplication.bean.ScanResult;
import com.common.myapplication.bean.ScanResultInfo;
import com.etkq.app.R;
import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.text.StringsKt;

import unnamed.StringUtils2;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

/**
 * 条码扫描结果页面
 */
public final class ScanResultActivity extends BaseActivity {

    /**
     * Chooses one of three screens: no "info" extra shows the empty state, a failed BaseInfo shows
     * the empty state without barcode, and a successful one fills the detail rows.
     */
    private void showScanResult() {
        // Each lookup is null-checked, so a layout without this id just skips wiring the back
        // button rather than crashing.
        ImageView btn_back = (ImageView) this._$_findCachedViewById(R.id.btn_back);
        if(btn_back != null) {
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        TextView title_tv = (TextView) this._$_findCachedViewById(R.id.title_tv);
        if(title_tv != null) {
            title_tv.setText("扫码结果");
        }
        Intent intent = this.getIntent();
        // getIntent can give null here, and the ternary then treats the extra as absent, so the
        // empty-state branch at the end is taken.
        String info = intent != null ? intent.getStringExtra("info") : null;
        if(!StringUtils2.Companion.isEmpty(info)) {
            // BaseInfo is parsed only to read isSuccess; the same JSON is parsed again below into
            // the typed ScanResultInfo.
            if(new Gson().fromJson(info, BaseInfo.class).isSuccess()) {
                ScanResult data = null;
                ScanResultInfo scanResultInfo = new Gson().fromJson(info, ScanResultInfo.class);
                if (scanResultInfo != null) {
                    data = scanResultInfo.getData();
                }
                // A ScanResultInfo that reports failure still falls through to the row filling
                // below, after switching to the empty state with the barcode shown.
                if (scanResultInfo.isSuccess()) {
                    ScrollView all_container = (ScrollView) this._$_findCachedViewById(R.id.all_container);
                    if(all_container != null) {
                        all_container.setVisibility(View.VISIBLE);
                    }
                    LinearLayout empty_text_container = (LinearLayout) this._$_findCachedViewById(R.id.empty_text_container);
                    if(empty_text_container != null) {
                        empty_text_container.setVisibility(View.GONE);
                    }

                } else {
                    ScrollView all_container = (ScrollView) this._$_findCachedViewById(R.id.all_container);
                    if(all_container != null) {
                        all_container.setVisibility(View.GONE);
                    }
                    LinearLayout empty_text_container = (LinearLayout) this._$_findCachedViewById(R.id.empty_text_container);
                    if(empty_text_container != null) {
                        empty_text_container.setVisibility(View.VISIBLE);
                    }
                    TextView empty_barcode_text = (TextView) this._$_findCachedViewById(R.id.empty_barcode_text);
                    if(empty_barcode_text != null) {
                        // The barcode label is set only in this branch; the successful branch
                        // leaves empty_barcode_text as the layout defines it.
                        empty_barcode_text.setText("条形码:" + (data != null ? data.getBarcode() : null));
                    }
                }

                // From here on the code runs for both outcomes of the check above, so the hidden
                // result container is still filled from whatever data was parsed.
                TextView scan_title = (TextView) this._$_findCachedViewById(R.id.scan_title);
                if(scan_title != null) {
                    scan_title.setText(data != null ? data.getName() : null);
                }
                // An empty picture value hides the image view entirely instead of leaving a blank
                // slot; a non-empty one is made visible before Glide loads into it.
                if(!StringUtils2.Companion.isEmpty(data != null ? data.getPic() : null)) {
                    ImageView scan_pic = (ImageView) this._$_findCachedViewById(R.id.scan_pic);
                    if(scan_pic != null) {
                        scan_pic.setVisibility(View.VISIBLE);
                    }
                    // The view is looked up again through the cache, so it is the same instance
                    // whose visibility was just set.
                    Glide.with(this).load(data != null ? data.getPic() : null).into((ImageView) this._$_findCachedViewById(R.id.scan_pic));
                } else {
                    ImageView scan_pic = (ImageView) this._$_findCachedViewById(R.id.scan_pic);
                    if(scan_pic != null) {
                        scan_pic.setVisibility(View.GONE);
                    }
                }
                // Any exception thrown while building the price text, including from
                // Intrinsics.throwNpe, ends in the same placeholder used for an empty price.
                try {
                    // An empty price shows the same placeholder text as the catch block, so a
                    // missing price and a failed format look alike to the user.
                    if(StringUtils2.Companion.isEmpty(data != null ? data.getPrice() : null)) {
                        TextView scan_price = (TextView) this._$_findCachedViewById(R.id.scan_price);
                        if(scan_price != null) {
                            scan_price.setText("暂无建议零售价");
                        }
                    } else {
                        String price = data != null ? data.getPrice() : null;
                        // The result stays null only when price is null, and Intrinsics.throwNpe()
                        // is called in that case.
                        Boolean hasYenSign = price != null ? StringsKt.contains(price, "¥", false) : null;
                        if(hasYenSign == null) {
                            Intrinsics.throwNpe();
                        }
                        boolean hasUnit = hasYenSign;
                        // The "元" check only runs when "¥" is absent; either mark counts as a unit
                        // already present, and the search is case-sensitive.
                        if(!hasYenSign) {
                            String price1 = data != null ? data.getPrice() : null;
                            Boolean hasYuan = price1 != null ? StringsKt.contains(price1, "元", false) : null;
                            if(hasYuan == null) {
                                Intrinsics.throwNpe();
                            }
                            hasUnit = hasYuan;
                        }
                        // Worked example: "¥12" contains "¥" and shows as label plus "¥12"; "12元"
                        // contains "元" and is shown unchanged; "12.5" has neither and goes to the
                        // else branch.
                        if(hasUnit) {
                            TextView scan_price = (TextView) this._$_findCachedViewById(R.id.scan_price);
                            if(scan_price != null) {
                                scan_price.setText("价格:" + (data != null ? data.getPrice() : null));
                            }
                        } else {
                            // No currency mark in the price, append the unit
                            TextView scan_price = (TextView) this._$_findCachedViewById(R.id.scan_price);
                            if(scan_price != null) {
                                // Continuing the example, "12.5" becomes the label followed by
                                // "12.5元", so the unit is added exactly once.
                                scan_price.setText("价格:" + (data != null ? data.getPrice() : null) + '元');
                            }
                        }
                    }
                } catch(Exception e) {
                    TextView scan_price = (TextView) this._$_findCachedViewById(R.id.scan_price);
                    if(scan_price != null) {
                        scan_price.setText("暂无建议零售价");
                    }
                }
                // Brand, type, volume, origin and description each own one container_layout row,
                // hidden when the value is empty and shown with its text otherwise.
                if(StringUtils2.Companion.isEmpty(data != null ? data.getBrand() : null)) {
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout2);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.GONE);
                    }
                } else {
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout2);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.VISIBLE);
                    }
                    TextView scan_text2 = (TextView) this._$_findCachedViewById(R.id.scan_text2);
                    if(scan_text2 != null) {
                        scan_text2.setText(data != null ? data.getBrand() : null);
                    }
                }
                if(StringUtils2.Companion.isEmpty(data != null ? data.getType() : null)) {
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout3);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.GONE);
                    }
                } else {
                    TextView scan_text3 = (TextView) this._$_findCachedViewById(R.id.scan_text3);
                    if(scan_text3 != null) {
                        scan_text3.setText(data != null ? data.getType() : null);
                    }
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout3);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.VISIBLE);
                    }
                }
                // Volume and origin text pass through String.valueOf before setText, unlike brand,
                // type and description, which are set directly.
                if(StringUtils2.Companion.isEmpty(data != null ? data.getVolume() : null)) {
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout4);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.GONE);
                    }
                } else {
                    TextView scan_text4 = (TextView) this._$_findCachedViewById(R.id.scan_text4);
                    if(scan_text4 != null) {
                        scan_text4.setText(String.valueOf(data != null ? data.getVolume() : null));
                    }
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout4);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.VISIBLE);
                    }
                }
                if(StringUtils2.Companion.isEmpty(data != null ? data.getOriginplace() : null)) {
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout5);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.GONE);
                    }
                } else {
                    TextView scan_text5 = (TextView) this._$_findCachedViewById(R.id.scan_text5);
                    if(scan_text5 != null) {
                        scan_text5.setText(String.valueOf(data != null ? data.getOriginplace() : null));
                    }
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout5);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.VISIBLE);
                    }
                }
                if(StringUtils2.Companion.isEmpty(data != null ? data.getDescription() : null)) {
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout6);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.GONE);
                    }
                } else {
                    TextView scan_text6 = (TextView) this._$_findCachedViewById(R.id.scan_text6);
                    if(scan_text6 != null) {
                        scan_text6.setText(data != null ? data.getDescription() : null);
                    }
                    LinearLayout container_layout = (LinearLayout) this._$_findCachedViewById(R.id.container_layout6);
                    if(container_layout != null) {
                        container_layout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Reached when the BaseInfo parse reports failure: the empty state appears, but
                // with the barcode text and its divider line hidden, since no product data is read
                // in this case.
                ScrollView all_container = (ScrollView) this._$_findCachedViewById(R.id.all_container);
                if(all_container != null) {
                    all_container.setVisibility(View.GONE);
                }
                LinearLayout empty_text_container = (LinearLayout) this._$_findCachedViewById(R.id.empty_text_container);
                if(empty_text_container != null) {
                    empty_text_container.setVisibility(View.VISIBLE);
                }
                TextView empty_barcode_text = (TextView) this._$_findCachedViewById(R.id.empty_barcode_text);
                if(empty_barcode_text != null) {
                    empty_barcode_text.setVisibility(View.GONE);
                }
                View empty_barcode_line = this._$_findCachedViewById(R.id.empty_barcode_line);
                if(empty_barcode_line != null) {
                    empty_barcode_line.setVisibility(View.GONE);
                }
            }

        } else {
            // Reached when the "info" extra is missing or empty; only the two containers are
            // toggled, and the barcode views keep their layout defaults.
            ScrollView all_container = (ScrollView) this._$_findCachedViewById(R.id.all_container);
            if(all_container != null) {
                all_container.setVisibility(View.GONE);
            }
            LinearLayout empty_text_container = (LinearLayout) this._$_findCachedViewById(R.id.empty_text_container);
            if(empty_text_container != null) {
                empty_text_container.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before showScanResult, because every findViewById in it needs
        // the inflated layout, or each lookup returns null and the null checks skip all updates.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scan_result);
        this.showScanResult();
    }

    /**
     * Maps Integer resource ids to views; created lazily on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap _$_cachedView;

    /**
     * After clearing, every later lookup calls findViewById again and stores a fresh entry; the
     * map itself is kept, not set to null.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_cachedView != null) {
            this._$_cachedView.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int resid) {
        // Creating the map on first use means the field needs no setup before onCreate's first
        // lookup.
        if(this._$_cachedView == null) {
            this._$_cachedView = new HashMap();
        }
        View view = (View) this._$_cachedView.get(resid);
        // A null stored for an id that findViewById could not find reads back as null from get, so
        // that id is searched again on every call instead of being cached as missing.
        if(view == null) {
            view = findViewById(resid);
            this._$_cachedView.put(resid, view);
        }

        return view;
    }
}
