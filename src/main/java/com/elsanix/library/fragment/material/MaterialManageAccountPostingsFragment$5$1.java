/*
 * Item listener that setupSpinner installs on each filter spinner. When an item is picked, it
 * builds a name=value argument from the selected PostFieldData and hands it to the spinner's
 * callback. It then reloads the fragment if that argument differs from the one argFetcher returned
 * just before.
 */
package com.elsanix.library.fragment.material;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.elsanix.library.interfaces.CallbackWithArg;
import com.elsanix.library.model.PostFieldData;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.Callable;

class MaterialManageAccountPostingsFragment$5$1
        implements AdapterView.OnItemSelectedListener
{
    final MaterialManageAccountPostingsFragment$5 this$1;
    private final Spinner val$spinner;
    private final Callable val$argFetcher;
    private final CallbackWithArg val$clbk;

    MaterialManageAccountPostingsFragment$5$1(MaterialManageAccountPostingsFragment$5 adapterListener, Spinner spinner, Callable argFetcher, CallbackWithArg callback) {
        this$1 = adapterListener;
        val$spinner = spinner;
        val$argFetcher = argFetcher;
        val$clbk = callback;
    }

    /**
     * Selections are ignored while the spinner has no adapter or the picked item is not a
     * PostFieldData.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SpinnerAdapter adapter = val$spinner.getAdapter();
        if (adapter != null) {
            Object o = adapter.getItem(position);
            if ((o instanceof PostFieldData)) {
                PostFieldData selectedData = (PostFieldData)o;
                String name = selectedData.getName();
                String fieldValue = selectedData.getValue();
                String currentArg;
                // The previous argument is read before the callback stores the new one. If the
                // fetcher throws, currentArg becomes an empty string; since the new value always
                // contains '=', that counts as a change and forces a reload.
                try {
                    currentArg = (String) val$argFetcher.call();
                } catch (Exception ex) {
                    Logger.d(MaterialManageAccountPostingsFragment.TAG, (String) null, ex);
                    currentArg = "";
                }
                // Null parts are joined as the text null: for example, a name of cat with a null
                // value gives cat=null.
                String value = name + "=" + fieldValue;
                val$clbk.onSuccess(value);
                // A null previous argument suppresses the reload. For example, a previous cat=1
                // with a new pick of cat=2 reloads, while picking cat=1 again does not.
                if ((currentArg != null) && (!TextUtils.equals(currentArg, value))) {
                    this$1.this$0.reload();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
