/*
 * Handles the end of the elevated-user flow: it ends the progress dialog, clears the whole
 * fragment back stack, puts the welcome offer and mbox value into the fragment's arguments, then
 * shows ElevatedUserContainerFrag in their place.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserContainerFrag
import com.dornerel.mcommerce.android.R

internal class NewToSafewayElevatedUserFlowCallback(private val safeway: NewToSafeway) : Function1<DealUiModel?, Unit> {
    override fun invoke(default: DealUiModel?) {
        safeway.endProgressDialog()
        // If the activity or its fm is null, only the dialog is ended.
        safeway.activity?.fm?.let { fm ->
            if (fm.backStackEntryCount > 0) {
                val backStackFirst = fm.getBackStackEntryAt(0)
                // Popping the first entry inclusively removes every entry above it too.
                fm.popBackStack(backStackFirst.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            safeway.arguments = Bundle().apply {
                default?.let {
                    // A null model leaves this key out; a non-null one must be Parcelable or the
                    // cast throws.
                    putParcelable("WELCOME_OFFER_BOTTOM_UI_MODEL", default as Parcelable)
                }
                putString("ELEVATED_USER_MBOX_VALUE", safeway.newToSafewayViewModel?.isElevatedUserMboxValue)
            }
            // The new fragment gets the same bundle just stored as arguments.
            fm.beginTransaction()
                .replace(
                    R.id.fragment_uma_container, ElevatedUserContainerFrag.newInstance(safeway.arguments),
                    ElevatedUserContainerFrag.TAG
                )
                .addToBackStack(ElevatedUserContainerFrag.TAG)
                .commit()
        }
    }
}
