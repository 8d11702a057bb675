/*
 * Appends one row per aisle of a single matched department to aislesList, sorted by name; if no
 * department matches, or it has no aisles, the list stays unchanged.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Department

internal fun addL3Aisles(viewModel: ProductListByBloomReachViewModel, departmentList: List<Department?>, aislesList: ArrayList<AisleUiData>) {
    // Exact department match first, otherwise the department whose id prefixes the category id
    val department = departmentList.find { it?.departmentId.equals(other = viewModel.categoryId) }
            ?: departmentList.find { viewModel.categoryId.startsWith(it?.departmentId ?: "", ignoreCase = true) }

    department?.aisles?.let { list ->
        list.sortedWith(AisleNameComparator()).forEach {
            // Null aisle ids and names become empty strings; each row starts unselected, uses the
            // L3 category layout and carries its department id.
            aislesList.add(AisleUiData(it?.aisleId ?: "", it?.aisleName ?: "", false, Util.frameL3CategoryImageURL(it.aisleId), uiType = R.layout.viewholder_aisle_l3_category_item, departmentId = department.departmentId))
        }
    }
}
