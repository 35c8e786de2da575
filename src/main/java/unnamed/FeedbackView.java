package unnamed;

import com.common.myapplication.bean.FeedBackInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * View contract of the feedback list screen: the loading indicator, toasts and the list itself.
 */
public interface FeedbackView extends BaseView {
    void setData(@Nullable List<FeedBackInfo> data);
}
