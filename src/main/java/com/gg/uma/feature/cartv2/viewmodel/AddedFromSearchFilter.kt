/*
 * Predicate that keeps only products whose isItemAddedFromSearch flag is true.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

private val addedFromSearchFilter: (ProductModel) -> Boolean = { it.isItemAddedFromSearch }
