package unnamed;

import android.content.Context;

import com.common.myapplication.bean.AddressInfo;
import com.common.myapplication.bean.UserTypInfo;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The profile presenter: the loads, upload and save the screen asks for, and the answers the model
 * (PerfectUserInfoModel) reports back.
 */
public interface PerfectUserInfoPresenterInterface extends BaseView {
    void loadAddress(@NotNull Context context);

    void loadUserTypes(@NotNull Context context);

    void uploadFile(@NotNull Context context, @Nullable File file);

    /** Saves the profile; the values go to the model's doSaveInfo in this order. */
    void saveUserInfo(@NotNull Context context, @Nullable String address, @Nullable Integer gcId,
            @Nullable Integer xzId, @Nullable Integer communityId, @Nullable String nickName,
            @Nullable String userType);

    void setAddress(@Nullable List<AddressInfo> data);

    void setUserType(@Nullable List<UserTypInfo> data);

    void loadSuccess(@Nullable String url);

    void saveSuccess();
}
