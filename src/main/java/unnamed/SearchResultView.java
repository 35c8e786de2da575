/*
 * View callbacks extending BaseView that deliver a list of SearchBean and a further list for
 * loading more; either may be null.
 */
package unnamed;

import com.common.myapplication.bean.SearchBean;

import java.util.List;

public interface SearchResultView extends unnamed.BaseView{

    void setData(@unnamed.Nullable3 List<SearchBean> beans);

    void setLoadMore(@unnamed.Nullable3 List<SearchBean> mList);

}
