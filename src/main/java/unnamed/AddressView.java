package unnamed;

import android.content.Context;

import com.common.myapplication.bean.AddressInfo;

import java.util.List;

/**
 * View callbacks for address loading; list arguments may be null.
 */
public interface AddressView extends LoadingView {

    void setAddress(@Nullable2 List<AddressInfo> infoList);

    void init(@NotNull Context context);

    void setXZAddress(@Nullable2 List<AddressInfo> info);
}
