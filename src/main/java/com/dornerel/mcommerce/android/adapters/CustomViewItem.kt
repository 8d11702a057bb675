/*
 * List item pairing an optional layout resource with an optional binding callback.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.databinding.ViewDataBinding

data class CustomViewItem(var layoutRes : Int? = null, var binder: ((ViewDataBinding) -> Unit)? = null) :
    ListItemBase
