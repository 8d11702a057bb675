/*
 * Pairs one page of UPC strings with whether more pages follow.
 */
package com.dornerel.mcommerce.android.viewmodel

data class EligibleItemUPCs(val upcs: List<String>, val hasMoreItems: Boolean)
