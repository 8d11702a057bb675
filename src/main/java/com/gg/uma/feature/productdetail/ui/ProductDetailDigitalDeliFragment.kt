/*
 * Drives a product detail screen for MTO items. onCreate resolves a fragment-scoped
 * ProductDetailsViewModelV2 and two activity-scoped view models, then copies the arguments and the
 * activity's selected product into the detail view model. onViewCreated binds the layout, wires
 * clicks and compose content, registers LiveData observers and starts the detail fetch. Results
 * come back through the observers: a detail success maps data onto the UI, and an add-to-cart
 * success refreshes the cart badge and decides whether to open the bottom sheet or leave the page.
 * Stepper callbacks recompute the quantity limit against the per-product cap and the overall MTO
 * cap.
 */
package com.gg.uma.feature.productdetail.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.feature.reviews.AllReviewsViewModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListMtoUIModel
import com.dornerel.coreui.components.DeliHeaderComponent
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.listener.MTOAddToCartListener
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsBinding
import com.dornerel.mcommerce.android.interfaces.MTOBottomSheet
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.AllReviewsFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.flow.update

/**
 * The binding passes this fragment as both the required-option listener and the MTO add-to-cart
 * listener, so adapter rows and the sticky CTA call back into the overrides below.
 */
class ProductDetailDigitalDeliFragment : BaseFragment(R.layout.fragment_product_details), ProductDetailsAdapter.RequiredOptionSelectedListener, MTOAddToCartListener {


	/**
	 * Evaluated on first access and then reused for the life of this fragment instance.
	 */
	private val isECom1pEnabled by lazy {
		IsECom1pEnabled()
	}

	private val isECom1pCustomListV1Enabled by lazy {
		IsECom1pCustomListV1Enabled()
	}

	/**
	 * Assigned in onViewCreated; every use goes through ?. so calls made before the view exists do
	 * nothing.
	 */
	private var viewBinding: FragmentProductDetailsBinding? = null

	private lateinit var productDetailsViewModel: ProductDetailsViewModelV2
	private lateinit var allReviewsViewModel: AllReviewsViewModel
	/**
	 * Activity-scoped, so the selected product, cart counts and clip events are shared with other
	 * screens.
	 */
	private lateinit var nMainActivityViewModel: MainActivityViewModel

	private var oneTimePreferences: OneTimePreferences? = null

	/**
	 * Assigned only when the sticky CTA path runs and the activity implements MTOBottomSheet;
	 * cleared in onDetach.
	 */
	private var openMTOBottomSheet: MTOBottomSheet? = null

	/**
	 * Chosen in isToAddProductToCart before the request is sent, and read by
	 * addCtaApiStatusObserver when the response arrives.
	 */
	private var addCtaAnalyticsAction = AnalyticsAction.ADD_TO_CART_NEW

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// initViewModel also runs checkArgs, so productId is set before onViewCreated calls
		// fetchProductDetailApi.
		initViewModel()
		oneTimePreferences = OneTimePreferences(Settings.GetSingltone().appContext)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Binds to the view already inflated from the layout given to BaseFragment, rather than
		// inflating a new one.
		viewBinding = DataBindingUtil.bind(view)
		// Layout expressions that read LiveData only update when the binding has a lifecycle
		// owner.
		viewBinding?.lifecycleOwner = viewLifecycleOwner
		viewBinding?.mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
		viewBinding?.viewmodel = productDetailsViewModel
		viewBinding?.isRequiredOptionSelectedListener = this
		viewBinding?.mtoAddToCartListener = this
		viewBinding?.tbPdpDetails?.setNavigationOnClickListener {
			hideDismissableBanner()
			activity?.onBackPressed()
		}
		viewBinding?.ivCart?.setOnClickListener {
			navigateToCartPage(isFromEditOrderDeepLink = false)
		}
		viewBinding?.tvCartCount?.setOnClickListener {
			navigateToCartPage(isFromEditOrderDeepLink = false)
		}
		viewBinding?.ivSearch?.setOnClickListener {
			hideDismissableBanner()
			// A null userPreferences counts as disabled and leads to the plain search container.
			val id = if (nMainActivityViewModel.userPreferences?.isAskAnythingAIEnabled() == true)
				R.id.action_product_details_to_searchWithAskAiFragment
			else R.id.action_product_details_to_search_container
			navigateSafely(id)
		}

		if(isECom1pEnabled) {
			viewBinding?.deliHeaderComposeView?.setContent {
				DeliHeaderComponent(
					headingString = productDetailsViewModel.getPdpTitle(),
					storeHoursState = productDetailsViewModel.storeHoursState)
			}
		}

		productDetailsViewModel.reviewsOnClick.observe(viewLifecycleOwner) {
			hideDismissableBanner()
			reviewClicked()
		}

		viewBinding?.addCtaCardComposeView?.setContent {
			MTOStickyAddCtaComposeView(productDetailsViewModel.mtoStickyAddCtaState)
		}

		// Observers are registered before the fetch, so the response from fetchProductDetailApi
		// reaches handleProductDetailApiResponse.
		initObservers()
		fetchProductDetailApi()

		// Every cart-count emission registers the "FLAG_SHOULD_REFRESH_CART" result listener
		// through fm again, tied to this view's lifecycle.
		nMainActivityViewModel.cartCountLiveData?.observe(viewLifecycleOwner) {
			activity?.run {
				fm?.setFragmentResultListener(
					"FLAG_SHOULD_REFRESH_CART", this@ProductDetailDigitalDeliFragment.viewLifecycleOwner
				) { _, bundle ->
					val shouldRefreshPDP = bundle.getBoolean("shouldRefreshPDP", false)
					// updatedQty is reset to -1 for every result, whether or not a refresh is
					// requested.
					productDetailsViewModel.updatedQty = -1
					if (shouldRefreshPDP) {
						// Clears extra charges before the detail page is rebuilt from the edited
						// cart.
						productDetailsViewModel.setAdditionalCharges(0.0)
						productDetailsViewModel.onBackPressFromCartToPdpLiveData.value = true
						// Refresh PDP fragment from cart and scenario: edit order.
						// Find & recreate PDP fragment to reflect modifications done during edit.
						var pdpFragment = supportFragmentManager?.findFragmentById(R.id.fragment_uma_container)
                        // Falls back to the second container when the first holds no fragment.
                        if(pdpFragment == null)
                            pdpFragment = supportFragmentManager?.findFragmentById(R.id.fragment_container)
						// Only a fragment tagged "productdetail" is recreated; a null tag compares
						// unequal, so nothing happens.
						if (pdpFragment != null && pdpFragment.tag.equals("productdetail")) {
							// The container id is read before removal so the same instance can be
							// re-added to the same place.
							val containerId = pdpFragment.id
							// The remove is committed synchronously, so the add that follows
							// re-attaches the instance and runs its view lifecycle again,
							// reloading the page.
							supportFragmentManager?.beginTransaction()
                                ?.remove(pdpFragment)
								?.commitNowAllowingStateLoss()
							supportFragmentManager?.beginTransaction()
                                ?.add(containerId, pdpFragment, "productdetail")
								?.commitAllowingStateLoss()
						}
					}
				}
			}
		}

		// After the view model builds the initial sticky CTA state, this fragment is stored in it
		// as the listener.
		setupMtoStickyAddCtaState()
	}

	companion object {
		/**
		 * Argument key read by checkArgs; when absent, the selected product's id is used.
		 */
		const val PRODUCT_ID = "PRODUCT_ID"
	}


	/**
	 * Sets quantity and weight and sends the add request without the required-option check in
	 * isToAddProductToCart; the result arrives through addCtaApiStatusObserver.
	 */
	fun addProductToCart(selectedQuantity: Int, selectedWeight: Float) {
		showProgress()
		productDetailsViewModel.productModel?.qty = selectedQuantity
		productDetailsViewModel.productModel?.selectedWeight = selectedWeight
		productDetailsViewModel.addProductToCart()
	}

	override fun onDetach() {
		super.onDetach()
		// Drops the reference to the activity-backed bottom sheet once the fragment is detached.
		openMTOBottomSheet = null
		hideDismissableBanner()
	}


	/**
	 * All observers are bound to the view lifecycle. The list-update observer exists only when the
	 * custom-list flag is on, matching the only path that calls updateProductInList.
	 */
	private fun initObservers() {
		productDetailsViewModel.mtoProductDetailsLiveData.observe(viewLifecycleOwner, productDetailsObserver)
		productDetailsViewModel.addCtaApiStatusLiveData.observe(viewLifecycleOwner, addCtaApiStatusObserver)
		nMainActivityViewModel.scissorClip.observe(viewLifecycleOwner, offerClipObserver)
		productDetailsViewModel.productRatingUpdatedLiveData.observe(viewLifecycleOwner, productRatingsObserver)
		productDetailsViewModel.mtoProductDetailsV2LiveData.observe(viewLifecycleOwner, productDetailsObserverV2)
		if (isECom1pCustomListV1Enabled)
			productDetailsViewModel.updateListCtaApiStatusLiveData.observe(viewLifecycleOwner, updateListCtaApiStatusObserver)
	}

	/**
	 * Called from initViewModel and from the error-dialog retry actions. With no arguments it
	 * returns early and leaves the view model unchanged. cartEntryId falls back to -1 and
	 * isCustomizable to false when no product is selected.
	 */
	private fun checkArgs() {
		val arguments = arguments ?: return
		productDetailsViewModel.setFromCartPage(arguments.getBoolean("isfromcart"))
		productDetailsViewModel.setFromBIACustomization(arguments.getBoolean("isFromBIAModification"))
		productDetailsViewModel.setFromShoppingList(arguments.getBoolean("IS_FROM_SHOPPING_LIST"))
		productDetailsViewModel.productId =
			arguments.getString(PRODUCT_ID) ?: nMainActivityViewModel.selectedProductModel?.id
		productDetailsViewModel.cartEntryId = nMainActivityViewModel.selectedProductModel?.entryId ?: -1
		productDetailsViewModel.isCustomizable = nMainActivityViewModel.selectedProductModel?.isMtoCustomizeProduct ?: false
		productDetailsViewModel.selectedProductModel = nMainActivityViewModel.selectedProductModel ?: ProductModel()
		productDetailsViewModel.mtoCartCountExceedsLimit = nMainActivityViewModel.isMtoCartCountExceedsLimit()
		// When the flag is on and the selected product carries a list model, the shopping-list
		// state from the arguments is overridden, the list's modifiers are copied, null
		// preferences become "", and addToListStateFlow is marked as coming from a shopping list.
		if(isECom1pCustomListV1Enabled) {
			nMainActivityViewModel.selectedProductModel?.listMtoUIModel?.let { mtoUiModel: ShoppingListMtoUIModel? ->
				productDetailsViewModel.setFromShoppingList(!mtoUiModel.isNull())
				productDetailsViewModel.mMyListSelectedModifier = mtoUiModel?.mtoModifiersUiModel
				productDetailsViewModel.preferences = mtoUiModel?.preferences ?: ""
				productDetailsViewModel.addToListStateFlow.update { it.copy(isFromShoppingList = true)}
			}
		}
	}

	/**
	 * call product detail api with productId
	 */
	fun fetchProductDetailApi() {
		// With a null or empty id nothing is fetched and no progress is shown.
		if (!productDetailsViewModel.productId.isNullOrEmpty()) {
			showProgress()
			productDetailsViewModel.triggerProductDetailV1OrV2ApiCall(productDetailsViewModel.productId)
		}
	}

	/**
	 * parent Position indicates group of modifiers item
	 * child position indicate item in each modifiers
	 */
	override fun isRequiredOptionSelected(
		parentPosition: Int, childPosition: Int, data: MTOOptionsUiModel
	) {
		// Requires the recycler to already hold a ProductDetailsAdapter, because the hard cast
		// throws otherwise.
		val productDetailsAdapter = viewBinding?.productDetailsRecyclerView?.adapter as ProductDetailsAdapter
		val list = productDetailsAdapter.itemList as ArrayList<BaseUiModel>
		var mtoModifierItem: MTOModifiersUiModel? = null
		for (item in list) {
			// The modifier group is matched by its id against parentPosition, and only the first
			// match is used.
			if (item is MTOModifiersUiModel && item.id == parentPosition) {
				mtoModifierItem = item
				break
			}
		}
		// If no group matches, the count is left alone, but the row at data.parentPositon is still
		// notified.
		mtoModifierItem?.mRequiredOptionSelectedCount = data.mRequiredOptionSelectedCount
		productDetailsAdapter.notifyItemChanged(data.parentPositon, data)

		// Update options only when calories or price factor is there
		if (data.isWrapperProduct && (data.caloriesFactor > 0 || data.priceFactor > 0))
			updateCaloriesForOptions(productDetailsAdapter, data)
	}

	/**
	 * Update options model as per the selected option's calories and price factors
	 */
	private fun updateCaloriesForOptions(
		productDetailsAdapter: ProductDetailsAdapter, data: MTOOptionsUiModel
	) {
		// parentIndex is the adapter position, so it can be passed straight to notifyItemChanged.
		productDetailsAdapter.itemList.forEachIndexed { parentIndex, baseModels ->
			(baseModels as BaseUiModel).let { base ->
				when (base) {
					is MTOModifiersUiModel -> {
						base.options?.let { options ->
							var result = false
							// result becomes true if any MTOOptionsUiModel in the group changes,
							// so the group is redrawn.
							for (item in options) {
								if (item is MTOOptionsUiModel) {
									// The call is written before `|| result` so updateOptionData
									// runs for every option; with the operands swapped,
									// short-circuiting would skip the remaining options after the
									// first change.
									result = productDetailsViewModel.updateOptionData(
										item,
										data.caloriesFactor,
										data.priceFactor
									) || result
								}
							}
							//It notifies only on position when there is change in value which is declared true
							if (result) run {
								productDetailsAdapter.notifyItemChanged(parentIndex, base)
							}
						}
					}
					else -> {}
				}
			}
		}
	}

	/**
	 * AllReviewsFragment  opens after reviews section is clicked
	 */
	private fun reviewClicked() {
		// The one-shot status observer is attached before the fetch so its result opens the
		// reviews page or shows an error.
		showProgress()
		configureApiProgressAndErrorObserver()
		allReviewsViewModel.clearReviews()
		allReviewsViewModel.observeForProductDetailPage = true
		allReviewsViewModel.productImageUrl = productDetailsViewModel.productModel?.imageUrl ?: ""
		allReviewsViewModel.productName = productDetailsViewModel.productModel?.name ?: ""
		allReviewsViewModel.productUpcId = productDetailsViewModel.productModel?.upc ?: ""

		// Uses bpnId when present, otherwise productRatingBPN, otherwise "".
		val bpnId = if (productDetailsViewModel.productModel?.bpnId != null) {
			productDetailsViewModel.productModel?.bpnId ?: ""
		} else {
			productDetailsViewModel.productModel?.productRatingBPN
				?: ""
		}
		allReviewsViewModel.productBpnId = bpnId

		allReviewsViewModel.merchantId = Utils.getReviewsMerchantId()
		allReviewsViewModel.productId = (
			productDetailsViewModel.productModel?.id ?: ""
		)
		// The outcome is delivered through apiStatusLiveData to the observer set up in
		// configureApiProgressAndErrorObserver.
		allReviewsViewModel.fetchAllReviewsDetails()
	}

	/**
	 * config progress and error message for all reviews page
	 */
	private fun configureApiProgressAndErrorObserver() {
		// All observers are removed on the first emission, so each review click reacts to exactly
		// one result.
		allReviewsViewModel.apiStatusLiveData.observe(viewLifecycleOwner) { responseObjectResource ->

			hideProgress()
			allReviewsViewModel.apiStatusLiveData.removeObservers(viewLifecycleOwner)
			// Non-null data adds AllReviewsFragment on top of "productdetail"; otherwise a
			// snackbar shows the response message.
			if (!responseObjectResource.data.isNull()) {
				Utils.addFragment(
					activity,
					AllReviewsFragment(),
					"allreviewsfragment",
					"productdetail"
				)
			} else view?.let {
                CustomSnackbar.make(
                    it, SpannableStringBuilder().append(responseObjectResource.message), CustomSnackbar.Type.ERROR,
                    marginBottom = it.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                    icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline
                )?.show()
            }

		}
	}

	private fun navigateToCartPage(isFromEditOrderDeepLink: Boolean) {
		hideDismissableBanner()
		(requireActivity() as MainActivity).launchCartFragment(isFromEditOrderDeepLink)

	}

	/**
	 * In the shopping-list path the list entry is updated instead of the cart, and the result
	 * arrives through updateListCtaApiStatusObserver.
	 */
	override fun isToAddProductToCart(
		selectedQuantity: Int, estimatedPrice: Int, selectedWeight: Float) {
		if (isECom1pCustomListV1Enabled && productDetailsViewModel.getFromShoppingList()) {
			showProgress()
			productDetailsViewModel.updateProductInList()
			return
		}

		// When adding is not allowed, the user is sent to sign-in with IS_FROM_MTO_PDP set.
		if (productDetailsViewModel.canAddToCart()) {
			val previousQuantityFromCart = productDetailsViewModel.getQuantityFromCart()
			val hasProductInCart: Boolean = previousQuantityFromCart > 0

			// Example with 2 already in the cart: selecting 3 gives CART_ADD_QUANTITY, 1 gives
			// CART_REMOVE_QUANTITY and 2 gives ADD_TO_CART_NEW. With nothing in the cart, the
			// result is always ADD_TO_CART_NEW.
			addCtaAnalyticsAction = if (hasProductInCart && selectedQuantity > 0 && selectedQuantity > previousQuantityFromCart) {
				AnalyticsAction.CART_ADD_QUANTITY
			} else if (hasProductInCart) {
				if (selectedQuantity < previousQuantityFromCart) {
					AnalyticsAction.CART_REMOVE_QUANTITY
				} else {
					AnalyticsAction.ADD_TO_CART_NEW
				}
			} else {
				AnalyticsAction.ADD_TO_CART_NEW
			}

			// A safe cast here: with no adapter the position is -1 and the add goes ahead.
			val productDetailsAdapter = viewBinding?.productDetailsRecyclerView?.adapter as? ProductDetailsAdapter
			// Finds the first modifier group whose required minimum is unmet; groups with
			// minSelect 0 are never blocking. For example, minSelect 2 with 1 selected blocks the
			// add.
			val positionToNavigate = productDetailsAdapter?.itemList?.indexOfFirst { item ->
				item is MTOModifiersUiModel && item.mRequiredOptionSelectedCount < item.minSelect && item.minSelect != 0
			} ?: -1
			if (positionToNavigate == -1) {
				showProgress()
				productDetailsViewModel.productModel?.qty = selectedQuantity
				productDetailsViewModel.productModel?.selectedWeight = selectedWeight
				productDetailsViewModel.addProductToCart()
			} else {
				// Scrolls to the incomplete group instead of adding, so no request is sent.
				viewBinding?.productDetailsRecyclerView?.layoutManager?.scrollToPosition(positionToNavigate)
			}

		} else {
			val args = Bundle()
			args.putBoolean("IS_FROM_MTO_PDP", true)
			navigateSafely(R.id.action_product_details_to_sign_in, args)
		}
	}

	override fun onQuantityStepperUpdate(updatedQty: Int, selectedWeight: Float) {
		// The projected total is the MTO quantity already in the cart plus the stepper value.
		val updatedTotalMtoCartCount = nMainActivityViewModel.getTotalMtoCartCount() + updatedQty
		updateMaxQty(updatedQty, updatedTotalMtoCartCount)
		// The toast fires only when the total equals the cap exactly, and the one-time preference
		// limits it to the first time; a null preference object skips it.
		if (updatedTotalMtoCartCount == Settings.getMaxQtyMTO()) {
			if (oneTimePreferences?.isMtoItemLimitToastShown == false) {
				oneTimePreferences?.isMtoItemLimitToastShown = true
				MtoDismissibleUi.showItemLimitToast(
					viewBinding?.root,
					viewBinding?.addCtaCardComposeView,
					AEMSupportPreferences.getInstance(requireActivity()).madeToOrderInfo?.pdpMaxItemMessage
				)
			}
		}
		// With the custom-list flag on, the stepper value is kept on the model so a later list
		// update uses it.
		if (isECom1pCustomListV1Enabled){
			productDetailsViewModel.productModel?.qty = updatedQty
			productDetailsViewModel.productModel?.selectedWeight = selectedWeight
		}

	}

	/**
	 * Update Max quantity stepper in PDP view and view model
	 */
	private fun updateMaxQty(updatedQty: Int, updatedTotalMtoCartCount: Int) {
		// Stays at updatedQty when the projected total has already reached the MTO cap.
		var qtyStepperMaxLimit = updatedQty

		// remaining quantity to be added in cart
		val qtyRemainingToBeAddedInCart: Int = Settings.getMaxQtyMTO() - updatedTotalMtoCartCount

		// check if we have more than 0 quantity left and also, check if updated count less than max quantity allowed
		val canAddItem: Boolean = (qtyRemainingToBeAddedInCart > 0 && productDetailsViewModel.productModel != null && productDetailsViewModel.productModel?.maxPurchaseQty != null && updatedQty < (productDetailsViewModel.productModel?.maxPurchaseQty
			?: 0))

		// Update Quantity stepper
		productDetailsViewModel.updatedQty = updatedQty
		productDetailsViewModel.setCanAddItemToMtoCart(canAddItem)
		// Example with a cap of 10, 4 in the cart and a stepper value of 3: if maxPurchaseQty is 5
		// the limit is 5, and if it is null the limit is 10-4-3=3. If maxPurchaseQty is 3, the
		// outer test fails and the limit stays 3.
		if (updatedTotalMtoCartCount < Settings.getMaxQtyMTO()) {
			if (productDetailsViewModel.productModel == null || productDetailsViewModel.productModel?.maxPurchaseQty == null || updatedQty < (productDetailsViewModel.productModel?.maxPurchaseQty
					?: 0)
			) {
				if (productDetailsViewModel.productModel != null && productDetailsViewModel.productModel?.maxPurchaseQty != null && updatedQty < (productDetailsViewModel.productModel?.maxPurchaseQty
						?: 0)
				) {
					qtyStepperMaxLimit = productDetailsViewModel.productModel?.maxPurchaseQty!!
				} else {
					val maxQtyMTO = Settings.getMaxQtyMTO()
					// Number is subtracted from max quantity so that we can add only remaining number to cart
					qtyStepperMaxLimit =
						maxQtyMTO - nMainActivityViewModel.getTotalMtoCartCount() - updatedQty
				}
			}
		}
		productDetailsViewModel.setMaxQuantity(qtyStepperMaxLimit)
	}

	//set cart total to the cart count live data
	fun updateCartBadge() {
		// Posting the count also triggers this fragment's cart-count observer in onViewCreated.
		val cartCount = nMainActivityViewModel.getTotalCartCount()
		nMainActivityViewModel.cartCountLiveData.value = cartCount.toString()
	}

	private fun analyticsTrackState() {
		AnalyticsReporter.trackState(AnalyticsScreen.MTO_PRODUCT_DETAILS, getProductDataMap())
	}

	/**
	 * A null action is used for screen-state tracking; only the three cart actions add the cart id
	 * field, built as the fixed seller value, the cart id and the total cart value joined by "#".
	 */
	private fun getProductDataMap(action: AnalyticsAction? = null): HashMap<DataKeys, Any> {
		val attrs = AnalyticsReporter.mapWith(DataKeys.PRODUCT, productDetailsViewModel.productModel)!!
		attrs[DataKeys.SELLER_ID] = "33333333"
		attrs[DataKeys.CHANNEL_KEY] = "made-to-order"
		attrs[DataKeys.SUB_PAGE1] = "mto"
		attrs[DataKeys.SUB_PAGE2] = "product-details"

		if (action != null && (action == AnalyticsAction.ADD_TO_CART_NEW || action == AnalyticsAction.CART_ADD_QUANTITY || action == AnalyticsAction.CART_REMOVE_QUANTITY)) {
			val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
			val cartId = cartPreferences.cartId
			attrs[DataKeys.CART_ID_MADE_TO_ORDER] =
				"33333333" + "#" + cartId + "#" + AbandonedCartAnalytics.getTotalCartValue()
		}
		return attrs
	}

	private fun trackAction(action: AnalyticsAction) {
		AnalyticsReporter.reportAction(action, getProductDataMap(action))
	}


	/**
	 * From a sticky CTA click, it returns immediately if the activity is not an MTOBottomSheet.
	 * Without the click, openMTOBottomSheet keeps whatever value it already had, possibly null.
	 */
	fun checkAddToCartBottomSheetConditions(isMtoStickyCtaClicked: Boolean = false) {
		if (isMtoStickyCtaClicked) {
			openMTOBottomSheet = activity as? MTOBottomSheet ?: return
		}
		// Over the limit, the whole MTO cart count is checked; otherwise only this product's
		// quantity in the cart.
		val totalCount = if (nMainActivityViewModel.isMtoCartCountExceedsLimit()) nMainActivityViewModel.getTotalMtoCartCount() else productDetailsViewModel.getQuantityFromCart()
		if (!nMainActivityViewModel.isMtoCartCountExceedsLimit() && isMtoStickyCtaClicked) {
			hideDismissableBanner()
			MtoDismissibleUi.dismissAll()
		}
		viewBinding?.apply {
			val updateLabel = root.context.getString(com.dornerel.pharmacy.R.string.update)
			val addToCartLabel =
				root.context.getString(com.dornerel.mcommerce.android.R.string.add_to_cart)
			// In update mode, a total of 0 turns the CTA back into add-to-cart with the stepper
			// disabled. A total at the cap opens the sheet (sticky click only) and disables the
			// CTA. Any other total disables the CTA and pops the back stack.
			if (productDetailsViewModel.mtoStickyAddCtaState.value.isUpdateButtonLabel()) {
				if (totalCount == 0) {
					productDetailsViewModel.mtoStickyAddCtaState.update {
						it.copy(
							canUpdateMtoItem = false,
							showAddCta = false
						)
					}
					MTOStickyAddCtaUiHelper.disableStepper(productDetailsViewModel.mtoStickyAddCtaState)
					productDetailsViewModel.setEnableAddUpdateCTA(false)
					//Updating cta to add to cart
					productDetailsViewModel.setAddUpdateBtnLabel(addToCartLabel)
					return
				} else if (totalCount == Settings.getMaxQtyMTO()) {
					if (isMtoStickyCtaClicked) openMTOBottomSheet?.openMTOBottomSheet(
						true,
						totalCount
					)
					productDetailsViewModel.setEnableAddUpdateCTA(false)
					return
				} else {
					productDetailsViewModel.setEnableAddUpdateCTA(false)
					activity?.supportFragmentManager?.popBackStackImmediate()
				}
				return
			}
			// In add mode at the cap, the sheet opens only for a sticky click, non-customizable
			// items switch to the update label, and the CTA is disabled.
			if (totalCount == Settings.getMaxQtyMTO()) {
				if (isMtoStickyCtaClicked) openMTOBottomSheet?.openMTOBottomSheet(
					true, totalCount
				)
				if (!productDetailsViewModel.isCustomizable) {
					productDetailsViewModel.setAddUpdateBtnLabel(updateLabel)
				}
				productDetailsViewModel.setEnableAddUpdateCTA(false)
				return
			}
			// Below the cap, the sheet is opened if available and the page is closed.
			openMTOBottomSheet?.openMTOBottomSheet(true, totalCount)
			activity?.onBackPressed()
		}
	}

	fun hideDismissableBanner() {
		viewBinding?.dismisableBanner?.clDismissibleBannerRoot?.visibility = View.GONE
	}

	fun showDismissibleBanner() {
		// The configured message is preferred; when it is null or empty, the resource text filled
		// with the MTO cap is used.
		val bannerMessage = AEMSupportPreferences.getInstance(requireActivity()).madeToOrderInfo?.dissmissableBannerMessage
		if (!bannerMessage.isNullOrEmpty()) {
			viewBinding?.dismisableBanner?.tvMtoReviewOrderHyperlink?.text =
				AEMSupportPreferences.getInstance(requireActivity()).madeToOrderInfo?.dissmissableBannerMessage
		} else {
			viewBinding?.dismisableBanner?.tvMtoReviewOrderHyperlink?.text = requireActivity().resources.getString(
				R.string.mto_add_to_cart_bottom_sheet_limit_msg,
				Settings.getMaxQtyMTO().toString()
			)
		}
		viewBinding?.dismisableBanner?.clDismissibleBannerRoot?.visibility = View.VISIBLE
	}

	fun setDismissibleBannerClickListener() {
		viewBinding?.dismisableBanner?.ivCloseDismissibleBanner?.setOnClickListener {
			hideDismissableBanner()
		}
		// Tapping the banner text opens checkout.
		viewBinding?.dismisableBanner?.tvMtoReviewOrderHyperlink?.setOnClickListener {
			(requireActivity() as MainActivity).launchCheckoutFragment()
		}
	}

	private val productDetailsObserver = Observer { dataWrapper: DataWrapper<CatalogProduct> ->
		handleProductDetailApiResponse(dataWrapper)
	}

	/**
	 * V1 and V2 detail responses share one generic handler.
	 */
	private val productDetailsObserverV2 = Observer { dataWrapper: DataWrapper<ProductDetailResponseV2> ->
		handleProductDetailApiResponse(dataWrapper)
	}

	private fun <T> handleProductDetailApiResponse(dataWrapper: DataWrapper<T>?) {
		// Progress is hidden before the null check, so the spinner also clears on a null emission.
		hideProgress()
		if (dataWrapper == null) return
		when (dataWrapper.status) {
			DataWrapper.STATUS.SUCCESS -> {
				productDetailsViewModel.setStickyCtaVisibility(true)
				productDetailsViewModel.mapDataOnUi()
				// When the MTO cart is over its limit, the banner is shown and its close and
				// checkout clicks are wired.
				if (nMainActivityViewModel.isMtoCartCountExceedsLimit()) {
					showDismissibleBanner()
					setDismissibleBannerClickListener()
				}
				analyticsTrackState()
			}
			else -> {
				// Retry re-reads the arguments and fetches again; cancel dismisses the dialog and
				// leaves the page.
				displayError(dataWrapper.errorCode, dataWrapper.message, { _, _ ->
					checkArgs()
					fetchProductDetailApi()
				}, { di, _ ->
					di.dismiss()
					activity?.supportFragmentManager?.popBackStack()
				}, Gravity.START)
			}
		}
	}

	private val addCtaApiStatusObserver = Observer { dataWrapper: DataWrapper<Any> ->
		hideProgress()
		// Analytics are reported for both success and failure, using the action chosen before the
		// request.
		trackAction(addCtaAnalyticsAction)
		if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
			updateCartBadge()
			// true makes the sticky-click path run, which may open the bottom sheet or close the
			// page.
			checkAddToCartBottomSheetConditions(true)
			updateHorizontalOrCarouselProductCardList()
		} else {
			// Retry here only re-reads the arguments; the add request is not sent again.
			displayError(dataWrapper.errorCode, dataWrapper.message, { _, _ ->
				checkArgs()
			}, { di, _ ->
				di.dismiss()
			}, Gravity.START)
		}
	}

	private val offerClipObserver =
		Observer { clippedMainPage: Boolean ->
			if (clippedMainPage) {
				nMainActivityViewModel.refreshListWithOffers = true
				updateHorizontalOrCarouselProductCardList()
				productDetailsViewModel.onOfferClipped()
			}
		}

	/**
	 * Uses the core DataWrapper type; on failure it only hides progress.
	 */
	private val updateListCtaApiStatusObserver =
		Observer { dataWrapper: com.dornerel.core.component.data.DataWrapper<out Any> ->
			hideProgress()
			if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
				nMainActivityViewModel.addToListLiveData.postValue(true)
			}
		}

	/**
	 * The new rating, review count and reviews flag reach the list only when the adapter is a
	 * ProductDetailsAdapter.
	 */
	private val productRatingsObserver =
		Observer { dataWrapper: com.dornerel.core.component.data.DataWrapper<Boolean> ->
			if (dataWrapper.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
				(viewBinding?.productDetailsRecyclerView?.adapter as? ProductDetailsAdapter)?.setRatingBarData(
					rating = productDetailsViewModel.getProductAvgRating(),
					totalCount = productDetailsViewModel.getProductReviewCount(),
					shouldReviewsEnabled = productDetailsViewModel.getReviewsEnabled(),
				)
			}
		}

	/**
	 * Update Product Ids to be refreshed for MTO products
	 */
	private fun updateHorizontalOrCarouselProductCardList() {
		// Queues this product for refresh in product cards elsewhere; does nothing if the model is
		// null.
		productDetailsViewModel.productModel?.let {
			nMainActivityViewModel.updateProductIdsToBeRefreshed(it)
		}
	}

	private fun initViewModel() {
		// Fragment-scoped, unlike the two activity-scoped view models below, which share state
		// across screens.
		productDetailsViewModel = ViewModelProvider(this, ProductDetailsViewModelV2.Factory())[ProductDetailsViewModelV2::class.java]

		//viewModel for AllReviews
		allReviewsViewModel =
			ViewModelProvider(requireActivity(), AllReviewsViewModel.Factory())[AllReviewsViewModel::class.java]
		nMainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
		// Runs last because it reads from both productDetailsViewModel and nMainActivityViewModel.
		checkArgs()
	}

	private fun setupMtoStickyAddCtaState() {
		productDetailsViewModel.setupMtoStickyAddCtaState()
		productDetailsViewModel.mtoStickyAddCtaState.update {
			it.copy(
				mtoAddToCartListener = this
			)
		}
	}
}
