/*
 * takeControl takes the first Ad from the arguments and keeps the held call, then hands this
 * object to MaterialWaitForAdLoadResponseLPT, which sees it only through
 * MaterialWaitForAdLoadResponseLPTI: getAd, getCallback, showShortToastMessage and
 * releaseResources. The ad and callback fields are the state shared with that thread.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.model.Ad;
import com.elsanix.library.pitstop.core.threads.MaterialWaitForAdLoadResponseLPT;
import com.elsanix.library.pitstop.core.threads.MaterialWaitForAdLoadResponseLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.utils.common.managers.ToastManager;

/**
 * Holds an action on an ad until the ad among its arguments has loaded (at most 5 s); on timeout
 * the action is dropped and the user is told.
 */
@APitStopTarget(vvalue = R.string.pitstop_material_wait_for_ad_load_response)
public final class MaterialWaitForAdLoadResponse extends BasePitStop implements MaterialWaitForAdLoadResponseLPTI {

    private Ad ad;
    private Runnable callback;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // Null args or items leave ad null; only the first Ad counts, and later ones are ignored.
        final Object[] items = args != null ? args.getItems() : null;
        if (items != null) {
            for (Object item : items) {
                if (item instanceof Ad) {
                    ad = (Ad) item;
                    break;
                }
            }
        }
        this.callback = callback;
        new MaterialWaitForAdLoadResponseLPT(this).start();
    }

    @Override
    public Ad getAd() {
        return ad;
    }

    @Override
    public Runnable getCallback() {
        // Returns null once the pit stop is interrupted, so a callback read after that point is
        // never handed out.
        return isInterrupted() ? null : callback;
    }

    @Override
    public void showShortToastMessage(int resId) {
        ToastManager.getInstance().showToast(resId);
    }

    @Override
    public void releaseResources() {
        // Drops both references; after this getAd and getCallback return null.
        callback = null;
        ad = null;
    }
}
