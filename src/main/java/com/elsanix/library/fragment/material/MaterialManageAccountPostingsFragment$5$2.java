package com.elsanix.library.fragment.material;

import java.util.concurrent.Callable;

/**
 * Hands setupSpinner the category filter arg that is stored now.
 */
class MaterialManageAccountPostingsFragment$5$2
        implements Callable<String>
{
    final MaterialManageAccountPostingsFragment$5 this$1;

    MaterialManageAccountPostingsFragment$5$2(MaterialManageAccountPostingsFragment$5 adapterListener) {
        this$1 = adapterListener;
    }

    @Override
    public String call() {
        return this$1.this$0.getCategoryArg();
    }
}
