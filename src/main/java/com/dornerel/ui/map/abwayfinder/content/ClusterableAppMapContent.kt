/*
 * Map content that can be clustered and also exposes its route index, highlight state and image
 * identifiers.
 */
package com.dornerel.ui.map.abwayfinder.content

import me.lanleza.ui.contentview.clustering.Clusterable

internal interface ClusterableAppMapContent : AppMapContent, Clusterable {
    val indexOnRoute: Int
    val isHighlighted: Boolean
    val imageUrl: String
    val imageId: String
}
