/*
 * Holds an updated terms-of-use node from JSON: an optional content fragment and two type strings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The keys sling:resourceType and jcr:primaryType contain colons, which Kotlin identifiers cannot
 * hold, so they map to slingResourceType and jcrPrimaryType.
 */
data class UpdatedTermsOfUse(@SerializedName("contentfragment")
                             val contentfragment: ContentFragment? = null,
                             @SerializedName("sling:resourceType")
                             val slingResourceType: String? = null,
                             @SerializedName("jcr:primaryType")
                             val jcrPrimaryType: String? = null)
