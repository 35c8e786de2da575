/*
 * View callbacks extending BaseView that hand over user info, a list of service cards and a list
 * of URL entries; each argument may be null.
 */
package unnamed;

import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.UrlInfo;
import com.common.myapplication.bean.UserInfo;

import java.util.List;
import org.jetbrains.annotations.Nullable;

public interface HomeView4 extends BaseView {

    void setData(@Nullable UserInfo userInfo);

    void setServiceCard(@Nullable List<HomeItemInfo> serviceCards);

    void setUrls(@Nullable List<UrlInfo> urlInfos);

}
