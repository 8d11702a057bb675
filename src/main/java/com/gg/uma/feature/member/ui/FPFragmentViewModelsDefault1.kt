/*
 * Returns the held fragment on every call, for use wherever a function producing a fragment is
 * expected.
 */
package com.gg.uma.feature.member.ui

import androidx.fragment.app.Fragment

class FPFragmentViewModelsDefault1(
	private val fragment: Fragment,
) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
