package unnamed;

import android.content.Context;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\f"}, d2 = {"Lcom/common/myapplication/activity/common/model/SplashModel;", "Lcom/common/myapplication/activity/common/model/SplashModelInterface;", "splashPresenserInterface", "Lcom/common/myapplication/activity/common/presenter/SplashPresenterInterface;", "(Lcom/common/myapplication/activity/common/presenter/SplashPresenterInterface;)V", "getSplashPresenserInterface", "()Lcom/common/myapplication/activity/common/presenter/SplashPresenterInterface;", "setSplashPresenserInterface", "refreshToken", "", "context", "Landroid/content/Context;", "app_release"}, k = 1, mv = {1, 1, 15})
public final class TokenRefreshModel implements SplashModelInterface {
    @NotNull
    public PresenterInterface presenter;

    public TokenRefreshModel(@NotNull PresenterInterface splashPresenserInterface) {
        Intrinsics.checkNotNullParameter(splashPresenserInterface, "splashPresenserInterface");
        this.presenter = splashPresenserInterface;
    }

    @NotNull
    public final PresenterInterface getPresenter() {
        return this.presenter;
    }

    @Override
    public void refreshToken(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String params = ParamsBuilder.Companion.tokenParams();
        XutilsRequest.Companion.request(context, Constants.companion.getRefreshTokenUrl(), params, new LoginCallback());
    }

    public final void setPresenter(@NotNull PresenterInterface presenterInterface) {
        Intrinsics.checkNotNullParameter(presenterInterface, "<set-?>");
        this.presenter = presenterInterface;
    }
}
