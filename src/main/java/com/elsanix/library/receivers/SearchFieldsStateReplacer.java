/*
 * Edits a map of search field values keyed by field name, for callers whose sender it ignores.
 * Every mutator returns untouched while the protected flag is set. The map is the one given to the
 * constructor, if any, else the shared state field.
 */
package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.elsanix.library.model.JSONValue;
import com.elsanix.library.model.SearchFieldsState;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.model.MultiValueMap;

import java.util.ArrayList;
import java.util.List;

@AReceiver(vvalue = R.string.receiver_search_fields_state_replacer)
public final class SearchFieldsStateReplacer {

    private SearchFieldsState altState;

    private boolean protectedState;

    @AFieldAccessor(vvalue = R.string.field_search_state)
    private Object state;

    /**
     * The state field is left as is here, so getState ignores it as long as altState is non-null.
     */
    public SearchFieldsStateReplacer(SearchFieldsState altState) {
        super();
        this.altState = altState;
    }

    public SearchFieldsStateReplacer() {
        super();
        this.state = new SearchFieldsState();
    }

    /**
     * Only touches a field already present: an empty list drops it, and any other list replaces
     * its values; unknown names are ignored.
     */
    public void changeSearchFieldValues(Object sender, String name, ArrayList<JSONValue> filterValues) {
        if (isProtected()) return;

        MultiValueMap currentState = getState();

        if (currentState.containsKey(name)) {
            if (filterValues.size()==0) {
                currentState.remove(name);
            } else {
                currentState.set(name, filterValues);
            }
        }
    }

    public void clearAllSearchFieldValues(Object sender) {
        if (isProtected()) return;

        MultiValueMap currentState = getState();
        if (currentState!=null) {
            currentState.clear();
        }
    }

    public void clearSearchFieldValues(Object sender, String name) {
        if (isProtected()) return;

        MultiValueMap currentState = getState();
        if (currentState.containsKey(name)) {
            currentState.remove(name);
        }
    }

    // A state passed to the constructor takes precedence over the shared one
    public SearchFieldsState getState() {
        return (altState!=null) ? altState : (SearchFieldsState) state;
    }

    public boolean isProtected() {
        return protectedState;
    }

    /**
     * If the stored list lacks the item, or is null, the whole field is removed: with color
     * holding [red], removing blue drops color entirely, while removing red also drops it because
     * the list becomes empty.
     */
    public void removeSearchFieldValue(Object sender, String name, JSONValue item) {
        if (isProtected()) return;

        MultiValueMap currentState = getState();

        if (currentState.containsKey(name)) {
            List<JSONValue> elements = currentState.get(name);
            if (elements!=null && elements.contains(item)) {
                elements.remove(item);

                if (elements.size()==0) {
                    currentState.remove(name);
                }
            }  else {
                currentState.remove(name);
            }
        }
    }

    /**
     * With allowMultiple true an item already stored is not added twice; with it false the field's
     * old values go first, so the item replaces them. allowMultiple must be non-null when the
     * field exists, since it is unboxed.
     */
    public void saveSearchFieldValue(Object sender, String name, JSONValue item, Boolean allowMultiple) {
        if (isProtected()) return;

        MultiValueMap currentState = getState();

        if (currentState.containsKey(name)) {
            if (allowMultiple) {
                final List<JSONValue> elements = currentState.get(name);
                if (elements!=null && elements.contains(item)) {
                    return;
                }
            } else {
                currentState.remove(name);
            }
        }
        currentState.put(name, item);
    }

    public void setProtected(boolean protectedState) {
        this.protectedState = protectedState;
    }
}
