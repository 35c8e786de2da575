/*
 * Timer task that animates one fling of a wheel view. Each run shifts the wheel's scroll offset by
 * a step derived from the current velocity, moves the velocity 20 closer to zero, and sends
 * message 1000 to the wheel's handler. On the first run the fling velocity is capped at 2000 in
 * either direction. Once the speed is 20 or less, the task calls cancelFuture on the wheel and
 * sends message 2000 instead.
 */
package unnamed;

import com.common.myapplication.view.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask2 extends TimerTask {
    public final float initialVelocity;
    // Sentinel: the velocity has not been taken from the fling yet
    public float velocity = 2.14748365E9f;
    public final WheelView wheel;

    public WheelFlingTask2(WheelView wheelView, float f) {
        this.wheel = wheelView;
        this.initialVelocity = f;
    }

    @Override
    public final void run() {
        int i;
        float f = this.velocity;
        if (f == 2.14748365E9f) {
            // Capping, e.g. 3500 becomes 2000, -2600 becomes -2000, and 1500 is kept.
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                if (this.initialVelocity > 0.0f) {
                    i = 2000;
                } else {
                    i = -2000;
                }
                this.velocity = i;
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        // The fling ends once the speed is 20 or less; a 2000 fling, slowed by 20 per run, gets
        // there after 99 runs.
        if (Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f) {
            this.wheel.cancelFuture();
            this.wheel.handler.sendEmptyMessage(2000);
            return;
        }
        // The step is a hundredth of the velocity, cut toward zero: 2000 moves the offset by 20,
        // and 150 moves it by 1. A positive velocity lowers the offset.
        int i2 = (int) ((this.velocity * 10) / 1000.0f);
        this.wheel.totalScrollY -= i2;
        // Without looping, the offset stays between the first item, at -initPosition item heights,
        // and the last, at (count - 1 - initPosition) item heights.
        if (!this.wheel.isLoop) {
            float itemHeight = this.wheel.itemHeight;
            float f2 = -this.wheel.initPosition * itemHeight;
            float itemsCount = ((this.wheel.getItemsCount() - 1) - this.wheel.initPosition) * itemHeight;
            // Within 0.3 of an item height of an end, that bound becomes the offset before this
            // step, so the wheel is held where it was instead of crossing the end.
            if (this.wheel.totalScrollY - (itemHeight * 0.3d) < f2) {
                f2 = this.wheel.totalScrollY + i2;
            } else if (this.wheel.totalScrollY + (itemHeight * 0.3d) > itemsCount) {
                itemsCount = this.wheel.totalScrollY + i2;
            }
            // At or past a bound the offset is clamped, and the velocity is set to 40 pointing
            // away from that end. The decay below turns 40 into 20, so the next run ends the fling
            // after a short bounce.
            if (this.wheel.totalScrollY <= f2) {
                this.velocity = 40.0f;
                this.wheel.totalScrollY = (int) f2;
            } else if (this.wheel.totalScrollY >= itemsCount) {
                this.wheel.totalScrollY = (int) itemsCount;
                this.velocity = -40.0f;
            }
        }
        // Decays by 20 toward zero on every run, e.g. -40 becomes -20.
        float f3 = this.velocity;
        if (f3 < 0.0f) {
            this.velocity = f3 + 20.0f;
        } else {
            this.velocity = f3 - 20.0f;
        }
        this.wheel.handler.sendEmptyMessage(1000);
    }
}
