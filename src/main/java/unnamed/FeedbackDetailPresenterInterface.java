/*
 * View contract for a feedback detail screen: loadData takes a context and an optional item id,
 * and setData accepts a possibly null detail object.
 */
package unnamed;

import android.content.Context;

import com.common.myapplication.bean.FeedDetailInfo;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedbackDetailPresenterInterface extends BaseView {
    void setData(@Nullable FeedDetailInfo info);
    void loadData(@NotNull Context context, @Nullable Integer itemId);
}
