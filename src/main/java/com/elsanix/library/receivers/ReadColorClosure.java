/*
 * Around closure that, when run, reads the raw actionBarColor field through
 * SetupActionBarBase.readActionBarColor from its three state slots (base, target, join point) and
 * boxes the int.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ReadColorClosure extends AroundClosure {
    public ReadColorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(SetupActionBarBase.readActionBarColor((SetupActionBarBase) state[0], (SetupActionBarBase) state[1], (JoinPoint) state[2]));
    }
}
