/*
 * Search presenter that sits between a SearchResultView and a SearchModel, which it builds with
 * itself as the callback. Requests from the view, search and loadMore, go forward to the model.
 * The model's results and loading state come back through setData, setLoadMore, showLoading,
 * hideLoading and showToast, which pass them on to the view. Each forward copies the field into a
 * local and null-checks it first.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.SearchBean;

import java.util.List;

public final class CacheCleaner implements SearchPresenterInterface {

    @pb1
    public SearchModel model;

    @pb1
    public SearchResultView searchView;

    public CacheCleaner(@pb1 SearchResultView searchInterface){

        // The view is checked and stored before the SearchModel is built with this, so the
        // presenter is complete when the model receives it.
        fv0.f(searchInterface,"searchInterface");
        searchView=searchInterface;
        model=new SearchModel(this);
    }

    @Override
    public void search(@pb1 Context context,@pb1 String str){
        fv0.f(context, "context");
        fv0.f(str, "keyword");
        SearchModel searchModel = model;
        if (searchModel != null) {
            searchModel.search(context,str);
        }
    }
    @pb1
    public final SearchResultView getSearchView() {
        return this.searchView;
    }

    public final void setSearchView(@pb1 SearchResultView searchView){
        fv0.f(searchView, "<set-?>");
        this.searchView=searchView;
    }
    @pb1
    public final SearchModel getModel() {
        return this.model;
    }

    public final void setModel(@pb1 SearchModel model){
        fv0.f(model, "<set-?>");
        this.model=model;
    }
    @Override
    public void loadMore(@pb1 Context context) {
        fv0.f(context, "context");
        SearchModel searchModel = model;
        if (searchModel != null) {
            searchModel.loadMore(context);
        }
    }

    @Override
    public void hideLoading() {
        LoadingView searchInterface = searchView;
        if (searchInterface != null) {
            searchInterface.hideLoading();
        }

    }

    @Override
    public void setData(@qb1 List<SearchBean> searchBeans) {
        // A null list is forwarded unchanged, so the view decides what a missing or empty result
        // means.
        SearchResultView searchInterface = searchView;
        if (searchInterface != null) {
            searchInterface.setData(searchBeans);
        }

    }

    @Override
    public void setLoadMore(@qb1 List<SearchBean> searchBeans) {
        SearchResultView searchInterface = searchView;
        if (searchInterface != null) {
            searchInterface.setLoadMore(searchBeans);
        }

    }

    @Override
    public void showLoading() {
        LoadingView searchInterface = searchView;
        if (searchInterface != null) {
            searchInterface.showLoading();
        }

    }

    @Override
    public void showToast(@pb1 String str) {
        fv0.f(str, "message");
        LoadingView searchInterface = searchView;
        if (searchInterface != null) {
            searchInterface.showToast(str);
        }

    }
}
