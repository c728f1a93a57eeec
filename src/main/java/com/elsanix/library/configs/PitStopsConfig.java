/*
 * Creates one instance of each pit-stop class whenever PitStopsConfig is constructed. None of the
 * created objects is kept in a field or returned, so any lasting effect has to come from each
 * class's own constructor. Adding a pit stop therefore means adding its constructor call to this
 * list.
 */
package com.elsanix.library.configs;

import com.elsanix.library.pitstop.ExecuteForCraigslistContentSource;
import com.elsanix.library.pitstop.ExecuteOnVisibleFragOnly;
import com.elsanix.library.pitstop.MaterialWaitForAdLoadResponse;
import com.elsanix.library.pitstop.MaterialWaitForPagesReadyState;
import com.elsanix.library.pitstop.WaitForActionBar;
import com.elsanix.library.pitstop.WaitForAnimationEnd;
import com.elsanix.library.pitstop.WaitForAtomicBoolean;
import com.elsanix.library.pitstop.WaitForAutolocation;
import com.elsanix.library.pitstop.WaitForCanRestoreResponse;
import com.elsanix.library.pitstop.WaitForCompatibleActionBarGoneState;
import com.elsanix.library.pitstop.WaitForContentResolverNotifyChange;
import com.elsanix.library.pitstop.WaitForDesignApproval;
import com.elsanix.library.pitstop.WaitForFragmentContentView;
import com.elsanix.library.pitstop.WaitForFragmentInManager;
import com.elsanix.library.pitstop.WaitForFrontActivityResume;
import com.elsanix.library.pitstop.WaitForObject;
import com.elsanix.library.pitstop.WaitForPermissionRequest;
import com.elsanix.library.pitstop.WaitForPersonalsApproval;
import com.elsanix.library.pitstop.WaitForPurchaseResponse;
import com.elsanix.library.pitstop.WaitForSearchSave;
import com.elsanix.library.pitstop.WaitForUploadFinish;

/**
 * Configuration properties for pit stops.
 */
public class PitStopsConfig {
    /**
     * Instances are created in the listed order, one per class on each construction of
     * PitStopsConfig. Building PitStopsConfig again repeats every call, so any side effect in
     * those constructors happens once more.
     */
    public PitStopsConfig() {
        new WaitForPurchaseResponse();
        new WaitForPersonalsApproval();
        new WaitForContentResolverNotifyChange();
        new WaitForSearchSave();
        new WaitForCanRestoreResponse();
        new WaitForFrontActivityResume();
        new WaitForPermissionRequest();
        new WaitForAnimationEnd();
        new WaitForFragmentContentView();
        new WaitForFragmentInManager();
        new WaitForDesignApproval();
        new WaitForActionBar();
        new WaitForAtomicBoolean();
        new WaitForObject();
        new MaterialWaitForAdLoadResponse();
        new MaterialWaitForPagesReadyState();
        new WaitForAutolocation();
        new ExecuteForCraigslistContentSource();
        new WaitForCompatibleActionBarGoneState();
        new WaitForUploadFinish();
        new ExecuteOnVisibleFragOnly();
    }
}
