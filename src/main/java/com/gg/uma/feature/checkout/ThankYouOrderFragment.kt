/*
 * Plays a celebration animation after an order is placed, then moves to the confirmation screen
 * with the same arguments. The animation is chosen from the "ORDER_ARG" response: the savings
 * version when savings exceed 1.0 and the order is not a flash delivery, the generic one
 * otherwise. Navigation waits 3 seconds, then waits a further time based on the animation's
 * progress if it is still running. The toolbar is hidden both in onCreate and 1 ms after creation.
 */
package com.gg.uma.feature.checkout

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentThankyouOrderBinding
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThankYouOrderFragment : BaseFragment(R.layout.fragment_thankyou_order), DeeplinkProtocol {

    private var _binding: FragmentThankyouOrderBinding? = null
    /**
     * Valid only between onViewCreated and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val pushSection: String = "magicalPush"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hides the toolbar again 1 ms after the fragment is created, in case the hide in onCreate
        // did not stick.
        lifecycleScope.launchWhenCreated {
            delay(1)
            // Hide toolbar
            mainActivity?.toolbar?.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide toolbar
        mainActivity?.toolbar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentThankyouOrderBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        setUpAnimation()

        navigateOrderConfirmation() // Navigate to the next page after a delay based on the animation
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setUpAnimation() {
        val order: PlaceOrderResponse? = arguments?.getParcelable("ORDER_ARG")
        // With no order argument, no animation is set or played, and the 3-second wait before
        // navigation then applies.
        order?.let { orderResponse ->
            if (isSavingsGreaterThanOne(orderResponse) && !
                isFlashDeliveryOrder(orderResponse)) {
                binding.icLogoAnim.setAnimation(R.raw.celebration_savings)
            } else {
                binding.icLogoAnim.setAnimation(R.raw.celebration_generic)
            }
            binding.icLogoAnim.playAnimation()
        }
    }

    private fun isSavingsGreaterThanOne(orderResponse: PlaceOrderResponse): Boolean {
        val savings: Double = orderResponse.wysiwygOrderSummary?.totalSavings ?: 0.0
        // The comparison is strict, so savings of exactly 1.0 still get the generic animation.
        return savings > 1.0
    }

    private fun isFlashDeliveryOrder(orderResponse: PlaceOrderResponse): Boolean {
        // A flash order is a "Delivery" service type, compared ignoring case, whose slot type
        // equals the FLASH type's text.
        return orderResponse.order?.serviceType.equals("Delivery", true) &&
                orderResponse.order?.deliveryInfo?.slotInfo?.type == EliteSlotType.FLASH.toString()
    }

    private fun navigateOrderConfirmation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If the animation has already finished after 3 seconds, navigation happens at once.
            // Otherwise the extra wait is at most 3000 ms, and progress 0.5 gets the fixed 500 ms.
            delay(3000)
            if (binding.icLogoAnim.isAnimating) {
                val progress = binding.icLogoAnim.progress
                // An animation past 0.2 gets a further 500 ms. Otherwise the wait is the remaining
                // progress × 3000, so 0.1 gives 2700 ms.
                val delayTime = if (progress > 0.2) {
                    500L
                } else {
                    val remainingProgress = 1 - progress
                    (remainingProgress * 3000).toLong()
                }
                delay(delayTime)
            }
            openOrderConfirmationPage()
        }
    }

    private fun openOrderConfirmationPage() {
        // Forwards the same bundle, including "ORDER_ARG", which the confirmation screen needs to
        // load the order and report it.
        navigateSafely(R.id.action_checkout_to_new_orderConfirmation, arguments)
    }

    companion object {
        val TAG: String = ThankYouOrderFragment::class.java.simpleName

        /**
         * Each access builds a new fragment with no arguments.
         */
        val instance: ThankYouOrderFragment
            get() = ThankYouOrderFragment()
    }

    override fun getPushSection(): String = pushSection
}
