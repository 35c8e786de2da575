/*
 * Binds HomeItemInfo notices into item_notice rows. Each bind sizes the logo container to 110dp
 * wide with height in an 85:110 ratio, sets the title, and attaches a tap handler that passes the
 * context and the entry to JumpUtils.doJump. The context lives in its own public field with a
 * setter, and the handler reads it at click time. formatDate is a separate helper that this
 * class's binding does not call.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.myapplication.bean.HomeItemInfo;
import com.etkq.app.R;

import java.util.List;

import kotlin.text.StringsKt;

import unnamed.ActivityHelper;
import unnamed.JumpUtils;
import unnamed.StringUtils2;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeAdapter extends MyBaseAdapter<HomeItemInfo> {


    /**
     * Used by the dp conversion and as the context for the jump on click. It is set from the
     * constructor argument.
     */
    @NotNull
    public Context context;

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public NoticeAdapter(@NotNull Context context) {
        super(context, R.layout.item_notice);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void handleBindData(@NotNull MyHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<HomeItemInfo> list = this.getDataList();
        final HomeItemInfo item = list != null ? list.get(position) : null;
        // For example, if dip2px returns 220 px for 110dp, the height is 220 * 85 / 110 = 170 px.
        // Multiplying before dividing avoids losing precision early.
        int width = ActivityHelper.Companion.dip2px(this.context, 110.0F);
        int height = width * 85 / 110;
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // 是holder.itemView.findViewByID()
        RelativeLayout container = (RelativeLayout) itemView.findViewById(R.id.home_logo_img_container);
        // The container's existing params object is changed in place. It is then assigned back
        // below so the view picks up the new size.
        ViewGroup.LayoutParams layoutParams = container != null ? container.getLayoutParams() : null;
        if (layoutParams != null) {
            layoutParams.width = width;
        }

        if (layoutParams != null) {
            layoutParams.height = height;
        }

        itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        container = (RelativeLayout) itemView.findViewById(R.id.home_logo_img_container);
        if (container != null) {
            // Setting the params again makes the container request a new layout with the changed
            // width and height.
            container.setLayoutParams(layoutParams);
        }

        itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(item != null ? item.getTitle() : null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The entry is captured at bind time and can be null when the data list is null.
                // It is passed to the jump as is.
                JumpUtils.Companion.doJump(NoticeAdapter.this.getContext(), item);
            }
        });
    }

    /**
     * 若日期形如 "日期T时间"，只保留 T 之前的部分
     */
    @Nullable
    public final String formatDate(@Nullable String date) {
        // Null or empty input skips the split and comes back unchanged.
        if (!StringUtils2.Companion.isEmpty(date)) {
            // The split is case-sensitive, so only an uppercase T separates the parts, and a limit
            // of 0 means there is no limit on the number of parts.
            List<String> parts = date != null
                    ? StringsKt.split(date, new String[]{"T"}, false, 0)
                    : null;
            // For example, "xTy" splits into "x" and "y" and returns "x". "xTyTz" gives three
            // parts and is returned whole, and so is a string with no T.
            if (parts != null && parts.size() == 2) {
                date = parts.get(0);
            }
        }
        return date;
    }
}
