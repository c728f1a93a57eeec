/*
 * Loads the parent of the core's current category on a background coroutine and passes it to the
 * core's back-navigation UI on the UI dispatcher.
 */
package com.elsanix.library.pitstop.core.threads

import com.elsanix.library.model.Category
import com.elsanix.library.provider.Contract
import com.velvetro.common.kotlin.bgDispatcher
import com.velvetro.common.kotlin.uiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MaterialBaseCategoriesFragmentLPT(val core: MaterialBaseCategoriesFragmentLPTI) {

    fun start(): Job {
        return CoroutineScope(bgDispatcher).launch {
            // No query runs when there is no current category or it has no parent id.
            core.category?.parentId?.let {
                var category: Category? = null
                val c = contentResolver
                        ?.query(Contract.Category.contentUri, null, "SELECT BY ID", arrayOf("" + it), null)
				category = Category.fromCursor(c)
				// The cursor is closed after parsing, and the UI call runs only if a category was
				// produced.
				c?.let { if (!it.isClosed) it.close() }
				launch(uiDispatcher) { category?.let { core.showCategoriesPageBackUi(it) } }
			}
		}
	}
}
