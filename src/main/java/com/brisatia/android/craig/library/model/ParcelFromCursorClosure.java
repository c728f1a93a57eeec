package com.brisatia.android.craig.library.model;

import android.database.Cursor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets ModelsAspect proceed into BaseEntity.parcelFromCursorBody.
 */
public class ParcelFromCursorClosure extends AroundClosure {
    public ParcelFromCursorClosure(Object[] e) {
        super(e);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The cursor comes from the advice's arguments and the join point from the saved state at
        // index 1.
        return BaseEntity.parcelFromCursorBody((Cursor) args[0], (JoinPoint) state[1]);
    }
}
