/*
 * Declares a single accessor that hands back the FragmentActivity an implementation is bound to.
 */
package com.velvetro.aspects.interfaces;

import androidx.fragment.app.FragmentActivity;

public interface NavigationContext {
    
    FragmentActivity activity();
}
