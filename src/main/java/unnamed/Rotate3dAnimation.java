/*
 * Flips a view half a turn about its vertical axis. initialize records the view's center and
 * forces linear timing, and each frame builds a Camera rotation matrix pivoted on that center.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    public Camera camera;
    public int centerX;
    public int centerY;

    public Rotate3dAnimation() {
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        final  int depthZ = 180;

        camera.save();
        camera.setLocation(0, 0, depthZ);
        // The angle grows linearly from 0 to 180 degrees. At interpolatedTime 0.5 the view is
        // edge-on at 90 degrees.
        camera.rotateY(180 * interpolatedTime);
        camera.getMatrix(matrix);
        // Rotate around the view's center instead of its top-left corner
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        // Pairs with save, so rotations never pile up on the shared camera from one frame to the
        // next.
        camera.restore();

    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // Uses integer division, so a 101-pixel width gives a centerX of 50.
        centerX = width / 2;
        centerY = height / 2;
        setInterpolator(new LinearInterpolator());
    }

}
