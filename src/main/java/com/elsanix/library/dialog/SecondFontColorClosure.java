/*
 * Lets ThemesAspect's around advice proceed to the real read of
 * ContactOwnerDialog.secondFontColor. The state array holds target, self and join point, and run
 * boxes the int that readSecondFontColor returns.
 */
package com.elsanix.library.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SecondFontColorClosure extends AroundClosure {
public SecondFontColorClosure(Object[] args) {
    super(args);
}

/**
 * The args passed in are ignored; only the state captured at construction is used, in the order
 * onCreateDialog supplies it.
 */
public Object run(Object[] args) {
    Object[] state = this.state;
    return Conversions.intObject(ContactOwnerDialog.readSecondFontColor((ContactOwnerDialog)state [0],(ContactOwnerDialog)state [1],(JoinPoint)state [2]));
}
}
