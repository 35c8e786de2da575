package com.common.myapplication.activity.my.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.adapter.FeedbackDetailAdapter;
import com.common.myapplication.view.cxRecycleView.CXRecyclerView;
import com.etkq.app.R;

import java.util.HashMap;

import unnamed.FeedbackDetailPresenter;
import unnamed.StringUtils2;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;

/**
 * 意见反馈详情页
 */
@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0017\u001a\u00020\u0018H\u0016J\b\u0010\u0019\u001a\u00020\u0018H\u0002J\u0012\u0010\u001a\u001a\u00020\u00182\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0014J\u0012\u0010\u001d\u001a\u00020\u00182\b\u0010\u001e\u001a\u0004\u0018\u00010\u001fH\u0016J\b\u0010 \u001a\u00020\u0018H\u0016J\u0010\u0010!\u001a\u00020\u00182\u0006\u0010\"\u001a\u00020#H\u0016R\u001c\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\u0016\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006$"}, d2 = {"Lcom/common/myapplication/activity/my/view/FeedbackDetailActivity;", "Lcom/common/myapplication/base/BaseActivity;", "Lcom/common/myapplication/activity/my/view/FeedbackDetailInterface;", "()V", "adapter", "Lcom/common/myapplication/adapter/FeedbackDetailAdapter;", "getAdapter", "()Lcom/common/myapplication/adapter/FeedbackDetailAdapter;", "setAdapter", "(Lcom/common/myapplication/adapter/FeedbackDetailAdapter;)V", "feedbackDetailPresenter", "Lcom/common/myapplication/activity/my/presenter/FeedbackDetailPresenter;", "getFeedbackDetailPresenter", "()Lcom/common/myapplication/activity/my/presenter/FeedbackDetailPresenter;", "setFeedbackDetailPresenter", "(Lcom/common/myapplication/activity/my/presenter/FeedbackDetailPresenter;)V", "id", "", "getId", "()Ljava/lang/Integer;", "setId", "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;", "hideLoading", "", "initView", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setData", "info", "Lcom/common/myapplication/bean/FeedDetailInfo;", "showLoading", "showToast", "message", "", "app_release"})
public final class FeedbackDetailActivity extends com.common.myapplication.base.BaseActivity implements unnamed.FeedbackDetailInterface {
    @Nullable()
    public com.common.myapplication.adapter.FeedbackDetailAdapter adapter;
    @Nullable()
    public unnamed.FeedbackDetailPresenter feedbackDetailPresenter;
    @Nullable()
    public java.lang.Integer id = 0;
    public java.util.HashMap _$_findViewCache;
    
    @java.lang.Override()
    public void onCreate(@Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        Intent intent = getIntent();
        id = intent != null ? Integer.valueOf(intent.getIntExtra("id", 0)) : null;
        this.feedbackDetailPresenter = new FeedbackDetailPresenter(this);
        FeedbackDetailPresenter presenter = this.feedbackDetailPresenter;
        if (presenter != null) {
            presenter.loadData(this, id);
        }
        initView();
    }
    
    private final void initView() {
        ImageView backBtn = (ImageView) _$_findCachedViewById(R.id.btn_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FeedbackDetailActivity.this.finish();
                }
            });
        }
        TextView titleTv = (TextView) _$_findCachedViewById(R.id.title_tv);
        if (titleTv != null) {
            titleTv.setText("\u53cd\u9988\u8be6\u60c5\u9875");
        }
        RecyclerView recyclerView = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CXRecyclerView loadMoreTarget = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        if (loadMoreTarget != null) {
            loadMoreTarget.setLoadingMoreEnabled(false);
        }
        CXRecyclerView listView = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        if (listView != null) {
            listView.setLoadingListener(new FeedbackDetailLoadingListener());
        }
        adapter = new FeedbackDetailAdapter(this);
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
    com.common.myapplication.bean.FeedDetailInfo info) {
        Integer status = info != null ? info.getStatus() : null;
        // status 1 means the feedback has been handled
        if (status == null || status.intValue() != 1) {
            TextView isLookTv = (TextView) _$_findCachedViewById(R.id.tv_isLook);
            isLookTv.setText("\u672a\u5904\u7406");
            ((TextView) _$_findCachedViewById(R.id.tv_isLook)).setTextColor(Color.parseColor("#676767"));
        } else {
            TextView isLookTv = (TextView) _$_findCachedViewById(R.id.tv_isLook);
            isLookTv.setText("\u5df2\u5904\u7406");
            ((TextView) _$_findCachedViewById(R.id.tv_isLook)).setTextColor(Color.parseColor("#ff0000"));
        }
        TextView titleTv = (TextView) _$_findCachedViewById(R.id.tv_title);
        titleTv.setText(info != null ? info.getContent() : null);
        TextView timeTv = (TextView) _$_findCachedViewById(R.id.tv_time);
        timeTv.setText(info != null ? info.getCreateTime() : null);
        TextView replyTv = (TextView) _$_findCachedViewById(R.id.tv_reply);
        replyTv.setText(StringUtils2.Companion.isEmpty(info != null ? info.getReply() : null) ? "\u6682\u65e0\u56de\u590d"
                : info != null ? info.getReply() : null);
    }
    
    @java.lang.Override()
    public void showToast(@NotNull()
    java.lang.String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    
    @Nullable()
    public final com.common.myapplication.adapter.FeedbackDetailAdapter getAdapter() {
        return adapter;
    }
    
    public final void setAdapter(@Nullable()
    com.common.myapplication.adapter.FeedbackDetailAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Nullable()
    public final unnamed.FeedbackDetailPresenter getFeedbackDetailPresenter() {
        return feedbackDetailPresenter;
    }
    
    public final void setFeedbackDetailPresenter(@Nullable()
    unnamed.FeedbackDetailPresenter feedbackDetailPresenter) {
        this.feedbackDetailPresenter = feedbackDetailPresenter;
    }
    
    @Nullable()
    public final java.lang.Integer getId() {
        return id;
    }
    
    public final void setId(@Nullable()
    java.lang.Integer id) {
        this.id = id;
    }
    
    public FeedbackDetailActivity() {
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
