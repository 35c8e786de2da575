package unnamed;

import com.common.myapplication.bean.UploadInfo;

import org.jetbrains.annotations.Nullable;

/**
 * View contract of the collection screen.
 */
public interface CollectionInterface extends BaseView {
    void setData(@Nullable UploadInfo info);
}
