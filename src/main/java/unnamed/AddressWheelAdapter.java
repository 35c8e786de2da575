package unnamed;

import android.content.Context;

import com.common.myapplication.bean.UploadInfo;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * View contract: setData accepts null, and upload needs a non-null context.
 */
public interface AddressWheelAdapter extends BaseView {
    void setData(@Nullable UploadInfo uploadInfo);

    void upload(@NotNull Context context);
}
