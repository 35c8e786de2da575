package unnamed;

import android.content.Context;

import com.common.myapplication.bean.ServiceInfo;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View contract for service screens; the message and the list may be null.
 */
public interface EditTextUtils extends LoadingView {
    void onServiceAction(@NotNull Context ctx, @Nullable String msg);

    void setData(@Nullable List<ServiceInfo> list);

    void stopService(@NotNull Context ctx);
}
