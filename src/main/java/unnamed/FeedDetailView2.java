package unnamed;

import com.common.myapplication.bean.FeedDetailInfo;
import org.jetbrains.annotations.Nullable;

/**
 * View for feed detail data; setData may receive null.
 */
public interface FeedDetailView2 extends BaseView {
    void setData(@Nullable FeedDetailInfo baseInfo);
}
