/*
 * Builds the service tab's list and fills it from its presenter. onViewCreated sets up a vertical
 * RecyclerView with ServiceRightAdapter, then creates ServiceFragmentPresenter and starts the
 * load. The presenter answers through the ServiceFragmentView calls: showServiceList hands the
 * category list to the adapter, and the loading and toast calls go to BaseFragment's dialog and a
 * short toast.
 */
package com.common.myapplication.fragment.service.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.adapter.ServiceRightAdapter;
import com.common.myapplication.base.BaseFragment;
import com.common.myapplication.bean.ServiceListInfo;
import com.etkq.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ServiceFragmentPresenter;
import unnamed.ServiceFragmentView;

/**
 * The Service tab (tab 2 of HomePageActivity): the service catalogue, one row per category with its
 * services in a grid (ServiceRightAdapter); a tap on a service routes it.
 */
public class ServiceFragment extends BaseFragment implements ServiceFragmentView {
    /**
     * Null until onViewCreated runs, which is why showServiceList checks it before use.
     */
    @Nullable
    public ServiceRightAdapter adapter;
    @Nullable
    public ServiceFragmentPresenter presenter;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.service_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ServiceRightAdapter(requireActivity());
        recyclerView.setAdapter(adapter);
        // Created only after the adapter is attached, so a reply that reaches showServiceList
        // already has an adapter to fill.
        presenter = new ServiceFragmentPresenter(this);
        presenter.loadServices(getActivity());
    }

    @Override
    public void showServiceList(@Nullable ServiceListInfo listInfo) {
        if (adapter != null) {
            // A null reply or a missing category list both reach the adapter as null instead of
            // throwing here.
            adapter.setData(listInfo != null ? listInfo.getServiceTypeList() : null);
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
