package unnamed;

import com.common.myapplication.bean.AddressInfo;
import com.common.myapplication.bean.UserTypInfo;

import java.util.List;
import org.jetbrains.annotations.Nullable;

/**
 * Address, user-type, save and upload callbacks (loadSuccess gets the uploaded picture's url); lists and url may
 * be null.
 */
public interface UserTypeView extends BaseView {
    void setAddress(@Nullable List<AddressInfo> info);

    void setUserType(@Nullable List<UserTypInfo> info);

    void saveSuccess();

    void loadSuccess(@Nullable String url);
}
