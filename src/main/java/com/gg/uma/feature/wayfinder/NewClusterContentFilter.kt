package com.gg.uma.feature.wayfinder

import me.lanleza.ui.contentview.models.Content

/**
 * Matches contents whose ID is one of the new cluster content IDs
 * @param newClusterContentIds Set of content IDs of the new cluster
 */
class NewClusterContentFilter(private val newClusterContentIds: Set<String>) : (Content) -> Boolean {
    override fun invoke(contextContent: Content): Boolean {
        // Match is exact on the raw ID string; an empty set matches nothing.
        return newClusterContentIds.contains(contextContent.contentId.value)
    }
}
