/*
 * Parses one redeemed reward from JSON with Gson, maps it through RedeemedHistoryDataMapper, and
 * checks that the single row it yields carries the app's reclaim_reward string as its reclaim
 * text.
 */
package com.gg.uma.feature.wallet.datamapper

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** A redeemed reward's row carries the reclaim link's text that its binding shows. */
@RunWith(ProcessStartRunner::class)
class RedeemedHistoryReclaimTextTest {

    @Test
    fun redeemedRewardRowHasItsReclaimText() {
        val context = RuntimeEnvironment.getApplication()
        val reward = Gson().fromJson("""{"groceryRewardId":7,"title":"Free coffee","rewardsRefundable":true}""", MyGroceryRewardItem::class.java)
        // single() fails if the mapper yields no row or more than one, and the cast fails if that
        // row is not a RewardsItemUiData.
        val row = RedeemedHistoryDataMapper(context).getRedeemRewardUiModel(listOf(reward)).dataList.single() as RewardsItemUiData
        assertEquals(context.getString(R.string.reclaim_reward), row.reclaimRewardsText)
    }
}
