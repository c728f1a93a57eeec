/*
 * Draws its image through one Matrix. fitImage rebuilds it from scratch as the base fit times
 * currentZoom, centred in the view. Pinches scale it about the fingers' focus, and one-finger
 * drags translate it. The touch handler, the scale listener and the refit callbacks all share
 * currentZoom, the matrix and the last touch point. Any refit drops the pan offset and recentres
 * the image.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image into the view and lets the user zoom it with two fingers
 * (1 to 4 times) and pan it with one finger while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private float currentZoom = MIN_ZOOM;
    private boolean maintainZoom = true;

    public TouchImageView(Context context) {
        super(context);
        sharedConstructing(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructing(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sharedConstructing(context);
    }

    protected void sharedConstructing(Context context) {
        setClickable(true);
        // MATRIX makes the ImageView draw with setImageMatrix, which every other method relies on.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is recomputed from the clamped zoom, so the matrix never passes the
                // limits. At zoom 3.5, a pinch factor of 1.5 gives 5.25, which is clamped to 4, so
                // the matrix scales by 4/3.5, about 1.14.
                float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, currentZoom * factor));
                factor = zoom / currentZoom;
                currentZoom = zoom;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the anchor moves to a finger still down (index 1 if index 0
                // lifted, else 0), so the next move does not jump by the gap between fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_MOVE:
                // The image pans only when zoomed and not mid-pinch. The anchor is updated in both
                // cases, so a drag that begins during a pinch does not jump afterwards.
                if (currentZoom > MIN_ZOOM && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    applyMatrix();
                }
                last.set(event.getX(), event.getY());
                break;
        }
        return true;
    }

    /**
     * True: the whole image fits into the view (scaled by its larger side against the view);
     * false: the image fills the view.
     */
    protected boolean isScaleToSmallerEdge() {
        return false;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /**
     * With false, a new image starts unzoomed; with true it keeps the zoom of the one before.
     */
    public void maintainZoomAfterSetImage(boolean maintainZoom) {
        this.maintainZoom = maintainZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (!maintainZoom) {
            currentZoom = MIN_ZOOM;
        }
        fitImage();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        currentZoom = MIN_ZOOM;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // matrix can still be null when the superclass constructor sets a drawable before this
        // class's fields are initialized. With no view size or intrinsic size, there is nothing to
        // fit.
        if (matrix == null || drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scaleX = (float) width / drawable.getIntrinsicWidth();
        float scaleY = (float) height / drawable.getIntrinsicHeight();
        // For a 1080 by 1920 view and a 500 by 1000 image, scaleX is 2.16 and scaleY is 1.92.
        // Filling picks 2.16, so at zoom 1 the image is 1080 by 2160 and is shifted up by 120 to
        // centre it.
        float scale = (isScaleToSmallerEdge() ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY)) * currentZoom;
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - scale * drawable.getIntrinsicWidth()) / 2f,
                (height - scale * drawable.getIntrinsicHeight()) / 2f);
        setImageMatrix(matrix);
    }

    private void applyMatrix() {
        // At the minimum zoom, fitImage rebuilds the matrix. This undoes any pan or focus drift,
        // so the unzoomed image sits centred again.
        if (currentZoom <= MIN_ZOOM) {
            fitImage();
        } else {
            setImageMatrix(matrix);
        }
    }
}
