package com.elsanix.library.fragment.material;

import java.util.concurrent.Callable;

/**
 * Hands setupSpinner the month filter arg that is stored now.
 */
class MaterialManageAccountPostingsFragment$5$4
        implements Callable<String>
{
    final MaterialManageAccountPostingsFragment$5 this$1;

    MaterialManageAccountPostingsFragment$5$4(MaterialManageAccountPostingsFragment$5 adapterListener) {
        this$1 = adapterListener;
    }

    @Override
    public String call() {
        return this$1.this$0.getMonthArg();
    }
}
