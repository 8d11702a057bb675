/*
 * Pairs a reward's UI data with a flow-type string and records new clip ids into that data.
 */
package com.gg.uma.api.model.reward

import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

data class MultiClipItem(
        var dataModel : RewardsItemUiData,
        val flowType:String? ="",
        ) {

    /**
     * Only the exact string unclip_reward counts, so the default empty string or null gives false.
     */
    fun isUnclip(): Boolean {
        return flowType == "unclip_reward"
    }

    fun addNewClipId(clipOfferResponse: ClipOfferResponse?) {
        clipOfferResponse?.let { response ->
            response.items?.let { login ->
                login.firstOrNull()?.let {
                    it.clipId?.let {
                        // Inserting at index 0 keeps the newest clip id first; a null response,
                        // items list, first item, clipId or id list leaves nothing changed.
                        dataModel.multiClipIds?.add(0, it)
                    }
                }
            }
        }
    }
}
