/*
 * A BaseView that also accepts a nullable list of home items.
 */
package unnamed;

import com.common.myapplication.bean.HomeItemInfo;

import java.util.List;

public interface HomeView extends BaseView {
    void setData(@Nullable List<HomeItemInfo> list);
}
