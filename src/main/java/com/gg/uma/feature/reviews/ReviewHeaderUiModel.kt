/*
 * Holds the header data for the reviews list: product name and image, average rating, totals, a
 * per-bar percentage array, optional media lists and visibility flags. uiType defaults to the
 * header layout resource.
 */
package com.gg.uma.feature.reviews

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reviews.model.Media
import com.dornerel.mcommerce.android.R

class ReviewHeaderUiModel(
    val productName: String,
    val productImage: String,
    val avgRatingValue: Float,
    val totalRatings: String,
    val numOfBars: Int,
    val barRatingPercentage: Array<Int>,
    val totalReviews: String,
    var media: List<Media>? = null,
    var moreCardVisibility:  Boolean = false,
    var seeAllVisibility:  Boolean = false,
    var mediaGrid: List<Media>? = null,
    override var uiType: Int = R.layout.viewholder_all_reviews_item_header,
) : BaseUiModel
