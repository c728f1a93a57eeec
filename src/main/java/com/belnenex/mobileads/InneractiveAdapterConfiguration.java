/*
 * Subclasses the imported base class without adding or overriding any members.
 */
package com.belnenex.mobileads;

import com.inneractive.api.ads.mediations.a;

public class InneractiveAdapterConfiguration extends a {

}
