/*
 * Renders a list of saved payment methods in a RecyclerView, with one of two row layouts chosen by
 * the view model's appName: a wallet/freshPass row with a forward or radio icon, or a shop row
 * with toggles, amounts and a radio icon. onCreateViewHolder inflates the layout, and the view
 * holder's bind looks up the matching group of views. onBindViewHolder then sets the logo through
 * commonUI and runs a per-mode branch that sets text, backgrounds, TalkBack text and click or
 * toggle listeners. The shop branch ends in shopUIChanges, which fills amounts and descriptions
 * from the view model's tender allocation summary. lastCheckedPosition, cardState and
 * isPaypalIneligible carry selection state across binds, and every user action is passed to the
 * view model.
 */
package com.android.safeway.andwallet.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.PaymentMethod
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletAnalyticsScreen
import com.android.safeway.andwallet.util.isAdaEnabled
import com.android.safeway.andwallet.util.removeActionDescription
import com.android.safeway.andwallet.util.requestVoiceOver
import com.android.safeway.andwallet.util.setAccessibilityDelegate
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.math.abs

/**
 * The adapter takes the view model and the list as constructor arguments. payments is a private
 * var that no code in this class reassigns, so the row count stays fixed for the life of the
 * adapter. Every bind reads shared values from the view model, such as tender counts, flags and
 * amounts, as well as static state on Utils. A row's look therefore depends on that state at the
 * moment of binding, not only on its PaymentMethod.
 */
class PaymentInformationAdapter(
    private val viewModel: PaymentInformationViewModel,
    private var payments: List<PaymentMethod>,
) : RecyclerView.Adapter<PaymentInformationAdapter.PaymentsInformationViewHolder>() {

    /**
     * appName is read once, when the adapter is built. onCreateViewHolder and the view holder's
     * bind use this copy. onBindViewHolder reads viewModel.appName again on each bind, so the two
     * agree only while the view model keeps the same value.
     */
    val appName = viewModel.appName
    /**
     * A value of -1 means no row has been recorded yet. In freshPass and shop mode, the first bind
     * of the default row stores its adapter position here and draws it as selected. A later rebind
     * of that same position draws it as not selected instead. For example, with the default row at
     * position 0, the first bind stores 0 and shows the selected radio icon. A
     * notifyItemChanged(0) from another row's click then rebinds position 0 and shows the empty
     * radio icon.
     */
    private var lastCheckedPosition: Int = -1
    /**
     * cardState holds either an empty string or the is_selected text. Each shop bind resets it
     * first, and it is set when the row is drawn as selected. setCardAnnouncements, which runs
     * later in the same bind through shopUIChanges, reads it to append the selection state to the
     * TalkBack description.
     */
    private var cardState = ""
    /**
     * Only displayBackUpCardUI sets this, to true, when it draws a PAYPAL row while
     * fpSavingsEnabled is on. Nothing in this class sets it back to false. After that point, every
     * EWALLET row bound by setCardAnnouncements gets the ineligible description.
     */
    private var isPaypalIneligible = false

    /**
     * This is a plain index into payments. A position outside 0 until payments.size throws
     * IndexOutOfBoundsException.
     */
    private fun getObjForPosition(position: Int): PaymentMethod {
        return payments[position]
    }

    /**
     * The row count equals the list size, so an empty list shows no rows and onBindViewHolder is
     * never called.
     */
    override fun getItemCount(): Int {
        return payments.size
    }

    /**
     * getItemViewType is not overridden, so every row in one adapter shares one layout. The layout
     * depends only on appName, and the viewType argument is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentsInformationViewHolder {
        // corewallet and freshPass share the wallet row layout, while shop and SHOP_EDIT_ORDER
        // share the shop layout. Any other appName throws, so these four strings are the only
        // values the adapter accepts.
        val view = when (appName) {
            "corewallet" -> {
                LayoutInflater.from(parent.context).inflate(R.layout.wallet_show_payment_information_fragment_row, parent, false)
            }

            "freshPass" -> {
                LayoutInflater.from(parent.context).inflate(R.layout.wallet_show_payment_information_fragment_row, parent, false)
            }

            "shop", "SHOP_EDIT_ORDER" -> {
                LayoutInflater.from(parent.context).inflate(R.layout.wallet_ebt_adapter_shop, parent, false)
            }

            else -> {
                // The exception has no message. It is reached when appName matches none of the
                // four branches above.
                throw IllegalStateException()
            }
        }
        // The holder's view references are not looked up here. They are assigned by bind, which
        // onBindViewHolder calls before it touches any of them.
        return PaymentsInformationViewHolder(view)
    }

    /**
     * The order of steps matters. bind assigns the holder's lateinit views for the current mode,
     * commonUI sets the logo, and then the mode branch overrides text, icons and listeners.
     * Reading a holder field before bind, or a field that belongs to the other mode's layout,
     * throws UninitializedPropertyAccessException.
     */
    override fun onBindViewHolder(holder: PaymentsInformationViewHolder, position: Int) {
        val paymentMethod = getObjForPosition(position)
        // Despite the name, viewType holds the app name string from the view model, not a
        // RecyclerView view type. The when below and the click listeners compare against it.
        val viewType = viewModel.appName
        // bind runs findViewById again on every bind, even for a holder that is being reused.
        holder.bind(paymentMethod)
        commonUI(paymentMethod, holder)
        when (viewType) {
            "corewallet", "freshPass" -> {
                // This flag stays true unless a freshPass card is ineligible. It decides whether a
                // click listener is attached to the section further down.
                var bindForwardButton = true
                // Only the listed type strings get text here. A row of any other type keeps the
                // logo from commonUI, and the layout's own text for cardText.
                when (paymentMethod.type) {
                    "EWALLET" -> {
                        // EWALLET rows only get a forward arrow in this when. Their text is set
                        // from email below, after the type branches.
                        holder.forwardBtn.setBackgroundResource(R.drawable.wallet_forward_stroke_)
                    }

                    "CREDITCARD", "CREDIT_CARD", "HEALTHCARE_FSAHSA" -> {
                        // This fills cardUpdate first. The content description and the click
                        // listener below read cardUpdate.text, so this call must stay ahead of
                        // them.
                        setCardUpdateText(paymentMethod, holder, holder.itemView.context)
                        if (viewType == "freshPass") {
                            // With a single card in freshPass mode, no radio icon is drawn. A card
                            // that needs attention gets the freshPass forward arrow, and any other
                            // eligible card gets the light gray background.
                            if (payments.size == 1) {
                                if (!paymentMethod.isInEligibleForFreshPass) {
                                    // The check repeats the confirm-CVV, expired, displayCVV and
                                    // inactive cases of setCardUpdateText, but not the
                                    // expiring-soon case. A card that only expires soon therefore
                                    // takes the selectable path.
                                    if (viewModel.shouldShowConfirmCvvError(paymentMethod) || paymentMethod.cardExpired || paymentMethod.displayCVV || paymentMethod.inactive == true) {
                                        holder.forwardBtn.setBackgroundResource(R.drawable.ic_freshpass_forwardstroke)
                                    } else {
                                        holder.creditCardPaymentSection.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                                    }
                                } else {
                                    // An ineligible card gets smaller text and a dark, uneditable
                                    // background. bindForwardButton is cleared, so no click
                                    // listener is attached.
                                    holder.cardText.textSize = 12f
                                    holder.cardUpdate.textSize = 14f
                                    holder.creditCardPaymentSection.setBackgroundResource(R.drawable.wallet_top_rounded_rect_dark_gray_uneditable_no_stroke)
                                    bindForwardButton = false
                                }
                            } else {
                                // With several cards, each eligible card without a status shows a
                                // radio icon. Only the default account can show as selected, and
                                // that depends on lastCheckedPosition.
                                if (!paymentMethod.isInEligibleForFreshPass) {
                                    if (viewModel.shouldShowConfirmCvvError(paymentMethod) || paymentMethod.cardExpired || paymentMethod.displayCVV || paymentMethod.inactive == true) {
                                        holder.forwardBtn.setBackgroundResource(R.drawable.ic_freshpass_forwardstroke)
                                    } else {
                                        if (paymentMethod.defaultAccount) {
                                            // The default row draws as selected on its first bind
                                            // and as not selected when the same position is bound
                                            // again. This is how a click on another card, which
                                            // rebinds row 0, clears the old selection. Example:
                                            // the default is at 0, and lastCheckedPosition is 0
                                            // after the first bind. The user taps row 2,
                                            // notifyItemChanged(0) runs, and row 0 now shows
                                            // wallet_radio_notselected.
                                            if (lastCheckedPosition == position) {
                                                holder.forwardBtn.setBackgroundResource(R.drawable.wallet_radio_notselected)
                                                holder.forwardBtn.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                                                holder.forwardBtn.contentDescription = holder.itemView.context.getString(R.string.is_not_selected)
                                                holder.creditCardPaymentSection.setBackgroundResource(R.drawable.wallet_top_round_rectangle)
                                            } else {
                                                // absoluteAdapterPosition is stored, not the
                                                // position argument. The later comparison at the top
                                                // of this branch uses the position argument.
                                                lastCheckedPosition = holder.absoluteAdapterPosition
                                                holder.forwardBtn.setBackgroundResource(R.drawable.wallet_radiobutton_selected)
                                                holder.creditCardPaymentSection.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                                                holder.forwardBtn.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                                                holder.forwardBtn.contentDescription = holder.itemView.context.getString(R.string.is_selected)
                                                // After a successful update, focus goes to the
                                                // selected row 200 ms later. Clearing the flag
                                                // straight away means only one bind, and one row,
                                                // gets the announcement.
                                                if (viewModel.isUpdatePatchSuccessful) {
                                                    holder.creditCardPaymentSection.postDelayed(
                                                        {
                                                            // findViewById checks the view it is called on
                                                            // before its children, so a lookup with the
                                                            // section's own id returns the section itself.
                                                            val axNode = holder.creditCardPaymentSection.findViewById<View>(holder.creditCardPaymentSection.id)
                                                            axNode.requestVoiceOver()
                                                        },
                                                        200L,
                                                    )
                                                    viewModel.isUpdatePatchSuccessful = false
                                                }
                                            }
                                        } else {
                                            // A non-default, eligible card with no status shows an
                                            // empty radio icon, and its description is set to
                                            // is_not_selected.
                                            holder.forwardBtn.setBackgroundResource(R.drawable.wallet_radio_notselected)
                                            holder.forwardBtn.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                                            holder.forwardBtn.contentDescription = holder.itemView.context.getString(R.string.is_not_selected)
                                        }
                                    }
                                } else {
                                    holder.cardText.textSize = 12f
                                    holder.cardUpdate.textSize = 14f
                                    holder.creditCardPaymentSection.setBackgroundResource(R.drawable.wallet_top_rounded_rect_dark_gray_uneditable_no_stroke)
                                    bindForwardButton = false
                                }
                            }
                        } else if (viewType == "corewallet") {
                            // In corewallet mode every card type in this branch gets the plain
                            // forward arrow. The radio logic above applies only to freshPass.
                            holder.forwardBtn.setBackgroundResource(R.drawable.wallet_forward_stroke_)
                        }
                        if (paymentMethod.type == "CREDITCARD" || paymentMethod.type == "CREDIT_CARD") {
                            // The text is paymentSubType[0], then the dots, then maskedNumber.
                            // HEALTHCARE_FSAHSA is excluded here and gets its own text just below.
                            holder.cardText.text = "${paymentMethod.paymentSubType[0]} •••• ${paymentMethod.maskedNumber}"
                        }
                        // The FSA/HSA text and TalkBack label are set only while the feature flag
                        // is on. With the flag off, cardText is not set for this type.
                        if (paymentMethod.type == "HEALTHCARE_FSAHSA" && Utils.fsaHsaFeatureFlagStatus) {
                            holder.paymentTypeImage.contentDescription = holder.itemView.context.getString(R.string.fsa_hsa_talkback)
                            holder.cardText.text = holder.itemView.context.getString(R.string.fsahsa) + " •••• " + paymentMethod.maskedNumber
                        }
                    }

                    "EBT", "SNAP_EBT_CARD" -> {
                        // setCardUpdateText is not called for EBT rows, so their cardUpdate text
                        // is not refreshed on this path. Unlike the card text, no space follows
                        // the dots before the masked number.
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_image_ebt)
                        holder.paymentTypeImage.contentDescription = holder.itemView.context.getString(R.string.ebt)
                        holder.forwardBtn.setBackgroundResource(R.drawable.wallet_forward_stroke_)
                        holder.cardText.text = holder.itemView.context.getString(R.string.ebt) + " ••••" + paymentMethod.maskedNumber
                    }

                    "DIRECT_SPEND", "DIRECTSPEND" -> {
                        // commonUI only handles the type string "DIRECTSPEND". The logo chosen
                        // here is what gives the "DIRECT_SPEND" spelling its logo in wallet mode.
                        // The logo depends on Utils.isIncommStore and the card's issuer.
                        setCardUpdateText(paymentMethod, holder, holder.itemView.context)
                        if (Utils.isIncommStore()) {
                            if (paymentMethod.issuer == "INCOMM") {
                                holder.paymentTypeImage.setBackgroundResource(R.drawable.otc_network_logo)
                            } else {
                                holder.paymentTypeImage.setBackgroundResource(R.drawable.directspendlogov2)
                            }
                        } else {
                            holder.paymentTypeImage.setBackgroundResource(R.drawable.directspendlogov1)
                        }
                        holder.paymentTypeImage.contentDescription = holder.itemView.context.getString(R.string.directspend)
                        holder.forwardBtn.setBackgroundResource(R.drawable.wallet_forward_stroke_)
                        holder.cardText.text = holder.itemView.context.getString(R.string.benefitcard) + "•••• " + paymentMethod.maskedNumber
                    }
                }

                // Every wallet row passes the open_txt string to the project's
                // setAccessibilityDelegate extension.
                holder.creditCardPaymentSection.setAccessibilityDelegate(
                    holder.itemView.context.getString(R.string.open_txt),
                )
                // For EWALLET rows the email replaces any text set above. orEmpty turns a null
                // email into an empty string.
                if (paymentMethod.type == "EWALLET") {
                    holder.cardText.text = paymentMethod.email.orEmpty()
                }
                var label = ""
                // The spoken label depends on whether paymentSubType contains "PAYPAL". A PAYPAL
                // row reads its email, and any other row reads ending_in followed by maskedNumber.
                when {
                    paymentMethod.paymentSubType.contains("PAYPAL") -> {
                        label = holder.itemView.context.getString(R.string.paypal_account_txt) + paymentMethod.email
                    }

                    else -> {
                        label = holder.itemView.context.getString(R.string.ending_in) + paymentMethod.maskedNumber
                    }
                }
                // The status text, if any, goes between the label and button_label. For example,
                // an expired card reads label + expired + button_label, and a card with no status
                // reads label + button_label.
                holder.cardText.contentDescription =
                    if (holder.cardUpdate.text.isNotEmpty()) label +
                        holder.cardUpdate.text + holder.itemView.context.getString(R.string.button_label)
                    else label + holder.itemView.context.getString(R.string.button_label)

                // This runs once per bound row, so the view model sees each visible payment method
                // as it is bound.
                viewModel.checkForContinueBtnEnableOrDisable(paymentMethod)

                // cards that are ineligible for FreshPass get no click handling
                holder.creditCardPaymentSection.setOnClickListener(null)
                // The listener captures position and paymentMethod from this bind. It is rebuilt
                // whenever the row is bound again.
                if (bindForwardButton) {
                    holder.creditCardPaymentSection.setOnClickListener {
                        // In freshPass mode a click changes the selection only for a non-default
                        // card, when there is more than one card and the row has no status text.
                        // Every click, in either mode, still ends in navigateToUpdateCardDetails.
                        if (viewType == "freshPass") {
                            if (!paymentMethod.defaultAccount) {
                                if (payments.size > 1) {
                                    if (holder.cardUpdate.text.isEmpty()) {
                                        // Rebinding row 0 sends it through the lastCheckedPosition
                                        // check above. If row 0 is the recorded default, it
                                        // redraws as not selected. This row is then drawn as
                                        // selected by hand.
                                        notifyItemChanged(0)
                                        holder.forwardBtn.setBackgroundResource(R.drawable.wallet_radiobutton_selected)
                                        holder.creditCardPaymentSection.setBackgroundResource(R.drawable.wallet_top_rounded_rect_light_gray)
                                        holder.forwardBtn.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                                        holder.forwardBtn.contentDescription = holder.itemView.context.getString(R.string.is_selected)
                                    }
                                }
                            }
                        } else {
                            // The status text is matched against the localized strings to pick an
                            // analytics event. invalid_card and ineligible text match no case, so
                            // no event is sent for them.
                            when (holder.cardUpdate.text.toString()) {
                                holder.itemView.context.getString(R.string.expired) ->
                                    WalletAnalyticsHelper.trackWalletEvents(
                                        paymentMethod.type,
                                        "checkout-payment|expired-link",
                                        WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                    )

                                holder.itemView.context.getString(R.string.expires_soon_card) ->
                                    WalletAnalyticsHelper.trackWalletEvents(
                                        paymentMethod.type,
                                        "checkout-payment|expires-soon",
                                        WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                    )

                                holder.itemView.context.getString(R.string.confirm_cvv) ->
                                    WalletAnalyticsHelper.trackWalletEvents(
                                        paymentMethod.type,
                                        "checkout-payment|confirm-cvv",
                                        WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                    )
                            }
                        }
                        // Runs once for every click, in both freshPass and corewallet.
                        viewModel.navigateToUpdateCardDetails(paymentMethod, position)
                    }
                }
            }

            "SHOP_EDIT_ORDER", "shop" -> {
                // desc collects the shop row's main text and is written to cardNumber after the
                // type branches. cardState is reset here so that selection from an earlier bind
                // does not reach this row's announcements.
                var desc = ""
                cardState = ""
                // Only the type strings "CREDITCARD" and "EWALLET" are counted. A totalCount of 1
                // means this is the only selectable card-like row, which changes the radio icon
                // and the announcements.
                val creditCardCount = payments.count { it.type == "CREDITCARD" }
                val ewalletCount = payments.count { it.type == "EWALLET" }
                val totalCount = creditCardCount + ewalletCount
                when (paymentMethod.type) {
                    "EWALLET", "CREDITCARD" -> {
                        // Card rows hide the EBT views, the toggle and the edit link.
                        // shopUIChanges may show ebtFood, tvBar and editAmount again for amounts
                        // or backup text later in the same bind.
                        holder.ebtFood.visibility = GONE
                        holder.ebtCash.visibility = GONE
                        holder.toggleSwitch.visibility = GONE
                        holder.tvBar.visibility = GONE
                        holder.editAmount.visibility = GONE
                        // This builds the card text from paymentSubType[0] and maskedNumber. For
                        // EWALLET rows the email replaces it after the branches.
                        desc = "${paymentMethod.paymentSubType[0]} •••• ${paymentMethod.maskedNumber}"

                        // Set cardUpdate text for ewallet or credit card
                        setCardUpdateText(paymentMethod, holder, holder.itemView.context)

                        // With a single card, focus follows the "PAYPAL" or "CREDITCARD" tender
                        // type from Utils. Status text gives a forward icon.
                        if (totalCount == 1) {
                            if (Utils.tenderType == "PAYPAL") {
                                setFocusForTenders(holder, "PAYPAL")
                            } else {
                                setFocusForTenders(holder, "CREDITCARD")
                            }
                            if (holder.cardUpdate.text.isNotEmpty()) {
                                holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_forward)
                            }
                            // When showRadioButton is true, the empty radio icon replaces the
                            // forward icon set just above, even if there is status text. Otherwise
                            // the row gets the grey background, the selected look.
                            if (viewModel.showRadioButton) {
                                holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_radio_notselected)
                                holder.cardNumber.textSize = 16f
                                holder.ivRadioShop.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                                holder.ivRadioShop.contentDescription = holder.itemView.context.getString(R.string.is_not_selected)
                            } else {
                                holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                            }
                        } else {
                            // Among several cards, only the default account can be drawn as
                            // selected. A non-default card gets a forward icon when it has status
                            // text, and an empty radio icon otherwise.
                            if (paymentMethod.defaultAccount) {
                                if (Utils.tenderType == "PAYPAL") {
                                    setFocusForTenders(holder, "PAYPAL")
                                } else {
                                    setFocusForTenders(holder, "CREDITCARD")
                                }
                                // A default card that needs attention shows a forward icon on grey
                                // and skips the lastCheckedPosition logic entirely.
                                if (holder.cardUpdate.text.isNotEmpty()) {
                                    holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_forward)
                                    holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                                } else {
                                    // This uses the same rule as freshPass: a rebind of the
                                    // recorded position draws the default card as not selected.
                                    // The click on another card relies on this to clear the old
                                    // selection.
                                    if (lastCheckedPosition == position) {
                                        holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_radio_notselected)
                                        holder.ivRadioShop.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                                        holder.ivRadioShop.contentDescription = holder.itemView.context.getString(R.string.is_not_selected)
                                    } else {
                                        // With showRadioButton set, even the default card starts
                                        // as not selected until the user taps it. Otherwise it is
                                        // drawn as selected, and cardState records that for
                                        // setCardAnnouncements.
                                        if (viewModel.showRadioButton) {
                                            holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_radio_notselected)
                                            holder.cardNumber.textSize = 16f
                                            holder.ivRadioShop.contentDescription = holder.itemView.context.getString(R.string.is_not_selected)
                                        } else {
                                            holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_radiobutton_selected)
                                            holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                                            holder.ivRadioShop.contentDescription = holder.itemView.context.getString(R.string.is_selected)
                                            cardState = holder.itemView.context.getString(R.string.is_selected)
                                        }
                                        // The position is recorded in both sub-branches, so the
                                        // next rebind of this row takes the not-selected path
                                        // above.
                                        lastCheckedPosition = holder.absoluteAdapterPosition
                                        holder.ivRadioShop.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                                        // After a successful update, focus goes to the row 200 ms
                                        // later, and the flag is cleared so this happens only
                                        // once.
                                        if (viewModel.isUpdatePatchSuccessful) {
                                            holder.shopAdapter.postDelayed(
                                                {
                                                    val axNode = holder.shopAdapter.findViewById<View>(holder.shopAdapter.id)
                                                    axNode.requestVoiceOver()
                                                },
                                                200L,
                                            )
                                            viewModel.isUpdatePatchSuccessful = false
                                        }
                                    }
                                    holder.cardNumber.textSize = 16f
                                }
                            } else if (holder.cardUpdate.text.isNotEmpty()) {
                                holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_forward)
                            } else {
                                holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_radio_notselected)
                                holder.cardNumber.textSize = 16f
                                holder.ivRadioShop.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                                holder.ivRadioShop.contentDescription = holder.itemView.context.getString(R.string.is_not_selected)
                            }
                        }

                        // With FreshPass savings on, an ineligible card hides its radio icon and
                        // gets the dark background, and no click listener is attached here.
                        if (viewModel.fpSavingsEnabled && paymentMethod.isInEligibleForFreshPass) {
                            holder.ivRadioShop.visibility = View.GONE
                            holder.shopAdapter.setBackgroundResource(R.drawable.wallet_top_rounded_rect_dark_gray_uneditable_no_stroke)
                        } else {
                            holder.shopAdapter.setOnClickListener {
                                // In edit-order mode, when an EBT card is on the tender and either
                                // EBT balance is positive, a click only calls
                                // payWithAnotherMethod. It returns before any selection change or
                                // navigation.
                                if (viewType == "SHOP_EDIT_ORDER" && viewModel.ebtCardCountViaTenderResponse > 0 &&
                                    (viewModel.ebtFoodBalanceAmount > 0 || viewModel.ebtCashBalanceAmount > 0)
                                ) {
                                    viewModel.payWithAnotherMethod()
                                    return@setOnClickListener
                                }
                                // Selection changes only for a non-default card with no status
                                // text, when there are several rows.
                                if (!paymentMethod.defaultAccount && payments.size > 1) {
                                    if (holder.cardUpdate.text.isEmpty()) {
                                        // A null link anywhere in the tenderResponse chain leaves
                                        // tenders null. The check below then treats it as empty
                                        // and rebinds row 0.
                                        val tenders = viewModel.tenderResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.filter {
                                            it.paymentType == "DIRECTSPEND" || it.paymentType == "EBT"
                                        }
                                        // Row 1 is rebound when the tender summary has a
                                        // DIRECTSPEND or EBT entry, and row 0 otherwise. The
                                        // rebound row goes through the lastCheckedPosition check
                                        // and redraws as not selected if it is the recorded
                                        // default.
                                        if (tenders?.isNotEmpty() == true) {
                                            notifyItemChanged(1)
                                        } else {
                                            notifyItemChanged(0)
                                        }

                                        holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_radiobutton_selected)
                                        holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                                        holder.ivRadioShop.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                                        holder.ivRadioShop.contentDescription = holder.itemView.context.getString(R.string.is_selected)
                                        cardState = holder.itemView.context.getString(R.string.is_selected)
                                    }
                                }
                                // Only shop mode sends analytics, and it passes null as the type,
                                // where the wallet branch passes paymentMethod.type. A status of
                                // invalid_card or ineligible matches no case.
                                if (viewType == "shop") {
                                    when (holder.cardUpdate.text.toString()) {
                                        holder.itemView.context.getString(R.string.expired) ->
                                            WalletAnalyticsHelper.trackWalletEvents(
                                                null,
                                                "checkout-payment|expired-link",
                                                WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                            )

                                        holder.itemView.context.getString(R.string.expires_soon_card) ->
                                            WalletAnalyticsHelper.trackWalletEvents(
                                                null,
                                                "checkout-payment|expires-soon",
                                                WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                            )

                                        holder.itemView.context.getString(R.string.confirm_cvv) ->
                                            WalletAnalyticsHelper.trackWalletEvents(
                                                null,
                                                "checkout-payment|confirm-cvv",
                                                WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                            )
                                    }
                                }
                                // When showRadioButton is set in shop mode, every click draws this
                                // row as selected and tells the view model through
                                // setRadioButtonCardClicked. This includes default rows and rows
                                // with status text.
                                if (viewType == "shop" && viewModel.showRadioButton) {
                                    holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_radiobutton_selected)
                                    holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                                    holder.ivRadioShop.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
                                    holder.ivRadioShop.contentDescription = holder.itemView.context.getString(R.string.is_selected)
                                    cardState = holder.itemView.context.getString(R.string.is_selected)
                                    viewModel.setRadioButtonCardClicked(true)
                                }

                                // Every click that passes the edit-order check at the top reaches
                                // this navigation.
                                viewModel.navigateToUpdateCardDetails(paymentMethod, position)
                            }
                        }
                    }

                    "EBT" -> {
                        // EBT text uses the raw type string rather than a localized label.
                        desc = paymentMethod.type + " •••• " + paymentMethod.maskedNumber
                        setFocusForTenders(holder, "EBT")
                        // editAmount opens the amount screen for this EBT card. checkBalance gets
                        // a listener with an empty body, so clicks on it do nothing.
                        holder.editAmount.setOnClickListener {
                            viewModel.navigateToAddEbtAmount(paymentMethod)
                        }

                        holder.checkBalance.setOnClickListener { }
                        // The old listener is removed first, so the isChecked assignments below do
                        // not fire a listener left over from the holder's previous row. The new
                        // listener is attached after the state is settled.
                        holder.toggleSwitch.setOnCheckedChangeListener(null)
                        if (viewType == "SHOP_EDIT_ORDER") {
                            // In edit-order mode, the toggle starts on when either EBT balance is
                            // positive. In shop mode, it starts on when the tender has an EBT card
                            // and the view model has not disabled the toggle. It is never set to
                            // false here, except by the food-only and disabled-toggle rules below.
                            if (viewModel.ebtFoodBalanceAmount > 0 || viewModel.ebtCashBalanceAmount > 0) {
                                holder.toggleSwitch.isChecked = true
                            }
                        } else {
                            if (viewModel.ebtCardCountViaTenderResponse > 0 && !viewModel.isEBTToggleDisable) {
                                holder.toggleSwitch.isChecked = true
                            }
                        }

                        // Eligibility is read from the first EBT entry in the list, not from paymentMethod.
                        // With several EBT cards, every EBT row uses the first card's BIN results.
                        val hasFoodSnapEligibility = payments.firstOrNull { it.type == "EBT" }?.binResults?.ecomEBTSNAP
                        // Both values come from the first "EBT" row and can be null. The food-only
                        // rule below needs SNAP true and cash exactly false, so a null value does
                        // not count.
                        val hasCashEligibility = payments.firstOrNull { it.type == "EBT" }?.binResults?.ecomEBTCash

                        // For a food-only card in edit-order mode, the toggle is disabled and
                        // turned off in either of two cases. One is credit cards on the tender
                        // with nothing unallocated, for example creditCardCount 1 and unallocated
                        // 0.0. The other is no credit cards with something unallocated, for
                        // example creditCardCount 0 and unallocated 12.5. A case such as
                        // creditCardCount 1 with unallocated 5.0 leaves the toggle as it is.
                        if (hasFoodSnapEligibility == true && hasCashEligibility == false) {
                            if (viewType == "SHOP_EDIT_ORDER") {
                                if ((viewModel.creditCardCountViaTenderResponse > 0 && viewModel.unallocatedAmount == 0.0) ||
                                    (viewModel.creditCardCountViaTenderResponse == 0 && viewModel.unallocatedAmount > 0)
                                ) {
                                    holder.toggleSwitch.isEnabled = false
                                    holder.toggleSwitch.isChecked = false
                                }
                            }
                        }

                        // After a card was added successfully, edit-order mode resets the Utils
                        // card status and shows the toggle-off error once. The reset keeps later
                        // binds from repeating it.
                        if (viewType == "SHOP_EDIT_ORDER") {
                            if (Utils.cardStatus.cardAddedSuccessfully) {
                                Utils.resetCardStatus()
                                viewModel.showToggleOffError()
                            }
                        }
                        // The toggle is forced off when an EBT card is on the tender but the view
                        // model disabled the toggle, and no credit card is on the tender. This
                        // holds in both shop modes.
                        if ((viewModel.ebtCardCountViaTenderResponse > 0) && (viewModel.isEBTToggleDisable) && viewModel.creditCardCountViaTenderResponse <= 0) {
                            holder.toggleSwitch.isChecked = false
                        }
                        // The views are shown or hidden from the final switch state after all the
                        // rules above, not from the first one.
                        showOrHide(holder.toggleSwitch.isChecked, holder)
                        if (viewModel.ebtCardCountViaTenderResponse > 0 && holder.toggleSwitch.isChecked)
                            holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)

                        // This listener runs only for user changes or later programmatic changes.
                        // It was attached after the bind set isChecked.
                        holder.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->

                            if (isChecked) {
                                // The flag is set to TOGGLE_ON before the popup check. When the
                                // popup path returns early, the flag stays on and the switch stays
                                // checked.
                                viewModel.isEBTToggleStateFlag = PaymentInformationViewModel.ToggleState.TOGGLE_ON
                                val ebtTenderData = viewModel.tenderAllocationSummary.find { it.paymentType == "EBT" }
                                val ebtFromTender = ebtTenderData?.amount ?: 0.0
                                val benefitsFromTender =
                                    viewModel.tenderAllocationSummary.find { it.paymentType == "DIRECTSPEND" }?.amount ?: 0.0
                                val cardsFromTender =
                                    viewModel.tenderAllocationSummary.find { it.paymentSubType == "AC_COA" || it.paymentSubType == "AC_REFUND" }?.amount
                                        ?: 0.0
                                val previousCardAmount = viewModel.tenderAllocationSummary.find {
                                    it.paymentType == "CREDITCARD" || it.paymentType == "EWALLET"
                                }?.amount ?: 0.0

                                // The switch-payments popup replaces navigation in shop mode. That
                                // happens when nothing is unallocated, some EBT, DIRECTSPEND or
                                // AC_COA/AC_REFUND amount is already allocated, and no CREDITCARD
                                // or EWALLET amount is. Example: unallocated 0.0, EBT amount 20.0
                                // and card amount 0.0 shows the popup and sets
                                // lastClickedTenderType to "EBT". The next ADA bind of this row
                                // uses that value to refocus.
                                if (viewModel.unallocatedAmount == 0.0 &&
                                    (
                                        ebtFromTender > 0 ||
                                            benefitsFromTender > 0 ||
                                            cardsFromTender > 0
                                        ) &&
                                    viewModel.appName == "shop" &&
                                    previousCardAmount == 0.0
                                ) {
                                    viewModel.lastClickedTenderType = "EBT"
                                    viewModel.showSwitchPaymentsPopup()
                                    return@setOnCheckedChangeListener
                                }
                                // toggleState = true tells the amount screen it was opened from
                                // the toggle rather than from the edit link.
                                viewModel.navigateToAddEbtAmount(paymentMethod, toggleState = true)
                                if (viewType == "shop") {
                                    Utils.setTogglePaymentData(true)
                                    WalletAnalyticsHelper.trackWalletEvents(null, "checkout-saved-payment|ebt-toggle-on", WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE)
                                }
                                holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                            } else {
                                // 8 is the value of View.GONE. Turning the toggle off hides the
                                // amount views and calls showToggleOffError on every user
                                // toggle-off. Unlike showOrHide(false), this path does not hide
                                // ebtFoodBalance or ebtCashBalance.
                                holder.ebtFood.visibility = (8)
                                holder.ebtCash.visibility = (8)
                                holder.editAmount.visibility = (8)
                                holder.tvBar.visibility = (8)
                                holder.checkBalance.visibility = (8)
                                holder.cardNumber.textSize = 16f
                                viewModel.isEBTToggleStateFlag = PaymentInformationViewModel.ToggleState.TOGGLE_OFF
                                viewModel.showToggleOffError()
                                holder.shopAdapter.setBackgroundResource(R.drawable.wallet_top_round_rectangle)
                                if (viewType == "shop") {
                                    Utils.setTogglePaymentData(true)
                                    WalletAnalyticsHelper.trackWalletEvents(null, "checkout-saved-payment|ebt-toggle-off", WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE)
                                }
                            }
                        }
                        // A balance line is shown only when the pin pad has both an error message
                        // and an amount, and the error code is neither of the two listed codes.
                        // transferType is turned into a string, so a null value matches neither
                        // EBT_SNAP nor EBT_CASH.
                        if (!viewModel.pinPadSettings.errorMessage.isNullOrEmpty() && !viewModel.pinPadSettings.amount.isNullOrEmpty() &&
                            (
                                viewModel.pinPadSettings.errorCode != "OSPG_PROCESS_PAYMENT_ERR_045" &&
                                    viewModel.pinPadSettings.errorCode != "OSPG_PROCESS_PAYMENT_ERR_048"
                                )
                        ) {
                            val transferType = viewModel.pinPadSettings.transferType.toString()
                            if (transferType == "EBT_SNAP") {
                                holder.ebtFoodBalance.visibility = View.VISIBLE
                                holder.ebtFoodBalance.text = holder.itemView.context.getString(R.string.food_balance_text) +
                                    viewModel.pinPadSettings.amount
                            } else if (transferType == "EBT_CASH") {
                                holder.ebtCashBalance.visibility = View.VISIBLE
                                holder.ebtCashBalance.text = holder.itemView.context.getString(R.string.cash_balance_text) +
                                    viewModel.pinPadSettings.amount
                            }
                        }

                        // Check if the EBT was added through the EBT toggle
                        if (viewModel.ebtAddedThrough == holder.itemView.context.getString(R.string.ebt_toggle)) {
                            // When the EBT card was added through the toggle, focus goes to the
                            // switch 200 ms later. The view model's marker is then cleared, so
                            // only one bind announces it.
                            holder.toggleSwitch.postDelayed(
                                {
                                    val axNode = holder.toggleSwitch.findViewById<View>(holder.toggleSwitch.id)
                                    axNode.requestVoiceOver()
                                },
                                200L,
                            )
                            viewModel.ebtAddedThrough = ""
                        }
                        // With accessibility on, the row is refocused after the switch-payments
                        // popup set lastClickedTenderType to "EBT". The value is then cleared so
                        // the refocus happens once.
                        if (holder.toggleSwitch.context.isAdaEnabled()) {
                            if (viewModel.lastClickedTenderType == "EBT") {
                                requestVoiceOver(holder.shopAdapter)
                                viewModel.lastClickedTenderType = ""
                            }
                        }
                    }

                    "DIRECT_SPEND", "DIRECTSPEND" -> {
                        // The benefit card row uses the benefitcard label with no space before the
                        // dots, the same text as the wallet branch.
                        desc = holder.itemView.context.getString(R.string.benefitcard) + "•••• " + paymentMethod.maskedNumber
                        setFocusForTenders(holder, "DIRECTSPEND")
                        // The listener is removed before the programmatic isChecked change, for
                        // the same reason as in the EBT branch. The toggle is only ever set to
                        // true here, never false.
                        holder.toggleSwitch.setOnCheckedChangeListener(null)
                        if (viewModel.dsCardCountViaTenderResponse > 0) {
                            holder.toggleSwitch.isChecked = true
                        }
                        // This shows or hides the amount from the switch state as it stands after
                        // the count check just above.
                        showOrHideForDC(holder.toggleSwitch.isChecked, holder)
                        if (viewModel.dsCardCountViaTenderResponse > 0) {
                            holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                        }

                        // In shop mode every change also sets the Utils toggle-payment flag before
                        // the view model enables or disables the benefit card.
                        holder.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                if (viewType == "shop") {
                                    Utils.setTogglePaymentData(true)
                                }
                                viewModel.enableDCToggle()
                                holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                            } else {
                                if (viewType == "shop") {
                                    Utils.setTogglePaymentData(true)
                                }
                                viewModel.disableDCToggle()
                                holder.shopAdapter.setBackgroundResource(R.drawable.wallet_top_round_rectangle)
                            }
                        }

                        // Check if the DirectSpend was added through the DS toggle
                        if (viewModel.dsAddedThrough == holder.itemView.context.getString(R.string.ds_toggle)) {
                            // The announcement waits while lastClickedTenderType is set.
                            // dsAddedThrough is cleared only when the announcement is actually
                            // scheduled, so a later bind with an empty type can still make it.
                            if (viewModel.lastClickedTenderType.isEmpty()) {
                                holder.toggleSwitch.postDelayed(
                                    {
                                        val axNode = holder.toggleSwitch.findViewById<View>(holder.toggleSwitch.id)
                                        axNode.requestVoiceOver()
                                    },
                                    200L,
                                )
                                viewModel.dsAddedThrough = ""
                            }
                        }

                        // As in the EBT branch, the row is refocused once when the last clicked
                        // tender type is "DIRECTSPEND", and the value is then cleared.
                        if (holder.toggleSwitch.context.isAdaEnabled()) {
                            if (viewModel.lastClickedTenderType == "DIRECTSPEND") {
                                requestVoiceOver(holder.shopAdapter)
                                viewModel.lastClickedTenderType = ""
                            }
                        }
                    }

                    "HEALTHCARE_FSAHSA" -> {
                        // With the feature flag off, an FSA/HSA row sets no text, toggle or
                        // listener in this branch, and desc stays empty.
                        if (Utils.fsaHsaFeatureFlagStatus) {
                            desc =
                                holder.itemView.context.getString(R.string.fsahsa) + " •••• " + paymentMethod.maskedNumber
                            holder.toggleSwitch.setOnCheckedChangeListener(null)
                            // The switch can be turned on here from fsaHsaCountViaTenderResponse,
                            // or further down from fsahsaCardCountViaTenderResponse. Neither path
                            // turns it off.
                            if (viewModel.fsaHsaCountViaTenderResponse > 0) {
                                holder.toggleSwitch.isChecked = true
                            }
                            setCardUpdateText(paymentMethod, holder, holder.itemView.context)
                            // Status text hides the toggle and shows a forward icon, and the click
                            // listener below can then lead to card details.
                            if (holder.cardUpdate.text.isNotEmpty()) {
                                holder.ivRadioShop.setBackgroundResource(R.drawable.wallet_forward)
                                holder.toggleSwitch.visibility = View.GONE
                                holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                            }
                            setFocusForTenders(holder, "HEALTHCARE_FSAHSA")
                            // This listener is attached before the second count check further
                            // down. Setting isChecked to true there on a switch that is still
                            // unchecked therefore calls enableFsaHsaToggle.
                            holder.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    viewModel.enableFsaHsaToggle()
                                } else {
                                    viewModel.disableFsaHsaToggle()
                                }
                            }

                            if (holder.toggleSwitch.context.isAdaEnabled()) {
                                if (viewModel.lastClickedTenderType == "HEALTHCARE_FSAHSA") {
                                    requestVoiceOver(holder.shopAdapter)
                                    viewModel.lastClickedTenderType = ""
                                }
                            }
                            // The listener sends analytics and navigation only in shop mode. In
                            // SHOP_EDIT_ORDER mode a click runs no action.
                            holder.shopAdapter.setOnClickListener {
                                if (viewType == "shop") {
                                    when (holder.cardUpdate.text.toString()) {
                                        holder.itemView.context.getString(R.string.expired) ->
                                            WalletAnalyticsHelper.trackWalletEvents(
                                                paymentMethod.type,
                                                "checkout-payment|expired-link",
                                                WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                            )

                                        holder.itemView.context.getString(R.string.expires_soon_card) ->
                                            WalletAnalyticsHelper.trackWalletEvents(
                                                paymentMethod.type,
                                                "checkout-payment|expires-soon",
                                                WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                            )

                                        holder.itemView.context.getString(R.string.confirm_cvv) ->
                                            WalletAnalyticsHelper.trackWalletEvents(
                                                paymentMethod.type,
                                                "checkout-payment|confirm-cvv",
                                                WalletAnalyticsScreen.SAVED_PAYMENTS_TOGGLE,
                                            )
                                    }

                                    viewModel.navigateToUpdateCardDetails(paymentMethod, position)
                                }
                            }
                            // The background follows fsahsaCardCountViaTenderResponse, grey when
                            // it is positive. This overrides the grey background set when the row
                            // has status text.
                            if (viewModel.fsahsaCardCountViaTenderResponse > 0) {
                                holder.shopAdapter.setBackgroundResource(R.drawable.shop_rounded_rectangle_grey)
                                holder.toggleSwitch.isChecked = true
                            } else {
                                holder.shopAdapter.setBackgroundResource(R.drawable.wallet_top_round_rectangle)
                            }
                        }
                    }
                }
                // shopUIChanges runs after the type branch because it reads the switch state,
                // cardUpdate text and cardState set there.
                shopUIChanges(paymentMethod, holder)
                if (viewType == "SHOP_EDIT_ORDER") {
                    // In edit-order mode the view model is asked to hide payment methods on every
                    // row bind.
                    viewModel.hidePaymentMethodsForEditOrder()
                }
                // desc is empty for FSA/HSA rows when the flag is off. EWALLET rows show their
                // email instead.
                holder.cardNumber.text = desc
                if (paymentMethod.type == "EWALLET") {
                    holder.cardNumber.text = paymentMethod.email.orEmpty()
                }

                // The continue-button check runs once per shop row, after all the row's state is
                // set.
                viewModel.checkForContinueBtnEnableOrDisable(paymentMethod)
            }
        }
    }

    /**
     * Only the tender allocation entries whose tokenNumber matches this row's token are used. For
     * card rows, only the first match supplies an amount.
     */
    private fun shopUIChanges(
        paymentMethod: PaymentMethod,
        holder: PaymentsInformationViewHolder,
    ) {
        val tenderFundsAllocationStored =
            viewModel.tenderAllocationSummary.filter { it.tokenNumber == paymentMethod.token }
        // desc starts as a single space and becomes the backup_payment text when editAmount shows
        // that label. It is passed into setCardAnnouncements as part of the spoken description.
        var desc = " "
        when (paymentMethod.type) {
            "EWALLET", "CREDITCARD" -> {
                // Amounts and backup UI are drawn only for card rows without status text. A card
                // that needs attention shows neither.
                if (holder.cardUpdate.text == null || holder.cardUpdate.text.isEmpty()) {
                    // The allocated amount is shown when an EBT, FSA/HSA or benefit card is on the
                    // tender, or banner cash is on, and this card has an allocation entry. For
                    // example, an entry amount of 25.5 is passed as "25.5" to
                    // getValueUptoTwoDecimalDigits, with a "$" put in front.
                    if ((
                            viewModel.ebtCardCountViaTenderResponse > 0 || viewModel.fsaHsaCountViaTenderResponse > 0 || viewModel.dsCardCountViaTenderResponse > 0 ||
                                viewModel.isBannerCashToggleOn
                            ) && tenderFundsAllocationStored.isNotEmpty()
                    ) {
                        holder.ebtFood.visibility = VISIBLE
                        holder.cardNumber.textSize = 12f
                        holder.ebtFood.text = "$" + Utils.getValueUptoTwoDecimalDigits(tenderFundsAllocationStored[0].amount.toString())
                        // Edit-order mode replaces that amount with the entry's balanceAmount. It
                        // does so only when balanceAmount is at least zero and some EBT or banner
                        // cash balance is positive, and otherwise it hides the amount line.
                        if (appName == "SHOP_EDIT_ORDER") {
                            if (tenderFundsAllocationStored[0].balanceAmount >= 0 && (viewModel.ebtCashBalanceAmount > 0 || viewModel.ebtFoodBalanceAmount > 0 || viewModel.bannerCashTotalBalanceAmount > 0)) {
                                holder.ebtFood.text = "$" + Utils.getValueUptoTwoDecimalDigits(
                                    abs(
                                        tenderFundsAllocationStored[0].balanceAmount,
                                    ).toString(),
                                )
                            } else {
                                holder.ebtFood.visibility = GONE
                            }
                        }
                    }
                    // displayBackUpCardUI may overwrite ebtFood with default_amount and make the
                    // backup views visible.
                    displayBackUpCardUI(paymentMethod, holder)
                }
                holder.editAmount.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // Backup state is detected by comparing the displayed editAmount text with the
                // backup_payment string that showBackupCardUI sets.
                if (holder.editAmount.text == holder.itemView.context.getString(R.string.backup_payment)) {
                    desc = holder.itemView.context.getString(R.string.backup_payment)
                }
                setCardAnnouncements(paymentMethod, holder, desc)
            }
            "DIRECT_SPEND", "DIRECTSPEND" -> {
                // With an allocation, a benefit card row shows dsAmount. The visibility of ebtFood
                // itself comes from showOrHideForDC earlier in the bind.
                if (tenderFundsAllocationStored.isNotEmpty()) {
                    holder.ebtCash.visibility = GONE
                    holder.tvBar.visibility = GONE
                    holder.editAmount.visibility = GONE
                    holder.ebtFood.text = "$" + Utils.getValueUptoTwoDecimalDigits(viewModel.dsAmount.toString())
                } else {
                    holder.ebtFood.visibility = GONE
                    holder.ebtCash.visibility = GONE
                    holder.tvBar.visibility = GONE
                    holder.cardNumber.textSize = 16f
                    holder.ebtFood.visibility = GONE
                    // Without an allocation, the number and amount block is laid out vertically.
                    // showOrHideForDC(true) sets it back to HORIZONTAL on the next bind with the
                    // switch on.
                    holder.cardNumberEditAmount.orientation = LinearLayout.VERTICAL
                }

                // The parts are hidden from TalkBack so the row reads one combined description
                // built just below.
                holder.paymentTypeImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.ebtFood.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.ebtCash.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.tvBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

                holder.shopAdapter.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

                holder.shopAdapter.contentDescription = holder.itemView.context.getString(R.string.benefit_card_talkback) + " " +
                    holder.ebtFood.text + holder.itemView.context.getString(R.string.card_ending_in) + paymentMethod.maskedNumber

                setToggleAnnouncements(
                    holder.toggleSwitch,
                    holder.toggleSwitch.isChecked,
                    holder.itemView.context.getString(R.string.benefit_card_talkback) + " ",
                    paymentMethod,
                )

                // cartInEligibilityErrorCode is searched for either code. A match disables the
                // switch, swaps in the disabled track and adds no_eligible_items to the row
                // description. It also replaces the toggle announcement with the shorter disabled
                // form.
                if (viewModel.cartInEligibilityErrorCode.contains("FAS-9002") ||
                    viewModel.cartInEligibilityErrorCode.contains("FAS-9003")
                ) {
                    holder.ebtFoodIneligible.visibility = VISIBLE
                    holder.ebtFoodIneligible.text = holder.itemView.context.getString(R.string.no_eligible_items)
                    holder.toggleSwitch.isEnabled = false
                    holder.toggleSwitch.trackDrawable =
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.disabled_track,
                        )

                    holder.shopAdapter.contentDescription = holder.itemView.context.getString(R.string.benefit_card_talkback) + " " +
                        holder.ebtFood.text + holder.itemView.context.getString(R.string.card_ending_in) + paymentMethod.maskedNumber + " " +
                        holder.itemView.context.getString(R.string.no_eligible_items)

                    setToggleAnnouncements(
                        holder.toggleSwitch,
                        holder.toggleSwitch.isChecked,
                        holder.itemView.context.getString(R.string.benefit_card_talkback) + " ",
                        paymentMethod,
                        true,
                    )
                }
            }

            "EBT" -> {
                // Shop mode shows the view model's food and cash amounts, and edit-order mode
                // shows the EBT balances instead.
                var ebtFoodAmt = viewModel.amountFood
                var ebtCashAmt = viewModel.amountCash
                if (appName == "SHOP_EDIT_ORDER") {
                    ebtFoodAmt = viewModel.ebtFoodBalanceAmount
                    ebtCashAmt = viewModel.ebtCashBalanceAmount
                }
                // Amounts show only when this EBT card has an allocation entry and one of three
                // cases holds. The first is money unallocated with no credit or PayPal card
                // counted. The second is nothing unallocated with at least one credit or PayPal
                // card. The third is both food and cash positive. Example: unallocated 0.0 with
                // creditCardCount 1 shows them, while unallocated 10.0, creditCardCount 1, food
                // 5.0 and cash 0.0 match no case and hide them.
                if (tenderFundsAllocationStored.isNotEmpty() &&
                    (
                        (
                            viewModel.unallocatedAmount > 0 &&
                                (
                                    viewModel.creditCardCountViaTenderResponse == 0 &&
                                        viewModel.paypalCardCountViaTenderResponse == 0
                                    )
                            ) ||
                            (
                                viewModel.unallocatedAmount == 0.0 && (
                                    viewModel.creditCardCountViaTenderResponse > 0 ||
                                        viewModel.paypalCardCountViaTenderResponse > 0
                                    )
                                ) || (
                            ebtFoodAmt > 0 &&
                                ebtCashAmt > 0
                            )
                        )
                ) {
                    // show the EBT food and cash amounts
                    if (ebtFoodAmt > 0) {
                        // The " food" and " cash" suffixes are literal text, not string resources.
                        holder.ebtFood.visibility = View.VISIBLE
                        holder.ebtFood.text = "$" + Utils.getValueUptoTwoDecimalDigits(ebtFoodAmt.toString()) + " food"
                    } else {
                        holder.ebtFood.visibility = GONE
                    }

                    if (ebtCashAmt > 0) {
                        holder.ebtCash.visibility = VISIBLE
                        holder.ebtCash.text = "$" + Utils.getValueUptoTwoDecimalDigits(ebtCashAmt.toString()) + " cash"
                    } else {
                        holder.ebtCash.visibility = GONE
                    }
                } else {
                    holder.ebtFood.visibility = GONE
                    holder.ebtCash.visibility = GONE
                    holder.tvBar.visibility = GONE
                    holder.cardNumber.textSize = 16f
                    holder.ebtFood.visibility = GONE
                    holder.cardNumberEditAmount.orientation = LinearLayout.VERTICAL
                }
                // Re-hides the EBT lines that the amount logic above may have shown; the bind
                // already turned the toggle off.
                if ((viewModel.ebtCardCountViaTenderResponse > 0) && (viewModel.isEBTToggleDisable) && viewModel.creditCardCountViaTenderResponse <= 0) {
                    showOrHide(false, holder)
                }

                holder.paymentTypeImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.ebtFood.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.ebtCash.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.tvBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                holder.shopAdapter.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

                // The FAS-9004 notice shows only when no EBT card is on the tender. When EBT cash
                // is enabled, the text also appends cash_available_for_this_order.
                if (viewModel.cartInEligibilityErrorCode.contains("FAS-9004") &&
                    viewModel.ebtCardCountViaTenderResponse <= 0
                ) {
                    holder.ebtFoodIneligible.visibility = VISIBLE
                    holder.ebtFoodIneligible.text = if (viewModel.isEbtCashEnabled) {
                        holder.itemView.context.getString(R.string.food_no_eligible_items_in_cart) + holder.itemView.context.getString(
                            R.string.cash_available_for_this_order,
                        )
                    } else {
                        holder.itemView.context.getString(R.string.food_no_eligible_items_in_cart)
                    }
                }

                // The row's spoken text joins the EBT label, both amount texts, the masked number
                // and the ineligible text. The amount texts are included whether or not those
                // views are visible.
                holder.shopAdapter.contentDescription = " " + holder.itemView.context.getString(R.string.ebt_talkback) +
                    " " + holder.ebtFood.text + holder.ebtCash.text + holder.itemView.context.getString(R.string.card_ending_in) +
                    paymentMethod.maskedNumber + holder.ebtFoodIneligible.text

                setToggleAnnouncements(
                    holder.toggleSwitch,
                    holder.toggleSwitch.isChecked,
                    " " + holder.itemView.context.getString(R.string.ebt_talkback) + " ",
                    paymentMethod,
                )
            }

            "HEALTHCARE_FSAHSA" -> {
                // With the feature flag off, an FSA/HSA row gets no amount, description or toggle
                // announcement here.
                if (Utils.fsaHsaFeatureFlagStatus) {
                    if (tenderFundsAllocationStored.isNotEmpty()) {
                        holder.ebtCash.visibility = GONE
                        holder.tvBar.visibility = GONE
                        holder.editAmount.visibility = GONE
                        holder.ebtFood.text = "$" + Utils.getValueUptoTwoDecimalDigits(viewModel.fsaHsaAmount.toString())
                        holder.editBenefitCard.visibility = GONE
                    } else {
                        holder.ebtFood.visibility = GONE
                        holder.ebtCash.visibility = GONE
                        holder.tvBar.visibility = GONE
                        holder.cardNumber.textSize = 16f
                        holder.ebtFood.visibility = GONE
                        holder.checkBalance.visibility = GONE
                        holder.editAmount.visibility = GONE
                    }
                    // The combined FSA/HSA description is handed to the project's
                    // removeActionDescription extension, rather than set as contentDescription as
                    // in the other branches.
                    holder.shopAdapter.removeActionDescription(
                        holder.itemView.context.getString(R.string.fsa_hsa_talkback) + " " +
                            holder.ebtFood.text + holder.itemView.context.getString(R.string.card_ending_in) + paymentMethod.maskedNumber,
                    )
                    setToggleAnnouncements(
                        holder.toggleSwitch,
                        holder.toggleSwitch.isChecked,
                        holder.itemView.context.getString(R.string.fsa_hsa_talkback) + " ",
                        paymentMethod,
                    )
                    // The FAS-9008 code disables the FSA/HSA switch in the same way the benefit
                    // card branch handles its codes.
                    if (viewModel.cartInEligibilityErrorCode.contains("FAS-9008")) {
                        holder.ebtFoodIneligible.visibility = VISIBLE
                        holder.ebtFoodIneligible.text = holder.itemView.context.getString(R.string.no_eligible_items)
                        holder.toggleSwitch.isEnabled = false
                        holder.toggleSwitch.trackDrawable =
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.disabled_track,
                            )
                        holder.shopAdapter.removeActionDescription(
                            holder.itemView.context.getString(R.string.fsa_hsa_talkback) + " " +
                                holder.ebtFood.text +
                                holder.itemView.context.getString(R.string.card_ending_in) +
                                paymentMethod.maskedNumber + " " + holder.itemView.context.getString(R.string.no_eligible_items),
                        )
                        setToggleAnnouncements(
                            holder.toggleSwitch,
                            holder.toggleSwitch.isChecked,
                            holder.itemView.context.getString(R.string.fsa_hsa_talkback) + " ",
                            paymentMethod,
                            true,
                        )
                    }
                }
            }
        }
        // For an EWALLET row with a PayPal backup, cardNumber gets weight 1 to take the remaining
        // width. The cast throws ClassCastException if the view's layout params are not
        // LinearLayout.LayoutParams. Otherwise a relayout is requested, so the orientation and
        // text size changes above take effect.
        if (paymentMethod.type == "EWALLET" && viewModel.isPayPalBackupCard) {
            (holder.cardNumber.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
        } else {
            holder.cardNumberEditAmount.requestLayout()
        }
    }

    /**
     * Three separate checks can each call showBackupCardUI, and a second call just sets the same
     * values again. The last check can also make a PAYPAL row unclickable when FreshPass savings
     * are on.
     */
    private fun displayBackUpCardUI(
        paymentMethod: PaymentMethod,
        holder: PaymentsInformationViewHolder,
    ) {
        // A customer id counts as valid only when it is non-null, non-empty and not the string
        // "0".
        val hasValidCustomerId = viewModel.fdCustomerId != null && viewModel.fdCustomerId?.isNotEmpty() == true && viewModel.fdCustomerId != "0"
        // && binds tighter than ||, so this reads as (substitutions or a valid id, and a backup
        // token on the default credit card) or (a PayPal backup on the default PAYPAL row). The
        // PayPal part ignores substitutions and the customer id. Example: substitutions false, id
        // "0", with a PayPal backup on the default PAYPAL row, passes through the second part.
        if ((viewModel.substitutions || hasValidCustomerId) && (viewModel.backupTokenNumber.isNotEmpty() && paymentMethod.type == "CREDITCARD" && paymentMethod.defaultAccount) ||
            (viewModel.isPayPalBackupCard && paymentMethod.paymentSubType.contains("PAYPAL") && paymentMethod.defaultAccount)
        ) {
            // This reduces to isBannerCashToggleOn || substitutions, so with both false this path
            // draws nothing.
            if ((viewModel.isBannerCashToggleOn || !viewModel.isBannerCashToggleOn && viewModel.substitutions)) {
                showBackupCardUI(holder)
            }
        }
        // The second path covers the default credit card when FreshPass savings are on,
        // substitutions are off, an EBT card is on the tender and some allocation's paymentType
        // contains "CREDITCARD". A backup token is still required.
        if (paymentMethod.type == "CREDITCARD" && paymentMethod.defaultAccount &&
            viewModel.fpSavingsEnabled && !viewModel.substitutions && viewModel.ebtCardCountViaTenderResponse > 0 &&
            viewModel.tenderAllocationSummary.any { it.paymentType.contains("CREDITCARD") }
        ) {
            if (viewModel.backupTokenNumber.isNotEmpty()) {
                showBackupCardUI(holder)
            }
        }
        // With substitutions off, this draws the backup UI for the same rows as the first check
        // without its banner cash condition. The banner cash gate above therefore only matters
        // when substitutions are on.
        if (!viewModel.substitutions && (
                (viewModel.backupTokenNumber.isNotEmpty() && paymentMethod.type == "CREDITCARD" && paymentMethod.defaultAccount) ||
                    (viewModel.isPayPalBackupCard && paymentMethod.paymentSubType.contains("PAYPAL") && paymentMethod.defaultAccount)
                )
        ) {
            showBackupCardUI(holder)
        }
        // With FreshPass savings on, a PAYPAL row turns grey and stops taking clicks and focus.
        // Its icon becomes an info button that opens the PayPal drawer. It also sets the shared
        // isPaypalIneligible flag that setCardAnnouncements reads.
        if (paymentMethod.paymentSubType.contains("PAYPAL")) {
            if (viewModel.fpSavingsEnabled) {
                isPaypalIneligible = true
                holder.shopAdapter.setBackgroundResource(R.drawable.wallet_top_rounded_rect_dark_gray_fp_uneditable)
                holder.shopAdapter.isClickable = false
                holder.shopAdapter.isFocusable = false
                holder.shopAdapter.isFocusableInTouchMode = false
                holder.ivRadioShop.setBackgroundResource(R.drawable.paypalinfo)
                holder.ivRadioShop.isClickable = true
                holder.ivRadioShop.setOnClickListener {
                    viewModel.showPaypalFpDrawer()
                }
            }
        }
    }

    /**
     * The backup_payment text written to editAmount here is what shopUIChanges compares against to
     * add the backup wording to the description. ebtFood shows default_amount in place of an
     * allocated amount.
     */
    private fun showBackupCardUI(holder: PaymentsInformationViewHolder) {
        holder.editAmount.visibility = VISIBLE
        holder.editAmount.text = holder.itemView.context.getString(R.string.backup_payment)
        holder.editAmount.contentDescription = holder.itemView.context.getString(R.string.backup_payment)
        holder.ebtFood.text = holder.itemView.context.getString(R.string.default_amount)
        holder.ebtFood.visibility = VISIBLE
        holder.tvBar.visibility = VISIBLE
    }

    /**
     * The first matching status wins, in this order: FreshPass-ineligible, expired, confirm CVV,
     * inactive, expiring soon. No match clears and hides cardUpdate. The rest of the adapter
     * treats a non-empty cardUpdate as "needs attention".
     */
    private fun setCardUpdateText(
        paymentMethod: PaymentMethod,
        holder: PaymentsInformationViewHolder,
        context: Context,
    ) {
        // The text is cleared first, so a method that matches no case ends with empty text and a
        // hidden view. The ineligible case applies only in freshPass, or in shop with
        // fpSavingsEnabled. In corewallet or SHOP_EDIT_ORDER mode an ineligible card falls through
        // to the later checks.
        holder.cardUpdate.text = ""
        when {
            paymentMethod.isInEligibleForFreshPass &&
                (
                    viewModel.appName == "freshPass" ||
                        viewModel.fpSavingsEnabled && viewModel.appName == "shop"
                    ) -> {
                holder.cardUpdate.text = context.getString(R.string.ineligible_for_fresh_pass)
            }

            // An expired card with displayCVV gets the same expired text as the next case, so
            // expiry takes priority over confirm CVV.
            paymentMethod.cardExpired && paymentMethod.displayCVV -> {
                holder.cardUpdate.text = context.getString(R.string.expired)
            }

            paymentMethod.cardExpired -> {
                holder.cardUpdate.text = context.getString(R.string.expired)
            }

            viewModel.shouldShowConfirmCvvError(paymentMethod) || paymentMethod.displayCVV -> {
                holder.cardUpdate.text = context.getString(R.string.confirm_cvv)
            }

            paymentMethod.inactive == true -> {
                holder.cardUpdate.text = context.getString(R.string.invalid_card)
            }

            paymentMethod.cardExpiringSoon -> {
                holder.cardUpdate.text = context.getString(R.string.expires_soon_card)
            }
        }
        // The status view is kept out of TalkBack because callers fold its text into the row's
        // description.
        if (holder.cardUpdate.text.isNotEmpty()) {
            holder.cardUpdate.visibility = View.VISIBLE
            holder.cardUpdate.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            holder.cardUpdate.visibility = View.GONE
        }
    }

    /**
     * Only the logo and its TalkBack label are set here, and the mode branches can override both.
     * A type or cardType not listed leaves the layout's image unchanged. Several card types reuse
     * the same drawables.
     */
    private fun commonUI(
        paymentMethod: PaymentMethod,
        holder: PaymentsInformationViewHolder,
    ) {
        when (paymentMethod.type) {
            "EWALLET" -> {
                holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_image_paypal_new)
            }

            "CREDITCARD", "CREDIT_CARD" -> {
                when (paymentMethod.cardType) {
                    "DISCOVER" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_credit_discover)
                    }
                    "VISA" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.visa_logo)
                    }
                    "AMEX" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_credit_amxe)
                    }
                    "JCB" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_credit_visa)
                    }
                    "DinersClub" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_credit_visa)
                    }
                    "MASTERCARD" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_credit_image)
                    }
                    "UnionPay" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_credit_visa)
                    }
                    "MIR" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_credit_visa)
                    }
                    "Maestro" -> {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_credit_image)
                    }
                }
                // The description is the raw cardType string for every credit card, including
                // types with no matching logo.
                holder.paymentTypeImage.contentDescription = paymentMethod.cardType
            }

            "EBT", "SNAP_EBT_CARD" -> {
                holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_image_ebt)
                holder.paymentTypeImage.contentDescription = holder.itemView.context.getString(R.string.ebt)
            }

            "DIRECTSPEND" -> {
                // Only the "DIRECTSPEND" spelling is handled here. The wallet branch sets the logo
                // for "DIRECT_SPEND" in the same way.
                if (Utils.isIncommStore()) {
                    if (paymentMethod.issuer == "INCOMM") {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.otc_network_logo)
                    } else {
                        holder.paymentTypeImage.setBackgroundResource(R.drawable.directspendlogov2)
                    }
                } else {
                    holder.paymentTypeImage.setBackgroundResource(R.drawable.directspendlogov1)
                }
                holder.paymentTypeImage.contentDescription = holder.itemView.context.getString(R.string.directspend)
            }

            "HEALTHCARE_FSAHSA" -> {
                // With the feature flag off, FSA/HSA rows get no logo or label from this method.
                if (Utils.fsaHsaFeatureFlagStatus) {
                    holder.paymentTypeImage.setBackgroundResource(R.drawable.wallet_fsa_hsa)
                    holder.paymentTypeImage.contentDescription = paymentMethod.cardType
                }
            }
        }
    }

    /**
     * The on state shows dsAmount through addDollarSign and lays the block out horizontally with
     * small text. The off state hides every amount view and restores the 16sp number text. The off
     * state does not touch ebtFoodBalance or ebtCashBalance.
     */
    private fun showOrHideForDC(
        isChecked: Boolean,
        holder: PaymentsInformationViewHolder,
    ) {
        if (isChecked) {
            holder.ebtFood.visibility = VISIBLE
            holder.ebtFood.text = Utils.addDollarSign(viewModel.dsAmount.toString())
            holder.tvBar.visibility = GONE
            holder.checkBalance.visibility = GONE
            holder.cardNumber.textSize = 12f
            holder.cardNumberEditAmount.orientation = LinearLayout.HORIZONTAL
        } else {
            holder.ebtFood.visibility = GONE
            holder.ebtCash.visibility = GONE
            holder.editAmount.visibility = GONE
            holder.tvBar.visibility = GONE
            holder.checkBalance.visibility = GONE
            holder.cardNumber.textSize = 16f
            holder.editBenefitCard.visibility = GONE
            holder.ebtFood.visibility = GONE
        }
    }

    /**
     * The on state shows the food, cash, edit and bar views, and checkBalance stays hidden in both
     * states. The off state also hides the pin pad balance lines that the EBT branch may have
     * shown.
     */
    private fun showOrHide(
        isChecked: Boolean,
        holder: PaymentsInformationViewHolder,
    ) {
        if (isChecked) {
            holder.ebtFood.visibility = VISIBLE
            holder.ebtCash.visibility = VISIBLE
            holder.editAmount.visibility = VISIBLE
            holder.tvBar.visibility = VISIBLE
            holder.checkBalance.visibility = GONE
            holder.cardNumber.textSize = 12f
        } else {
            holder.ebtFood.visibility = GONE
            holder.ebtCash.visibility = GONE
            holder.editAmount.visibility = GONE
            holder.tvBar.visibility = GONE
            holder.checkBalance.visibility = GONE
            holder.cardNumber.textSize = 16f
            holder.ebtFood.visibility = GONE
            holder.ebtFoodBalance.visibility = GONE
            holder.ebtCashBalance.visibility = GONE
        }
    }

    /**
     * A disabled switch reads only card_ending_in and the masked number, and returns before the
     * action delegate and on/off text are set. Otherwise, a checked switch gets textOn set to the
     * tender label, a description ending in toggle_on_talkback, and a turn_off_talkback action. An
     * unchecked switch gets the mirror: textOff, toggle_off_talkback and turn_on_talkback.
     */
    private fun setToggleAnnouncements(
        view: SwitchMaterial,
        isChecked: Boolean,
        tenderType: String,
        paymentMethod: PaymentMethod,
        isDisabled: Boolean = false,
    ) {
        if (isDisabled) {
            view.contentDescription = "${view.context.getString(R.string.card_ending_in)}${paymentMethod.maskedNumber}"
            return
        }

        val toggleDescription = if (isChecked) {
            view.textOn = tenderType
            view.context.getString(R.string.toggle_on_talkback)
        } else {
            view.textOff = tenderType
            view.context.getString(R.string.toggle_off_talkback)
        }
        // The action names the opposite of the current state because activating the switch flips
        // it.
        val turnTalkbackPrefix = if (isChecked) {
            view.context.getString(R.string.turn_off_talkback)
        } else {
            view.context.getString(R.string.turn_on_talkback)
        }

        // The leading space is part of the string passed to the project's setAccessibilityDelegate
        // extension.
        view.setAccessibilityDelegate(" $turnTalkbackPrefix")
        view.contentDescription =
            "${view.context.getString(R.string.card_ending_in)}${paymentMethod.maskedNumber} $toggleDescription"
    }

    /**
     * totalCount is counted the same way as in the shop bind, so a single card reads as selected
     * just like one that cardState marks as selected. Only "CREDITCARD" and "EWALLET" rows get a
     * description from this method.
     */
    private fun setCardAnnouncements(
        paymentMethod: PaymentMethod,
        holder: PaymentsInformationViewHolder,
        desc: String,
    ) {
        val creditCardCount = payments.count { it.type == "CREDITCARD" }
        val ewalletCount = payments.count { it.type == "EWALLET" }
        val totalCount = creditCardCount + ewalletCount
        when (paymentMethod.type) {
            "CREDITCARD" -> {
                // cardState was set earlier in this bind when the row was drawn as selected. The
                // shorter path applies only with accessibility on and no status text.
                if (cardState == holder.itemView.context.getString(R.string.is_selected) || totalCount == 1) {
                    if (holder.itemView.context.isAdaEnabled()) {
                        if (holder.cardUpdate.text.isEmpty()) {
                            // The row is made non-clickable, and the method returns before any
                            // action delegate is set, so a selected card offers no select action.
                            holder.shopAdapter.isClickable = false
                            holder.shopAdapter.contentDescription =
                                paymentMethod.cardType + holder.ebtFood.text + holder.itemView.context.getString(R.string.card_ending_in) +
                                    paymentMethod.maskedNumber + desc + holder.cardUpdate.text + holder.itemView.context.getString(R.string.button) +
                                    " " + cardState
                            return
                        }
                    }
                }
                // A card with status text offers an edit action, and any other card offers select.
                // Both get the description without the selection state.
                if (holder.cardUpdate.text.isNotEmpty()) {
                    holder.shopAdapter.setAccessibilityDelegate(holder.itemView.context.getString(R.string.edit))
                } else {
                    holder.shopAdapter.setAccessibilityDelegate(holder.itemView.context.getString(R.string.select))
                }
                holder.shopAdapter.contentDescription =
                    paymentMethod.cardType + holder.ebtFood.text + holder.itemView.context.getString(R.string.card_ending_in) +
                        paymentMethod.maskedNumber + desc + holder.cardUpdate.text + holder.itemView.context.getString(R.string.button) + " "
            }

            "EWALLET" -> {
                // An EWALLET row in the selected or single-card state with accessibility on is
                // made non-clickable and gets no select action. Its email is joined into the
                // description.
                if ((cardState == holder.itemView.context.getString(R.string.is_selected) || totalCount == 1) &&
                    holder.itemView.context.isAdaEnabled()
                ) {
                    holder.shopAdapter.isClickable = false

                    holder.shopAdapter.contentDescription =
                        holder.itemView.context.getString(R.string.paypal_talkback) + " " +
                            holder.ebtFood.text + " " + paymentMethod.email + desc + holder.itemView.context.getString(R.string.button) + " " + cardState
                } else {
                    holder.shopAdapter.setAccessibilityDelegate(holder.itemView.context.getString(R.string.select))
                    holder.shopAdapter.contentDescription =
                        holder.itemView.context.getString(R.string.paypal_talkback) + " " +
                            holder.ebtFood.text + " " + paymentMethod.email + desc + holder.itemView.context.getString(R.string.button) + " "
                }
                // Once the shared flag is set, this replaces both descriptions above with the
                // ineligible announcement plus the unavailable text.
                if (isPaypalIneligible) {
                    holder.shopAdapter.contentDescription =
                        holder.itemView.context.getString(R.string.paypal_talkback) + " " + paymentMethod.email + " " +
                            holder.itemView.context.getString(
                                R.string.ineligible_for_freshpass_announcement,
                            ) + " " + holder.itemView.context.getString(R.string.button) +
                            holder.itemView.context.getString(R.string.unavailable)
                }
            }
        }
    }

    /**
     * Focus is scheduled only when Utils reports a newly added tender of this exact type and no
     * error box is visible. The delay is 10000 ms when accessibility is on and a toast is marked
     * visible, which also clears that mark, and 200 ms otherwise.
     */
    private fun setFocusForTenders(
        holder: PaymentsInformationViewHolder,
        tenderType: String,
    ) {
        if (Utils.isTenderAdded() && Utils.tenderType == tenderType && !viewModel.isErrorBoxVisible) {
            if (holder.itemView.context.isAdaEnabled() && viewModel.isToastMessageVisible) {
                holder.shopAdapter.postDelayed(
                    {
                        val axNode = holder.shopAdapter.findViewById<View>(holder.shopAdapter.id)
                        axNode.requestVoiceOver()
                    },
                    10000L,
                )
                viewModel.isToastMessageVisible = false
            } else {
                holder.shopAdapter.postDelayed(
                    {
                        val axNode = holder.shopAdapter.findViewById<View>(holder.shopAdapter.id)
                        axNode.requestVoiceOver()
                    },
                    200L,
                )
            }
            // The added-tender status is cleared after the first matching bind, so later binds of
            // this row or others do not schedule focus again.
            Utils.setTenderAddedStatus(false, " ")
        }
    }

    /**
     * Used for the ADA refocus after lastClickedTenderType is set. The 200 ms delay matches the
     * other focus requests in this adapter.
     */
    private fun requestVoiceOver(view: View) {
        view.postDelayed(
            {
                val axNodeInfo = view.findViewById<View>(view.id)
                axNodeInfo.requestVoiceOver()
            },
            200L,
        )
    }

    /**
     * The class is inner so bind can read the adapter's appName. Only the view group for the
     * current mode is assigned: the wallet fields in wallet and freshPass mode, and the shop
     * fields in the two shop modes. itemNotEligibleTv is not assigned anywhere in this class.
     */
    inner class PaymentsInformationViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var cardText: TextView
        lateinit var paymentTypeImage: ImageView
        lateinit var forwardBtn: ImageView
        lateinit var creditCardPaymentSection: RelativeLayout
        lateinit var cardUpdate: TextView
        lateinit var cardNumber: TextView
        lateinit var ebtFood: TextView
        lateinit var ebtCash: TextView
        lateinit var editAmount: TextView
        lateinit var tvBar: TextView
        lateinit var toggleSwitch: SwitchMaterial
        lateinit var shopAdapter: ConstraintLayout
        lateinit var ivRadioShop: ImageView
        lateinit var checkBalance: TextView
        lateinit var cardNumberEditAmount: LinearLayout
        lateinit var editBenefitCard: TextView
        lateinit var itemNotEligibleTv: TextView
        lateinit var ebtFoodBalance: TextView
        lateinit var ebtCashBalance: TextView
        lateinit var ebtFoodIneligible: TextView

        /**
         * These five views come from the wallet row layout. forwardBtn, cardText and
         * creditCardPaymentSection are set only here.
         */
        private fun bindWalletAndFreshPass() {
            paymentTypeImage = view.findViewById(R.id.cardTypeImage)
            cardText = view.findViewById(R.id.creditCardTypeText)
            forwardBtn = view.findViewById(R.id.CreditCard_forwardBtn)
            cardUpdate = view.findViewById(R.id.creditCardTypeTextExpire)
            creditCardPaymentSection = view.findViewById(R.id.creditCardPaymentSectionLayout)
        }

        /**
         * forwardBtn, cardText and creditCardPaymentSection are not set here. cardUpdate and
         * paymentTypeImage are read from different ids than in the wallet layout.
         */
        private fun bindShop() {
            paymentTypeImage = view.findViewById(R.id.ivCardLogo)
            toggleSwitch = view.findViewById(R.id.toggleSwitch)
            ebtFood = view.findViewById(R.id.ebtFood)
            ebtCash = view.findViewById(R.id.ebtCash)
            cardNumber = view.findViewById(R.id.cardNumber)
            tvBar = view.findViewById(R.id.tvBar)
            editAmount = view.findViewById(R.id.editAmount)
            // The link description is built from the layout's text at bind time. showBackupCardUI
            // later sets its own description when it changes editAmount's text.
            editAmount.contentDescription = editAmount.text.toString() + editAmount.context.getString(R.string.link)
            editAmount.setAccessibilityDelegate(editAmount.context.getString(R.string.edit))
            shopAdapter = view.findViewById(R.id.shopAdapter)
            ivRadioShop = view.findViewById(R.id.ivRadioShop)
            cardUpdate = view.findViewById(R.id.textCardExpired)
            checkBalance = view.findViewById(R.id.checkBalance)
            checkBalance.contentDescription = checkBalance.text.toString() + checkBalance.context.getString(R.string.link)
            checkBalance.setAccessibilityDelegate(checkBalance.context.getString(R.string.navigate))
            cardNumberEditAmount = view.findViewById(R.id.cardNumberEditAmount)
            editBenefitCard = view.findViewById(R.id.editBenefitCard)
            ebtFoodBalance = view.findViewById(R.id.ebtFoodBalance)
            ebtCashBalance = view.findViewById(R.id.ebtCashBalance)
            ebtFoodIneligible = view.findViewById(R.id.ebtFoodIneligible)
        }

        /**
         * The type is logged and the view lookups run on every bind. An appName outside the four
         * values assigns nothing, but onCreateViewHolder has already thrown in that case.
         */
        fun bind(paymentMethod: PaymentMethod) {
            Log.d("PaymentMethod", "account" + paymentMethod.type)
            when (appName) {
                "corewallet", "freshPass" ->
                    bindWalletAndFreshPass()
                "SHOP_EDIT_ORDER", "shop" ->
                    bindShop()
            }
        }
    }
}
