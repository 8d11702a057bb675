package com.gg.uma.feature.search

/**
 * A category of the store's local-clearance assortment, listed with the message that search
 * results show for it.
 */
class LocalClearCategory
