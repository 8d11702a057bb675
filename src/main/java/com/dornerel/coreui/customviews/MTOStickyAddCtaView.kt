/*
 * A sticky card bar for a made-to-order item that inflates a data-binding layout, holds a stepper
 * for either quantity or weight, shows an estimated total in US currency and reports the add or
 * update tap to an MTOAddToCartListener. Most property setters copy their value into the binding
 * or the stepper and call notifyPropertyChanged so the layout refreshes. The price comes from
 * basePrice, additionalCharges, netPromotionAmount and the stepper, is computed in
 * setAdditionalCharges and is stored in binding.estimatedPrice. The stepper's quantity callback
 * recomputes it. On the cart page the Add/Update CTA is enabled by checkForQuantityUpdate, which
 * compares the stepper with a baseline that a tap resets.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.BR
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.MtoStickyAddCtaLayoutBinding
import com.dornerel.coreui.util.roundToDecimals
import java.text.NumberFormat
import java.util.Locale

/**
 * Only the two-argument constructor exists, so an AttributeSet must always be supplied, as when
 * the view is inflated from XML.
 */
class MTOStickyAddCtaView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    /**
     * Assigned once in init; every setter below writes through it, so none may run before
     * inflation.
     */
    val binding: MtoStickyAddCtaLayoutBinding

    var mtoAddToCartListener: MTOAddToCartListener? = null
        set(value) {
            field = value
            // Inside with(binding) the bare names resolve to the binding's variables, so the next
            // lines write the binding's own current message and price back to it along with the
            // new listener.
            with(binding) {
                this.mtoAddToCartListener = value
                unavailabilityMessage = unavailabilityMessage
                estimatedPrice = estimatedPrice
                notifyPropertyChanged(BR.unavailabilityMessage)
                notifyPropertyChanged(BR.mtoAddToCartListener)
            }
        }

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this card.
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.mto_sticky_add_cta_layout,
            this,
            true
        )

        binding.addToCartBtn.setOnClickListener {
            // Weight mode needs both the flag and a positive stepper increment; otherwise the tap
            // reports a quantity and a weight of 0.0f.
            if (mtoWeightEnable && binding.stepper.weightIncrement > 0.0f) {
                // The price is read back from the displayed text and parsed as an Int, with 0
                // passed whenever the text does not parse.
                mtoAddToCartListener?.isToAddProductToCart(
                    selectedQuantity = 0,
                    estimatedPrice = binding.estimatedTotalPriceTv.text.toString()
                        .toIntOrNull() ?: 0,
                    selectedWeight = binding.stepper.weight
                )
                // Recording the submitted value as the new baseline makes checkForQuantityUpdate
                // find no difference, so on the cart page the CTA turns off until the stepper
                // moves again or a change flag is set.
                updatedStepperQuantity = binding.stepper.weight
            } else {
                mtoAddToCartListener?.isToAddProductToCart(
                    selectedQuantity = binding.stepper.quantity,
                    estimatedPrice = binding.estimatedTotalPriceTv.text.toString()
                        .toIntOrNull() ?: 0,
                    selectedWeight = 0.0f
                )
                defaultStepperQuantity = binding.stepper.quantity
            }
        }
        binding.stepper.quantityUpdateListener = (object : QuantityUpdateListener {
            override fun onQuantityUpdate(isIncremented: Boolean) {
                // Set before the price is recomputed so the cart-page promotion branch in
                // setAdditionalCharges is no longer taken.
                checkQtyOrOptionsChanged = true
                setAdditionalCharges()
                mtoAddToCartListener?.onQuantityStepperUpdate(binding.stepper.quantity)
                binding.stepper.binding.tvStepperQuantity.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                checkForQuantityUpdate(binding.stepper.quantity)
            }
        })

    }

    var addItemToMtoCart: Boolean? = null
        set(value) {
            field = value
            with(binding) {
                canAddItemToMtoCart = value
                notifyPropertyChanged(BR.canAddItemToMtoCart)
            }
        }

    var basePrice: Double? = null
        set(value) {
            field = value
            setAdditionalCharges()
        }

    var additionalCharges: Double? = 0.0
        set(value) {
            field = value
            setAdditionalCharges()
        }
    var unavailabilityMessage: String = ""
        set(value) {
            field = value
            with(binding) {
                unavailabilityMessage = value
                notifyPropertyChanged(BR.estimatedPrice)
                notifyPropertyChanged(BR.unavailabilityMessage)

            }
        }
    var netPromotionAmount: Double? = 0.0
        set(value) {
            field = value
            with(binding) {
                setAdditionalCharges()
                notifyPropertyChanged(BR.isFromCartPage)
            }
        }


    /**
     * Chooses one of three prices: the promotion amount on an unchanged cart page, a weight price,
     * or a per-unit price times quantity; a null basePrice or additionalCharges yields null, which
     * formatDouble shows as an empty string.
     */
    private fun setAdditionalCharges() {
        with(binding) {
            // A null netPromotionAmount also satisfies the != 0.0 test, so on an unchanged cart
            // page it produces an empty price.
            estimatedPrice = formatDouble(
                if (isFromCartPage == true && !checkQtyOrOptionsChanged && netPromotionAmount != 0.0)
                    netPromotionAmount
                else if (mtoWeightEnable && stepper.weightIncrement > 0.0f)
                    basePrice?.times(stepper.weight)?.let {
                        // In weight mode additionalCharges is added once, not scaled: basePrice
                        // 4.0 at weight 1.5 gives 6.0, plus 0.5 charges gives 6.5, shown as $6.50.
                        additionalCharges?.plus(it)?.roundToDecimals(2)
                    }
                else basePrice?.let {
                    // In quantity mode charges are added per unit before multiplying: base 3.25
                    // plus 0.5 gives 3.75, times quantity 2 gives 7.5, shown as $7.50.
                    additionalCharges?.plus(it)?.roundToDecimals(2)?.times(stepper.quantity)

                }
            )
            unavailabilityMessage = unavailabilityMessage
            notifyPropertyChanged(BR.estimatedPrice)
            notifyPropertyChanged(BR.unavailabilityMessage)
        }
    }


    /**
     * Compare the updated stepper value with the default value
     * to enable Update CTA.
     */
    fun checkForQuantityUpdate(qty: Int) {
        // Off the cart page this leaves enableAddUpdateCTA untouched.
        if (binding.isFromCartPage == true) {
            val isPrefOrQtyChanged =
                ((customizedMadeToOrderProduct && (qty == 1 || checkQtyOrOptionsChanged)) || checkPreferenceChanged)
            // The CTA is disabled only when the stepper still equals its baseline and no change is
            // flagged; with baseline 2 and qty 3 it is enabled, and a customized product at qty 1
            // is always enabled.
            enableAddUpdateCTA =
                !((if (mtoWeightEnable && binding.stepper.weightIncrement > 0.0f) {
                    // Compares floats exactly, and in weight mode qty only matters through the qty
                    // == 1 test.
                    updatedStepperQuantity == binding.stepper.weight
                } else {
                    defaultStepperQuantity == qty
                }) && !isPrefOrQtyChanged)
        }
    }

    /**
     * The quantity baseline; setting it also moves the stepper to that quantity.
     */
    var defaultStepperQuantity: Int = 0
        set(value) {
            field = value
            with(binding) {
                stepper.quantity = value
                notifyPropertyChanged(BR.estimatedPrice)
                stepper.updateStepperStates()
                // The baseline now equals the value passed, so in quantity mode the CTA ends
                // disabled unless a change flag or the customized qty 1 condition holds.
                checkForQuantityUpdate(value)
                notifyPropertyChanged(BR.enableAddUpdateCTA)
            }
        }

    /**
     * The weight baseline, which is pushed into the stepper's weight; the CTA check still receives
     * the stepper's quantity.
     */
    var updatedStepperQuantity: Float = 0.0f
        set(value) {
            field = value
            with(binding) {
                stepper.weight = value
                notifyPropertyChanged(BR.estimatedPrice)
                stepper.updateStepperStates()
                checkForQuantityUpdate(stepper.quantity)
                notifyPropertyChanged(BR.enableAddUpdateCTA)
            }
        }

    /*the value of minWeight, maxWeight, and incrementWeight applies
    *  if mtoWeightEnable is true else, the default stepper applies */

    var mtoWeightEnable: Boolean = false
        set(value) {
            field = value
            binding.stepper.mtoWeightEnable = value
        }

    var minWeight: Float = 0f
        set(value) {
            field = value
            with(binding) {
                stepper.minWeight = value
                notifyPropertyChanged(BR.estimatedPrice)
                stepper.updateStepperStates()
            }
        }

    var maxWeight: Float = 0f
        set(value) {
            field = value
            with(binding) {
                stepper.maxWeight = value
                notifyPropertyChanged(BR.estimatedPrice)
                stepper.updateStepperStates()
            }
        }

    /**
     * Leaving this at 0 keeps every weight test false, so the view stays in quantity mode even
     * when mtoWeightEnable is true.
     */
    var incrementWeight: Float = 0f
        set(value) {
            field = value
            with(binding) {
                stepper.weightIncrement = value
                notifyPropertyChanged(BR.estimatedPrice)
                stepper.updateStepperStates()
            }
        }


    var pdpStepperUpdate: Boolean? = false
        set(value) {
            field = value
            with(binding) {
                pdpStepperUpdate = value
                notifyPropertyChanged(BR.pdpStepperUpdate)
            }
        }


    var enableAddUpdateCTA: Boolean = false
        set(value) {
            field = value
            with(binding) {
                enableAddUpdateCTA = value
                notifyPropertyChanged(BR.enableAddUpdateCTA)

            }
        }



    /**
     * Unlike checkQtyOrOptionsChanged, this re-runs the CTA check at once.
     */
    var checkPreferenceChanged: Boolean = false
        set(value) {
            field = value
            with(binding) {
                notifyPropertyChanged(BR.estimatedPrice)
                notifyPropertyChanged(BR.isFromCartPage)
                checkForQuantityUpdate(stepper.quantity)
            }
        }

    /**
     * Within this class it is only ever set to true, by the stepper callback; setting it neither
     * recomputes the price nor re-runs the CTA check.
     */
    var checkQtyOrOptionsChanged: Boolean = false
        set(value) {
            field = value
            with(binding) {
                notifyPropertyChanged(BR.estimatedPrice)
                notifyPropertyChanged(BR.isFromCartPage)
            }
        }

    var addUpdateBtnLabel: String = ""
        set(value) {
            field = value
            with(binding) {
                addUpdateBtnLabel = value
                notifyPropertyChanged(BR.addUpdateBtnLabel)
            }
        }

    /**
     * Feeds binding.isFromCartPage, which gates both the promotion price and
     * checkForQuantityUpdate; the price itself is not recomputed here.
     */
    var navigatedFrmCartPage: Boolean? = false
        set(value) {
            field = value
            with(binding) {
                isFromCartPage = value
                unavailabilityMessage = unavailabilityMessage
                estimatedPrice = estimatedPrice
                notifyPropertyChanged(BR.isFromCartPage)
                notifyPropertyChanged(BR.unavailabilityMessage)
                notifyPropertyChanged(BR.estimatedPrice)
            }
        }

    /**
     * Passed to the stepper, and the canAddItemToMtoCart notification lets layout expressions
     * using it re-evaluate.
     */
    var isMtoCartCountExceedsLimit: Boolean = false
        set(value) {
            field = value
            with(binding) {
                stepper.mtoCartCountExceedsLimit = value
                notifyPropertyChanged(BR.canAddItemToMtoCart)
            }
        }

    var customizedMadeToOrderProduct: Boolean = false
        set(value) {
            field = value
            with(binding) {
                customizedMadeToOrderProduct = value
                notifyPropertyChanged(BR.customizedMadeToOrderProduct)
            }
        }

    var madeToOrderProduct: Boolean = false
        set(value) {
            field = value
            with(binding) {
                madeToOrderProduct = value
                notifyPropertyChanged(BR.madeToOrderProduct)
            }
        }

    /**
     * Only caps the stepper; the displayed price is notified but not recomputed.
     */
    var maxQuantity: Int = 0
        set(value) {
            field = value
            with(binding) {
                stepper.maxQuantity = value
                notifyPropertyChanged(BR.estimatedPrice)
                stepper.updateStepperStates()
            }
        }

    /**
     * Null becomes an empty string; any other value is formatted with the US currency format, for
     * example 7.5 as $7.50.
     */
    private fun formatDouble(price: Double?): String {
        return if (price != null)
            NumberFormat.getCurrencyInstance(Locale.US).format(price)
        else ""
    }


    companion object
}
