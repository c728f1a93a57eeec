/*
 * Lets an AModelFromCursor-annotated fromCursor method fall back to raw parcel data. The around
 * advice runs the method body with the cursor first. A non-null model is returned unchanged, while
 * a null one is replaced by a Parcel rebuilt from the blob column that the annotation names, or by
 * null when that fails. The advice is a single shared instance created in the static initializer.
 */
package com.velvetro.aspects;

import static com.velvetro.app.VelvetroApplication.DEBUG;

import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.os.Parcel;

import com.velvetro.aspects.annotations.AModelFromCursor;
import com.velvetro.aspects.interfaces.ObjectProviderInterface;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class ModelsAspect {
    private static String TAG = ModelsAspect.class.getSimpleName();

    /**
     * Binds the first argument as the cursor. Only executions of methods named fromCursor that
     * carry AModelFromCursor match.
     */
    @Pointcut("execution(@com.velvetro.aspects.annotations.AModelFromCursor * *.fromCursor(..)) && args(c,..)")
    void fromCursorCalls(Cursor c) {
    }

    @Around("fromCursorCalls(c)")
    public Object fromCursorCalls(final Cursor c, final ProceedingJoinPoint joinPoint) throws Throwable {
        return fromCursorCallsInternal(c, joinPoint, new ObjectProviderInterface() {
            @Override
            public Object iproceed() {
                try {
                    // The body resumes with the same cursor it was called with.
                    return joinPoint.proceed(new Object[]{c});
                } catch (RuntimeException | Error ex) {
                    throw ex;
                } catch (Throwable throwable) {
                    throw new RuntimeException(throwable);
                }
            }
        });
    }

    /**
     * The around advice in the form that woven call sites use: the closure runs the method body.
     */
    public Object ajc$around$com_velvetro_aspects_ModelsAspect$1$520beb80(final Cursor c, final AroundClosure closure, JoinPoint joinPoint) {
        return fromCursorCallsInternal(c, joinPoint, new ObjectProviderInterface() {
            @Override
            public Object iproceed() {
                try {
                    return closure.run(new Object[]{c});
                } catch (RuntimeException | Error ex) {
                    throw ex;
                } catch (Throwable throwable) {
                    throw new RuntimeException(throwable);
                }
            }
        });
    }

    /**
     * The result is either the body's own model or a Parcel, so callers of an advised fromCursor
     * can receive a Parcel in place of a model object, or null.
     */
    public final Object fromCursorCallsInternal(Cursor c, JoinPoint joinPoint, ObjectProviderInterface objectProvider) {
        Object model = objectProvider.iproceed();
        if (model != null) {
            return model;
        }
        Parcel parcel = null;
        // A null or closed cursor skips the fallback and gives null.
        if (!((c == null) || c.isClosed())) {
            // Position -1 is before the first row, so moving to the first row lets a freshly
            // queried cursor be read. On an empty cursor, getBlob below throws
            // CursorIndexOutOfBoundsException, which is caught, and the result is null.
            if (c.getPosition() == -1) {
                c.moveToFirst();
            }

            byte[] dataByte = null;
            AModelFromCursor aModelFromCursor = AspectsUtils.findMethodAnnotation(joinPoint, AModelFromCursor.class);
            int idColumnIndex = -1;
            if (aModelFromCursor != null) {
                // getColumnIndex gives -1 for an unknown column name, and that skips the read.
                idColumnIndex = c.getColumnIndex(aModelFromCursor.vvalue());
            }
            if (idColumnIndex >= 0) {
                try {
                    dataByte = c.getBlob(idColumnIndex);
                } catch (CursorIndexOutOfBoundsException ex) {
                    if (DEBUG) {
                        Logger.e(TAG, null, ex);
                    }
                }

                // An empty blob gives null rather than an empty Parcel. The bytes are unmarshalled
                // into a Parcel from obtain, and the position is reset to 0 so reads start at the
                // beginning. The Parcel then passes to the caller.
                if (dataByte != null && dataByte.length != 0) {
                    parcel = Parcel.obtain();
                    parcel.unmarshall(dataByte, 0, dataByte.length);
                    parcel.setDataPosition(0);
                }
            }
        }

        return parcel;
    }

    /**
     * The single aspect instance. It stays null if the constructor threw, and that Throwable is
     * kept in ajc$initFailureCause.
     */
    public static ModelsAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new ModelsAspect();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }

    /**
     * When no instance exists, this throws NoAspectBoundException carrying the saved
     * initialization failure.
     */
    public static ModelsAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_velvetro_aspects_ModelsAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
