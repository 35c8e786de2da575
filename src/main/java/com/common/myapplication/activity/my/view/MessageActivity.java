/*
 * Shows a message list screen. onCreate builds a MessagePresenter bound to this activity as its
 * MessageInterface, asks it to load data, then sets up the title, the back button and a
 * CXRecyclerView backed by a MessageAdapter. The presenter reports back through showLoading,
 * hideLoading, showToast and setData, which map onto the base activity's loading dialog and a
 * short toast. Views are fetched through _$_findCachedViewById, which keeps each found view in
 * _$_findViewCache so that repeated lookups of the same id skip findViewById.
 */
package com.common.myapplication.activity.my.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.adapter.MessageAdapter;
import com.common.myapplication.base.BaseActivity;
import com.common.myapplication.bean.UploadInfo;
import com.common.myapplication.view.cxRecycleView.CXRecyclerView;
import com.etkq.app.R;

import java.util.HashMap;

import unnamed.MessageInterface;
import unnamed.MessagePresenter;

public final class MessageActivity extends BaseActivity implements MessageInterface {
    /**
     * Created in onCreate, and nullable because the public setter accepts null.
     */
    @org.jetbrains.annotations.Nullable()
    public MessagePresenter messagePresenter;
    @org.jetbrains.annotations.Nullable()
    public MessageAdapter adapter;
    /**
     * Created lazily and maps each view id, boxed as an Integer, to the View found for it;
     * _$_clearFindViewByIdCache empties it.
     */
    public HashMap _$_findViewCache;
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        this.messagePresenter = new MessagePresenter(this);
        MessagePresenter presenter = this.messagePresenter;
        if (presenter != null) {
            // loadData is called before initView, so the list, its listener and the adapter are
            // not yet attached when loading begins.
            presenter.loadData(this);
        }
        initView();
    }
    
    private final void initView() {
        TextView titleView = (TextView) _$_findCachedViewById(R.id.title_tv);
        if (titleView != null) {
            titleView.setText("\u6d88\u606f");
        }
        ImageView backButton = (ImageView) _$_findCachedViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MessageActivity.this.finish();
                }
            });
        }
        // All three lookups of R.id.recycleView in this method return the same cached view, and
        // only the first one reaches findViewById.
        RecyclerView recyclerView = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CXRecyclerView listView = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        if (listView != null) {
            // Both callbacks of this listener are empty, so refresh and load-more events start no
            // loading here.
            listView.setLoadingListener(new LoadingListener());
        }
        adapter = new MessageAdapter(this);
        CXRecyclerView adapterView = (CXRecyclerView) _$_findCachedViewById(R.id.recycleView);
        if (adapterView != null) {
            adapterView.setAdapter(adapter);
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
    public void showToast(@org.jetbrains.annotations.NotNull()
    String message) {
        // Uses the activity as context and Toast.LENGTH_SHORT for every message the presenter
        // sends.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final MessagePresenter getMessagePresenter() {
        return messagePresenter;
    }
    
    public final void setMessagePresenter(@org.jetbrains.annotations.Nullable()
    MessagePresenter messagePresenter) {
        this.messagePresenter = messagePresenter;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final MessageAdapter getAdapter() {
        return adapter;
    }
    
    public final void setAdapter(@org.jetbrains.annotations.Nullable()
    MessageAdapter adapter) {
        this.adapter = adapter;
    }
    
    @java.lang.Override()
    public void setData(@org.jetbrains.annotations.Nullable()
    UploadInfo info) {
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        // Does nothing when no lookup has happened yet, because the map is only created on first
        // use.
        if (cache != null) {
            cache.clear();
        }
    }
    
    // Looks a view up once and keeps it in the cache for later calls.
    @java.lang.Override()
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        // A missing id stores null, so get keeps returning null and every later call for that id
        // repeats findViewById.
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
