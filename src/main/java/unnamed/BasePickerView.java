/*
 * Shows a panel as an overlay on an Activity's content view and slides it in and out with
 * animations picked by gravity. The constructor inflates the layout and finds the container, loads
 * both animations, and then calls the initEvents hook. show adds the overlay to the content view
 * and starts the in animation. dismiss plays the out animation, then removes the overlay and
 * notifies the listener. The isShowing and isDismissing flags stop repeated show or dismiss calls
 * from attaching or animating twice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.etkq.app.R;

public class BasePickerView {
    public Context context;

    public OnDismissListener dismissListener;

    public boolean isDismissing;

    public boolean isShowing;

    public Animation outAnimation;

    public Animation inAnimation;

    public ViewGroup decorView;

    public ViewGroup contentView;

    public ViewGroup contentContainer;

    /**
     * Width -1 is MATCH_PARENT, height -2 is WRAP_CONTENT, and gravity 80 is Gravity.BOTTOM;
     * initViews applies these to the content container so the panel sits at the bottom.
     */
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2,
            80);

    public int gravity = Gravity.BOTTOM;

    /**
     * The order matters: views must exist before initEvents, an empty hook that runs last and can
     * be overridden.
     */
    public BasePickerView(Context context) {

        this.context = context;
        initViews();
        initAnimation();
        initEvents();
    }

    public void initEvents() {

    }

    /**
     * Returns at once while a dismissal is under way. The overlay is removed only at the end of
     * the out animation, and that removal is posted to the decor view's queue rather than done
     * inside the animation callback.
     */
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        this.isDismissing = true;
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissImmediately();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentContainer.startAnimation(outAnimation);
    }

    /**
     * The animation is loaded once in initAnimation, so changing gravity afterwards has no effect
     * unless initAnimation runs again.
     */
    public Animation getInAnimation() {
        int res = AnimationHelper.getAnimationResId(this.gravity, true);
        return AnimationUtils.loadAnimation(this.context, res);
    }

    public Animation getOutAnimation() {
        int res = AnimationHelper.getAnimationResId(this.gravity, false);
        return AnimationUtils.loadAnimation(this.context, res);
    }

    public void initAnimation() {
        inAnimation = getInAnimation();
        outAnimation = getOutAnimation();
    }

    public void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The context must be an Activity or this cast throws; the overlay's parent is the
        // window's content frame.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        contentView = (ViewGroup) layoutInflater.inflate(R.layout.layout_basepickerview, decorView, false);

        contentView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));

        contentContainer = (ViewGroup) contentView
                .findViewById(R.id.content_container);

        contentContainer.setLayoutParams(layoutParams);
    }

    /**
     * True while attached or while show has run and no dismissal has finished, so show cannot add
     * the view a second time.
     */
    public boolean isShown() {
        return contentView.getParent() != null || isShowing;
    }

    public void show() {
        if (isShown()) {
            return;
        }
        isShowing = true;
        attachView(contentView);
    }

    private void attachView(View view) {
        decorView.addView(view);
        contentContainer.startAnimation(inAnimation);
    }

    /**
     * Clears both flags so a later show or dismiss can run again, and then notifies the listener.
     */
    public void dismissImmediately() {
        decorView.removeView(contentView);
        isShowing = false;
        isDismissing = false;
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Returns false, so the down event still reaches other handlers after dismiss starts.
     */
    public final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

    public BasePickerView setOutsideTouchable(boolean outsideTouchable) {
        View outsideView = contentView.findViewById(R.id.outmost_container);
        if (outsideTouchable) {
            outsideView.setOnTouchListener(outsideTouchListener);
        } else {
            outsideView.setOnTouchListener(null);
        }
        return this;
    }

    public View findViewById2(int id) {
        return contentContainer.findViewById(id);
    }
}
