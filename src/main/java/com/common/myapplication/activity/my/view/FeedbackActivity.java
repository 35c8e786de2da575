/*
 * Builds the list screen and lets FeedbackPresenter fill it. onCreate sets up the views first,
 * then creates the presenter and asks it to load. The presenter answers through setData, the
 * loading calls and showToast. The adapter must exist before loading starts, because setData hands
 * the list straight to it.
 */
package com.common.myapplication.activity.my.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.myapplication.adapter.FeedbackAdapter;
import com.common.myapplication.base.BaseActivity;
import com.common.myapplication.bean.FeedBackInfo;
import com.common.myapplication.view.cxRecycleView.CXRecyclerView;
import com.etkq.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.FeedbackPresenter;
import unnamed.FeedbackView;

/**
 * 意见反馈: the user's feedback list (handled or not, content, time) from FeedbackPresenter; a row
 * opens FeedbackDetailActivity.
 */
public final class FeedbackActivity extends BaseActivity implements FeedbackView {
    @Nullable
    public FeedbackPresenter feedbackPresenter;
    @Nullable
    public FeedbackAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        feedbackPresenter = new FeedbackPresenter(this);
        feedbackPresenter.loadData(this);
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("意见反馈");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        CXRecyclerView listView = findViewById(R.id.recycleView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Only loading more is switched off; the list keeps its loading listener.
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(new LoadingListener());
        adapter = new FeedbackAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void setData(@Nullable List<FeedBackInfo> data) {
        // With no adapter the data is dropped instead of failing.
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    @Override
    public void showLoading() {
        // The presenter's loading state maps onto BaseActivity's loading dialog and its close.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingView();
    }

    @Override
    public void showToast(@NotNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
