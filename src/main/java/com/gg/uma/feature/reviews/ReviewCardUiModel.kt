/*
 * Holds the display data for one review card and converts it to and from an Android Parcel. The
 * constructor properties carry the review's text, rating, votes, media and layout settings, and
 * three of them also seed Compose mutable state that the UI can observe and change. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order. Each nullable list
 * and nullable Boolean is preceded by an int presence flag.
 */
package com.gg.uma.feature.reviews

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obrelia.sdk.R
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reviews.model.Media
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel

/**
 * uiType defaults to the review card layout resource id, and showMoreOrLessTxtColor to a color
 * resource id rather than a resolved color.
 */
class ReviewCardUiModel(
    var title: String = "",
    var recency: String = "",
    var rating: Float = 0f,
    var body: String = "",
    var source: String = "",
    var author: String = "",
    var flagged: Boolean = false,
    var flaggedCount: Int = 0,
    var expanded: Boolean = false,
    var verifiedBuyer: Boolean = false,
    var ugcId: String = "",
    var createdDate: String = "",
    var helpfulVotes: Int = 0,
    var showThankYouView : Boolean = false,
    var showVoteProgressDialog : Boolean = false,
    var productId: String = "",
    var multipleImgList: List<MultipleImgModel>? = null,
    var media: List<Media>? = null,
    var showMoreOrLessTxtColor: Int = R.color.colorPrimary,
    var reviewComplement: String? = null,
    var isFullScreenVideoView : Boolean? = false,
    var isImageError: Boolean? = false,
    override var uiType: Int = com.dornerel.mcommerce.android.R.layout.viewholder_all_reviews_card,
    var fullReviewLink: String = "",
    var isLastItem: Boolean = false,
    var itemLayoutParams: Int = 0
): BaseUiModel, Parcelable {
    /**
     * This state is seeded from showThankYouView only once, at construction. Because writeToParcel
     * saves showThankYouView and not this state, a change made only here is lost after a parcel
     * round trip.
     */
    var isToShowThankYouState by mutableStateOf(showThankYouView)

    /**
     * Same seeding rule as isToShowThankYouState, but typed Boolean? so null carries over from
     * isFullScreenVideoView.
     */
    var isFullScreenVideoViewState by mutableStateOf(isFullScreenVideoView)

    /**
     * Seeded once from isImageError, keeping its null.
     */
    var isImageErrorState by mutableStateOf(isImageError)

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<ReviewCardUiModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ReviewCardUiModel {
            // Arguments are positional, so each read must match the type and position of the
            // corresponding write in writeToParcel.
            return ReviewCardUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ArrayList<MultipleImgModel?>().apply {
                    // readParcelable consumes the class-name header that writeParcelable wrote,
                    // and the repeat count is the size written just before the items.
                    repeat(parcel.readInt()) { add(parcel.readParcelable(ReviewCardUiModel::class.java.classLoader)) }
                } as List<MultipleImgModel>,
                if (parcel.readInt() == 0) null else ArrayList<Media>().apply {
                    // Media items were written by calling writeToParcel directly, with no class
                    // header, so they are read straight through Media.CREATOR.
                    repeat(parcel.readInt()) { add(Media.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else  parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        // Returns an all-null array for the framework to fill.
        override fun newArray(size: Int): Array<ReviewCardUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the constructor fields in declaration order; the Compose state properties are not
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(recency)
        parcel.writeFloat(rating)
        parcel.writeString(body)
        parcel.writeString(source)
        parcel.writeString(author)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (flagged) 1 else 0)
        parcel.writeInt(flaggedCount)
        parcel.writeInt(if (expanded) 1 else 0)
        parcel.writeInt(if (verifiedBuyer) 1 else 0)
        parcel.writeString(ugcId)
        parcel.writeString(createdDate)
        parcel.writeInt(helpfulVotes)
        parcel.writeInt(if (showThankYouView) 1 else 0)
        parcel.writeInt(if (showVoteProgressDialog) 1 else 0)
        parcel.writeString(productId)
        // A two-item list writes 1, 2, item, item, and null writes only 0. An empty list writes 1,
        // 0 and is read back as an empty list, not null.
        parcel.let { pr ->
            multipleImgList?.also {
                pr.writeInt(1)
                pr.writeInt(it.size)
                it.forEach { img -> pr.writeParcelable(img, flags) }
            } ?: pr.writeInt(0)
        }
        parcel.let { pr ->
            media?.also {
                pr.writeInt(1)
                pr.writeInt(it.size)
                it.forEach { m -> m.writeToParcel(pr, flags) }
            } ?: pr.writeInt(0)
        }
        parcel.writeInt(showMoreOrLessTxtColor)
        parcel.writeString(reviewComplement)
        // Three states are preserved: null writes 0, false writes 1 then 0, and true writes 1 then
        // 1.
        parcel.let { pr ->
            isFullScreenVideoView?.let {
                pr.writeInt(1)
                pr.writeInt(if (it) 1 else 0)
            } ?: pr.writeInt(0)
        }
        parcel.let { pr ->
            isImageError?.let {
                pr.writeInt(1)
                pr.writeInt(if (it) 1 else 0)
            } ?: pr.writeInt(0)
        }
        // uiType is written, so a layout id changed after construction survives the round trip.
        parcel.writeInt(uiType)
        parcel.writeString(fullReviewLink)
        parcel.writeInt(if (isLastItem) 1 else 0)
        parcel.writeInt(itemLayoutParams)
    }
}
