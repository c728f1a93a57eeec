/*
 * Shows a child layout inside a LinearLayout whose height animates between a fixed collapsed
 * height and the content's measured height, with read-more and read-less text views acting as
 * toggles. The constructors read the attribute values. A subclass must assign the view fields
 * before onInitViews runs; onInitViews sets the orientation, inflates the layout and wires both
 * toggles to onToggleAttributesView. update must then be called so the content's natural height is
 * measured after layout, and the view either settles collapsed or, for short content, drops its
 * controls. expand and collapse drive the height with a ValueAnimator and, after the same
 * duration, swap control visibility and notify the ViewStateListener.
 */
package com.elsanix.library.view.material;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanix.library.R;

public class MaterialCollapsibleView extends RelativeLayout {

    /**
     * True while the content is shown at expandedHeight; it is flipped at the start of each
     * animation, not at its end, so a toggle picks its direction from the target state.
     */
    private boolean expanded;
    /**
     * Height in pixels the container is clamped to when collapsed; 500 by default when built from
     * XML.
     */
    private int collapsedHeight;
    /**
     * Natural height of the content, captured in update only while the container's height is still
     * WRAP_CONTENT; it stays 0 until then.
     */
    private int expandedHeight;
    /**
     * Duration in milliseconds for both the height animation and the delayed visibility swap.
     */
    private int animationSpeed;
    /**
     * Layout resource inflated into contentContainer; 0 when the attribute is absent.
     */
    private int layout;
    /**
     * 0 lays the content out vertically and 1 horizontally; any other value leaves the container's
     * orientation unchanged.
     */
    private int parentOrientation;

    /**
     * The protected view fields stay null until a subclass assigns them, and every method that
     * touches the views depends on that having happened.
     */
    protected ViewStub contentViewStub;

    protected LinearLayout contentContainer;

    protected View expandableRecyclerViewScrimBottom;

    protected TextView readMoreView;

    protected TextView readLessView;

    /**
     * Optional; when it is null, expand and collapse only change visibility.
     */
    private ViewStateListener viewStateListener;

    /**
     * Each callback fires once the transition's delay has elapsed, after the controls have been
     * swapped.
     */
    public interface ViewStateListener {
        void onExpanded();

        void onCollapsed();
    }

    /**
     * Skips attribute reading, so with this constructor the collapsed height, duration, layout and
     * orientation all stay 0.
     */
    public MaterialCollapsibleView(Context context) {
        super(context);
    }

    public MaterialCollapsibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributesValues(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MaterialCollapsibleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributesValues(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaterialCollapsibleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributesValues(context, attrs);
    }

    /**
     * Reads the R.styleable.MaterialCollapsibleView attributes. The defaults are a 500 px collapsed
     * height, 200 ms, layout id 0 and orientation 0.
     */
    private void applyAttributesValues(Context context, AttributeSet attrs) {
        // Passing 0 for both default-style arguments means the defStyleAttr given to the
        // constructor is not used when resolving these values.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MaterialCollapsibleView,
                0, 0);

        try {
            collapsedHeight = attributes.getDimensionPixelSize(R.styleable.MaterialCollapsibleView_collapsedHeight, 500);
            animationSpeed = attributes.getInt(R.styleable.MaterialCollapsibleView_animationSpeed, 200);
            layout = attributes.getResourceId(R.styleable.MaterialCollapsibleView_collapsibleLayout, 0);
            parentOrientation = attributes.getInt(R.styleable.MaterialCollapsibleView_parentOrientation, 0);
        } catch (Exception e) {
            throw e;
        } finally {
            // Recycled in finally so the TypedArray is released on every path, including a thrown
            // exception.
            attributes.recycle();
        }
    }

    /**
     * Requires contentContainer, readMoreView and readLessView to be non-null; the subclass calls
     * this once the views are bound.
     */
    protected void onInitViews() {
        switch (getParentOrientation()) {
            case 0:
                getContentContainer().setOrientation(LinearLayout.VERTICAL);
                break;
            case 1:
                getContentContainer().setOrientation(LinearLayout.HORIZONTAL);
                break;
        }

        getContentViewStub();
        // The static View.inflate, reached through ViewStub, inflates the configured layout
        // directly into the container as its child; the stub itself is not replaced.
        ViewStub.inflate(getContext(), getLayout(), getContentContainer());

        // Both toggles share one handler, so which one was tapped does not matter; only the
        // current expanded flag decides the direction.
        getReadMoreView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleAttributesView(v);
            }
        });

        getReadLessView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleAttributesView(v);
            }
        });
    }

    public void setViewStateListener(ViewStateListener viewStateListener) {
        this.viewStateListener = viewStateListener;
    }

    private boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * The View argument is not used, so callers may pass any view or null to toggle directly.
     */
    public void onToggleAttributesView(View v) {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    private void collapse() {
        setExpanded(false);
        // Animates from expandedHeight down to collapsedHeight; for example, with 800 px content
        // and the defaults, values run from 800 to 500 over 200 ms.
        ValueAnimator colapsedAnimator = ValueAnimator.ofInt(getExpandedHeight(), getCollapsedHeight());
        colapsedAnimator.setDuration(getAnimationSpeed());
        colapsedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                // Writing into the existing LayoutParams and requesting a layout resizes the
                // container on every animation frame.
                getContentContainer().getLayoutParams().height = value;
                getContentContainer().requestLayout();
            }
        });

        colapsedAnimator.start();
        // Posted with the animation's duration as the delay, so the controls swap when the
        // animation should end, not through an animator end listener.
        getExpandableRecyclerViewScrimBottom().postDelayed(new Runnable() {
            @Override
            public void run() {
                onCollapsed();
            }
        }, getAnimationSpeed());
    }

    private void expand() {
        setExpanded(true);
        ValueAnimator expandedAnimator = ValueAnimator.ofInt(getCollapsedHeight(), getExpandedHeight());
        expandedAnimator.setDuration(getAnimationSpeed());
        expandedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                getContentContainer().getLayoutParams().height = value;
                getContentContainer().requestLayout();
            }
        });

        expandedAnimator.start();
        // As in collapse, the read-less control appears only after the delay, so the controls keep
        // their old state while the height animates.
        getExpandableRecyclerViewScrimBottom().postDelayed(new Runnable() {
            @Override
            public void run() {
                onExpanded();
            }
        }, getAnimationSpeed());
    }

    /**
     * The content is fully visible here, so the bottom scrim and read-more are hidden and only
     * read-less is offered.
     */
    private void onExpanded() {
        getExpandableRecyclerViewScrimBottom().setVisibility(View.GONE);
        getReadMoreView().setVisibility(View.GONE);
        getReadLessView().setVisibility(View.VISIBLE);

        if (this.viewStateListener != null) {
            this.viewStateListener.onExpanded();
        }
    }

    /**
     * Restores the scrim over the cut-off content and offers read-more again.
     */
    private void onCollapsed() {
        getExpandableRecyclerViewScrimBottom().setVisibility(View.VISIBLE);
        getReadMoreView().setVisibility(View.VISIBLE);
        getReadLessView().setVisibility(View.GONE);

        if (this.viewStateListener != null) {
            this.viewStateListener.onCollapsed();
        }
    }

    /**
     * Must run after the content is in place; posting to the stub defers the measurement past the
     * pending layout pass, so getHeight reflects the laid-out content.
     */
    public void update() {
        getContentViewStub().post(new Runnable() {

            @Override
            public void run() {
                // Only a WRAP_CONTENT container gives the content's natural height; once it has
                // been clamped below, later calls keep the earlier expandedHeight.
                if (getContentContainer().getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                    expandedHeight = getContentContainer().getHeight();
                }

                // Reused here to mean the content is taller than the collapsed height: 800 against
                // 500 gives true, 300 against 500 gives false.
                expanded = collapsedHeight < expandedHeight;

                // Taller content is clamped to collapsedHeight and shown collapsed, and the flag
                // is reset so the next toggle expands.
                if (isExpanded()) {
                    setExpanded(false);
                    getContentContainer().getLayoutParams().height = collapsedHeight;
                    getContentContainer().requestLayout();
                    onCollapsed();
                } else {
                    // The content fits, so no toggle or scrim is shown and the container keeps its
                    // wrapped height.
                    getExpandableRecyclerViewScrimBottom().setVisibility(View.GONE);
                    getReadMoreView().setVisibility(View.GONE);
                    getReadLessView().setVisibility(View.GONE);

                }
            }
        });
    }

    private int getCollapsedHeight() {
        return collapsedHeight;
    }

    private int getExpandedHeight() {
        return expandedHeight;
    }

    private int getAnimationSpeed() {
        return animationSpeed;
    }

    protected LinearLayout getContentContainer() {
        return contentContainer;
    }

    protected ViewStub getContentViewStub() {
        return contentViewStub;
    }

    private int getLayout() {
        return layout;
    }

    public View getExpandableRecyclerViewScrimBottom() {
        return expandableRecyclerViewScrimBottom;
    }

    protected TextView getReadMoreView() {
        return readMoreView;
    }

    protected TextView getReadLessView() {
        return readLessView;
    }

    private int getParentOrientation() {
        return parentOrientation;
    }
}
