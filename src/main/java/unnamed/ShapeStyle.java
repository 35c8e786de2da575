/*
 * Holds a ShapeDrawable together with display settings. The size setters resize the drawable's
 * shape in place. Color and alpha are pushed to the drawable and also kept in fields. Offsets and
 * the separate paint are only stored for callers to read back.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class ShapeStyle {

    /**
     * Every size getter and setter dereferences drawable.getShape(), so the drawable needs a shape
     * set before they are used.
     */
    public ShapeDrawable drawable;

    public float offsetX = 0;
    public float offsetY = 0;
    public Paint paint;
    public int color;
    public float alpha = 1f;

    public ShapeStyle(ShapeDrawable drawable) {
        this.drawable = drawable;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public float getHeight() {
        return  drawable.getShape().getHeight();
    }

    /**
     * Returns the paint given to setPaint, not the drawable's own paint that setColor changes.
     */
    public Paint getPaint() {
        return paint;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setDrawable(ShapeDrawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Keeps the current width, so only the height changes.
     */
    public void setHeight(float height) {
        Shape shape = drawable.getShape();
        shape.resize(shape.getWidth(),height);
    }

    public void setWidth(float width) {
        Shape shape = drawable.getShape();
        shape.resize(width,shape.getHeight());
    }

    public ShapeDrawable getDrawable() {
        return drawable;
    }

    public float getWidth() {
        return  drawable.getShape().getWidth();
    }

    /**
     * Returns the last value passed to setColor, which is 0 before any call, not the current color
     * read from the drawable's paint.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        drawable.getPaint().setColor(color);
        this.color = color;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        // Maps 0..1 onto 0..255 with rounding: for 0.5, 127.5 + 0.5 = 128.
        drawable.setAlpha((int) (alpha * 255 + 0.5f));
    }

    public void resize(float width,float height) {
        drawable.getShape().resize(width,height);
    }
}
