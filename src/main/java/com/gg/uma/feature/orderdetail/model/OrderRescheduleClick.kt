package com.gg.uma.feature.orderdetail.model

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import androidx.lifecycle.Observer
import androidx.navigation.Navigation

interface OrderRescheduleClick {

    // Launch Progressive flow and Navigate to the new time slot
    fun launchNewOrderRescheduleFragment(
        fragment: BaseFragment?,
        btnText: String,
        orderId: String,
        storeId: String,
        isFromDeepLink: Boolean,
        rescheduleOrderDetails: RescheduleOrderDetails?
    ) {
        val formattedAddress = rescheduleOrderDetails?.getFormattedAddress()
        val zipCode = rescheduleOrderDetails?.getZipCode()
        val serviceType = rescheduleOrderDetails?.order?.serviceType
        // The slot selector opens in reschedule mode (4), not as a progressive flow. A missing
        // service type is passed as an empty string, while address and zip may stay null.
        val bundle = SlotSelectorFragment.prepareBundle(
            btnText = btnText,
            mode = 4,
            isInProgressiveFlow = false,
            isfromDeepLink = isFromDeepLink,
            orderId = orderId,
            storeId = storeId,
            address = formattedAddress,
            serviceType = serviceType ?: "",
            zipcode = zipCode
        )

        // Without a fragment or its view there is nothing to navigate from, so the method returns
        // before observing or navigating.
        val navController = Navigation.findNavController(fragment?.view ?: return)
        // The observer is registered on the current back stack entry before navigating away, so a
        // value later set under "ProgressiveFlowExited" reaches this fragment; binding it to
        // viewLifecycleOwner stops it with the view.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ProgressiveFlowExited")
            ?.observe(fragment.viewLifecycleOwner, Observer<Boolean> {
                // Any emitted value, true or false, makes the fragment run its visible-again
                // handling.
                fragment.onHiddenChanged(false)
            })

        fragment.navigateSafely(
            R.id.action_homeFragment_to_progressiveFlow,
            bundle
        )
    }
}
