package com.dornerel.mcommerce.android.model

/**
 * One badge of a product as the catalog returns it in the doc's badges list. The product detail
 * page keeps the list and hands it to the page header; no field of a badge is read yet.
 */
class Badge {
    /** The badge's label as the catalog sends it; the made-to-order page shows it as a tag. */
    var name: String? = null
}
