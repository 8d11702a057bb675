package com.dornerel.mcommerce.android.res

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGamesOptInBinding
import com.dornerel.mcommerce.android.databinding.FragmentRedeemedHistoryBinding
import com.dornerel.mcommerce.android.databinding.LayoutMemberPetCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsDealsCardBinding
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.episodicgames.adapter.setClickable
import com.gg.uma.feature.household.adapter.HouseholdMembersAdapter
import com.gg.uma.feature.household.model.HouseholdMemberUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.feature.wallet.model.PetCardMemberUiModel
import com.gg.uma.feature.wallet.viewholder.PetCardViewHolder
import com.gg.uma.feature.wallet.viewholder.RewardsAndDealsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The member screens' rows and layouts give their code what it reads: a household member's row and its remove
 * button pass the view model the actions it tells apart, the wallet's rewards tile carries the redeemed count,
 * the games opt-in's rules text holds the words its link is made of and its fields check what they hold as the
 * fields they are, the redeemed rewards list its grid.
 */
@RunWith(ProcessStartRunner::class)
class MemberLayoutsTest {

    private fun inflater(): LayoutInflater {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return LayoutInflater.from(controller.setup().get())
    }

    @Test
    fun householdMemberRowPassesItsActions() {
        val tags = mutableListOf<String>()
        val adapter = HouseholdMembersAdapter(object : OnClick<BaseUiModel> {
            override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
                tags.add(tag)
            }
        })
        adapter.setData(listOf(HouseholdMemberUiModel(customerId = "100000002", firstName = "Ben")))
        val parent = FrameLayout(inflater().context)
        val holder = adapter.onCreateViewHolder(parent, R.layout.item_household_member_view)
        adapter.onBindViewHolder(holder, 0)

        holder.itemView.findViewById<View>(R.id.clRootHouseholdMember).performClick()
        holder.itemView.findViewById<View>(R.id.removeHouseholdMember).performClick()
        assertEquals(listOf("REMOVE_HOUSEHOLD_MEMBER_WITHOUT_SWIPE", "REMOVE_HOUSEHOLD_MEMBER_WITH_SWIPE"), tags)
    }

    @Test
    fun memberScreensGiveTheirCodeWhatItReads() {
        val inflater = inflater()
        val tile = ViewholderRewardsDealsCardBinding.inflate(inflater)
        RewardsAndDealsViewHolder(tile, null).onBindData(MyGroceryRewardsUiModel(rewardsCount = 2))
        assertEquals(2, tile.clRewards.tag)

        // The pet card row shows only the state it is in: the added texts hide with cardAddedView, the offer with AEMView.
        val pet = LayoutMemberPetCardBinding.inflate(inflater)
        val shown = listOf(false, true).map { added ->
            PetCardViewHolder(pet, null).onBindData(PetCardMemberUiModel("Pet card", added = added))
            pet.executePendingBindings()
            listOf(pet.discount, pet.discountAdded).map { (it.parent as View).visibility }
        }
        assertEquals(listOf(listOf(View.VISIBLE, View.GONE), listOf(View.GONE, View.VISIBLE)), shown)

        val games = FragmentGamesOptInBinding.inflate(inflater)
        setClickable(games.textCheckBox, object : OnClick<Any> {})

        assertTrue(FragmentRedeemedHistoryBinding.inflate(inflater).rvRedeemedHistory.layoutManager is GridLayoutManager)
    }

    @Test
    fun gamesOptInFieldsTakeTheCustomersDetails() {
        val games = FragmentGamesOptInBinding.inflate(inflater())
        games.firstName.editTextView.setText("Ana")
        games.lastName.editTextView.setText("Lopez")
        games.emailName.editTextView.setText("ana@example.com")
        games.phoneNumber.editTextView.setText("9255550111")
        assertTrue(listOf(games.firstName, games.lastName, games.emailName, games.phoneNumber).all { it.isFieldValid() })
    }
}
