/*
 * Turns the outcome of a gift add, delete or update request into a snackbar message model and
 * publishes it on a LiveData. handleGiftSubmitResult first classifies the DataWrapper against the
 * operation type. updateGiftingMessageSnackBar then maps that outcome to localized text, a
 * snackbar style and accessibility text. The LiveData passed in at construction is written by
 * every public method and returned by getResultLiveData. Writes go through setValue, so calls must
 * run on the main thread.
 */
package com.gg.uma.feature.gifting.resultHandler

import android.text.SpannableStringBuilder

import androidx.lifecycle.MutableLiveData

import com.gg.uma.feature.gifting.models.GiftDetailSubmitResult
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.gg.uma.feature.gifting.models.GiftSubmitMessageUiModel
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Gift
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings

class GiftSubmitResultHandler(private val giftSubmitMessageUiModel: MutableLiveData<GiftSubmitMessageUiModel>) {
    /**
     * Clears any pending snackbar by writing all defaults: a null message, type NONE and
     * isPageDataUpdated false.
     */
    fun resetResultData() {
        giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel()
    }

    /**
     * Changes only isPageDataUpdated and keeps the current message and type. If the LiveData has
     * never been set, its value is null and nothing happens.
     */
    fun updatePageDataLoaded(status: Boolean) {
        giftSubmitMessageUiModel.value?.let {
            giftSubmitMessageUiModel.value = it.copy(isPageDataUpdated = status)
        }
    }

    fun handleGiftSubmitResult(
        result: DataWrapper<Gift>,
        submitType: GiftDetailSubmitType,
        serviceType: String
    ) {
        // Success needs both isSuccess and the isGift state the operation should leave behind:
        // true after ADD or UPDATE, false after DELETE. A null data or null isGift counts as
        // failure. For example, a successful DELETE that returns isGift true yields
        // DETAIL_DELETION_FAILED.
        val giftDetailSubmitResult = when (submitType) {
            GiftDetailSubmitType.ADD -> {
                if (result.isSuccess && result.data?.isGift == true) GiftDetailSubmitResult.DETAIL_ADDED
                else GiftDetailSubmitResult.DETAIL_ADD_FAILED
            }

            GiftDetailSubmitType.DELETE -> {
                if (result.isSuccess && result.data?.isGift == false) GiftDetailSubmitResult.DETAIL_DELETED
                else GiftDetailSubmitResult.DETAIL_DELETION_FAILED
            }

            GiftDetailSubmitType.UPDATE -> {
                if (result.isSuccess && result.data?.isGift == true) GiftDetailSubmitResult.DETAIL_UPDATED
                else GiftDetailSubmitResult.DETAIL_UPDATE_FAILED
            }
        }
        // serviceType only picks the delivery or pickup wording for a deletion.
        updateGiftingMessageSnackBar(giftDetailSubmitResult, serviceType)
    }

    /**
     * updates the gifting message snack bar based on the gift detail submit result.
     * @param giftDetailSubmitResult The result of the gift detail submit operation.
     */
    private fun updateGiftingMessageSnackBar(
        giftDetailSubmitResult: GiftDetailSubmitResult, serviceType: String
    ) {
        // Publishes an empty model before the real one, so observers see a reset first. The next
        // assignment also drops an earlier isPageDataUpdated flag.
        giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel()
        when (giftDetailSubmitResult) {
            GiftDetailSubmitResult.DETAIL_ADDED -> {
                giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel(
                    message = SpannableStringBuilder().append(getString(R.string.gift_msg_added)),
                    snackBarType = CustomSnackbarV2.Type.CHECK,
                    adaText = getString(R.string.gift_msg_added)
                )
            }

            // Failure cases use ERROR2 and the same plain text for message and adaText.
            GiftDetailSubmitResult.DETAIL_ADD_FAILED -> {
                giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel(
                    message = SpannableStringBuilder().append(getString(R.string.gift_msg_add_error)),
                    snackBarType = CustomSnackbarV2.Type.ERROR2,
                    adaText = getString(R.string.gift_msg_add_error)
                )
            }

            GiftDetailSubmitResult.DETAIL_DELETED -> {
                // Any value other than a case-insensitive "Delivery" gets the pickup wording. The
                // message bolds the text after the first newline, while adaText keeps the plain
                // string.
                if (serviceType.equals("Delivery", ignoreCase = true)) {
                    giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel(
                        message = GiftingTextSpannableUtil.highlightPostNewlineMessageWithSemiBold(
                            getString(
                                R.string.gift_msg_deleted_delivery
                            )
                        ),
                        snackBarType = CustomSnackbarV2.Type.CHECK,
                        adaText = getString(R.string.gift_msg_deleted_delivery)
                    )
                } else {
                    giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel(
                        message = GiftingTextSpannableUtil.highlightPostNewlineMessageWithSemiBold(
                            getString(
                                R.string.gift_msg_deleted_pickup
                            )
                        ),
                        snackBarType = CustomSnackbarV2.Type.CHECK,
                        adaText = getString(R.string.gift_msg_deleted_pickup)
                    )
                }
            }

            GiftDetailSubmitResult.DETAIL_DELETION_FAILED -> {
                giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel(
                    message = SpannableStringBuilder().append(getString(R.string.gift_msg_delete_error)),
                    snackBarType = CustomSnackbarV2.Type.ERROR2,
                    adaText = getString(R.string.gift_msg_delete_error)
                )
            }

            GiftDetailSubmitResult.DETAIL_UPDATED -> {
                giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel(
                    message = SpannableStringBuilder().append(getString(R.string.gift_msg_updated)),
                    snackBarType = CustomSnackbarV2.Type.CHECK,
                    adaText = getString(R.string.gift_msg_updated)
                )
            }

            GiftDetailSubmitResult.DETAIL_UPDATE_FAILED -> {
                giftSubmitMessageUiModel.value = GiftSubmitMessageUiModel(
                    message = SpannableStringBuilder().append(getString(R.string.gift_msg_update_error)),
                    snackBarType = CustomSnackbarV2.Type.ERROR2,
                    adaText = getString(R.string.gift_msg_update_error)
                )
            }

            GiftDetailSubmitResult.IDLE -> {
                giftSubmitMessageUiModel.value =
                    GiftSubmitMessageUiModel(snackBarType = CustomSnackbarV2.Type.NONE)
            }
        }
    }

    /**
     * Resolves a string resource through the application context held by the Settings singleton.
     */
    private fun getString(string: Int): String {
        return Settings.GetSingltone().appContext.getString(string)
    }

    /**
     * Returns the instance given to the constructor, so callers can both observe it and write to
     * it.
     */
    fun getResultLiveData(): MutableLiveData<GiftSubmitMessageUiModel> = giftSubmitMessageUiModel
}
