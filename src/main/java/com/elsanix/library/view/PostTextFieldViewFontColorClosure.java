/*
 * Lets ThemesAspect's around advice read listItemSecondFontColor of a PostTextFieldView whose
 * field has no error.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostTextFieldViewFontColorClosure extends AroundClosure {
    public PostTextFieldViewFontColorClosure(Object[] state) {
        super(state);
    }

    /**
     * Uses the stored state array (view, target, point) rather than the argument, and boxes the
     * result.
     */
    public Object run(Object[] state) {
        Object[] state_array = this.state;
        return Conversions.intObject(PostTextFieldView.readFontColor((PostTextFieldView) state_array[0], (PostTextFieldView) state_array[1], (JoinPoint) state_array[2]));
    }
}
