package com.common.myapplication.activity.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.adapter.CollectionAdapter;
import com.common.myapplication.view.cxRecycleView.CXRecyclerView;
import com.etkq.app.R;

import java.util.HashMap;

import unnamed.CollectionPresenter;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;

/**
 * 我的收藏页
 */
@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0010\u001a\u00020\u0011H\u0016J\b\u0010\u0012\u001a\u00020\u0011H\u0002J\u0012\u0010\u0013\u001a\u00020\u00112\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\u0012\u0010\u0016\u001a\u00020\u00112\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0016J\b\u0010\u0019\u001a\u00020\u0011H\u0016J\u0010\u0010\u001a\u001a\u00020\u00112\u0006\u0010\u001b\u001a\u00020\u001cH\u0016R\u001c\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000f\u00a8\u0006\u001d"}, d2 = {"Lcom/common/myapplication/activity/my/view/CollectionActivity;", "Lcom/common/myapplication/base/BaseActivity;", "Lcom/common/myapplication/activity/my/view/CollectionInterface;", "()V", "adapter", "Lcom/common/myapplication/adapter/CollectionAdapter;", "getAdapter", "()Lcom/common/myapplication/adapter/CollectionAdapter;", "setAdapter", "(Lcom/common/myapplication/adapter/CollectionAdapter;)V", "collectionPresenter", "Lcom/common/myapplication/activity/my/presenter/CollectionPresenter;", "getCollectionPresenter", "()Lcom/common/myapplication/activity/my/presenter/CollectionPresenter;", "setCollectionPresenter", "(Lcom/common/myapplication/activity/my/presenter/CollectionPresenter;)V", "hideLoading", "", "initView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setData", "info", "Lcom/common/myapplication/bean/UploadInfo;", "showLoading", "showToast", "message", "", "app_release"})
public final class CollectionActivity extends com.common.myapplication.base.BaseActivity implements unnamed.CollectionInterface {
    @Nullable()
    public com.common.myapplication.adapter.CollectionAdapter adapter;
    @Nullable()
    public unnamed.CollectionPresenter collectionPresenter;
    public java.util.HashMap _$_findViewCache;
    
    @java.lang.Override()
    public void onCreate(@Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        this.collectionPresenter = new CollectionPresenter(this);
        CollectionPresenter presenter = this.collectionPresenter;
        if (presenter != null) {
            presenter.loadData(this);
        }
        initView();
    }
    
    private final void initView() {
        TextView titleTv = (TextView) _$_findCachedViewById(R.id.title_tv);
        if (titleTv != null) {
            titleTv.setText("\u6536\u85cf");
        }
        ImageView backBtn = (ImageView) _$_findCachedViewById(R.id.btn_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CollectionActivity.this.finish();
                }
            });
        }
        RecyclerView recyclerView = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CXRecyclerView listView = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        if (listView != null) {
            listView.setLoadingListener(new CollectionLoadingListener());
        }
        adapter = new CollectionAdapter(this);
        CXRecyclerView adapterTarget = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        if (adapterTarget != null) {
            adapterTarget.setAdapter(adapter);
        }
    }
    
    @java.lang.Override()
    public void showLoading() {
        showLoadingDialog();
    }
    
    @java.lang.Override()
    public void hideLoading() {
        closeLoadingView();
    }
    
    @java.lang.Override()
    public void setData(@Nullable()
    com.common.myapplication.bean.UploadInfo info) {
    }
    
    @java.lang.Override()
    public void showToast(@NotNull()
    java.lang.String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    
    @Nullable()
    public final com.common.myapplication.adapter.CollectionAdapter getAdapter() {
        return adapter;
    }
    
    public final void setAdapter(@Nullable()
    com.common.myapplication.adapter.CollectionAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Nullable()
    public final unnamed.CollectionPresenter getCollectionPresenter() {
        return collectionPresenter;
    }
    
    public final void setCollectionPresenter(@Nullable()
    unnamed.CollectionPresenter collectionPresenter) {
        this.collectionPresenter = collectionPresenter;
    }
    
    public CollectionActivity() {
        super();
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
