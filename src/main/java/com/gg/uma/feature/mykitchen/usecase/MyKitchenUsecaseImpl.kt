/*
 * Turns the repository's kitchen response into a list of card UI models. A successful fetch is
 * mapped, and an empty mapped list is reported as an error. Any other status is passed on with its
 * message, code and throwable but without data.
 */
package com.gg.uma.feature.mykitchen.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.mykitchen.MyKitchenDataMapper
import com.gg.uma.feature.mykitchen.repository.MyKitchenRepository

class MyKitchenUsecaseImpl (
    private val myKitchenRepository: MyKitchenRepository
) : MyKitchenUsecase {
    override suspend fun fetchMyKitchenData(): Resource<List<MyKitchenCardUIModel>> {
        val repositoryResult = myKitchenRepository.fetchMyKitchenData()
        // Every status other than SUCCESS takes the else branch, so the caller sees the
        // repository's own error details.
        return when (repositoryResult.status) {
            Status.SUCCESS -> {
                val myKitchenList =
                    MyKitchenDataMapper().getMyKitchen(repositoryResult.data)
                // An empty result counts as a failure. For example, if the mapper yields zero
                // cards, the caller gets message "parsingError" with code 1002.
                if (myKitchenList.isNotEmpty()) {
                    Resource.success(myKitchenList)
                } else {
                    Resource.error("parsingError", 1002, null, Exception("parsingError"))
                }
            }

            else -> Resource.error(
                repositoryResult.message,
                repositoryResult.errorCode,
                null,
                repositoryResult.throwable
            )
        }
    }

}
