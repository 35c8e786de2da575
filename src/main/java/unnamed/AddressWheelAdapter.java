package unnamed;

import android.content.Context;

import com.common.myapplication.bean.UploadInfo;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * Contract of the message presenter (the MessageModel's view): setData accepts null, and loadData needs a
 * non-null context.
 */
public interface AddressWheelAdapter extends BaseView {
    void setData(@Nullable UploadInfo uploadInfo);

    void loadData(@NotNull Context context);
}
