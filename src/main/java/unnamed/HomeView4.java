package unnamed;

import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.UrlInfo;
import com.common.myapplication.bean.UserInfo;

import java.util.List;

/**
 * Every setter accepts null, so implementations must handle absent user info or lists.
 */
public interface HomeView4 extends BaseView {

    void setData(@Nullable3 UserInfo userInfo);

    void setServiceCard(@Nullable3 List<HomeItemInfo> serviceCard_list);

    void setUrls2(@Nullable3 List<UrlInfo> urlInfos2);

}
