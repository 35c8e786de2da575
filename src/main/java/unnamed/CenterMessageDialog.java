package unnamed;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.etkq.app.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(bv = { 1, 0, 3 }, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\u000eBA\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\u0005\u0012\u0006\u0010\n\u001a\u00020\u0005\u0012\b\u0010\u000b\u001a\u0004\u0018\u00010\f\u00a2\u0006\u0002\u0010\r\u00a8\u0006\u000f", d2 = { "Lcom/common/myapplication/dialog/CommonCenterDialog;", "Lcom/common/myapplication/dialog/BaseCenterDialog;", "context", "Landroid/content/Context;", "title", "", "content", "contentGravity", "", "cancelStr", "commitStr", "commitCallBack", "Lcom/common/myapplication/dialog/CommonCenterDialog$CommitCallBack;", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Lcom/common/myapplication/dialog/CommonCenterDialog$CommitCallBack;)V", "CommitCallBack", "app_release" }, k = 1, mv = { 1, 1, 15 })
public final class CenterMessageDialog extends BaseCenterDialog
{
    public CenterMessageDialog(@NotNull final Context context, @NotNull final String title, @NotNull final String content, final int contentGravity, @NotNull final String cancelStr, @NotNull final String commitStr, @Nullable final ConfirmCallback commitCallBack) {
        super(context, R.layout.dialog_common_center_layout);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(cancelStr, "cancelStr");
        Intrinsics.checkNotNullParameter(commitStr, "commitStr");
        final TextView textView = this.findViewById(R.id.dialog_common_title);
        if (textView != null) {
            textView.setText(title);
        }
        final TextView textView2 = this.findViewById(R.id.dialog_common_content);
        if (textView2 != null) {
            textView2.setGravity(contentGravity);
        }
        final TextView textView3 = this.findViewById(R.id.dialog_common_content);
        if (textView3 != null) {
            textView3.setText(content);
        }
        final TextView textView4 = this.findViewById(R.id.dialog_common_content);
        Intrinsics.checkNotNullExpressionValue(textView4, "dialog_common_content");
        textView4.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (StringUtils2.instance.isEmpty(cancelStr)) {
            final TextView textView5 = this.findViewById(R.id.dialog_common_cancel);
            if (textView5 != null) {
                textView5.setVisibility(View.GONE);
            }
            final View viewById = this.findViewById(R.id.dialog_common_line);
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
        }
        else {
            final TextView textView6 = this.findViewById(R.id.dialog_common_cancel);
            if (textView6 != null) {
                textView6.setVisibility(View.VISIBLE);
            }
            final TextView textView7 = this.findViewById(R.id.dialog_common_cancel);
            if (textView7 != null) {
                textView7.setText(cancelStr);
            }
        }
        final TextView textView8 = this.findViewById(R.id.dialog_common_commit);
        if (textView8 != null) {
            textView8.setText(commitStr);
        }
        final TextView textView9 = this.findViewById(R.id.dialog_common_cancel);
        if (textView9 != null) {
            textView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    CenterMessageDialog.this.dismiss();
                }
            });
        }
        final TextView textView10 = this.findViewById(R.id.dialog_common_commit);
        if (textView10 != null) {
            textView10.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    CenterMessageDialog.this.dismiss();
                    final ConfirmCallback callback = commitCallBack;
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            });
        }
        this.show();
    }

    // Default-argument form: bit 8 of the mask means the content gravity was left out (then Gravity.CENTER).
    public CenterMessageDialog(final Context context, final String title, final String content, final int contentGravity, final String cancelStr, final String commitStr, final ConfirmCallback commitCallBack, final int mask, final DefaultConstructorMarker marker) {
        this(context, title, content, (mask & 8) != 0 ? Gravity.CENTER : contentGravity, cancelStr, commitStr, commitCallBack);
    }

    public interface ConfirmCallback
    {
        void onConfirm();
    }
}
