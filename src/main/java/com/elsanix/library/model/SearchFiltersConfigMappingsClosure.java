/*
 * Adapts the around advice's proceed call back to SearchFiltersConfig. The state array holds the
 * config, the target instance and the join point, in the order mapHref packs them, and run returns
 * the raw mappings field.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchFiltersConfigMappingsClosure extends AroundClosure {
    public SearchFiltersConfigMappingsClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] theState) {
        SearchFiltersConfig filtersConfig = ((SearchFiltersConfig) (this.state[0]));
        SearchFiltersConfig _this = ((SearchFiltersConfig) (this.state[1]));
        JoinPoint thisJoinPoint = ((JoinPoint) (this.state[2]));
        return SearchFiltersConfig.filtersMappingsJsonGetBody(filtersConfig, _this, thisJoinPoint);
    }
}
