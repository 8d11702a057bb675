/*
 * Three broad kinds that each FilterType constant maps to through coreType.
 */
package com.dornerel.mcommerce.android.model

enum class FilterCoreType{
    NAME,
    TITLE,
    SEE_MORE
}
