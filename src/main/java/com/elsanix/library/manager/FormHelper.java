/*
 * Builds request data for submitting posting forms. toForm assembles a GET form from the argument
 * fields carried by account data. toMap flattens a field tree into a multi-value map: it first
 * records every named checkbox's checked state, then walks the tree again so that a field
 * depending on another is sent only when that checkbox is checked. Select fields have their value
 * overwritten by the selected option, which changes the caller's field objects.
 */
package com.elsanix.library.manager;

import android.text.TextUtils;

import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFieldOptionData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostManageAccountData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public final class FormHelper {

    /**
     * Collects matching fields depth-first, descending only into fields typed fieldset. Null
     * arrays and null entries are skipped. When type is fieldset itself, matching fieldsets are
     * added without searching inside them.
     */
    private static List<PostFieldData> findFields(PostFieldData[] fields, PostFieldData.FieldType type) {

        List<PostFieldData> result = new ArrayList<PostFieldData>();

        if (fields != null) {
            for (PostFieldData field : fields) {
                if (field != null) {
                    if (field.getFieldType() == type) {
                        result.add(field);
                    } else if (field.getFieldType() == PostFieldData.FieldType.fieldset) {
                        result.addAll(findFields(field.getFields(), type));
                    }
                }
            }
        }

        return result;
    }

    /**
     * create form from arguments
     */
    public static PostFormData toForm(PostManageAccountData accountData) {
        PostFormData form = new PostFormData();
        // The method is GET even when accountData is null, in which case the form has no action
        // URL and no fields.
        form.setMethod("get");

        if (accountData != null) {
            form.setActionUrl(accountData.getActionUrl());
            // get arguments
            PostFieldData categoryArgRaw = accountData.getCategoryArgRaw();
            PostFieldData activeArgRaw = accountData.getActiveArgRaw();
            PostFieldData pageArgRaw = accountData.getPageArgRaw();
            PostFieldData monthArgRaw = accountData.getMonthArgRaw();
            PostFieldData dayArgRaw = accountData.getDayArgRaw();
            PostFieldData terms = accountData.getPostTerms();
            // set values
            if (categoryArgRaw != null) {
                form.addField(categoryArgRaw);
            }
            if (activeArgRaw != null) {
                form.addField(activeArgRaw);
            }
            if (pageArgRaw != null) {
                form.addField(pageArgRaw);
            }
            if (monthArgRaw != null) {
                form.addField(monthArgRaw);
            }
            if (dayArgRaw != null) {
                form.addField(dayArgRaw);
            }
            if (terms != null) {
                form.addField(terms);
            }
        }
        return form;
    }

    /**
     * create multi value map
     */
    public static MultiValueMap<String, Object> toMap(PostFieldData[] fields) {
        LinkedMultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();

        if (fields != null) {
            List<PostFieldData> checkBoxFields = findFields(fields, PostFieldData.FieldType.checkbox);
            // On duplicate checkbox names the last one wins. Unnamed checkboxes are skipped, so
            // they can never enable a dependent field.
            HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();
            for (PostFieldData field : checkBoxFields) {
                String name = field.getName();
                if (!TextUtils.isEmpty(name)) {
                    hashMap.put(name, field.isChecked());
                }
            }

            for (PostFieldData field : fields) {
                toMap(map, hashMap, field);
            }
        }

        return map;
    }

    /**
     * map fields into data; fields without a name are treated as fieldsets
     * and their children are mapped instead
     */

    private static void toMap(MultiValueMap<String, Object> map, HashMap<String, Boolean> properties, PostFieldData field) {
        if (field == null) {
            return;
        }

        // Named fields are handled by their type; a field with an empty name only contributes its
        // children.
        if (!TextUtils.isEmpty(field.getName())) {
            boolean addToMap = false;

            switch (field.getFieldType()) {

                case checkbox:
                case radio:
                    // An unchecked checkbox or radio adds nothing, just as a browser would omit
                    // it.
                    if (field.isChecked()) {
                        addToMap = true;
                    }
                    break;

                case select:
                    PostFieldOptionData[] options = field.getOptions();
                    if (options != null) {
                        // The first selected option's value is written into the field itself. If
                        // none is selected, the field's existing value is sent; a null options
                        // array sends nothing.
                        for (PostFieldOptionData option : options) {
                            if (option.isSelected()) {
                                field.setValue(option.getValue());
                                break;
                            }
                        }
                        addToMap = true;
                    }
                    break;

                case file:
                    // The value is used as a file path and wrapped as a FileSystemResource. It is
                    // added directly, so the dependency check below does not apply to file fields.
                    if (field.getValue() != null) {
                        map.add(field.getName(), new FileSystemResource(field.getValue()));
                    }
                    break;

                default:
                    addToMap = true;
                    break;

            }

            if (addToMap) {
                // For example, with checkbox "notify" unchecked, a field depending on "notify" is
                // dropped. A dependency on a name with no checkbox also drops the field, because
                // the lookup returns null.
                if (!TextUtils.isEmpty(field.getDependsOnFieldName())) {
                    Boolean isVisible = properties.get(field.getDependsOnFieldName());
                    if (isVisible != null && isVisible) {
                        map.add(field.getName(), field.getValue());
                    }
                } else {
                    map.add(field.getName(), field.getValue());
                }
            }
        } else {
            // Children use the same checkbox table, so dependencies work across nesting levels.
            PostFieldData[] fields = field.getFields();
            if (fields != null) {
                for (PostFieldData data : fields) {
                    toMap(map, properties, data);
                }
            }
        }
    }
}
