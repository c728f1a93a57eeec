/*
 * Static helpers that change a SearchField in place: changeField applies only the arguments that
 * are not null, and setOption replaces the options with a single key-value choice.
 */
package com.elsanix.library.common

import com.elsanix.library.model.JSONValue
import com.elsanix.library.model.SearchField
import org.json.simple.JSONArray
import org.json.simple.JSONObject

class SearchFieldHelper {

    companion object {

        @JvmStatic
        fun changeField(field: SearchField, displayName: String?, isDisabled: Boolean?, type: SearchField.SearchFieldType?) {
            displayName?.let {
                // An empty name is skipped just like a null one.
                if (!it.isEmpty())
                    field.displayName = it
            }
            isDisabled?.let { field.isDisabled = it }
            type?.let { field.type = it }
        }

        @JvmStatic
        fun setOption(field: SearchField, key: String?, value: String?) {
            if (!value.isNullOrEmpty()) {
                val choice = JSONObject()
                // For example, key "id" and value "42" give the array [{"id":"42"}]; a null or
                // empty value leaves the options untouched.
                choice[key] = value

                val options = JSONArray()
                options.add(choice)
                field.options = JSONValue.createJSONValuesArr(options)
            }
        }
    }
}
