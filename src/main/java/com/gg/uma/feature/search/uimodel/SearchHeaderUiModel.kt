/*
 * List header row model whose view type defaults to the suggestion header layout.
 */
package com.gg.uma.feature.search.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class SearchHeaderUiModel(val title: String, override var uiType: Int = R.layout.viewholder_search_suggestion_header): BaseUiModel
