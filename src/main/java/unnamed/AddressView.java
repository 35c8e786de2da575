/*
 * View callbacks for address screens: init receives a Context, and two setters deliver address
 * lists, either of which may be null.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.AddressInfo;

import java.util.List;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public interface AddressView extends BaseView {

    void setAddress(@Nullable List<AddressInfo> infoList);

    void init(@NotNull Context context);

    void setXZAddress(@Nullable List<AddressInfo> info);
}
