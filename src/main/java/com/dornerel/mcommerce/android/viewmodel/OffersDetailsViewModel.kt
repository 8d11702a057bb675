package com.dornerel.mcommerce.android.viewmodel

/**
 * Status written to removed list items; a failed CMS removal restores 0.
 */
const val DELETED = 1
var PAGE_SIZE = 10
