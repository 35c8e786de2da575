package com.common.myapplication.activity.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.common.myapplication.adapter.GuidePagerAdapter;
import com.common.myapplication.base.BaseActivity;
import com.etkq.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0006\u001a\u00020\u0007H\u0002J\u0012\u0010\b\u001a\u00020\u00072\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0014R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2 = {"Lcom/common/myapplication/activity/common/view/GuidePageActivity;", "Lcom/common/myapplication/base/BaseActivity;", "()V", "list", "", "Landroid/view/View;", "initViewPager", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_release"})
public final class GuidePageActivity extends BaseActivity {
    public final List<View> guidePages = new ArrayList<>();
    public HashMap _$_findViewCache;
    
    private final void initViewPager() {
        View firstPage = View.inflate(this, R.layout.item_guidepage_layout, null);
        if (firstPage != null) {
            ImageView firstImage = (ImageView) firstPage.findViewById(R.id.guide_img);
            if (firstImage != null) {
                firstImage.setBackgroundResource(R.mipmap.guide1);
            }
        }
        View secondPage = View.inflate(this, R.layout.item_guidepage_layout, null);
        if (secondPage != null) {
            ImageView secondImage = (ImageView) secondPage.findViewById(R.id.guide_img);
            if (secondImage != null) {
                secondImage.setBackgroundResource(R.mipmap.guide2);
            }
        }
        View thirdPage = View.inflate(this, R.layout.item_guidepage_layout, null);
        if (thirdPage != null) {
            ImageView thirdImage = (ImageView) thirdPage.findViewById(R.id.guide_img);
            if (thirdImage != null) {
                thirdImage.setBackgroundResource(R.mipmap.guide3);
            }
        }
        // Tapping the last guide image opens the home page and closes the guide
        if (thirdPage != null) {
            ImageView thirdImage = (ImageView) thirdPage.findViewById(R.id.guide_img);
            if (thirdImage != null) {
                thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override()
                    public final void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(GuidePageActivity.this, HomePageActivity.class);
                        GuidePageActivity.this.startActivity(intent);
                        GuidePageActivity.this.finish();
                    }
                });
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(firstPage, "view1");
        this.guidePages.add(firstPage);
        Intrinsics.checkExpressionValueIsNotNull(secondPage, "view2");
        this.guidePages.add(secondPage);
        Intrinsics.checkExpressionValueIsNotNull(thirdPage, "view3");
        this.guidePages.add(thirdPage);
        GuidePagerAdapter adapter = new GuidePagerAdapter(this.guidePages);
        ViewPager pager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        if (pager != null) {
            pager.setAdapter(adapter);
        }
    }
    
    @Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        initViewPager();
    }
    
    public GuidePageActivity() {
        super();
    }
    
    @Override()
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
