package unnamed;

import com.common.myapplication.bean.AddressInfo;
import com.common.myapplication.bean.UserTypInfo;

import java.util.List;

/**
 * Address, user-type, save and load callbacks; lists and name may be null.
 */
public interface UserTypeView extends LoadingView {
    void setAddress(@Nullable2 List<AddressInfo> info);

    void setUserType(@Nullable2 List<UserTypInfo> info);

    void saveSuccess();

    void loadSuccess(@Nullable2 String name);
}
