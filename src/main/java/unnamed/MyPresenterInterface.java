package unnamed;

import android.content.Context;

import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.UrlInfo;
import com.common.myapplication.bean.UserInfo;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The "my" tab's presenter as its fragment and its model see it: the three loads (profile on
 * loadUserInfo, service cards on loadServiceCards, page addresses on loadUrls) and the model's answers.
 */
public interface MyPresenterInterface extends BaseView {

    void loadServiceCards(@NotNull Context context);

    void loadUserInfo(@NotNull Context context);

    void loadUrls(@NotNull Context context);

    void showUserInfo(@Nullable UserInfo userInfo);

    void showUrlList(@Nullable List<UrlInfo> urlList);

    void showHomeItems(@Nullable List<HomeItemInfo> serviceCards);
}
