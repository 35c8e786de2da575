/*
 * Sits between a search view and a SearchModel that the presenter creates itself. Requests from
 * the view, namely search and loadHistory, go to the model. Results, loading signals and toasts
 * come back through this presenter to the view. Each forwarding method skips the call when its
 * target field is null.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.SearchBean;

import java.util.List;

public final class SearchPresenter implements SearchPresenterInterface {
    @NotNull
    public
    SearchInterface view;
    @NotNull
    public
    SearchModel model;

    @NotNull
    public final SearchInterface getSearchInterface() {
        return this.view;
    }

    @NotNull
    public final SearchModel getSearchModel() {
        return this.model;
    }

    @Override
    public void loadHistory(@NotNull Context context) {
        KotlinIntrinsics.checkParameterIsNotNull(context, "context");
        // The field is read into a local first, so the reference that is checked is the same one
        // that is used.
        SearchModel model = this.model;
        if (model != null) {
            model.loadHistory(context);
        }

    }

    @Override
    public void hideLoading() {
        BaseView view = this.view;
        if (view != null) {
            view.hideLoading();
        }

    }

    /**
     * The list may be null and is passed to the view unchanged.
     */
    @Override
    public void setData(@Nullable2 List<SearchBean> list) {
        SearchInterface view = this.view;
        if (view != null) {
            view.setData(list);
        }

    }

    @Override
    public void setLoadMore(@Nullable2 List<SearchBean> list) {
        SearchInterface view = this.view;
        if (view != null) {
            view.setLoadMore(list);
        }

    }

    @Override
    public void showLoading() {
        BaseView view = this.view;
        if (view != null) {
            view.showLoading();
        }

    }

    @Override
    public void showToast(@NotNull String message) {
        KotlinIntrinsics.checkParameterIsNotNull(message, "message");
        BaseView view = this.view;
        if (view != null) {
            view.showToast(message);
        }

    }

    /**
     * Later callbacks read this field when they run, so they go to the new view, including results
     * of requests that were already sent.
     */
    public final void setSearchInterface(@NotNull SearchInterface searchInterface) {
        KotlinIntrinsics.checkParameterIsNotNull(searchInterface, "<set-?>");
        this.view = searchInterface;
    }

    @Override
    public void search(@NotNull Context context, @NotNull String keyword) {
        KotlinIntrinsics.checkParameterIsNotNull(context, "context");
        KotlinIntrinsics.checkParameterIsNotNull(keyword, "keyword");
        SearchModel model = this.model;
        if (model != null) {
            model.search(context, keyword);
        }

    }

    public final void setSearchModel(@NotNull SearchModel searchModel) {
        KotlinIntrinsics.checkParameterIsNotNull(searchModel, "<set-?>");
        this.model = searchModel;
    }

    public SearchPresenter(@NotNull SearchInterface searchInterface) {
        KotlinIntrinsics.checkParameterIsNotNull(searchInterface, "searchInterface");
        this.view = searchInterface;
        // The model is built last, after view is assigned, and receives this presenter.
        this.model = new SearchModel(this);
    }
}
