package com.zendevia.shopping.internal.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.shopping.ShoppingEvent
import com.zendevia.shopping.databinding.FwShoppingShoppingBottomSheetBinding
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The shopping sheet: its header (back, title, cart), the pager of shopping screens and the CTA
 * footer. It follows the sheet state and the screen of [viewModel] and the events of
 * [sharedViewModel]; what the user does goes to [eventListener].
 */
internal class ShoppingBottomSheet(context: Context) : FrameLayout(context) {

    val binding: FwShoppingShoppingBottomSheetBinding =
        FwShoppingShoppingBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    var bottomSheetBehavior: ShoppingBottomSheetBehavior<View>? = null

    lateinit var viewModel: ShoppingBottomSheetViewModel
        private set

    lateinit var sharedViewModel: SharedViewModel
        private set

    @JvmField
    var eventListener: ((ShoppingEvent) -> Unit)? = null

    private var subscriptions: Job? = null

    /**
     * Shows the screens of [pagerAdapter] for the shared shopping state, until [unbind].
     */
    fun bind(
        sharedViewModel: SharedViewModel,
        shoppingImpl: ShoppingImpl,
        pagerAdapter: RecyclerView.Adapter<*>,
        coroutineScope: CoroutineScope,
        onBack: () -> Unit,
    ) {
        this.sharedViewModel = sharedViewModel
        viewModel = ShoppingBottomSheetViewModel(sharedViewModel, shoppingImpl)
        with(binding) {
            bottomSheetPager.adapter = pagerAdapter
            // Screens change with the shared state, not by swiping.
            bottomSheetPager.isUserInputEnabled = false
            bottomSheetPager.registerOnPageChangeCallback(PageChangeListener(this@ShoppingBottomSheet))
            btnCta.setOnSingleClick(PrimaryCtaClickAction(this@ShoppingBottomSheet))
            btnCtaSecondary.setOnSingleClick(SecondaryCtaClickAction(this@ShoppingBottomSheet))
            ivNavigateBack.setOnSingleClick { onBack() }
            ivShoppingCart.setOnSingleClick { shoppingImpl.openShoppingCart() }
        }
        subscriptions?.cancel()
        subscriptions = coroutineScope.launch {
            launch { BottomSheetStateSubscription(this@ShoppingBottomSheet)() }
            launch { ViewStateSubscription(this@ShoppingBottomSheet)() }
            launch { SharedEventsSubscription(this@ShoppingBottomSheet)() }
            launch { SharedNavigationSubscription(this@ShoppingBottomSheet)() }
        }
    }

    /**
     * Shows again what could not be shown.
     */
    fun retry() {
        sharedViewModel.refresh()
    }

    fun unbind() {
        subscriptions?.cancel()
        subscriptions = null
        binding.bottomSheetPager.adapter = null
    }
}
