/*
 * Extends BaseView with finishActivity and setData, which accepts a possibly null UploadInfo.
 */
package unnamed;

import com.common.myapplication.bean.UploadInfo;
import org.jetbrains.annotations.Nullable;

public interface UploadView extends BaseView {
    void finishActivity();

    void setData(@Nullable UploadInfo uploadInfo);
}
