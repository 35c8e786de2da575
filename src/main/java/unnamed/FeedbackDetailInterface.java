/*
 * View contract that receives a possibly null feedback detail object.
 */
package unnamed;

import com.common.myapplication.bean.FeedDetailInfo;
import org.jetbrains.annotations.Nullable;

public interface FeedbackDetailInterface extends BaseView {
    void setData(@Nullable FeedDetailInfo info);
}
