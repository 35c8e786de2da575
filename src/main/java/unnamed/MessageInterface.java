package unnamed;

import com.common.myapplication.bean.UploadInfo;

import org.jetbrains.annotations.Nullable;

/**
 * View contract of the message screen.
 */
public interface MessageInterface extends BaseView {
    void setData(@Nullable UploadInfo info);
}
