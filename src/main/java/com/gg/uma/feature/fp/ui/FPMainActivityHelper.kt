/*
 * Routes the user to FP subscription screens through the MainActivity held by Settings. The launch
 * helpers find the DashBoardFragment tagged "home" and walk child index 1 twice to reach
 * HomeFragment. If any step is missing or of another type, they do nothing.
 * navigateToFpBasedOnResponse maps a subscription status to the confirmation, settings,
 * cancellation-details or plan-choice screen, and fpErrorHandle maps an error code to plan choice
 * or settings. The shared hasLaunchedFragment flag lets the settings screen open only once,
 * because this object never sets it back to false.
 */
package com.gg.uma.feature.fp.ui

import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.ui.FpSubscriptionCancellationDetailsFragment
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import kotlin.jvm.JvmStatic

object FPMainActivityHelper {

        /**
         * Set true on the first settings launch and never reset here, so later calls to
         * launchFPSettingsFromDrawerMenu do nothing.
         */
        var hasLaunchedFragment = false
        fun launchFPSettingsFromDrawerMenu(subscriptionPlanId: String?,subscriptionStatusTrial:Boolean?, subscriptionsDetails: SubscriptionsDetails?,subscriptionStatus:String?) {
             val activity = Settings.GetSingltone().getUiContext() as? MainActivity
             val fragment = activity?.supportFragmentManager?.findFragmentByTag("home")

             if (fragment is DashBoardFragment) {
                // Index 1 assumes at least two child fragments; with fewer, the list access throws
                // instead of returning null.
                val childFragment = fragment.childFragmentManager.fragments[1]
                 if (childFragment is HomeContainerFragment) {
                     val grandChildFragment = childFragment.childFragmentManager.fragments[1]
                     if (grandChildFragment is HomeFragment) {
                         if (!hasLaunchedFragment) {
                             hasLaunchedFragment = true
                             // A null plan id becomes the text "null" through toString(), and a
                             // null trial flag becomes false because of the == true check.
                             grandChildFragment.launchFPSettings(subscriptionPlanId.toString(), (subscriptionStatusTrial == true),subscriptionsDetails,subscriptionStatus.toString())
                         }
                     }
                 }
            }
        }

        fun launchFPConfirmationScreen(subscriptionPlanId: String?,isUserOnTrial:Boolean,subscriptionsDetails: SubscriptionsDetails?) {
            val activity = Settings.GetSingltone().getUiContext() as? MainActivity
            val fragment = activity?.supportFragmentManager?.findFragmentByTag("home")

            if (fragment is DashBoardFragment) {
                val childFragment = fragment.childFragmentManager.fragments[1]
                if (childFragment is HomeContainerFragment) {
                    val grandChildFragment = childFragment.childFragmentManager.fragments[1]
                    if (grandChildFragment is HomeFragment) {
                        // This has no once-only guard, unlike the settings launch, so each call
                        // reaches launchFPConfirm.
                        grandChildFragment.launchFPConfirm(subscriptionPlanId.toString(), isUserOnTrial,subscriptionsDetails)
                    }
                }
            }
        }

        fun launchFPUnSubscriberChoosePlanFromDrawerMenu(subscriptionStatus: String?) {
            val activity = Settings.GetSingltone().getUiContext() as? MainActivity
            val fragment = activity?.supportFragmentManager?.findFragmentByTag("home")

            if (fragment is DashBoardFragment) {
                // A null status is passed on as "".
                fragment.navigateToMemberFPFragment(subscriptionStatus.orEmpty())
            }
        }
     fun navigateToFpBasedOnResponse(response: SubscriptionsDetails?,planId : String?, subscriptionStatus: String?, possibleSubscriptionsStatus: String?,cancelSubscriptionData:
         CancelSubscriptionData?,isUserOnTrial: Boolean?) {
         val activity = Settings.GetSingltone().getUiContext() as? MainActivity
         val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.fragment_container)
         // The back-stack name becomes "shopbyhistory" only when the current container fragment is
         // the last-order landing screen; otherwise it is empty.
         val shopByHistory=if(fragment is LastOrderLandingFragmentMVVM){"shopbyhistory"}
         else{""}
         // Decision table: Active with PENDING_ACTIVATION goes to confirmation; Active with no
         // cancel data goes to settings; Active with cancel data goes to cancellation details;
         // Suspended goes to settings; anything else, including null, goes to plan choice. The
         // comparisons ignore case and are false for a null receiver.
         if (subscriptionStatus.equals("Active", ignoreCase = true)) {
             if (possibleSubscriptionsStatus.equals("PENDING_ACTIVATION", ignoreCase = true) ) {
                 launchFPConfirmationScreen(planId, isUserOnTrial == true, response)
             }
             else if (cancelSubscriptionData==null) {
                 // A null isUserOnTrial reaches settings as false, through the == true check in
                 // the launcher.
                 launchFPSettingsFromDrawerMenu(planId, isUserOnTrial, response, "Active")
             } else {
                 (Settings.GetSingltone().getUiContext() as? MainActivity)?.
                 supportFragmentManager?.beginTransaction()
                     ?.replace(
                         R.id.fragment_container,
                         FpSubscriptionCancellationDetailsFragment.newInstance(
                             planId.toString(), isUserOnTrial == true, true, null, shopByHistory,
                             cancelSubscriptionData,response,"Active"
                         ),
                         "deliverySubscriptionLanding"
                     )
                     ?.addToBackStack(shopByHistory.ifEmpty { "deliverySubscriptionLanding" })
                     ?.commit()
             }
         } else if (subscriptionStatus.equals("Suspended", ignoreCase = true)){
             // Suspended goes through the same once-only settings launch, passing its own status
             // string.
             launchFPSettingsFromDrawerMenu(planId, isUserOnTrial,response,"Suspended")
         } else {
             launchFPUnSubscriberChoosePlanFromDrawerMenu(subscriptionStatus)
         }
     }

        @JvmStatic fun fpErrorHandle(response: SubscriptionsDetails?,errorCode:String?,planId : String?,isUserOnTrial:Boolean?) {
            if("OSMS-SUBSCRIPTION-00015".equals(errorCode, true)){
            launchFPUnSubscriberChoosePlanFromDrawerMenu("")
            }else{
                launchFPSettingsFromDrawerMenu(planId, isUserOnTrial,response,"Active")
            }
        }
}
