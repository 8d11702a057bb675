/*
 * Declares the suspending data contract for episodic games: active programs for a store, program
 * points, player enrollment, a program's prizes and prize transactions, prize redemption and
 * activity perk points. Each method is a suspend function, so callers need a coroutine; most
 * results come wrapped in DataWrapper.
 */
package com.gg.uma.feature.episodicgames.repository

import com.gg.uma.feature.episodicgames.model.ActivityPerkPointsResponse
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.OptInResponseModel
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionRequest
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionResponse
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.ProgramPointsResponse
import com.gg.uma.feature.episodicgames.model.StoreProgramResponse
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper

interface GamesRepository {

    suspend fun getActiveProgramsGames(storeId : String?) : DataWrapper<StoreProgramResponse>

    suspend fun getProgramPointsGames(programCodes : String?) : DataWrapper<ProgramPointsResponse>

    /**
     * Unlike the other methods, enrollment returns a nullable ApiNetworkResult, so callers must
     * handle a null result as well as the wrapped outcome.
     */
    suspend fun enrollmentPlayerNew(episodicEnrollmentModel: EpisodicEnrollmentModel) : ApiNetworkResult<OptInResponseModel>?

    suspend fun getPrizesFromProgramCode(storeId: String, programCode: String?): DataWrapper<PrizesFromProgramResponse>

    /**
     * The wrapper can still carry null data (a failed call), so callers must check it.
     */
    suspend fun getPrizeTransactionFromProgramCode(programCode: String?): DataWrapper<PrizeTransactionsModel>
    suspend fun getPrizeRedemptions(prizeRedemptionRequest: PrizeRedemptionRequest?): DataWrapper<PrizeRedemptionResponse>
    /**
     * Both arguments are non-null here, unlike the nullable program codes the other lookups
     * accept.
     */
    suspend fun getActivityPerkPoints(programCodes: String, uuid: String): DataWrapper<ActivityPerkPointsResponse>
}
