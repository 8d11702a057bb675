package com.dornerel.pharmacy.repository.api

/**
 * Private to this file, so no other file can reference this constant.
 */
private const val END_POINT = ""
