package unnamed;

import com.common.myapplication.bean.ServiceListInfo;

import org.jetbrains.annotations.Nullable;

/**
 * What the Service tab shows for its presenter: the service catalogue, besides loading and toasts.
 */
public interface ServiceFragmentView extends BaseView {
    void showServiceList(@Nullable ServiceListInfo listInfo);
}
