/*
 * Holds one household member row for a list view and builds its accessibility text. The data class
 * carries the member's identity, invitation state and display flags, and its layout type defaults
 * to the household member item. Its methods turn the first name, the status and the list position
 * into spoken descriptions.
 */
package com.gg.uma.feature.household.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

data class HouseholdMemberUiModel(
    var customerId: String? = "",
    val firstChar: String? = "",
    val firstName: String? = "",
    var status: String? = "",
    var headOfHouseHold: Boolean = false,
    var invitationId: String? = "",
    var expiryDate: String? = "",
    var showInfoIcon: Boolean = false,
    var updateColor: Boolean = false,
    var showRectangleBackground: Boolean = false,
    var isMemberLogin: Boolean = false,
    var profileCustomerId: String = "",
    var isHhMemberRadioButtonChecked: Boolean = false,
    override var uiType: Int = R.layout.item_household_member_view,
    // Invitation state of the row: the member's invitation is out, the row is the invitee
    // itself, and the invitation can be sent again.
    var isInvitationSent: Boolean = false,
    var isInviteSentUser: Boolean = false,
    var hasResendInviteOption: Boolean = false
) : BaseUiModel {

    fun getContentDescription(): String {
        // A null status gives an empty description.
        return status ?: ""
    }

    fun getContentDescriptionWithGrouping(position: Int, count: Int): String {
        // Example: first name Ann, status Invited, position 2, count 3 gives "Ann Invited Button 2
        // of 3".
        return firstName.orEmpty() + " " + status + " Button " + position + " of " + count
    }

    fun getEditHhMemberModeContentDescription(position: Int, count: Int, isChecked: Boolean): String {
        // A null or empty status leaves an empty slot, so Ann at 1 of 2 reads "Ann,  1 of 2, "
        // followed by the selected or not-selected string and then the remove-member string.
        return firstName.orEmpty() + ", " + (if ((status?.length ?: 0) > 0) status else "") + " " + position + " of " + count + ", " + (if (isChecked) BannerUtils.getString(R.string.rb_ada_remove_hm_selected) else BannerUtils.getString(R.string.rb_ada_remove_hm_not_selected)) + " " + BannerUtils.getString(R.string.rb_ada_remove_household_member)
    }
}
