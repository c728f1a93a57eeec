/*
 * Lets ThemesAspect's around advice read listItemSecondFontColor of a PostTextAreaFieldView whose
 * field has an error.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostTextAreaFieldViewErrorFontColorClosure extends AroundClosure {
    public PostTextAreaFieldViewErrorFontColorClosure(Object[] state) {
        super(state);
    }

    /**
     * Uses the constructor's state array (view, target, join point), not the argument, and boxes
     * the int.
     */
    public Object run(Object[] state) {
        Object[] state_array = this.state;
        return Conversions.intObject(PostTextAreaFieldView.readErrorFontColor((PostTextAreaFieldView) state_array[0], (PostTextAreaFieldView) state_array[1], (JoinPoint) state_array[2]));
    }
}
