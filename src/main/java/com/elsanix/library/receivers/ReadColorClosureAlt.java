/*
 * Same closure shape as ReadColorClosure but for the platform action bar path: run reads the raw
 * actionBarColor field through readActionBarColorAlt from the state slots and boxes the int.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ReadColorClosureAlt extends AroundClosure {
    public ReadColorClosureAlt(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(SetupActionBarBase.readActionBarColorAlt((SetupActionBarBase) state[0], (SetupActionBarBase) state[1], (JoinPoint) state[2]));
    }
}
