package com.dornerel.mcommerce.android.viewmodel

abstract class BaseCatalogProductListViewModel : BaseProductListViewModel() {
    /**
     * Nothing here assigns this, so isSortAvailable always reads false.
     */
    private var sortAvailable: Boolean = false

    override val isSortAvailable: Boolean
        get() {
            return sortAvailable
        }
}
