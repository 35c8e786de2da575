/*
 * Bottom-anchored popup layer drawn inside an Activity's content view. The constructor inflates a
 * full-screen root that holds a content container, loads in and out animations chosen by zs.a from
 * the gravity, and then calls the initEvents hook. show adds the root to the content frame and
 * plays the in animation. dismiss plays the out animation and, when it ends, posts
 * dismissImmediately, which removes the root, resets both flags and notifies the lq listener. The
 * attached and dismissing flags stop a double show or a double dismiss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.etkq.app.R;

public class BasePickerView2 {
    public ViewGroup contentRoot;
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public Context context;
    /**
     * Set before the view is added, so isShowing is true from the moment show runs.
     */
    public boolean attached;
    /**
     * Stays true from the start of the out animation until dismissImmediately, so repeated dismiss
     * calls are ignored during that time.
     */
    public boolean dismissing;

    public Animation inAnimation;
    public Animation outAnimation;

    /**
     * Pins the content to the bottom of the full-screen root and lets its height follow its own
     * content.
     */
    public final FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    /**
     * Read by both animation factories during construction; changing it later does not reload the
     * animations.
     */
    public int gravity = Gravity.BOTTOM;

    public lq dismissListener;

    public BasePickerView2(Context context) {
        this.context = context;
        // These run inside the constructor, before any subclass field initializers, so overrides
        // must not depend on subclass fields.
        initViews();
        initAnimations();
        initEvents();
    }

    public void initEvents() {
    }

    public void initAnimations() {
        inAnimation = createInAnimation();
        outAnimation = createOutAnimation();
    }

    public Animation createInAnimation() {
        // zs.a takes the gravity and whether the animation is entering, and returns the animation
        // resource id to load.
        int res = zs.a(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation createOutAnimation() {
        int res = zs.a(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The Context must be an Activity or this cast throws ClassCastException; the
        // ID_ANDROID_CONTENT frame becomes the popup's parent.
        contentRoot = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                .findViewById(Window.ID_ANDROID_CONTENT);
        // Inflating against the parent with attachToRoot false yields parent-style layout params
        // without adding the view; those params are then replaced with match-parent params.
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_basepickerview, contentRoot, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        contentContainer.setLayoutParams(contentParams);
    }

    public boolean isShowing() {
        // Either condition counts as showing, so a root that already has a parent, or a show that
        // has set the flag, blocks another show.
        return rootView.getParent() != null || attached;
    }

    public View findViewById3(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        if (isShowing()) return;
        attached = true;
        attachView(rootView);
    }

    private void attachView(View view) {
        contentRoot.addView(view);
        contentContainer.startAnimation(inAnimation);
    }

    public void dismissImmediately() {
        // A direct call skips the out animation; it also clears dismissing so that a later dismiss
        // can run again.
        contentRoot.removeView(rootView);
        attached = false;
        dismissing = false;

        if (dismissListener != null) {
            dismissListener.a(this);
        }
    }

    public void dismiss() {
        if (dismissing) return;

        dismissing = true;

        // The listener is replaced on every dismiss, so only the latest one fires.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to the content root instead of being done inside
                // onAnimationEnd, so the view leaves the hierarchy after the animation callback
                // has returned.
                getContentRoot(BasePickerView2.this).post(new Runnable() {

                    @Override
                    public void run() {
                        dismissImmediately();
                    }
                });
            }
        });
        contentContainer.startAnimation(outAnimation);
    }

    public BasePickerView2 setOnDismissListener(lq dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN dismisses; returning false leaves the event free for other
            // handlers.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

    /**
     * 设置点击outside是否使自身消失
     */
    public BasePickerView2 setOutsideTouchable(boolean touchable) {
        // The listener goes on outmost_container from the inflated layout; passing false removes
        // it again.
        View outmost = rootView.findViewById(R.id.outmost_container);
        if (touchable) {
            outmost.setOnTouchListener(outsideTouchListener);
        } else {
            outmost.setOnTouchListener(null);
        }
        return this;
    }

    public static ViewGroup getContentRoot(BasePickerView2 basePickerView) {
        return basePickerView.contentRoot;
    }

}
