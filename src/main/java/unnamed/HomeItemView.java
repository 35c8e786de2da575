/*
 * Loading-capable view that receives a possibly null list of home items, or an error result string
 * paired with a context.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.HomeItemInfo;

import java.util.List;

public interface HomeItemView extends LoadingView {
    void setData(@Nullable List<HomeItemInfo> list);

    void showError(@NotNull Context context, @Nullable String result);
}
