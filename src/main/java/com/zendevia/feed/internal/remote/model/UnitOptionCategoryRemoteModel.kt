package com.zendevia.feed.internal.remote.model

/**
 * The category of a product unit option as the feed service sends it: a colour, or any other
 * option.
 */
internal enum class UnitOptionCategoryRemoteModel {
    COLOR,
    OTHER,
}
