/*
 * Turns product review API responses into UI models for a paged review list and for a single
 * review's detail view. getReviewsUiData reads only the first result. It can add one header model,
 * then adds one card per review. getReviewDetails builds a single card from the first result of a
 * detail response. Both methods build their text from string resources through the app context
 * that Settings holds, and the constants at the end cap how much media is shown and decide when
 * the media links appear.
 */
package com.gg.uma.feature.reviews

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.formatRating

class ReviewsDataMapper {

    /**
     * Returns an empty list when results is null or empty. Reviews are still mapped when the
     * header is skipped, so later pages and search-CTA calls get cards only.
     */
    fun getReviewsUiData(response: ProductReviewsResponse, productName: String, productImageUrl: String, isSearchCta: Boolean, productId: String): List<BaseUiModel> {
        return response.results?.let {
            it.firstOrNull()?.let { rollup ->
                val uiList = mutableListOf<BaseUiModel>()
                //header
                if (response.paging?.currentPageNumber == 1 && !isSearchCta) {
                    // The header strip is capped at 13 media items, while mediaGrid below gets the
                    // full uncapped rollup media list.
                    val mediaList = rollup.rollup?.media?.take(MAX_PHOTOS_VIDEOS)
                    val rating = rollup.rollup?.averageRating?.formatRating() ?: 0.0f
                    // An empty string, not a "0" phrase, is shown when the rollup has no review
                    // count.
                    val reviewCount = rollup.rollup?.reviewCount?.let {
                        Settings.GetSingltone().appContext.resources.getQuantityString(
                                R.plurals.total_ratings, it, it
                        ) ?: ""
                    } ?: ""
                    // The histogram is reversed, then each bucket is turned into a percentage of
                    // reviewCount, with 0 used when reviewCount is missing. For example, [a, b, c]
                    // becomes percentages of [c, b, a].
                    val ratingCountList = rollup.rollup?.ratingHistogram?.reversed()?.map { Util.percentageValue(it, rollup.rollup?.reviewCount
                            ?: 0) }?.toTypedArray()
                            ?: emptyArray()
                    // This value is the number of histogram buckets, not a count of media items.
                    val photoListSize = rollup.rollup?.ratingHistogram?.size ?: 0
                    // The total comes from paging.totalResults, falling back to 0, not from the
                    // rollup's reviewCount.
                    var totalReviews = Settings.GetSingltone().appContext.resources.getQuantityString(
                            R.plurals.total_reviews, response.paging?.totalResults ?: 0, response.paging?.totalResults
                            ?: 0
                    )

                    // Both flags use the capped media size. With 12 items, more (over 10) and
                    // see-all (at least 2) are both true. With 11 to 13 items more is shown, and
                    // with 1 item neither is shown.
                    uiList.add(
                            ReviewHeaderUiModel(
                                    productName,
                                    productImageUrl,
                                    rating,
                                    reviewCount,
                                    photoListSize,
                                    ratingCountList,
                                    totalReviews,
                                    mediaList,
                                    moreCardVisibility = (mediaList?.size ?: 0) > MIN_PHOTOS_VIDEOS_FOR_SEEMORE,
                                    seeAllVisibility = (mediaList?.size ?: 0) >= MIN_PHOTOS_VIDEOS_FOR_SEEALL,
                                    mediaGrid = rollup.rollup?.media))
                }

                //reviews
                uiList.addAll(rollup.reviews?.map {
                    // Only image-type items among the first 13 are counted here. Each media item's
                    // content description uses this count as its total, while its index runs over
                    // all capped media types.
                    val imageItemList = it.media?.take(MAX_PHOTOS_VIDEOS)?.filter { it.type.equals("image", ignoreCase = true) }


                    // Every missing field falls back to an empty string, 0, 0.0f or false, so a
                    // partial review still produces a card.
                    ReviewCardUiModel(
                            title = it.details?.headline ?: "",
                            recency = it.details?.createdDate?.let { Util.getRelativeTimeString(Settings.GetSingltone().appContext, it) }
                                    ?: "",
                            rating = it.metrics?.rating?.formatRating() ?: 0.0f,
                            body = it.details?.comments ?: "",
                            source = if (it.details?.source?.equals(SYNDICATED, true) == true) {
                                // The "reviewed at" text appears only for syndicated reviews that
                                // have a brand name. Otherwise source stays empty.
                                it.details?.brandName?.let {
                                    Settings.GetSingltone().appContext.getString(R.string.product_reviewed_at, it)
                                }
                                        ?: ""
                            } else "",
                            author = it.details?.nickname?.takeIf { it.equals(ANONYMOUS_USER, ignoreCase = true).not() }
                                    ?: "",
                            verifiedBuyer = it.badges?.isVerifiedBuyer ?: false,
                            ugcId = it.ugcId?.toString() ?: "",
                            createdDate = it.details?.createdDate?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd") }
                                    ?: "",
                            helpfulVotes = it.metrics?.helpfulVotes ?: 0,
                            multipleImgList = it.media?.take(MAX_PHOTOS_VIDEOS)?.mapIndexed { index, media ->
                                MultipleImgModel(
                                        media.url
                                                ?: "",
                                        Settings.GetSingltone().appContext.getString(R.string.content_description_selected_customer_review, media.type, index + 1, index + 1, imageItemList?.size),
                                        type = media.type,
                                        placeHolderImage = R.drawable.placeholder
                                )
                            } ?: emptyList(),
                            media = it.media?.take(MAX_PHOTOS_VIDEOS),
                            reviewComplement = when {
                                // Disclosure codes are compared case-insensitively and "sampling"
                                // is checked first. Any other code gives no complement text.
                                it.details?.disclosureCode?.equals("sampling", true) == true -> Settings.GetSingltone().appContext.getString(R.string.review_complement_free_item)
                                it.details?.disclosureCode?.equals("sweepstakes", true) == true -> Settings.GetSingltone().appContext.getString(R.string.review_complement_sweepstakes_item)
                                else -> ""
                            },
                            productId = productId)
                } ?: emptyList())
                // The header, when present, is always the first element, ahead of the review
                // cards.
                uiList
            }
        } ?: emptyList()
    }

    /**
     * Returns a default ReviewCardUiModel when there are no results, so callers never receive
     * null. productId is always empty here.
     */
    fun getReviewDetails(response: ProductReviewDetailResponse): ReviewCardUiModel {
        return response.results?.firstOrNull()?.let {
            // Unlike the list mapping, this count is not filtered by type, and the media and
            // multipleImgList below are not capped at 13. Only the total in the description is
            // based on at most 13 items.
            val imageItemList = it.media?.take(MAX_PHOTOS_VIDEOS)

            ReviewCardUiModel(
                    title = it.details?.headline ?: "",
                    recency = it.details?.createdDate?.let { Util.getRelativeTimeString(Settings.GetSingltone().appContext, it) }
                            ?: "",
                    rating = it.metrics?.rating?.formatRating() ?: 0.0f,
                    body = it.details?.comments ?: "",
                    source = if (it.details?.source?.equals(SYNDICATED,true) == true) {
                        it.details?.brandName?.let {
                            Settings.GetSingltone().appContext.getString(R.string.product_reviewed_at, it)
                        }
                                ?: ""
                    } else "",
                    author = it.details?.nickname?.takeIf { it.equals(ANONYMOUS_USER, ignoreCase = true).not() }
                            ?: "",
                    verifiedBuyer = it.badges?.isVerifiedBuyer ?: false,
                    ugcId = it.ugcId?.toString() ?: "",
                    createdDate = it.details?.createdDate?.let { TimeUtil.getFormattedDate(it, "yyyy-MM-dd") }
                            ?: "",
                    helpfulVotes = it.metrics?.helpfulVotes ?: 0,
                    multipleImgList = it.media?.mapIndexed { index, media ->
                        MultipleImgModel(
                                media.url
                                        ?: "",
                                Settings.GetSingltone().appContext.getString(R.string.content_description_selected_customer_review, media.type, index + 1, index + 1, imageItemList?.size),
                                type = media.type,
                                placeHolderImage = R.drawable.placeholder
                        )
                    } ?: emptyList(),
                    media = it.media,
                    reviewComplement = when {
                        // The disclosure mapping is the same as in the list cards: "sampling"
                        // wins, and unknown codes give an empty string.
                        it.details?.disclosureCode?.equals("sampling", true) == true -> Settings.GetSingltone().appContext.getString(R.string.review_complement_free_item)
                        it.details?.disclosureCode?.equals("sweepstakes", true) == true -> Settings.GetSingltone().appContext.getString(R.string.review_complement_sweepstakes_item)
                        else -> ""
                    },
                    productId = "")
        } ?: ReviewCardUiModel()
    }
}

/**
 * Nicknames that match this case-insensitively are shown as an empty author.
 */
private const val ANONYMOUS_USER = "anonymous"
/**
 * This is the most media items taken per header or list card.
 */
const val MAX_PHOTOS_VIDEOS = 13
/**
 * The "more" card needs strictly more than this many capped media items.
 */
const val MIN_PHOTOS_VIDEOS_FOR_SEEMORE = 10
/**
 * "See all" needs at least this many capped media items.
 */
const val MIN_PHOTOS_VIDEOS_FOR_SEEALL = 2
/**
 * The source value is compared case-insensitively to decide whether the "reviewed at" brand text
 * appears.
 */
private const val SYNDICATED = "syndicated"
