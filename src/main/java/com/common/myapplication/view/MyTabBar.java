package com.common.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The home page's bottom bar of five items. Items 0, 2 and 4 are pages and stay chosen; items 1
 * and 3 open other screens, so the chosen page stays marked. A tap and setChoice both tell the
 * listener.
 */
public class MyTabBar extends LinearLayout {

    public interface OnTabBarItemClickListener {
        void itemClickListener(int position);
    }

    private static final String[] TITLES = {"首页", "生活", "服务", "扫一扫", "我的"};
    private OnTabBarItemClickListener listener;

    public MyTabBar(Context context) {
        this(context, null);
    }

    public MyTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChoice(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTabBarItemClickListener(OnTabBarItemClickListener listener) {
        this.listener = listener;
    }

    public void setChoice(int position) {
        if (position % 2 == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView item = (TextView) getChildAt(i);
                item.setSelected(i == position);
                item.setTextColor(i == position ? 0xFF1E88E5 : 0xFF757575);
            }
        }
        if (listener != null) {
            listener.itemClickListener(position);
        }
    }
}
