package unnamed;

import android.content.Context;

import java.io.File;

public interface PerfectUserInfoModelInterface2 {
    void shareContent(@pb1 Context context, @qb1 String url, @qb1 Integer objType, @qb1 Integer merchantId, @qb1 Integer shareType, @qb1 String title, @qb1 String imgUrl);

    void shareFile(@pb1 Context context, @qb1 File file);

    void dismiss(@pb1 Context context);

    void hide(@pb1 Context context);
}
