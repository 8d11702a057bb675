/*
 * Holds two nullable strings read by Gson from JSON keys containing colons, which Kotlin property
 * names cannot carry.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ContentFragmentParsys( @SerializedName("sling:resourceType")
               val slingResourceType: String? = null,
                 @SerializedName("jcr:primaryType")
               val jcrPrimaryType: String? = null )
