/*
 * Holds the captured arguments of a remove call so an around advice can resume it. The state array
 * carries the proxy, the boxed id and the join point, and run passes them to remove_aroundBody4.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SavedSearchesContentProviderProxy$AjcClosure5 extends AroundClosure {
    public SavedSearchesContentProviderProxy$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] array) {
        Object[] state = this.state;
        // run ignores its own array argument and reads the state captured at construction.
        // Conversions.intValue turns the boxed state[1] back into the int id.
        SavedSearchesContentProviderProxy.remove_aroundBody4((SavedSearchesContentProviderProxy)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
        return null;
    }
}
