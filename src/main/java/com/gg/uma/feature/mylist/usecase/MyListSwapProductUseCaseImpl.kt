/*
 * Looks up swap products for a query string through the repository and returns them as a list of
 * swap product card UI models wrapped in a Resource. Data from a successful response is mapped
 * into UI models; a failed response is passed back as an error carrying the repository's own
 * message, error code and throwable.
 */
package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel
import com.gg.uma.feature.mylist.MyListSwapProductDataMapper
import com.gg.uma.feature.mylist.repository.MyListSwapProductRepository

class MyListSwapProductUseCaseImpl(private val myListSwapProductRepository: MyListSwapProductRepository) :
    MyListSwapProductUseCase {
    override suspend fun fetchMyListSwapProductData(query: String): Resource<List<MyListSwapProductCardUIModel>> {
        val myListSwapResponse = myListSwapProductRepository.fetchMyListSwapProductData(query)
        // Any status other than SUCCESS takes the error branch, so the mapper only ever receives
        // data from a successful response.
        return if (myListSwapResponse.status == Status.SUCCESS) {
            // A fresh mapper is built on every call and holds no state between lookups.
            val uiModel = MyListSwapProductDataMapper().transformMyListSwapResponseToUIModel(myListSwapResponse.data)
            if (uiModel.isNotEmpty()) {
                Resource.success(uiModel)
            } else {
                // An empty mapping result is reported as a parsing error
                Resource.error(
                    "parsingError",
                    1002, null,
                    Exception("parsingError")
                )
            }
        } else {
            // The data slot stays null here, so callers read the failure from the message, error
            // code and throwable alone.
            Resource.error(
                myListSwapResponse.message,
                myListSwapResponse.errorCode,
                null, myListSwapResponse.throwable
            )
        }
    }
}
