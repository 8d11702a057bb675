/*
 * Returns the stored fragment unchanged, making it available as a producer function.
 */
package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.Fragment

class SearchOldViewModelsFragmentProducer(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
