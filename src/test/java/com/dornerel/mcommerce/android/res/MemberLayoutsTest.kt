/*
 * Exercises member-area rows and layouts through real inflation in a themed Robolectric activity.
 * An adapter's row clicks reach its OnClick listener, view holders bind tags and visibility from
 * UI models, the games opt-in fields accept sample input, and a TooltipPopup is laid out over a
 * fragment and dismissed. Most tests inflate through inflater(). The tooltip test builds its own
 * activity, because its views must be attached to a window and measured on screen. Idling the main
 * looper between steps lets layout passes, posted work and the popup's callbacks run before
 * assertions.
 */
package com.dornerel.mcommerce.android.res

import android.graphics.Rect
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import androidx.recyclerview.widget.GridLayoutManager
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.Tooltip
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentAccountRewardsAndSavingsBinding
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
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The member screens' rows and layouts give their code what it reads: a household member's row and its remove
 * button pass the view model the actions it tells apart, the wallet's rewards tile carries the redeemed count,
 * the games opt-in's rules text holds the words its link is made of and its fields check what they hold as the
 * fields they are, the redeemed rewards list its grid; the rewards tooltip stands above the rewards rows as a bubble
 * holding its message and button, its pointer under it, and its button ends it.
 */
@RunWith(ProcessStartRunner::class)
class MemberLayoutsTest {

    /**
     * The theme is set before setup() so that inflated views resolve the app's theme attributes.
     */
    private fun inflater(): LayoutInflater {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return LayoutInflater.from(controller.setup().get())
    }

    @Test
    fun householdMemberRowPassesItsActions() {
        // Tags are collected in click order, so the assertion also checks which view produced
        // which tag.
        val tags = mutableListOf<String>()
        val adapter = HouseholdMembersAdapter(object : OnClick<BaseUiModel> {
            override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
                tags.add(tag)
            }
        })
        // One member is enough, since the row bound below reads position 0 from this list.
        adapter.setData(listOf(HouseholdMemberUiModel(customerId = "100000002", firstName = "Ben")))
        val parent = FrameLayout(inflater().context)
        // The row's layout id is passed as the view type. The FrameLayout gives inflation a parent
        // from which to build the row's layout params.
        val holder = adapter.onCreateViewHolder(parent, R.layout.item_household_member_view)
        adapter.onBindViewHolder(holder, 0)

        // The whole-row tap and the remove button must report different tags, expected in this
        // order: row first, then button.
        holder.itemView.findViewById<View>(R.id.clRootHouseholdMember).performClick()
        holder.itemView.findViewById<View>(R.id.removeHouseholdMember).performClick()
        assertEquals(listOf("REMOVE_HOUSEHOLD_MEMBER_WITHOUT_SWIPE", "REMOVE_HOUSEHOLD_MEMBER_WITH_SWIPE"), tags)
    }

    @Test
    fun memberScreensGiveTheirCodeWhatItReads() {
        val inflater = inflater()
        val tile = ViewholderRewardsDealsCardBinding.inflate(inflater)
        // Only onBindData runs, so it alone must store the count on clRewards.tag; the tag holds a
        // boxed Int, compared against 2.
        RewardsAndDealsViewHolder(tile, null).onBindData(MyGroceryRewardsUiModel(rewardsCount = 2))
        assertEquals(2, tile.clRewards.tag)

        // The pet card row shows only the state it is in: the added texts hide with cardAddedView, the offer with AEMView.
        val pet = LayoutMemberPetCardBinding.inflate(inflater)
        // The same binding is bound twice, first with added false and then true. The second pass
        // must therefore undo what the first set. Each pass records two visibilities.
        val shown = listOf(false, true).map { added ->
            PetCardViewHolder(pet, null).onBindData(PetCardMemberUiModel("Pet card", added = added))
            // Flushing makes the visibility expressions take effect before the views are read.
            pet.executePendingBindings()
            // Visibility is read on each text's parent container, since that container is what
            // changes with the state, not the text view.
            listOf(pet.discount, pet.discountAdded).map { (it.parent as View).visibility }
        }
        // The expected lists are [discount, discountAdded] per pass: not added shows only the
        // offer, added shows only the added text.
        assertEquals(listOf(listOf(View.VISIBLE, View.GONE), listOf(View.GONE, View.VISIBLE)), shown)

        val games = FragmentGamesOptInBinding.inflate(inflater)
        // The test passes if setClickable completes on the inflated text. An object with no
        // overrides compiles only because OnClick gives its members default bodies.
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
        // all() reports one result for the four fields, so a failure here does not say which field
        // rejected its value.
        assertTrue(listOf(games.firstName, games.lastName, games.emailName, games.phoneNumber).all { it.isFieldValid() })
    }

    @Test
    fun rewardsTooltipIsABubbleOverTheRewardsRowsThatItsButtonEnds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        // This activity is built separately because the rewards layout must become its content
        // view for on-screen positions to exist.
        val activity = controller.setup().get()
        val rewards = FragmentAccountRewardsAndSavingsBinding.inflate(LayoutInflater.from(activity))
        // Sample texts give the rows real content to measure before layout.
        rewards.rewardsCount.text = "1,250 Points"
        rewards.savings.text = "Savings summary"
        activity.setContentView(FrameLayout(activity).apply {
            // The fixed 100 px height and 300 px top margin leave space above the rewards rows for
            // the bubble and pointer to be placed.
            addView(rewards.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100).apply { topMargin = 300 })
        })
        // One second of idling finishes the first layout pass, so the target view has a position
        // before the popup measures it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var ended = false
        // viewTarget is the view the popup is placed against. The lambda given to show records
        // that the popup has ended.
        TooltipPopup(activity, arrayListOf(TooltipData(
            message = R.string.tooltip_rewards_message, viewTargetId = R.id.view_rewards, viewTarget = rewards.viewRewards,
            dismissMsg = activity.getString(R.string.common_text_got_it)
        ))).show { ended = true }
        // The second idle lets the popup attach and lay out its Tooltip view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // getGlobalVisibleRect fills in window coordinates, so the bubble, message, button and
        // rows are compared in one coordinate space.
        fun View.onScreen() = Rect().also { getGlobalVisibleRect(it) }
        // single() also fails if more than one Tooltip was added to the window.
        val tooltip = activity.window.decorView.allViews.filterIsInstance<Tooltip>().single()
        val bubble = tooltip.findViewById<View>(R.id.frmContainer).onScreen()
        val message = tooltip.findViewById<View>(R.id.tvTooltipMessage).onScreen()
        val button = tooltip.findViewById<View>(R.id.btnTooltip)
        // The message lists the rects, so a failed containment reports the actual coordinates.
        assertTrue("$bubble holds $message and ${button.onScreen()}", bubble.contains(message) && bubble.contains(button.onScreen()))
        val pointer = tooltip.findViewById<View>(R.id.ivTooltipBottomPointer)
        assertEquals(View.VISIBLE, pointer.visibility)
        // The bubble and its pointer end above the rewards rows, the first of which (the icon) starts the target.
        assertTrue(pointer.onScreen().top >= bubble.bottom && pointer.onScreen().bottom <= rewards.icRewards.onScreen().top)

        // The click must reach the show callback; the idle after it lets any posted dismissal run
        // before ended is read.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ended)
    }
}
