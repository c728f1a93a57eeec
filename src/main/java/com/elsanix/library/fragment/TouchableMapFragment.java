/*
 * Wraps the map's own view in a FrameLayout whose dispatchTouchEvent calls the listener when a
 * gesture's first finger goes down, then dispatches the event as usual.
 */
package com.elsanix.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that tells its listener when a touch starts on the map, so a scrolling parent
 * can leave the drag to the map.
 */
public class TouchableMapFragment extends SupportMapFragment {

    public interface OnTouchListener {
        void onTouch();
    }

    /**
     * Null until setListener is called; with no listener, touches pass through unreported.
     */
    private OnTouchListener listener;

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View map = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper wrapper = new TouchableWrapper(inflater.getContext());
        wrapper.addView(map);
        return wrapper;
    }

    private class TouchableWrapper extends FrameLayout {

        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN counts, so each gesture is reported once and moves or lifts are
            // not.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
                listener.onTouch();
            }
            // The super result is returned unchanged, so the wrapper neither consumes nor alters
            // the event and the map still gets it.
            return super.dispatchTouchEvent(event);
        }
    }
}
