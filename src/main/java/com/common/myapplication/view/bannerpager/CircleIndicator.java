package com.common.myapplication.view.bannerpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner's row of round dots: one per real page, the current one filled white and sliding
 * toward the next page while the pager scrolls.
 */
public class CircleIndicator extends View {
    public int size;
    public int position;
    public float offset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;
    public final float gap;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    /** Sets the number of dots and selects the first. */
    public void setSize(int size) {
        this.size = size;
        this.position = 0;
        this.offset = 0;
        requestLayout();
        invalidate();
    }

    public void selectPosition(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = size <= 0 ? 0 : (int) (size * 2 * radius + (size - 1) * gap) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float step = 2 * radius + gap;
        float left = getPaddingLeft() + radius;
        paint.setColor(0x80FFFFFF);
        for (int i = 0; i < size; i++) {
            canvas.drawCircle(left + i * step, cy, radius, paint);
        }
        if (size > 0) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(left + (position + offset) * step, cy, radius, paint);
        }
    }
}
