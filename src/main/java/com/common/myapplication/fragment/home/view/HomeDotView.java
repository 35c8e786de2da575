/*
 * setDotCount rebuilds the dots and then calls setChoice, which styles every dot. The chosen dot
 * gets the wide width and the dark colour, and every other dot gets the narrow width and the light
 * colour. Each call gives each dot a new rounded background.
 */
package com.common.myapplication.fragment.home.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots; the chosen one is drawn long and dark, the others small and light.
 */
public class HomeDotView extends LinearLayout {
    /**
     * Kept so that a new dot count can keep the current choice when it still fits.
     */
    private int choice;

    public HomeDotView(Context context) {
        this(context, null);
    }

    public HomeDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setDotCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // Width 0 is only a start; setChoice at the end of setDotCount sets the real width.
            LayoutParams params = new LayoutParams(0, dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            addView(dot, params);
        }
        // Clamps the old choice to the new range: choice 4 with 3 dots becomes 2, and with 0 dots
        // it becomes 0, so no dot is styled.
        setChoice(Math.min(choice, Math.max(count - 1, 0)));
    }

    /**
     * No range check: a position outside 0 to count minus 1 leaves every dot small and light.
     */
    public void setChoice(int position) {
        choice = position;
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dp(3));
            shape.setColor(i == position ? 0xFF1E88E5 : 0xFFCFD8DC);
            dot.setBackground(shape);
            // 14dp against 6dp; with the 3dp corner radius the small dots come out round and the
            // chosen one a pill.
            dot.getLayoutParams().width = dp(i == position ? 14 : 6);
            dot.requestLayout();
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6dp at density 2.75 is 16.5, plus 0.5 gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
