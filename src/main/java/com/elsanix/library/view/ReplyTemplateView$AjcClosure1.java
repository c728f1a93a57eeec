/*
 * Around-advice closure for reading bgColor. run takes the view and join point from the saved
 * state and returns ReplyTemplateView.readBgColor, boxed.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ReplyTemplateView$AjcClosure1 extends AroundClosure {
   public ReplyTemplateView$AjcClosure1(Object[] args) { super(args); }
   public Object run(Object[] args) {
        // The state array order is the one getBgColor builds: view, view, join point. The args
        // passed to run are not used.
        Object[] state = (Object[]) super.state;
        return Conversions.intObject(ReplyTemplateView.readBgColor((ReplyTemplateView)state[0],(ReplyTemplateView)state[1],(JoinPoint)state[2]));
   }
}
