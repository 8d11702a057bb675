/*
 * Returns the same fragment it was built with on every call.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

internal class ProductDetailNewRedesignFragOwnerFragment(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
