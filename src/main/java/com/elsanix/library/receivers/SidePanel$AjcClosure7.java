package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for licencesPage; state is the panel and the join point.
 */
public class SidePanel$AjcClosure7 extends AroundClosure {

    public SidePanel$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SidePanel.licencesPage_aroundBody6((SidePanel) state[0], (JoinPoint) state[1]);
        return null;
    }
}
