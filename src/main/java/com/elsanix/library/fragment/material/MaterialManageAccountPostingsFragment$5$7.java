/*
 * Day filter callback: onSuccess stores the arg on the fragment reached through the enclosing
 * listener; unlike the month callback, it clears no other arg and starts no reload.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.interfaces.CallbackWithArg;

/**
 * Stores the day filter arg that the spinner chose.
 */
class MaterialManageAccountPostingsFragment$5$7
        implements CallbackWithArg<String>
{
    final MaterialManageAccountPostingsFragment$5 this$1;

    MaterialManageAccountPostingsFragment$5$7(MaterialManageAccountPostingsFragment$5 adapterListener) {
        this$1 = adapterListener;
    }

    @Override
    public void onSuccess(String arg) {
        this$1.this$0.setDayArg(arg);
    }
}
