package unnamed;

import android.content.Context;

import com.common.myapplication.bean.ServiceInfo;

import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract of the services presenter: loads the catalogue, saves the user's app ids (comma-separated)
 * and hands the loaded list on; the ids and the list may be null.
 */
public interface EditTextUtils extends BaseView {
    void saveMyServices(@NotNull Context ctx, @Nullable String serviceIds);

    void setData(@Nullable List<ServiceInfo> list);

    void loadData(@NotNull Context ctx);
}
