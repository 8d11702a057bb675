/*
 * Passes every emitted user content value, null included, directly to the fragment's
 * onNewUserContent, leaving null handling to that method.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.content.UserContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector subclass extracted from WayFinderFragment.observeViewModel function
 */
internal class UserContentCollector(
	private val owner: WayFinderFragment
) : FlowCollector<UserContent?> {
	override suspend fun emit(userContent: UserContent?) {
        owner.onNewUserContent(userContent)
	}
}
