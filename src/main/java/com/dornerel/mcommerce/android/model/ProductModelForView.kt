/*
 * Carries display flags, an optional layout resource and an optional binding callback for a
 * product item.
 */
package com.dornerel.mcommerce.android.model

import androidx.databinding.ViewDataBinding

data class ProductModelForView(
    var showDivider: Boolean = false,
    var resize: Boolean = true,
    var recyclable : Boolean = false,
    var layoutRes: Int? = null,
    var binder: ((ViewDataBinding) -> Unit)? = null
)
