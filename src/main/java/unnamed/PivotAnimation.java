/*
 * Flips a view about its vertical centre line. Each frame rotates a Camera about the Y axis by 180
 * degrees times the interpolated time, so it reaches 90 halfway, and copies the result into the
 * transformation matrix.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class PivotAnimation extends Animation {
    public Camera camera = new Camera();

    public int pivotY;

    public int pivotX;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save and restore bracket the rotation, so each frame starts from an unrotated camera
        // instead of adding to the last angle.
        camera.save();
        camera.setLocation(0, 0, 180);
        camera.rotateY(180 * interpolatedTime);
        camera.getMatrix(matrix);
        // Shifting by minus the pivot first and back afterwards rotates around the pivot rather
        // than the top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // The pivot is the view's centre.
        pivotX = width / 2;
        pivotY = height / 2;

        this.setInterpolator(new LinearInterpolator());
    }
}
