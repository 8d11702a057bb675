/*
 * Identifies accepted subscription terms by id, version date, content and content hash;
 * Serializable.
 */
package com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi

import java.io.Serializable

data class SubscriptionTerms(
    val id: String? = null,
    val versionDate: String? = null,
    val content: String? = null,
    val contentHash: String? = null
):Serializable
