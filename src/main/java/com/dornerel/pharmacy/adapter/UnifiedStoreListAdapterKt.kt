/*
 * Holds the store list's page size and the show-more row's view type.
 */
@file:JvmName("UnifiedStoreListAdapterKt")

package com.dornerel.pharmacy.adapter

const val PAGE_SIZE = 10
const val TYPE_SHOW_MORE = 3
