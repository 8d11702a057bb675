/*
 * Points the app's network layer at a local StubServer through the network.localServer property,
 * and sets store 1001 and postal code 94566 in UserPreferences. Recipe searches run through
 * GeneralNetworkFactory with a callback and waitFor, while meals, reviews and the shopping
 * assistant run through their repositories inside onMainLooper. The review tests change the
 * server's state: a helpful vote raises a review's count, and a flagged review drops out of later
 * results. Each test launches its own server, so these changes stay within that test.
 */
package com.gg.uma.feature.search

import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.onMainLooper
import com.dornerel.mcommerce.android.host.waitFor
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.constants.Constants
import com.gg.uma.feature.askanythingai.datamapper.AskAnythingAISearchDataMapper
import com.gg.uma.feature.askanythingai.respository.AskAnythingAIRepositoryImpl
import com.gg.uma.feature.askanythingai.uimodel.IntentClassification
import com.gg.uma.feature.meals.model.MealsRecipeRequest
import com.gg.uma.feature.meals.repository.MealsRepositoryImpl
import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.gg.uma.feature.reviews.model.ProductReviewRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * What a shopper looks up around the catalogue on the stand-in server at store 1001 (stubs/server/data: recipes.json,
 * reviews.json, catalog.json): recipes by word and by product, a product's reviews and a helpful vote, and the
 * shopping assistant's answer.
 */
@RunWith(ProcessStartRunner::class)
class DiscoveryStubServerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.launch(0)
        // Set in setUp, before any test builds a request.
        System.setProperty("network.localServer", server.baseUrl())
        // The store and postal code are written to the app's preferences, which the requests below
        // read from.
        UserPreferences(RuntimeEnvironment.getApplication()).apply {
            storeId = "1001"
            postalCode = "94566"
        }
    }

    @After
    fun tearDown() {
        System.clearProperty("network.localServer")
        server.stop()
    }

    @Test
    fun recipesAreFoundByWordAndByProduct() {
        // Written by the callback; waitFor repeats its block until found is non-null.
        var found: RecipeSearchResponse? = null
        GeneralNetworkFactory().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse> {
            override fun onSuccess(response: RecipeSearchResponse) {
                found = response
            }

            // Errors are ignored, so a failed search leaves found null.
            override fun onError(error: NetworkError) = Unit
        }).recipeSearch("salmon", 10, 0).startNwConnection()
        // Only the hits' names are compared, in the order the server returns them.
        assertEquals(listOf("Salmon with Roasted Potatoes"), waitFor { found }!!.hits.map { it.name })
        // The product page of limes: the recipes with limes among their ingredients.
        val withLimes = onMainLooper { MealsRepositoryImpl().fetchMealsRecipe(MealsRecipeRequest("184070126", "1001")) } as ApiNetworkResult.Success
        // The variants are the recipes the server lists for product 184070126 at store 1001, in
        // its order.
        assertEquals(listOf("Salmon with Roasted Potatoes", "Shrimp Tacos with Lime"), withLimes.response!!.variants!!.map { it.name })
    }

    @Test
    fun theTrendingCookbookHasItsRecipes() {
        var found: RecipeSearchResponse? = null
        GeneralNetworkFactory().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse> {
            override fun onSuccess(response: RecipeSearchResponse) {
                found = response
            }

            override fun onError(error: NetworkError) = Unit
        }).recipeSearchByCookbookID(Constants.DEFAULT_COOKBOOK_ID).startNwConnection()
        // data/cookbooks.json: the trending cookbook that a search with no recipe shows, and its View all.
        assertEquals("Trending recipes" to listOf("Shrimp Tacos with Lime", "Berry Granola Parfait", "Salmon with Roasted Potatoes",
            "Chicken and Spinach Rice Bowl"), waitFor { found }!!.let { it.title to it.hits.map { hit -> hit.name } })
    }

    @Test
    fun reviewsShowTheRatingsAndCountAHelpfulVote() {
        val repository = ReviewsRepositoryImpl()
        val page = onMainLooper {
            repository.fetchProductReviews(ProductReviewRequest("7616800231", "990004001", "m1", 0, 2, "", "", ""))
        } as ApiNetworkResult.Success
        // single() expects one result for the one product. Its histogram counts ratings from one
        // star to five: 96 four-star and 224 five-star ratings sum to 320 and average (384 + 1120)
        // / 320 = 4.7.
        val result = page.response.results!!.single()
        // Peet's ground coffee: 320 ratings averaging 4.7, two of its three written reviews on the page, the newest first.
        assertEquals(listOf(0, 0, 0, 96, 224), result.rollup!!.ratingHistogram)
        assertEquals(listOf("MorningRitual", "DarkRoastFan"), result.reviews!!.map { it.details!!.nickname })

        // The vote marks review 700011 as helpful; the read that follows sees it, because the
        // server keeps its state for the life of the test.
        onMainLooper { repository.submitProductReviewVoteDetails(ProductReviewVoteRequest("700011", "", "m1", "helpful")) }
        val review = onMainLooper { repository.fetchReviewDetailsFromReviewId("m1", "700011") }.data!!.results!!.single()
        assertEquals(21, review.metrics!!.helpfulVotes) // 20 in the data, and this one
    }

    @Test
    fun reviewsAreFilteredAndSortedAndAFlaggedOneLeavesThem() {
        val repository = ReviewsRepositoryImpl()
        // Local helper: fetches the reviews with the given filter and sort strings and returns
        // their nicknames in order.
        fun nicknames(filter: String, sort: String) = (onMainLooper {
            repository.fetchProductReviews(ProductReviewRequest("7616800231", "990004001", "m1", 0, 10, filter, sort, ""))
        } as ApiNetworkResult.Success).response.results!!.single().reviews!!.map { it.details!!.nickname }
        // The refine sheet's five stars, oldest first; then its lowest rated.
        assertEquals(listOf("Jo", "MorningRitual"), nicknames("rating:5", "Oldest"))
        // With no filter, all three reviews come back, and LowestRating puts DarkRoastFan first.
        assertEquals(listOf("DarkRoastFan", "MorningRitual", "Jo"), nicknames("", "LowestRating"))

        // Flags review 700013; the next five-star query no longer lists Jo, so 700013 is Jo's
        // review.
        onMainLooper { repository.submitProductReviewFlagDetails(ProductReviewFlagRequest("700013", "", "m1", "Not about the product", "inappropriate")) }
        // The sort is empty here, and with one review left the order cannot matter.
        assertEquals(listOf("MorningRitual"), nicknames("rating:5", ""))
    }

    @Test
    fun assistantAnswersWithTheCataloguesProducts() {
        // The question goes with null, null and "0" as its other arguments; data!! fails on a
        // result without data.
        val answer = onMainLooper { AskAnythingAIRepositoryImpl().fetchAskAnythingAISearchQueryResponse("what is the best coffee", null, null, "0") }.data!!
        // The classification is the raw string that the data mapper reads.
        assertEquals("BEST_PRODUCT", answer.intentClassification)
        assertEquals(listOf("Ground Coffee Medium Roast 12 oz", "Whole Bean Coffee Dark Roast 12 oz"),
            answer.suggestedSearches!!.first().response!!.bloomreachProducts!!.map { it.name })
        // The follow-up answers carry brand values, in the server's order.
        assertEquals(listOf("Peet's", "Starbucks", "Lucerne"), answer.followQuestions!!.answers!!.map { it.productAttributeValue!!.value })
    }

    @Test
    fun assistantAsksToRefineAQuestionThatNamesNoProduct() {
        // A question that names no product.
        val answer = onMainLooper { AskAnythingAIRepositoryImpl().fetchAskAnythingAISearchQueryResponse("hello there", null, null, "0") }.data!!
        // Drawn as an answer (QUESTION is the shopper's own turn), with its text.
        val chat = AskAnythingAISearchDataMapper().getChatUiDataModel(answer)
        // Comparing a pair checks the ui type and the header together, so a single failure message
        // shows both.
        assertEquals(IntentClassification.INTENT_REFINEMENT to "I couldn't find that", chat.uiType to chat.textResponse!!.header)
    }
}
