/*
 * A ViewPager whose pages move vertically. Touch coordinates are swapped between the axes before
 * the base pager sees them, and a page transformer cancels the horizontal slide and offsets each
 * page by its height instead. onInit sets up the transformer, the ad-height runnables and a
 * gesture detector, and it must run before any touch arrives. onTouchEvent uses that detector to
 * drop horizontal swipes and passes every other move, swapped, to the base class.
 * onInterceptTouchEvent claims touches that start in a top strip or a bottom strip; the bottom
 * strip grows by extraBottomTouchAreaHeight. lock and unlock turn touch handling off and on.
 */
package com.elsanix.library.view.extra.material;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.elsanix.library.BuildConfig;
import com.elsanix.library.R;
import com.elsanix.library.activity.BaseActivity;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.VersionType;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.MoPubRulesChecker;
import com.elsanix.library.manager.extra.InAppStatus;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ScreenSizeManager;

public class VerticalViewPager extends ViewPager {

    private static final String TAG = VerticalViewPager.class.getSimpleName();

    private final MoPubRulesChecker moPubRulesChecker = new MoPubRulesChecker();

    /**
     * Extra height added above the bottom strip that onInterceptTouchEvent checks. The two
     * runnables below set it, and it stays zero until one of them runs.
     */
    private int extraBottomTouchAreaHeight;

    private final Runnable showAdsRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a free build with no purchase gets a nonzero height, taken from the
            // mopub_height dimension. Every other case resets it to zero.
            if (BuildConfig.VERSION == VersionType.FREE &&
                    InAppPurchaseManager.purchaseStatus() == InAppStatus.NOT_PURCHASED) {
                extraBottomTouchAreaHeight = (int) ResourcesManager.getInstance().getDimension(R.dimen.mopub_height);
            } else {
			  extraBottomTouchAreaHeight = 0;
            }
        }
    };

    private final Runnable hideAdsRunnable = new Runnable() {
        @Override
        public void run() {
            extraBottomTouchAreaHeight = 0;
        }
    };

    @Nullable
    private GestureDetector gestureDetector;
	/**
	 * When true, onTouchEvent returns false at once, so neither the gesture detector nor the base
	 * pager sees the event.
	 */
	private boolean lock;

    public VerticalViewPager(@NonNull Context context) { super(context); }

    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Maps the touch point onto swapped axes so horizontal paging reacts to vertical movement
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // Each coordinate is scaled to the other axis by its share of the view size. On a
        // 1080x1920 view, a touch at (0, 1920) becomes (1080, 0), so dragging up lowers x and the
        // base pager reads it as a leftward drag toward the next page.
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        // setLocation changes the passed event itself, so the caller's event keeps the swapped
        // coordinates afterwards.
        event.setLocation(swappedX, swappedY);

        return event;
    }
	
	public void lock() {
        lock = true;
    }

    /**
     * onTouchEvent dereferences gestureDetector, so this must run before the first touch is
     * delivered.
     */
    protected void onInit() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The checker receives both runnables, and whichever one it runs sets the extra bottom
        // touch height.
        moPubRulesChecker.check(showAdsRunnable, hideAdsRunnable);
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event is tested, so where a gesture starts decides whether the pager
        // claims it. Every other event returns false here and stays with the children.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int adToolbarHeight = (int) ResourcesManager.getInstance().getDimension(R.dimen.ad_toolbar_height);

            ScreenSizeManager.Size size = ScreenSizeManager.getInstance().screenSize();

            // Without a screen size, both rectangles have zero width, so contains is false and
            // nothing is claimed.
            int width = size != null ? size.getWidth() : 0;
            int height = size != null ? size.getHeight() : 0;

            Rect ad1Rect = new Rect(0, 0, width, adToolbarHeight);

            // The bottom strip reaches up from the screen bottom by the ad toolbar height plus the
            // extra ad height. The event's view-local getX and getY are compared against these
            // screen-sized rectangles.
            Rect ad2Rect = new Rect(0, height - adToolbarHeight - extraBottomTouchAreaHeight, width, height);

            int eventX = (int) ev.getX();
            int eventY = (int) ev.getY();

            if (ad1Rect.contains(eventX, eventY) ||
                    ad2Rect.contains(eventX, eventY))
                return true;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lock) return false;
        // The detector returns true when onScroll or onFling sees a left or right swipe. A
        // cancelled copy then makes the base pager drop any drag in progress, and the copy is
        // recycled because obtain allocated it.
        if (gestureDetector.onTouchEvent(ev)) {
        	MotionEvent obtain = MotionEvent.obtain(ev);
        	obtain.setAction(MotionEvent.ACTION_CANCEL);
        	super.onTouchEvent(obtain);
        	obtain.recycle();
        	return false;
        }
        // Vertical or unclassified movement reaches the base pager with its axes swapped, which
        // turns it into paging.
        return super.onTouchEvent(swapTouchEvent(ev));
    }

    public void unlock() {
        lock = false;
    }

    private static final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        final VerticalViewPager pager;
        /**
         * Read on a confirmed single tap; when it holds a BaseActivity, the tap is forwarded
         * there.
         */
        @AFieldAccessor(vvalue = R.string.field_front_activity)
        private static Object frontActivity;

        public GestureListener(VerticalViewPager pager) {
            super();
            this.pager = pager;
        }

        private boolean motionEvent(final MotionEvent e1, final MotionEvent e2) {
            if (e1 == null || e2 == null) return false;

            // Only the gesture's start point and the current point e2 decide the direction, and
            // the start point is also what onSwipe receives.
            float swipedX = e1.getX();
            float swipedY = e1.getY();

            GestureListener.Direction direction = getDirection(swipedX, swipedY, e2.getX(), e2.getY());

            return onSwipe(direction, swipedX, swipedY);
        }

        public double getAngle(float x1, float y1, float x2, float y2) {

            // y1 - y2 is used because screen y grows downward, so upward motion counts as
            // positive. Adding PI, converting to degrees, adding 180 and taking mod 360 gives [0,
            // 360). Example: start (0, 100) and end (0, 0) give atan2 = 90 degrees, then 90 + 180
            // + 180 = 450, and mod 360 = 90, which is UP.
            double rad = Math.atan2(y1-y2,x2-x1) + Math.PI;

            return (rad*180/Math.PI + 180)%360;
        }

        public Direction getDirection(float x1, float y1, float x2, float y2) {

            double angle = getAngle(x1, y1, x2, y2);

            return GestureListener.Direction.get(angle);

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return motionEvent(e1, e2);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return motionEvent(e1, e2);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Object front = frontActivity;
            if (front instanceof BaseActivity) {
                // The tap goes to the current fragment as a bundle holding the motion-event action
                // code and the event itself. The method returns true whether or not a BaseActivity
                // is present.
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_ACTION", Constants.ACTION_MOTION_EVENT);
                bundle.putParcelable("EXTRA_DATA", e);
                ((BaseActivity) frontActivity).notifyCurrentFragment(bundle);
            }
            return true;
        }

        public boolean onSwipe(GestureListener.Direction direction, float x, float y) {
            // Only horizontal swipes count as handled, which is what makes onTouchEvent cancel and
            // ignore them.
            return (direction == GestureListener.Direction.LEFT || direction == GestureListener.Direction.RIGHT);
        }

        public enum Direction {
            UP, DOWN, LEFT, RIGHT;

            public static GestureListener.Direction get(double angle) {
                // Each range is half-open [init, end), so 45 is UP, 135 falls to LEFT, 225 is DOWN
                // and 315 is RIGHT. A purely rightward move gives 0 and RIGHT; a leftward one
                // gives 180 and reaches the else branch.
                if (inRange(angle, 45, 135)) {
                    return GestureListener.Direction.UP;
                }
                else if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                    return GestureListener.Direction.RIGHT;
                }
                else if (inRange(angle, 225, 315)) {
                    return GestureListener.Direction.DOWN;

                }
                else {
                    return GestureListener.Direction.LEFT;
                }

            }

            private static boolean inRange(double angle, float init, float end){
                return (angle >= init) && (angle < end);
            }
        }
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one position away from the current one are hidden. Between -1 and 1,
            // a page is opaque and an equal, opposite translationX cancels its horizontal slide.
            if (position < -1)
                page.setAlpha(0);
            else if (position <= 1) {
                page.setAlpha(1);

                // Counteract the default slide transition
		        page.setTranslationX(page.getWidth() * -position);

		        // set Y position to swipe in from top
		        float yPosition = position * page.getHeight();
		        // A position of 0.5 puts the page half its height below its place, and -1 puts it
		        // a full height above.
		        page.setTranslationY(yPosition);
            } else
                page.setAlpha(0);
        }

    }
}
