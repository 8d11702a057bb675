/*
 * List item whose uiType defaults to the sort-filter pills view-holder layout.
 */
package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class MyListFilterPillsUiModel(override var uiType: Int = R.layout.viewholder_mylist_sort_filter_pills) :
    BaseUiModel
