package com.gg.uma.feature.reviews

/**
 * Every method has an empty default body, so implementers override only the callbacks they handle.
 */
interface ProductReviewCTAListener {

    /**
     * Called when user selects applied ratings or sort options
     */
    fun productRatingAndSortBtnOnClick(mSelectedRating: String, mSelectedSortOption: String) {

    }

    /**
     * Called when user votes on a review
     * @params position: review item position in review list
     * @params reviewCardUiModel: respective review item
     */
    fun productReviewVoteBtnOnClick(position: Int, reviewCardUiModel: ReviewCardUiModel) {

    }

    /**
     * Called when user submits product review flag request
     * @params isSuccess: response value
     * @params message: result message
     */
    fun productReviewFlagBtnOnClick(isSuccess: Boolean, message: String) {

    }

    /**
     * Called when user clicks on a review media cell
     * @params reviewId: selected/review item id
     * @params mediaId: respective review media id (nullable)
     * @params mediaType: respective review media type (nullable)
     */
    fun productReviewMediaClickListener(reviewId: String, mediaId: String?, mediaType: String?) {

    }

}
