/*
 * Receives the spinner's choice and writes it through the outer listener's this$0 with
 * setCategoryArg, which sets the value the sibling Callable later reads back through
 * getCategoryArg.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.interfaces.CallbackWithArg;

/**
 * Stores the category filter arg that the spinner chose.
 */
class MaterialManageAccountPostingsFragment$5$3
        implements CallbackWithArg<String>
{
    final MaterialManageAccountPostingsFragment$5 this$1;

    MaterialManageAccountPostingsFragment$5$3(MaterialManageAccountPostingsFragment$5 adapterListener) {
        this$1 = adapterListener;
    }

    @Override
    public void onSuccess(String arg) {
        this$1.this$0.setCategoryArg(arg);
    }
}
