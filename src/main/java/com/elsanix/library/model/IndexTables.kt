package com.elsanix.library.model

/**
 * The two directions of one index: original maps a generated int id to the database string id,
 * reverse maps the string id back.
 */
class IndexTables<K, V>(val original: IndexTable<K, V>, val reverse: IndexTable<V, K>)
