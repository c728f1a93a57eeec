/*
 * Closure given to PitStopAspect's around advice for showUniversalPostPage; run ignores its
 * arguments, calls showUniversalPostPage_aroundBody0 with the stored OnTransition and JoinPoint,
 * and returns null.
 */
package com.elsanix.library.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigationHelper$AjcClosure1 extends AroundClosure { 
public NavigationHelper$AjcClosure1(Object[] args) {
super(args);
}
@Override
public Object run(Object[] args) {
Object[] state = (Object[]) this.state;
NavigationHelper.showUniversalPostPage_aroundBody0((NavigationHelper.OnTransition) state[0],(JoinPoint) state[1]);
return null;
}
}
