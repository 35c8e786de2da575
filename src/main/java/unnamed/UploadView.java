package unnamed;

import com.common.myapplication.bean.UploadInfo;

public interface UploadView extends LoadingView {
    void finishActivity();

    void setData(@Nullable2 UploadInfo uploadInfo);
}
