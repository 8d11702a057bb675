/*
 * Carries the text, visibility flags, pickup instructions and up to four progress-step drawables
 * for an order confirmation screen, and holds data only.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import android.graphics.drawable.Drawable
import androidx.compose.runtime.State
import com.gg.uma.feature.checkout.model.DugInstruction

/**
 * The expanded flag is a Compose State, so composables that read it recompose when it changes;
 * flags default to false and drawables to null.
 */
data class OrderConfirmationUiModel(
    val orderConfirmationTitleMessage: String,
    val serviceInfoWithDateAndTime: String,
    val newOrderAddress: String,
    val thanksMessage: String,
    val flashRedesignVisibility: Boolean = false,
    val flashIconContentDescription: String,
    val dugPickupInstructionList: List<DugInstruction>,
    val pickupInstructionExpandedState: State<Boolean>,
    val isMTOOrder: Boolean = false,
    val instructionLabelText: String,
    val dugVisibility: Boolean = false,
    val drawable1stStepProgressBar: Drawable? = null,
    val drawable2ndStepProgressBar: Drawable? = null,
    val drawable3rdStepProgressBar: Drawable? = null,
    val drawable4thStepProgressBar: Drawable? = null
)
