/*
 * Declares the view callbacks for an upload screen: receiving upload data, which may be null, and
 * closing its activity.
 */
package unnamed;

import com.common.myapplication.bean.UploadInfo;

public interface UploadView2 extends BaseView {
    void setData(@Nullable3 UploadInfo info);

    void finishActivity();
}
