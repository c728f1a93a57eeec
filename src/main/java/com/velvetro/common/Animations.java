/*
 * Builds MergeableAnimator groups that fade, appear, disappear, translate, scale or rotate any
 * number of views; nothing plays until the caller calls start on the returned group. Each builder
 * skips null views, calls resetViewsState (visible, alpha 1, scale 1, rotation 0, view animation
 * cleared), sets any needed start value, then adds one ObjectAnimator per property. The group's
 * duration is applied to each animator when it starts, so groups from different builders can be
 * merged and played together.
 */
package com.velvetro.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Утилитный класс для анимаций:
 * fadeIn, fadeOut and etc.
 * Для того, чтобы звапустить анимацию нужно вызвать метод start для нужного класс MergeableAnimator.
 */
public final class Animations {

    private static final String TAG = Animations.class.getSimpleName();

    private Animations() {

    }

    /**
     * Fades from fully transparent to opaque, with the same skip rules as the four-argument
     * version.
     */
    public static MergeableAnimator fadeInViews(long duration, View... views) {
        return fadeInViews(0f, 1f, duration, views);
    }

    /**
     * Views already showing (VISIBLE with some opacity) are skipped, so a repeated call does not
     * restart their fade. Each other view is reset and then set to from before start, so it never
     * shows at full opacity in between.
     */
    public static MergeableAnimator fadeInViews(float from, float to, long duration, View... views) {
        MergeableAnimator merge = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                // Example: a VISIBLE view at alpha 0.5 is skipped, while a VISIBLE view at alpha 0
                // or a GONE view is animated.
                if(view == null || (view.getVisibility() == View.VISIBLE && view.getAlpha() > 0f)) {
                    continue;
                }

                resetViewsState(view);
                view.setAlpha(from);
                final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
                merge.addAnimator(alpha);
            }
        }

        return merge;
    }

    /**
     * Grows each view from nothing and transparent to full size and opaque; visible views are not
     * skipped, so a view already shown restarts its appearance.
     */
    public static MergeableAnimator appearViews(long duration, View... views) {
        MergeableAnimator merge = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                if(view == null) {
                    continue;
                }

                resetViewsState(view);
                final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
                final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f);
                final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f);

                merge.addAnimator(alpha);
                merge.addAnimator(scaleX);
                merge.addAnimator(scaleY);
            }
        }
        return merge;
    }

    /**
     * Fades each view out while doubling its size; no listener is added, so at the end the view is
     * still VISIBLE with alpha 0 and scale 2.
     */
    public static MergeableAnimator disappearViews(long duration, View... views) {
        MergeableAnimator merge = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                if(view == null) {
                    continue;
                }

                resetViewsState(view);
                final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
                final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 2f);
                final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 2f);


                merge.addAnimator(alpha);
                merge.addAnimator(scaleX);
                merge.addAnimator(scaleY);
            }
        }
        return merge;
    }

    /**
     * Start and end positions are read when this is called. Example: a view at x=100 with
     * deltaX=50 animates 100 to 150. A null interpolator leaves each animator's default in place.
     */
    public static MergeableAnimator translateViews(float deltaX, float deltaY, long duration, Interpolator interpolator, View... views) {
        MergeableAnimator framedAnimatorSet = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                if(view == null) {
                    continue;
                }

                resetViewsState(view);
                // resetViewsState does not touch translation, so getX here still includes earlier
                // moves and repeated calls add up.
                final ObjectAnimator translateX = ObjectAnimator.ofFloat(view, View.X, view.getX(), view.getX() + deltaX);
                final ObjectAnimator translateY = ObjectAnimator.ofFloat(view, View.Y, view.getY(), view.getY() + deltaY);

                if (interpolator != null) {
                    translateX.setInterpolator(interpolator);
                    translateY.setInterpolator(interpolator);
                }
                framedAnimatorSet.addAnimator(translateX);
                framedAnimatorSet.addAnimator(translateY);
            }
        }
        return framedAnimatorSet;
    }

    public static MergeableAnimator fadeOutViews(long duration, View... views) {
        // INVISIBLE is the default target, so the view keeps its space in the layout.
        return fadeOutViews(duration, View.INVISIBLE, views);
    }

    public static MergeableAnimator fadeOutViews(long duration, final int dstVisibility, View... views) {
        MergeableAnimator merge = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                if(view == null) {
                    continue;
                }

                // Hidden views are skipped so the reset does not make them visible again for a
                // frame.
                if(view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
                    continue;
                }

                resetViewsState(view);
                final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
                // Visibility is applied on both end and cancel, so a cancelled fade still leaves
                // the view at dstVisibility.
                alpha.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(dstVisibility);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        view.setVisibility(dstVisibility);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                });
                merge.addAnimator(alpha);
            }
        }

        return merge;
    }

    public static MergeableAnimator scaleInViews(long duration, View... views) {
        return scaleInViews(0f, 1f, duration, views);
    }

    /**
     * Scale is set to from before start, as fadeInViews does with alpha, so the view never shows
     * at full size first.
     */
    public static MergeableAnimator scaleInViews(float from, float to, long duration, View... views) {
        MergeableAnimator merge = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                if(view == null) {
                    continue;
                }

                resetViewsState(view);
                view.setScaleX(from);
                view.setScaleY(from);
                final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to);
                final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to);
                merge.addAnimator(scaleX);
                merge.addAnimator(scaleY);
            }
        }

        return merge;
    }

    public static MergeableAnimator scaleOutViews(long duration, View... views) {
        // Shrinks from full size to nothing on both axes; example: fromX=fromY=1 and toX=toY=0.
        return scaleOutViews(1f, 0f, duration, views);
    }

    public static MergeableAnimator scaleOutViews(float from, float to, long duration, View... views) {
        // Uses the same range for both axes.
        return scaleOutViews(from, to, from, to, duration, views);
    }

    public static MergeableAnimator scaleOutViews(float fromX, float toX, float fromY, float toY, long duration, View... views) {
        MergeableAnimator merge = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                resetViewsState(view);
                if(view == null) {
                    continue;
                }

                view.setScaleX(fromX);
                view.setScaleY(fromY);
                final ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, fromX, toX);
                final ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, fromY, toY);
                merge.addAnimator(scaleX);
                merge.addAnimator(scaleY);
            }
        }

        return merge;
    }

    public static MergeableAnimator rotateViews(float from, float to, long duration, View... views) {
        MergeableAnimator merge = new MergeableAnimator(duration);
        if (views != null) {
            for (final View view : views) {
                if(view == null) {
                    continue;
                }

                resetViewsState(view);
                view.setRotation(from);
                final ObjectAnimator rotation = ObjectAnimator.ofFloat(view, View.ROTATION, from, to);
                merge.addAnimator(rotation);
            }
        }

        return merge;
    }

    /**
     * Restores a neutral visible state; each element is handled on its own and null elements or a
     * null array are ignored.
     */
    public static void resetViewsState(View... views) {
        if(views == null) {
            return;
        }

        for (final View view : views) {
            if(view == null) {
                continue;
            }

            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            view.setAlpha(1f);
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setRotation(0f);
        }
    }
}
