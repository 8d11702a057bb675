/*
 * Describes a product decoded from the response keys named by SerializedName, with nested images,
 * units, store and custom call-to-action models. The companion builds the request fragment by
 * listing the scalar keys and embedding each nested model's own fragment. This means the sub-keys
 * requested for nested objects are defined by those models, not here.
 */
package com.zendevia.feed.internal.remote.model

import com.zendevia.gql.GqlField
import com.zendevia.gql.gqlFragment
import com.zendevia.gson.annotations.SerializedName

internal data class ProductRemoteModel(
    @SerializedName("currency") val currency: String,
    @SerializedName("description") val description: String?,
    @SerializedName("externalId") val externalId: String?,
    @SerializedName("hidePrice") val hidePrice: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("options") val options: List<String>,
    @SerializedName("images") val images: List<ProductImageRemoteModel>,
    @SerializedName("units") val units: List<ProductUnitRemoteModel>,
    @SerializedName("businessStore") val businessStore: BusinessStoreRemoteModel,
    @SerializedName("customCta") val customCTA: CustomCallToActionRemoteModel?,
) {
    internal companion object {
        val gqlFragment: GqlField = gqlFragment {
            field("currency")
            field("description")
            field("externalId")
            field("hidePrice")
            field("id")
            field("name")
            field("options")
            // Nested keys use the child model's fragment instead of a plain field, so their
            // sub-keys come from that model's companion.
            fragment("images", ProductImageRemoteModel.gqlFragment)
            fragment("units", ProductUnitRemoteModel.gqlFragment)
            fragment("businessStore", BusinessStoreRemoteModel.gqlFragment)
            // customCTA is the only nullable nested model, and it is requested with
            // CustomCallToActionRemoteModel's fragment.
            fragment("customCta", CustomCallToActionRemoteModel.gqlFragment)
        }

        /**
         * A standalone list of five call-to-action keys, separate from the fragment used for
         * customCta above.
         */
        val productCustomCTAgqlFragment: GqlField = gqlFragment {
            field("target")
            field("title")
            field("titleTranslation")
            field("url")
            field("hidePrimary")
        }
    }
}
