/*
 * Wraps chat privacy-policy data as a your-order list row typed PRIVACY_POLICY, with a random id
 * per instance.
 */
package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import java.util.UUID

data class YourOrderPrivacyPolicyModel(
    var summaryModel: YourOrderChatPrivacyPolicy,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.PRIVACY_POLICY
) : BaseItemModel
