package com.gg.uma.feature.shoppinglist.model

import com.gg.uma.feature.mylist.model.MyListQuickAddEventDataModel

// Data model for shopping list contextual cards
data class ContextualCardData(
    val listId: String = "",
    val isSecondaryList: Boolean = false,
    val title: String,
    val titleContentDescription: String = title,
    val totalItemCount: Int = 0,
    val productData: List<Pair<String, String>> = emptyList(),
    /** The quick-add (trending) item a card offers, if any. */
    val trendingItem: MyListQuickAddEventDataModel? = null
)
