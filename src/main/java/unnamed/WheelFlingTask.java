/*
 * Advances a WheelView fling by one step per run. Each step moves totalScrollY by a velocity that
 * shrinks by 20, then posts message 1000 to the wheel's handler, or 2000 when the fling stops.
 */
package unnamed;

import com.common.myapplication.view.pickerview.lib.WheelView;

import java.util.TimerTask;

/**
 * 滑行效果
 *
 */
public final class WheelFlingTask extends TimerTask {
    public final float initialVelocity;
    public final WheelView wheelView;
    public float velocity;

    public WheelFlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Sentinel meaning the starting velocity has not been taken yet; the first run replaces
        // it.
        this.velocity = 2.14748365E9f;
    }

    @Override
    public final void run() {
        if (this.velocity == 2.14748365E9f) {
            // The starting speed is clamped to ±2000, so 3500 becomes 2000 and -2600 becomes
            // -2000.
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                if (this.initialVelocity > 0.0f) {
                    this.velocity = 2000.0f;
                } else {
                    this.velocity = -2000.0f;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (((double) Math.abs(this.velocity)) >= 0.0d) {
            // Once the speed is 20 or less the fling ends: future runs are cancelled and message
            // 2000 is posted.
            if (((double) Math.abs(this.velocity)) <= 20.0d) {
                this.wheelView.cancelFuture();
                this.wheelView.handler.sendEmptyMessage(2000);
                return;
            }
        }
        // The step is velocity/100, truncated, so 2000 gives 20 and 150 gives 1.
        int i = (int) ((this.velocity * 10.0f) / 1000.0f);
        this.wheelView.totalScrollY -= i;
        if (!this.wheelView.isLoop) {
            float top = (-((float) this.wheelView.initPosition)) * this.wheelView.itemHeight;
            float end = (((float) (this.wheelView.getItemsCount() - 1)) - ((float) this.wheelView.initPosition)) * this.wheelView.itemHeight;
            if (this.wheelView.totalScrollY - (this.wheelView.itemHeight * 0.3d) < ((double) top)) {
                top = (float) (this.wheelView.totalScrollY + i);
            } else if (this.wheelView.totalScrollY + (this.wheelView.itemHeight * 0.3d) > ((double) end)) {
                end = (float) (this.wheelView.totalScrollY + i);
            }
            if (this.wheelView.totalScrollY <= top) {
                // Hitting a bound sets the speed to ±40, which the decay below cuts to ±20, so the
                // next run ends the fling.
                this.velocity = 40.0f;
                this.wheelView.totalScrollY = (int) top;
            } else if (this.wheelView.totalScrollY >= end) {
                this.wheelView.totalScrollY = (int) end;
                this.velocity = -40.0f;
            }
        }
        if (this.velocity < 0.0f) {
            this.velocity += 20.0f;
        } else {
            this.velocity -= 20.0f;
        }
        this.wheelView.handler.sendEmptyMessage(1000);
    }
}
