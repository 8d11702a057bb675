package com.dornerel.mcommerce.android.model

/** A row of the departments list; the aisle object shown in its first column. */
class TwoColumnDeptObject {
    lateinit var columnOneAO: AisleObject
}
