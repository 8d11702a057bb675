/*
 * Maps the department, aisle and shelf levels of a marketplace store hierarchy into AisleUiData
 * rows that all use the same carousel category layout. Each row carries a SellerTaxonomyUIModel
 * holding the ids and names of its own level and every level above it, plus the seller taxonomy
 * string passed through unchanged. The three methods keep no state and can be called in any order.
 */
package com.gg.uma.feature.marketplace.datamapper

import com.gg.uma.feature.marketplace.uimodel.SellerTaxonomyUIModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Aisle
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.Shelve

class MKPSellerDataMapper {

    /**
     * Department level: the row id is the department id, and the image comes from the L2 image
     * helper. The displayed name has every colon removed, so "Home: Decor" becomes "Home Decor",
     * while the taxonomy model keeps the raw name. A null id or name becomes an empty string.
     */
    fun transformMKPStoreHierarchyToDepartmentUiModel(
        department: Department,
        sellerAisleTaxonomy: String?,
    ): AisleUiData {
        return AisleUiData(
            aisleId = department.departmentId.orEmpty(),
            aisleName = department.departmentName?.replace(":", "").orEmpty(),
            false,
            imageUrl = Util.frameL2CategoryImageURL(department.departmentId),
            uiType = R.layout.viewholder_aisle_carousel_category_item,
            sellerTaxonomyUIModel = SellerTaxonomyUIModel(
                departmentId = department.departmentId.orEmpty(),
                departmentName = department.departmentName.orEmpty(),
                sellerTaxonomy = sellerAisleTaxonomy
            )
        )
    }
    /**
     * Aisle level: the row shows the aisle's id, its name and an L3 image, and the taxonomy holds
     * both the department fields and the aisle fields. Unlike the department row, the aisle name
     * is shown without colon stripping.
     */
    fun transformMKPStoreHierarchyToAisleUiModel(
        department: Department,
        aisle: Aisle,
        sellerAisleTaxonomy: String?,
    ): AisleUiData {
        return AisleUiData(
            aisleId = aisle.aisleId.orEmpty(),
            aisleName = aisle.aisleName.orEmpty(),
            false,
            imageUrl = Util.frameL3CategoryImageURL(aisle.aisleId),
            uiType = R.layout.viewholder_aisle_carousel_category_item,
            sellerTaxonomyUIModel = SellerTaxonomyUIModel(
                departmentId = department.departmentId.orEmpty(),
                departmentName = department.departmentName.orEmpty(),
                aisleId = aisle.aisleId.orEmpty(),
                aisleName = aisle.aisleName.orEmpty(),
                sellerTaxonomy = sellerAisleTaxonomy
            )
        )
    }
    /**
     * Shelf level: the shelf id and name fill the row's aisleId and aisleName fields, and the
     * image comes from the L4 helper. The taxonomy carries all three levels, so the row can be
     * traced back to its department and aisle.
     */
    fun transformMKPStoreHierarchyToShelfUiModel(
        department: Department,
        aisle: Aisle,
        shelve: Shelve,
        sellerAisleTaxonomy: String?,
    ): AisleUiData {
        return AisleUiData(
            aisleId = shelve.shelfId.orEmpty(),
            aisleName = shelve.shelfName.orEmpty(),
            false,
            imageUrl = Util.frameL4CategoryImageURL(shelve.shelfId),
            uiType = R.layout.viewholder_aisle_carousel_category_item,
            sellerTaxonomyUIModel = SellerTaxonomyUIModel(
                departmentId = department.departmentId.orEmpty(),
                departmentName = department.departmentName.orEmpty(),
                aisleId = aisle.aisleId.orEmpty(),
                aisleName = aisle.aisleName.orEmpty(),
                shelfId = shelve.shelfId.orEmpty(),
                shelfName = shelve.shelfName.orEmpty(),
                sellerTaxonomy = sellerAisleTaxonomy
            )
        )
    }

}
