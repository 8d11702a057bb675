/*
 * Gson maps JSON keys such as "jcr:created" onto these properties through SerializedName, because
 * keys containing colons cannot serve as plain property names. Every field defaults to null, so
 * any key missing from the JSON leaves its property null. par1 holds a nested
 * ContentFragmentParsys.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ContentFragment(
         @SerializedName("jcr:lastModifiedBy") val jcrLastModifiedBy: String?= null,
         @SerializedName("jcr:created") val jcrCreated: String?= null,
         @SerializedName("par1") val par1: ContentFragmentParsys?= null,
         @SerializedName("jcr:createdBy") val jcrCreatedBy: String?= null,
         @SerializedName("jcr:lastModified") val jcrLastModified: String?= null,
         @SerializedName("sling:resourceType") val slingResourceType: String?= null,
         @SerializedName("jcr:primaryType") val jcrPrimaryType: String?= null,
         @SerializedName("text") val text: String?= null,
         @SerializedName("fileReference") val fileReference: String?= null,
         @SerializedName("variation") val variation: String?= null,
         @SerializedName("element") val element: String?= null
)
