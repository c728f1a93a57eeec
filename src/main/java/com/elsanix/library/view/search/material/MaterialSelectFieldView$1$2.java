/*
 * Click handler for the Cancel button, which puts back the selection that was in place when the
 * dialog opened. The copy it holds is taken before any item click. Cancel writes that copy back
 * through changeSearchFieldValues, or clears the field when the copy is null, and then resets the
 * view state's selected values to match.
 */
package com.elsanix.library.view.search.material;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.elsanix.library.model.SearchField;
import com.velvetro.aspects.NotificationsAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialSelectFieldView$1$2 implements DialogInterface.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;

    final MaterialSelectFieldView$1 listener;

    private final SearchField searchField;

    /**
     * Snapshot of the selected values taken in MaterialSelectFieldView$1.onClick before the dialog
     * was shown; it may be null.
     */
    private final List savedStateCopy;

    static {
        ajc$preClinit();
    }

    MaterialSelectFieldView$1$2(final MaterialSelectFieldView$1 arg0, final SearchField arg1, final List arg2) {
        super();
        this.listener = arg0;
        this.searchField = arg1;
        this.savedStateCopy = arg2;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[]{this.listener, this.searchField, this.savedStateCopy});
        NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSelectFieldView.java", MaterialSelectFieldView$1$2.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("0", "com.elsanix.library.view.search.material.MaterialSelectFieldView$1$2",
                "com.elsanix.library.view.search.material.MaterialSelectFieldView$1:com.elsanix.library.model.SearchField:java.util.List",
                "arg0:arg1:arg2", ""), 116);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Stored values are keyed by the field name, so without a field or a non-empty name
        // nothing is restored.
        if (this.searchField != null && !TextUtils.isEmpty(this.searchField.getName())) {
            if (this.savedStateCopy != null) {
                this.listener.view.changeSearchFieldValues(this.searchField.getName(), this.savedStateCopy);
            } else {
                this.listener.view.clearSearchFieldValues(this.searchField.getName());
            }
            // Runs in both branches so the view state matches what was just restored or cleared.
            // The hint is not refreshed here.
            this.listener.view.getSearchFieldViewState().selectedValues(this.savedStateCopy);
        }
    }
}
