/*
 * Both text views are made in code when the row is built, and the title is read once from the
 * android:text attribute. The title takes all the spare width, which pushes the description to the
 * right edge.
 */
package com.common.myapplication.fragment.my.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.etkq.app.R;

/**
 * One row of the "my" tab: its title (the layout's android:text) on the left and a short
 * description, set by setRightDesc, on the right.
 */
public class MyRowItem extends LinearLayout {
    private final TextView rightDesc;

    public MyRowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp turned into pixels by truncation, used on the left and right only.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // Asks only for android:text, so its value is at index 0; a row without it shows an empty
        // title.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        // The TypedArray must be recycled once it has been read.
        a.recycle();
        title.setTextColor(getResources().getColor(R.color.text_dark));
        // Width 0 with weight 1 gives the title all the width the description leaves.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightDesc = new TextView(context);
        rightDesc.setTextColor(getResources().getColor(R.color.text_grey));
        addView(rightDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRightDesc(String desc) {
        rightDesc.setText(desc);
    }
}
