/*
 * Shows each user-type entry's name in an item_choice_suer_type row and reports taps to a listener
 * given at construction. handleBindData fills the row's item_type_tv and attaches a click handler
 * that sends the row's position. The handler looks up the listener when the click happens, not
 * when the row is bound, so a listener set later through the setter also serves rows that are
 * already bound.
 */
package com.common.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.myapplication.bean.UserTypInfo;
import com.etkq.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * 选择用户类型的适配器
 */
public final class ChoiceUserTypeAdapter extends MyBaseAdapter<UserTypInfo> {

    /**
     * Receives the position of the tapped row. The constructor and setter reject null, but the
     * field is public and can also be assigned directly.
     */
    @NotNull
    public OnItemChoiceClickListener onItemChoiceClickListener;

    public interface OnItemChoiceClickListener {
        void onItemClick(int position);
    }

    public final void setOnItemChoiceClickListener(@NotNull OnItemChoiceClickListener listener) {
        // Throws if a null listener is passed, so the field is never set to null through this
        // setter.
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onItemChoiceClickListener = listener;
    }

    @NotNull
    public final OnItemChoiceClickListener getOnItemChoiceClickListener() {
        return this.onItemChoiceClickListener;
    }

    public ChoiceUserTypeAdapter(@NotNull Context context, @NotNull OnItemChoiceClickListener onItemChoiceClickListener) {
        super(context, R.layout.item_choice_suer_type);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemChoiceClickListener, "onItemChoiceClickListener");
        this.onItemChoiceClickListener = onItemChoiceClickListener;
    }

    @Override
    public void handleBindData(@NotNull MyBaseAdapter.MyHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<UserTypInfo> list = this.getDataList();
        // A null data list gives a null entry, and the row's text is then set to null.
        UserTypInfo info = list != null ? list.get(position) : null;
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // 是在holder.itemView.findViewById()
        TextView typeView = (TextView) itemView.findViewById(R.id.item_type_tv);
        if (typeView != null) {
            typeView.setText(info != null ? info.getName() : null);
        }

        // The position is captured when the row is bound, so a click reports the index from the
        // last bind, even if the list changed and the row was not rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Looked up on each click, so it uses whichever listener is current at that time.
                OnItemChoiceClickListener listener = ChoiceUserTypeAdapter.this.getOnItemChoiceClickListener();
                if (listener != null) {
                    listener.onItemClick(position);
                }

            }
        });
    }
}
