/*
 * Draws a white, anti-aliased check-mark stroke in a view sized by one integer. The view measures
 * size by size/2 and uses a stroke of size/15. Each onDraw adds a V-shaped path to the shared
 * Path, running from near the top-left through the centre to near the top-right.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class CheckMarkView extends View {

    public int size;
    public int midX;
    public int midY;
    public float strokeWidth;
    public Paint paint;
    public Path path;

    public CheckMarkView(Context context, int size) {
        this(context);
        this.size = size;
        this.midX = this.size / 2;
        this.midY = this.size / 2;
        this.strokeWidth = this.size / 15f;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        path = new Path();
    }

    public CheckMarkView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For size 60 the stroke is 4 and the points are (4,2), (30,28) and (56,2). The
        // half-stroke insets keep the 4-pixel line inside the 30-pixel height.
        path.moveTo(strokeWidth, strokeWidth / 2f);
        path.lineTo(midX, midY - strokeWidth / 2f);
        path.lineTo(size - strokeWidth, strokeWidth / 2f);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size / 2);
    }
}
