package unnamed;

import android.content.Context;

import com.common.myapplication.bean.UploadInfo;

/**
 * View contract: setData accepts null, and upload needs a non-null context.
 */
public interface AddressWheelAdapter extends BaseView {
    void setData(@Nullable3 UploadInfo uploadInfo);

    void upload(@NonNull2 Context context);
}
