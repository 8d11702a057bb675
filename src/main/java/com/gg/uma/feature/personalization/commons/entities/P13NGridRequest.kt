package com.gg.uma.feature.personalization.commons.entities

/**
 * All fields default to null or false, so callers set any subset by name; private fields can't be
 * read after construction but still count in equals, hashCode, toString and copy. Gson leaves the
 * null fields out, so each grid service sends only the keys it sets.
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
    private val cartItems: List<Map<String, String>>? = null,
    private val additionalParameters: HashMap<String, String>? = null,
    private val hhId: String? = null,
    private val profileId: String? = null,
    private val businessId: String? = null,
    private val size: Int? = null,
    private val pageSize: Int? = null,
    private val pageNumber: String? = null,
    private val postalCode: String? = null,
    private val environment: String? = null,
    private val baseUrl: String? = null,
    private val domain: String? = null,
    private val maxPromotion: String? = null,
    private val categoryTypes: List<Map<String, String>>? = null
)
