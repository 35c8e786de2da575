/*
 * Slides a view horizontally between its rest position and 150 dp to the right, using two 300 ms
 * translationX animators: animator hides the view (0 to full) and animator2 opens it (full to 0).
 * Both update listeners write the current offset into animatorThisLocation, which the start
 * methods check so they skip an animation when the view is already at its target. A hide request
 * during opening reverses the motion from the same point instead of jumping.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

class HomeAnimationHandle(var context: Context, iv_pyq: View) :
    HomeAnimation {
    internal var allTime: Long = 300
    /**
     * This is the hide distance in pixels, and it is also the end value compared against
     * animatorThisLocation.
     */
    internal var animatorAllLocation: Float = DensityUtils.dp2px(context, 150f)
    internal var animatorThisLocation = 0f

    internal var animator: ObjectAnimator? = null
    internal var animator2: ObjectAnimator? = null
    internal var currentPlayTime: Long = 0

    init {
        animator = ObjectAnimator.ofFloat(iv_pyq, "translationX", 0f, animatorAllLocation)
        animator!!.duration = allTime
        // Both listeners keep animatorThisLocation equal to the view's latest offset, whichever
        // animation is running.
        animator!!.addUpdateListener { animation -> animatorThisLocation = animation.animatedValue as Float }

        animator2 = ObjectAnimator.ofFloat(iv_pyq, "translationX", animatorAllLocation, 0f)
        animator2!!.duration = allTime
        animator2!!.addUpdateListener { animation -> animatorThisLocation = animation.animatedValue as Float }
    }

    private fun animatorPause() {
        currentPlayTime = animator!!.currentPlayTime
        animator!!.cancel()
    }

    fun getX(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[0]
    }

    override fun startHiddenAnimal() {
        if (animator2 != null && !animator2!!.isRunning) {
            // Hiding starts only if it is not already running and the view is not fully hidden.
            if (animator != null && !animator!!.isRunning && animatorThisLocation != animatorAllLocation) {
                animator!!.start()
            }
        } else {
            // 打开动画进行中：取消它，并从对称的进度继续播放隐藏动画
            currentPlayTime = animator2!!.currentPlayTime
            animator2!!.cancel()
            animator!!.start()
            // Progress is mirrored: if opening was cancelled at 100 ms of 300, hiding resumes at
            // 200 ms, which is near the offset the view had reached.
            animator!!.currentPlayTime = allTime - currentPlayTime
        }
    }

    override fun startOpenAnimal() {
        // Opening starts only when neither animator is running and the view is not already open,
        // so an open request during hiding is dropped.
        if (animator != null && !animator!!.isRunning) {
            if (animator2 != null && !animator2!!.isRunning && animatorThisLocation != 0f) {
                animator2!!.start()
            }
        }
    }

}
