/*
 * Loads the user's collection list for a view. loadData shows the loading indicator and posts an
 * empty body to the collection URL, and either answer hides the indicator again. A reply whose
 * success flag is false shows its message as a toast, or a default text when that message is
 * empty.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.BaseInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the collection screen, shaped like MessagePresenter: loadData requests the user's
 * collection and reports loading and failures to the view.
 */
public final class CollectionPresenter {
    @NotNull
    public CollectionInterface view;

    public CollectionPresenter(@NotNull CollectionInterface collectionInterface) {
        // Throws at once on a null view, so view is set for every later callback.
        Intrinsics.checkParameterIsNotNull(collectionInterface, "collectionInterface");
        this.view = collectionInterface;
    }

    public void loadData(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        view.showLoading();
        XutilsRequest.Companion.request(context, Constants.Companion.getCollectionListUrl(), "", new TextCallback() {
            @Override
            public void onFailure(String error) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                view.hideLoading();
                // Only BaseInfo's success flag and message are read from the reply.
                BaseInfo info = new Gson().fromJson(result, BaseInfo.class);
                if (!info.isSuccess()) {
                    view.showToast(StringUtils2.isEmpty(info.getMsg()) ? "获取失败" : info.getMsg());
                }
            }
        });
    }
}
