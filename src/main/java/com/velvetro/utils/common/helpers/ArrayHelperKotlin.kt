package com.velvetro.utils.common.helpers

object ArrayHelperKotlin {

    /**
     * The items of dest followed by those of source that dest does not hold (by equals).
     */
    @JvmStatic
    fun <T> merge(dest: Array<T>, source: Array<T>): ArrayList<T> {
        val result = ArrayList<T>(dest.asList())
        source.filterTo(result) { it !in dest }
        return result
    }
}
