package com.gg.uma.feature.personalization.commons.entities

/**
 * All fields default to null or false, so callers set any subset by name; private fields can't be
 * read after construction but still count in equals, hashCode, toString and copy.
 */
data class P13NGridRequest(
    val placement: String? = null,
    val screenName: String? = null,
    val nextPageToken: String? = null,
    val includeFacets: Boolean = false,
    val additionalParams: HashMap<String, String>? = null,
    val sort: ArrayList<P13NSortOptionRequest>? = null,
    val filter: P13NFilterOption? = null,
    private val zone: String? = null,
    private val assortmentChannel: String? = null,
    private val banner: String? = null,
    private val platform: String? = null,
    private val householdId: String? = null,
    private val uiPageSize: Int? = null,
    private val zipCode: String? = null,
    private val host: String? = null,
    private val pageURL: String? = null,
    private val storeId: String? = null,
    private val pageId: String? = null,
    private val modelConfigurationId: String? = null,
    private val cartItems: List<Map<String, String>>? = null
)
