/*
 * Declares two top-level string constants that hold header names.
 */
package com.dornerel.mcommerce.android.nwhandler

const val HEADER_FIRST_SLOT = "FIRSTSLOT"
const val HEADER_FLASH_MODE = "FLASHMODE"
