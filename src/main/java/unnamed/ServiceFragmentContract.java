package unnamed;

import android.content.Context;

import com.common.myapplication.bean.ServiceListInfo;

import org.jetbrains.annotations.Nullable;

/**
 * Contract of the Service tab's presenter: starts the catalogue load and passes the loaded
 * catalogue on.
 */
public interface ServiceFragmentContract extends BaseView {
    void loadServices(@Nullable Context context);

    void showServiceList(@Nullable ServiceListInfo listInfo);
}
