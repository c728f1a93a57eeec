package com.elsanix.library.fragment.material;

import com.elsanix.library.interfaces.CallbackWithArg;

/**
 * Stores the month filter arg that the spinner chose; a day of another month no longer applies.
 */
class MaterialManageAccountPostingsFragment$5$5
        implements CallbackWithArg<String>
{
    final MaterialManageAccountPostingsFragment$5 this$1;

    MaterialManageAccountPostingsFragment$5$5(MaterialManageAccountPostingsFragment$5 adapterListener) {
        this$1 = adapterListener;
    }

    @Override
    public void onSuccess(String arg) {
        this$1.this$0.setMonthArg(arg);
        this$1.this$0.resetDayArg();
    }
}
