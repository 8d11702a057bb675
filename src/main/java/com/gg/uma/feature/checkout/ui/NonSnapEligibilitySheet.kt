/*
 * Shows a full-height bottom sheet listing the items of one cart and store, where the user can
 * delete a single item or remove all of them. getInstance stores the ids in the arguments and the
 * dismiss callback in a field. onViewCreated wires the close button, the observers and a row touch
 * listener, then calls fetchCart with those ids. Each cart emission that carries data replaces
 * viewModel.nonSnapCartListItems and clears loading, while deleteItem turns loading on first. Any
 * onSnapItemsRemove emission closes the sheet, and every dismissal runs the callback.
 */
package com.gg.uma.feature.checkout.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.cartv2.UmaSlideToRevealInterface
import com.gg.uma.feature.cartv2.viewmodel.CartBaseViewModelFactory
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentSnapEligibilitySheetBinding
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel

class NonSnapEligibilitySheet : BottomSheetDialogFragment(),
    UmaSlideToRevealInterface {

    /**
     * Set in onCreateView and read only through safe calls, so a call made before inflation does
     * nothing.
     */
    private var binding: FragmentSnapEligibilitySheetBinding? = null

    // Invoked when the sheet is dismissed
    private var refreshCheckoutOnDismiss: (() -> Unit)? = null

    /**
     * Scoped to this fragment, so it survives configuration changes for as long as the fragment
     * lives; its factory takes the application context from the Settings singleton.
     */
    private val viewModel: NonSnapCartViewModel by viewModels {
        NonSnapCartViewModel.Factory(
            CartRepository(),
            CartPreferences(Settings.GetSingltone().appContext),
            DeliveryTypePreferences(Settings.GetSingltone().appContext)
        )
    }

    private val cartViewModelV2: CartViewModelV2 by viewModels {
        CartBaseViewModelFactory(Settings.GetSingltone().appContext)
    }

    /**
     * Lazy, so the cast runs on first access, in onCreateView; a host that is not MainActivity
     * throws ClassCastException there.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    companion object {
        @JvmStatic
        val TAG = "NonSnapEligibilitySheet"
        /**
         * The ids are kept in each sheet's arguments, so every instance keeps its own and the sheet
         * the system recreates, through the no-argument constructor, fetches the same cart.
         */
        private const val ARG_CART_ID = "cartId"
        private const val ARG_STORE_ID = "storeId"

        /**
         * The callback lives only in a field and not in the arguments, so a sheet the system
         * recreates has a null callback and refreshes nothing on dismiss.
         */
        fun getInstance(
            cartId: String,
            storeId: String,
            refreshCheckoutOnDismiss: (() -> Unit)? = null
        ): NonSnapEligibilitySheet {
            val fragment = NonSnapEligibilitySheet()
            fragment.refreshCheckoutOnDismiss = refreshCheckoutOnDismiss
            fragment.arguments = Bundle().apply {
                putString(ARG_CART_ID, cartId)
                putString(ARG_STORE_ID, storeId)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSnapEligibilitySheetBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        binding?.mainViewModel = mainActivityViewModel
        binding?.cartVieModelV2 = cartViewModelV2
        return binding?.root
    }


    /**
     * Returns false for an empty cart, since any matches nothing.
     */
    private fun isAnyMadeToOrderItems(): Boolean {
        return viewModel.cartItems.any { cartItem ->
            cartItem.isMadeToOrderProduct
        }
    }

    /**
     * The show listener defers sizing until the dialog's sheet container exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_snap_eligibility_sheet)
        dialog.setOnShowListener { di -> prepareBottomSheet(di) }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set close button listener
        binding?.nonSnapCartClose?.setOnClickListener {
            dismiss()
        }


			 // Emissions with null data are ignored, so loading stays on until an emission carries
			 // data.
			 viewModel.nonSnapCartLiveData.observe(viewLifecycleOwner) { eventData ->
              eventData.data?.let { cartDetail -> viewModel.nonSnapCartListItems = cartDetail
                   viewModel.setSnapLoading(false) }}

        binding?.rvNonSnapCartList?.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            // Runs for every touch on the list so open rows can be closed; returning false lets
            // the rows still receive the event.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                closeOpenedSlides(rv, e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        // The emitted value is not read; any emission dismisses the sheet.
        viewModel.onSnapItemsRemove.observe(viewLifecycleOwner) { isOtpVerified ->
         dismiss()
        }
        binding?.btnNonSnapRemoveAll?.setOnClickListener {
            viewModel.removeAllSnapItems()
        }
        binding?.rvNonSnapCartList?.setNestedScrollingEnabled(true)
        // Called after the observers are registered, so the result is observed; a missing id
        // becomes an empty string, and requireArguments throws if the sheet was built without
        // getInstance.
        viewModel.fetchCart(requireArguments().getString(ARG_CART_ID).orEmpty(), requireArguments().getString(ARG_STORE_ID).orEmpty())
    }


    /**
     * If the dialog is not a BottomSheetDialog or the container is not found, the safe calls skip
     * all sizing.
     */
    private fun prepareBottomSheet(bottomSheet: DialogInterface) {
        // Transparent sheet background, expanded to full height
        (bottomSheet as? BottomSheetDialog)?.findViewById<FrameLayout>(
            com.instabug.all.R.id.design_bottom_sheet
        )?.apply {
            setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(this)
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            requestLayout()
        }

    }
    /**
     * A null id is ignored; otherwise loading stays on until the next cart emission with data
     * clears it.
     */
    fun deleteItem(productId: String?) {
        productId?.let {
            viewModel.setSnapLoading(true)
            viewModel.deleteCartItem(it)
        }
    }

    /**
     * Runs for every dismissal path, including the close button and the onSnapItemsRemove
     * observer, before the base class tears the dialog down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Called when user swipes down or dismisses the sheet
        refreshCheckoutOnDismiss?.invoke()
        super.onDismiss(dialog)
    }
}
