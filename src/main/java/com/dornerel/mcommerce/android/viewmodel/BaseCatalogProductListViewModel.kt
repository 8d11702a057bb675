package com.dornerel.mcommerce.android.viewmodel

abstract class BaseCatalogProductListViewModel : BaseProductListViewModel() {
    /**
     * Nothing here assigns this, so isSortAvailable() always returns false.
     */
    private var isSortAvailable: Boolean = false

    override fun isSortAvailable(): Boolean {
        return isSortAvailable
    }
}
