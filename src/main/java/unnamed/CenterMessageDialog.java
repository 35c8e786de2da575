package unnamed;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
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
    public CenterMessageDialog(@NotNull final Context context, @NotNull final String s2, @NotNull final String s3, final int n, @NotNull final String s4, @NotNull final String s5, @Nullable final ConfirmCallback commitCallBack) {
        super(context, R.layout.dialog_common_center_layout);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(s2, "title");
        Intrinsics.checkNotNullParameter(s3, "content");
        Intrinsics.checkNotNullParameter(s4, "cancelStr");
        Intrinsics.checkNotNullParameter(s5, "commitStr");
        final TextView textView = (TextView)this.findViewById(R.id.dialog_common_title);
        if (textView != null) {
            textView.setText(s2);
        }
        final TextView textView2 = (TextView)this.findViewById(R.id.dialog_common_content);
        if (textView2 != null) {
            textView2.setGravity(n);
        }
        final TextView textView3 = (TextView)this.findViewById(R.id.dialog_common_content);
        if (textView3 != null) {
            textView3.setText(s3);
        }
        final TextView textView4 = (TextView)this.findViewById(R.id.dialog_common_content);
        Intrinsics.checkNotNullExpressionValue(textView4, "dialog_common_content");
        textView4.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (StringUtils2.instance.isEmpty(s4)) {
            final TextView textView5 = (TextView)this.findViewById(R.id.dialog_common_cancel);
            if (textView5 != null) {
                textView5.setVisibility(8);
            }
            final View viewById = this.findViewById(R.id.dialog_common_line);
            if (viewById != null) {
                viewById.setVisibility(8);
            }
        }
        else {
            final TextView textView6 = (TextView)this.findViewById(R.id.dialog_common_cancel);
            if (textView6 != null) {
                textView6.setVisibility(0);
            }
            final TextView textView7 = (TextView)this.findViewById(R.id.dialog_common_cancel);
            if (textView7 != null) {
                textView7.setText(s4);
            }
        }
        final TextView textView8 = (TextView)this.findViewById(R.id.dialog_common_commit);
        if (textView8 != null) {
            textView8.setText(s5);
        }
        final TextView textView9 = (TextView)this.findViewById(R.id.dialog_common_cancel);
        if (textView9 != null) {
            textView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    CenterMessageDialog.this.dismiss();
                }
            });
        }
        final TextView textView10 = (TextView)this.findViewById(R.id.dialog_common_commit);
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

    // Default-argument form: bit 8 of the mask means the content gravity was left out (17 = centered).
    public CenterMessageDialog(final Context context, final String s2, final String s3, final int n, final String s4, final String s5, final ConfirmCallback commitCallBack, final int mask, final DefaultConstructorMarker marker) {
        this(context, s2, s3, (mask & 8) != 0 ? 17 : n, s4, s5, commitCallBack);
    }

    public interface ConfirmCallback
    {
        void onConfirm();
    }
}
