/*
 * Shows a bottom sheet of wine products that arrive as a parcelable UI model in the fragment
 * arguments. onCreate reads that model and sets a global wine-screen flag. onViewCreated binds the
 * layout and picks between the data-bound list and a Compose list of horizontal product cards fed
 * from a snapshot state list. onDestroy clears the global flag and the shared view model flag. The
 * dialog opens fully expanded and cannot be dragged.
 */
package com.gg.uma.feature.wineshop.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.activityViewModels
import com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.FragmentDialogWineShopSeeAllBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

@Suppress("MagicNumber")
class WineShopSeeAllDialogFragment : BottomSheetDialogFragment(), ProductListResultsListener {

    private lateinit var mBinding: FragmentDialogWineShopSeeAllBinding

    /**
     * Scoped to the host activity, so the isCalledFromMTOSeeAllBottomSheet flag reset here is seen
     * by other screens using the same view model.
     */
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel> { MainActivityViewModel.Factory() }

    private var wineBottomSheetUiModel: WineBottomSheetUiModel? = null

    /**
     * Read once per fragment instance, on first access in onViewCreated.
     */
    private val isNewPCVineCellarCardEnabled by lazy {
        UtilFeatureFlagRetriever.isNewPcVineCellarEnabled()
    }

    private val isMtoPCRedesignEnabled by lazy {
        UtilFeatureFlagRetriever.isMtoPCRedesignEnabled()
    }

    /**
     * Needs the fragment to be attached to MainActivity. It is first resolved when onViewCreated
     * binds the listener.
     */
    private val productLister: ProductListener by lazy { (context as MainActivity).baseActivityProductListener }

    /**
     * A Compose snapshot list, so the product cards recompose when its contents change.
     */
    private val wineSeeAllProducts = mutableStateListOf<ProductModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Global flag that stays true until onDestroy clears it.
        Constants.IS_FROM_WINE_SCREEN = true
        // Stays null if the argument is missing. The new-card check in onViewCreated then comes
        // out false, so the data-bound list is used.
        wineBottomSheetUiModel = arguments?.getParcelable("WS_SEE_ALL_BOTTOM_UI_MODEL")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentDialogWineShopSeeAllBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // New card outside the MTO landing when its flag is on; on the MTO landing it follows the redesign flag
        val useNewPCVineCellarCard = (isNewPCVineCellarCardEnabled && !(wineBottomSheetUiModel == null || wineBottomSheetUiModel?.isFromMtoLanding == true)) || (isMtoPCRedesignEnabled && wineBottomSheetUiModel?.isFromMtoLanding == true)
        mBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            mainViewModel = mainActivityViewModel
            listener = productLister
            isNewPCVineCellarCardEnabled = useNewPCVineCellarCard
            viewModel = wineBottomSheetUiModel
            bottomSheetClose.setOnClickListener {
                // Reset before dismissing. onDestroy resets it again for dismissals that bypass
                // this button.
                mainActivityViewModel.isCalledFromMTOSeeAllBottomSheet = false
                dismiss()
            }
        }
        if (useNewPCVineCellarCard) {
            bindHorizontalProductCardComponent(wineBottomSheetUiModel?.data)
        }
        // Applies the bound variables now rather than on the next frame.
        mBinding.executePendingBindings()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                // Set in the show listener so that expansion happens once the sheet is on screen.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
            }
            setCanceledOnTouchOutside(true)
        }
    }

    private fun bindHorizontalProductCardComponent(data: List<ProductModel>?){
        // Hides the data-bound list so that only the Compose cards are visible.
        mBinding.aemList.visibility = View.GONE
        mBinding.horizontalProductCardComposeView.visibility = View.VISIBLE

        // With null data the list is left as it is, which is empty on the first call.
        if (data != null) {
            wineSeeAllProducts.clear()
            wineSeeAllProducts.addAll(data)
        }

        // The see-all sheet shows the wines as horizontal product cards.
        val productCardType = ProductCardItemWrapper.getProductCardType(isToDisplayHorizontalProductCard = true)

        mBinding.horizontalProductCardComposeView.setContent {
            // Built on each recomposition from the same state list, always in the IDLE state.
            val loadProductListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                getWineSeeAllProductStateList(),
                productCardType = productCardType,
                productListState = ProductListState.IDLE,
            )

            LoadProductListResultsToUi(
                productListResultsConfig = loadProductListResultsConfig,
                mainActivityViewModel = mainActivityViewModel,
                productLister = productLister,
                productListResultsListener = this@WineShopSeeAllDialogFragment,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the assignment in onCreate, so later screens do not see the wine-screen flag.
        Constants.IS_FROM_WINE_SCREEN = false
        mainActivityViewModel.isCalledFromMTOSeeAllBottomSheet = false
    }


    companion object {
        val TAG = "WineShopSeeAllDialogFragment"
    }

    /**
     * Returns the backing list itself, not a copy, so the Compose content observes changes made in
     * bindHorizontalProductCardComponent.
     */
    private fun getWineSeeAllProductStateList(): SnapshotStateList<ProductModel> {
        return wineSeeAllProducts
    }
}
