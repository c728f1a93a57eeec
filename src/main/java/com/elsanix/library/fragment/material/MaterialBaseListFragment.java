/*
 * Saves a RecyclerView's layout-manager state and vertical scroll offset into a Bundle, and later
 * restores them, trying again until the measured offset matches the saved one. Each annotated
 * method builds an AspectJ join point and packs its arguments into a closure. It hands the closure
 * to MainThreadAspect or BackgroundAspectV2, which later calls the matching static Body method.
 * restoreListViewState(Bundle) only loads the pending state. restoreListViewState() applies it,
 * and if the offset differs it goes through postponedRestoreListViewState for another try, until
 * it matches, the retry limit is passed, or restoring is cancelled. Subclasses supply the recycler
 * view.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

abstract public class MaterialBaseListFragment extends BaseManageableFragment {

    static {
        // This must run before any dispatching method, because they all pass these static parts to
        // Factory.makeJP.
        initJoinPoints();
    }

    // Static join point descriptors passed to the aspects on each call
    private static void initJoinPoints(){
        Factory factory = new Factory("MaterialBaseListFragment.java", MaterialBaseListFragment.class);
        // Modifier strings follow java.lang.reflect.Modifier, with "4" for protected and "1" for
        // public; the aspect can read these signatures through the join point.
        scrollToPositionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "scrollToPosition", "com.elsanix.library.fragment.material.MaterialBaseListFragment", "int:int", "position:times", "", "void"), 77);
        restoreListViewStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "restoreListViewState", "com.elsanix.library.fragment.material.MaterialBaseListFragment", "", "", "", "void"), 98);
        postponedRestoreListViewStateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postponedRestoreListViewState", "com.elsanix.library.fragment.material.MaterialBaseListFragment", "", "", "", "void"), 127);
    }

    public static final String EXTRA_RECYCLER_VIEW_STATE = "EXTRA_RECYCLER_VIEW_STATE";
    public static final String EXTRA_LIST_VIEW_SCROLL_OFFSET = "EXTRA_LIST_VIEW_SCROLL_OFFSET";

    /**
     * A non-null value means a restore is still pending; it is cleared once the offset matches or
     * the restore is abandoned.
     */
    private Parcelable listViewState;
    private int listViewScrollOffset;
    /**
     * Reset to 0 when state is loaded and raised once per retry; once it passes 10, the pending
     * state is dropped.
     */
    private int restoreListViewStateAttempts;
    /**
     * Nothing in this class sets it back to false, so cancelling stops every later restore
     * attempt.
     */
    private boolean cancelListViewStateRestoring;

    private static JoinPoint.StaticPart scrollToPositionJoinPoint;
    private static JoinPoint.StaticPart restoreListViewStateJoinPoint;
    private static JoinPoint.StaticPart postponedRestoreListViewStateJoinPoint;

    protected abstract EmptyRecyclerView getRecyclerView();

    protected void cancelListViewStateRestoring() {
        cancelListViewStateRestoring = true;
    }

    protected boolean isCancelListViewStateRestoring() {
        return cancelListViewStateRestoring;
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null bundle means there is no saved list state to load.
        if (savedInstanceState != null) {
            restoreListViewState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list state goes into the bundle before the superclass saves its own state.
        saveListViewState(outState);
        super.onSaveInstanceState(outState);
    }

    protected void performSafeCursorSwap(RecyclerView.Adapter<?> adapter) {
        // Delegates to the two-argument overload, using this fragment's recycler view.
        performSafeCursorSwap(getRecyclerView(), adapter);
    }

    // Dispatched through the background aspect, which runs the body after the delay
    @ABackground(delay = 100)
    public void postponedRestoreListViewState() {
        JoinPoint joinPoint = Factory.makeJP(postponedRestoreListViewStateJoinPoint, this, this);
        BackgroundAspectV2 aspect = BackgroundAspectV2.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new MaterialBaseListFragment$PostponedRestoreListViewStateClosure(state), joinPoint);
    }

    static final void postponedRestoreListViewStateBody(MaterialBaseListFragment fragment, JoinPoint joinPoint) {
        fragment.restoreListViewState();
    }

    protected void restoreListViewState(Bundle savedInstanceState) {
        RecyclerView recyclerView = getRecyclerView();
        // Without a view or layout manager, any earlier pending state is left as it was.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            // A missing key gives a null state, which makes restoreListViewState() do nothing; a
            // missing offset defaults to 0.
            listViewState = savedInstanceState.getParcelable(EXTRA_RECYCLER_VIEW_STATE);
            listViewScrollOffset = savedInstanceState.getInt(EXTRA_LIST_VIEW_SCROLL_OFFSET, 0);
            // Resetting the counter gives a fresh restore its full retry budget.
            restoreListViewStateAttempts = 0;
        }
    }

    protected void saveListViewState(Bundle outState) {
        saveListViewState(getRecyclerView(), outState);
    }

    // Dispatched through the main thread aspect, which runs the body after the delay
    @AMainThread(delay = 100)
    protected void scrollToPosition(int position, int attempts) {
        JoinPoint joinPoint = Factory.makeJP(scrollToPositionJoinPoint, this, this, Conversions.intObject(position), Conversions.intObject(attempts));
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, Conversions.intObject(position), Conversions.intObject(attempts), joinPoint};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseListFragment$ScrollToPositionClosure(state), joinPoint);
    }

    static final void scrollToPositionBody(MaterialBaseListFragment fragment, int position, int attempts, JoinPoint joinPoint) {
        RecyclerView recyclerView = fragment.getRecyclerView();
        // A count of 0 or less does nothing at all, not even a scroll, so attempts acts as the
        // remaining budget.
        if (recyclerView != null && attempts > 0) {
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().scrollToPosition(position);
                View view = recyclerView.getLayoutManager().findViewByPosition(position);
                // Right after scrollToPosition the target view may not be laid out yet, so a null
                // view means another delayed try. For example, scrollToPosition(5, 3) scrolls at
                // most 3 times and stops as soon as item 5 has a view.
                if (view == null) {
                    fragment.scrollToPosition(position, attempts - 1);
                }
            }
        }

    }

    protected static void saveListViewState(EmptyRecyclerView recyclerView, Bundle outState) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // If the view or layout manager is null, neither key is written, and a later
                // restore reads a null state.
                outState.putParcelable(EXTRA_RECYCLER_VIEW_STATE, layoutManager.onSaveInstanceState());
                // The offset is saved only to check later whether the restore took effect.
                outState.putInt(EXTRA_LIST_VIEW_SCROLL_OFFSET, recyclerView.computeVerticalScrollOffset());
            }
        }
    }

    protected void performSafeCursorSwap(final EmptyRecyclerView recyclerView) {
        if (recyclerView != null) {
            // Swaps using whatever adapter the view currently holds.
            performSafeCursorSwap(recyclerView, recyclerView.getAdapter());
        }
    }

    // Dispatched through the main thread aspect
    @AMainThread
    public void restoreListViewState() {
        JoinPoint joinPoint = Factory.makeJP(restoreListViewStateJoinPoint, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, joinPoint};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseListFragment$RestoreListViewStateClosure(state), joinPoint);
    }

    static final void restoreListViewStateBody(MaterialBaseListFragment fragment, JoinPoint joinPoint) {
        RecyclerView recyclerView = fragment.getRecyclerView();
        if (recyclerView != null) {
            // The give-up check comes before applying, so clearing the state here stops the steps
            // below. Counting from 0, the state is applied at most 11 times, and the twelfth call
            // clears it.
            if (fragment.isCancelListViewStateRestoring() || fragment.restoreListViewStateAttempts > 10) {
                fragment.listViewState = null;
                fragment.listViewScrollOffset = 0;
            }
            if (fragment.listViewState != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(fragment.listViewState);

                    // For example, if the saved offset is 480 but the offset reads 0 because items
                    // are not loaded yet, the counter rises and another try is scheduled.
                    if (recyclerView.computeVerticalScrollOffset() != fragment.listViewScrollOffset) {
                        fragment.restoreListViewStateAttempts++;
                        fragment.postponedRestoreListViewState();
                    } else {
                        // Once the offset matches, the pending state is cleared so later calls do
                        // nothing.
                        fragment.listViewState = null;
                        fragment.listViewScrollOffset = 0;
                    }
                }
            }
        }
    }

}
