package unnamed;

import android.content.Context;

import com.common.myapplication.bean.ServiceInfo;

import java.util.List;

/**
 * View contract for service screens; the message and the list may be null.
 */
public interface EditTextUtils extends LoadingView {
    void onServiceAction(@NonNullMarker Context ctx, @Nullable3 String msg);

    void setData(@Nullable3 List<ServiceInfo> list);

    void stopService(@NonNullMarker Context ctx);
}
