/*
 * Collects animators in a list and plays them together through one AnimatorSet whose duration is
 * applied to each animator at start, overriding any duration set earlier. A group is built by
 * constructing it with a duration, adding animators, attaching listeners through listen, before,
 * after or around, and folding in other groups with merge; start then plays everything. Listeners
 * live on the set, not on the single animators.
 */
package com.velvetro.common;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Специальный класс-обертка для нескольких анимаций.
 * Основан на классе AnimatorSet.
 * Позволяет группировать анимации
 */
public final class MergeableAnimator {

    private final AnimatorSet animatorSet;
    private final List<Animator> animators;

    public MergeableAnimator(long duration) {
        animatorSet = new AnimatorSet();
        animators = new ArrayList<>(2);
        animatorSet.setDuration(duration);
    }

    private AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public List<Animator> getAnimators() {
        return animators;
    }

    private long getDuration() {
        return animatorSet != null ? animatorSet.getDuration() : 0;
    }

    /**
     * Null animators are ignored, so builders can pass results through without checks.
     */
    public void addAnimator(Animator animator) {
        if(animator != null) {
            getAnimators().add(animator);
        }
    }

    /**
     * Gives each incoming animator this group's duration; start sets it again in any case.
     */
    private void mergeAnimators(List<Animator> animators) {
        if(animators == null || animators.size() == 0) {
            return;
        }

        for(Animator animator : animators) {
            animator.setDuration(getDuration());
            addAnimator(animator);
        }
    }

    private void mergeListeners(ArrayList<Animator.AnimatorListener> listeners) {
        if(listeners != null) {
            for(Animator.AnimatorListener listener : listeners) {
                getAnimatorSet().addListener(listener);
            }
        }
    }

    public void cancel() {
        getAnimatorSet().cancel();
    }

    public MergeableAnimator listen(Animator.AnimatorListener animatorListener) {
        AnimatorSet set = getAnimatorSet();
        if(set != null) {
            set.addListener(animatorListener);
        }
        return this;
    }

    public MergeableAnimator after(final Runnable runnable) {
        return around(null, runnable);
    }

    public MergeableAnimator before(final Runnable runnable) {
        return around(runnable, null);
    }

    /**
     * When both runnables are null no listener is added. before runs on the set's start and after
     * on its end.
     */
    public MergeableAnimator around(final Runnable before, final Runnable after) {
        if (before == null && after == null)
            return this;
        listen(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (before != null) before.run();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (after != null) after.run();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return this;
    }

    public MergeableAnimator start() {
        AnimatorSet set = getAnimatorSet();
        List<Animator> animators = getAnimators();
        if(set != null && animators != null && animators.size() > 0) {
            for (Animator animator : animators) {
                // Example: a group built with 300 ms plays every animator, merged ones included,
                // for 300 ms.
                animator.setDuration(getDuration());
            }
            set.playTogether(animators.toArray(new Animator[animators.size()]));
            set.start();
        } else if(set != null) {
            ArrayList<Animator.AnimatorListener> listeners = set.getListeners();
            if(listeners != null) {
                for(Animator.AnimatorListener listener : listeners) {
                    listener.onAnimationStart(null);
                    listener.onAnimationEnd(null);
                }
            }
        }

        return this;
    }

    /**
     * Listeners are moved from m to this set and removed from m, so m keeps none. The animators
     * are the same objects and stay in m's list as well.
     */
    public MergeableAnimator merge(MergeableAnimator m) {
        if(m != null) {
            AnimatorSet set = m.getAnimatorSet();
            if(set != null) {
                mergeListeners(set.getListeners());
                set.removeAllListeners();
            }
            mergeAnimators(m.getAnimators());
        }
        return this;
    }
}
