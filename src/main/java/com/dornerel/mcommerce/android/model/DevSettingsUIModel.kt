/*
 * Immutable model carrying only a title string, with no layout type.
 */
package com.dornerel.mcommerce.android.model

data class DevSettingsUIModel(val title: String)
