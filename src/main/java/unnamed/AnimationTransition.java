/*
 * Starts a fresh animation on the target's view for each transition request, building it from the
 * view's own context through the supplied factory, and always returns false; a target without a
 * view gets no animation.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements ah<R> {
    public final AnimationFactory animationFactory;

    public AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean a(R current, ah.a target) {
        View view = target.getView();
        if (view != null) {
            // Clearing first stops any animation already running on the view before the new one
            // starts.
            view.clearAnimation();
            view.startAnimation(animationFactory.createAnimation(view.getContext()));
        }
        return false;
    }

    public interface AnimationFactory {
        Animation createAnimation(Context context);
    }
}
