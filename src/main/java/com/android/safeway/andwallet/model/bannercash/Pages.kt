/*
 * Holds record and page counts, the current page and a sort order; it is Serializable, so Java
 * object serialization can write it.
 */
package com.android.safeway.andwallet.model.bannercash

import java.io.Serializable

data class Pages(

    val totalRecords: Int = 0,

    val currentPageRecords: Int = 0,

    val sortOrder: String = "",

    val totalPages: Int = 0,

    val currentPage: Int = 0
) : Serializable
