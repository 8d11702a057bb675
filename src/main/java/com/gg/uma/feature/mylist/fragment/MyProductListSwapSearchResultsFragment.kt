/*
 * Shows the search results offered when swapping a product in My List, drawing them either in a
 * two-column RecyclerView grid or in a Compose product-card list, depending on a feature flag. The
 * list, selection and error view models come from the parent fragment and the activity, so the
 * selected swap item, the previous selection and the result list are shared with those screens.
 * Results arrive through swapProductDataList. A user's pick comes back through
 * onSwapItemAddToList, which updates quantity or weight and publishes the selection, and the
 * previous-selection observer then clears the old pick. Refresh triggers from
 * MainActivityViewModel re-sync matching items in a background coroutine.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel
import com.gg.uma.feature.mylist.adapter.SwapProductListAdapter
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListProductSwapResultsBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MyProductListSwapSearchResultsFragment :
  BaseFragment(R.layout.fragment_my_list_product_swap_results), DeeplinkProtocol,
  ProductListResultsListener {

  /**
   * Fixed section name this screen returns through DeeplinkProtocol.
   */
  override fun getPushSection(): String = "mylistproductswapsearchresultsfragment"
  /**
   * Search text passed in the "product_title" argument, used as the fallback query in the
   * no-results message.
   */
  private var searchEntry: String? = null
  private var categoryName: String? = null
  /**
   * Latest value of selectedSwapItemLiveData, kept up to date by its observer.
   */
  private var productModel: ProductModel? = null
  private lateinit var searchEntryViewModel: SearchEntryViewModel
  private lateinit var binding: FragmentMyListProductSwapResultsBinding
  lateinit var myListViewModel: MyListViewModel
  lateinit var mainActivityViewModel: MainActivityViewModel
  private lateinit var swapAdapter: SwapProductListAdapter
  /**
   * The flag is read once, on first access, and cached, so every branch in this fragment sees the
   * same value for its whole life.
   */
  private val listPcRedesignEnabled: Boolean by lazy {
    UtilFeatureFlagRetriever.isListPCRedesignEnabled() }

  private fun isListPCRedesignEnabled() = listPcRedesignEnabled

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view models are created here, before onViewCreated registers observers on these lateinit
    // fields.
    initViewModel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    searchEntry = arguments?.getString("product_title")


    binding = FragmentMyListProductSwapResultsBinding.bind(view)

    // Only initialize Recycler View when list product card redesign flag is disabled
    if (!isListPCRedesignEnabled()) {
      // swapAdapter is assigned only here, so every later use of it is guarded by the same flag
      // check; reading it with the flag on would throw UninitializedPropertyAccessException.
      initRecyclerView()
    }
    initObservers()
    observerProductListToBeRefresh()
    onSwapWeightedItemAddToList()
    super.onViewCreated(view, savedInstanceState)
  }

  private fun initViewModel() {
    // Scoped to the parent fragment, so this fragment must be nested; otherwise
    // requireParentFragment throws IllegalStateException.
    myListViewModel =
      ViewModelProvider(requireParentFragment(), MyListViewModelFactory(requireContext())).get(MyListViewModel::class.java)

    mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

    searchEntryViewModel = ViewModelProvider(
      requireParentFragment(),
      SearchEntryViewModel.Factory(requireContext())
    )[SearchEntryViewModel::class.java]
  }

  private fun initRecyclerView() {
    swapAdapter = SwapProductListAdapter(
      mainActivityViewModel,
      myListViewModel,
      (requireActivity() as MainActivity).productListener
    )
    binding.rvSwapProducts.adapter = swapAdapter
    // Results show two per row.
    binding.rvSwapProducts.layoutManager = GridLayoutManager(requireContext(), 2)
  }

  private fun initObservers() {
    // The progress overlay follows the view model's loading flag.
    myListViewModel.isApiLoading.observe(viewLifecycleOwner) {
      binding.umaProgressDialog.visibility = if (it) View.VISIBLE else View.GONE
    }
    myListViewModel.selectedSwapItemLiveData.observe(viewLifecycleOwner) {
      productModel = it
    }

    // Receives the Int id of the item that was picked before the current one; the two flag checks
    // are exclusive, so the old UI resets the adapter and the new UI zeroes that item in the state
    // list.
    myListViewModel.previousSelectedSwapItemLiveData.observe(viewLifecycleOwner) {
      if (!isListPCRedesignEnabled()) {
        swapAdapter.notifyAdapterForReset(it)
      }
      if (isListPCRedesignEnabled()) {
        removeAddedSwapItem(it)
      }
    }

    // The list may be null or hold null entries; the adapter gets the nulls filtered out.
    myListViewModel.swapProductDataList.observe(viewLifecycleOwner) { filteredProductList ->
      filteredProductList?.let { list ->
        if (!isListPCRedesignEnabled()) {
          swapAdapter.setData(list.filterNotNull())
        }
      }
      // Toggle visibility between RecyclerView and UI compose based on feature flag
      if (filteredProductList != null && filteredProductList.isNotEmpty()) {
        binding.noSearchResultsLayout.visibility = View.GONE

        if (isListPCRedesignEnabled()) {
          // In convertToProductModels null entries are not dropped: each becomes a ProductModel
          // with null id and zero prices.
          val productList = convertToProductModels(filteredProductList)
          // Bind product list to compose UI
          bindHorizontalProductCardComponent(productList)
        } else {
          // Fallback to RecyclerView for non-redesign (old UI)
          binding.horizontalProductCardComposeView.visibility = View.GONE
          binding.rvSwapProducts.visibility = View.VISIBLE
        }
      } else {
        binding.noSearchResultsLayout.visibility = View.VISIBLE
        binding.horizontalProductCardComposeView.visibility = View.GONE
        binding.rvSwapProducts.visibility = View.GONE

        // A non-null, non-empty query from the search view model wins; otherwise the fragment
        // argument is used, and if both are null the message text is left unchanged.
        val query = searchEntryViewModel.myListProductSwapSearchQuery.value?.takeIf {
          it.isNotNullOrEmpty()
        } ?: searchEntry
        query?.let { q ->

          view?.findViewById<TextView>(R.id.textView4)?.apply {
            // The no-results text is built by the view model from the prompt string and the query.
            text = myListViewModel.appendProductTitleToContentDescription(
              getString(R.string.hmm_we_did_not_find_any_results_for),
              q
            )
          }

        }
      }
    }

    // The error dialog is shown only while the screen is visible; the emitted action is handed
    // back to handleErrorAction on retry.
    myListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner)
    { action ->
      if (isScreenVisible()) {
        showSwapAPIErrorDialog(getString(R.string.swap_product_error_title),
          getString(R.string.swap_product_error_subtext),
          getString(R.string.tryagain_placeholder),
          getString(com.dornerel.andztp.R.string.close),
          action)
      }
    }
  }

  /**
   * A button is left out of the dialog when its text is null.
   */
  private fun showSwapAPIErrorDialog(
    title: String,
    desc: String?,
    positiveButton: String?,
    negativeButton: String?,
    action: String? = null
  ) {
    // Create the positive button if the text is provided
    val fetchPrice = positiveButton?.let {
      // Retry hands the stored action to the view model before closing the dialog.
      DialogButton(it) { dialog, _ ->
        myListViewModel.handleErrorAction(action)
        dialog.dismiss()
      }
    }

    // Create the negative button if the text is provided
    val dontFetchPrice = negativeButton?.let {
      DialogButton(it) { dialog, _ ->
        dialog.dismiss()
      }
    }

    // Show the dialog with only the provided buttons
    Utils.showMessageDialog(
      title,
      desc,
      fetchPrice,
      dontFetchPrice,
      null,
      Gravity.CENTER
    )
  }

  private fun bindHorizontalProductCardComponent(products: List<ProductModel>) {

    binding.horizontalProductCardComposeView.visibility = View.VISIBLE
    binding.rvSwapProducts.visibility = View.GONE

    // The shared state list is refilled in place, not reassigned, so every holder of that list
    // sees the new contents.
    myListViewModel._swapProductDataStateList.clear()
    myListViewModel._swapProductDataStateList.addAll(products)

    val productCardType = ProductCardItemWrapper.getProductCardType(true)

    // Each result emission calls setContent again and replaces the previous composition.
    binding.horizontalProductCardComposeView.setContent {
      ProductCardItemWrapper.updateLoadProductListResultsConfig(
        productListResults = myListViewModel.swapProductDataStateList,
        productCardType = productCardType,
        productListState = myListViewModel.swapProductDataItemListState,
        screenName = AdScreen.PRODUCT_CARD_SWAP,
      ).run {

        // The view's context is cast to MainActivity; any other host throws ClassCastException.
        LoadProductListResultsToUi(
          productListResultsConfig = this,
          mainActivityViewModel = mainActivityViewModel,
          productLister = (context as MainActivity).productListener,
          productListResultsListener = this@MyProductListSwapSearchResultsFragment
        )
      }
    }
  }


  /**
   * Price arrives in hundredths and is divided by 100.0, so 349 becomes 3.49. Missing numeric
   * fields become 0, and incrementWeight fills both incrementWeight (Float) and weightIncrement
   * (Double).
   */
  private fun convertToProductModels(dataList: List<MyListSwapProductCardUIModel?>): List<ProductModel> {
    return dataList.map { model ->
      ProductModel(
        id = model?.id,
        upc = model?.upc,
        name = model?.name,
        description = model?.description,
        imageUrl = model?.imageUrl,
        price = model?.price?.let { it / 100.0 } ?: 0.0,
        pricePer = model?.pricePer?.toDouble() ?: 0.0,
        basePricePer = model?.basePrice?.toDouble() ?: 0.0,
        sellByWeight = model?.sellByWeight,
        unitQuantity = model?.unitQuantity,
        displayType = model?.displayType?.toInt() ?: 0,
        incrementWeight = model?.incrementWeight ?: 0.0f,
        maxWeight = model?.maxWeight ?: 0.0f,
        minWeight = model?.minWeight ?: 0.0f,
        departmentName = model?.departmentName,
        weightIncrement = model?.incrementWeight?.toDouble() ?: 0.0
      )
    }
  }

  private fun observerProductListToBeRefresh() {
    /**
     * Called to listen product list to be re-fresh like
     * whenever add to list event called from other screens
     * selected product id will be fetched from this method and checked
     * re-fresh is needed on products to which any action performed like add to List,offers
     * Need to consider 2 things if refreshListWithOffers is true or false
     * whenever refreshListWithOffers is false handle single selected id
     * and in case refreshListWithOffers is true handle selected id and offers id both
     */
    mainActivityViewModel.triggerProductListToBeRefresh?.observe(viewLifecycleOwner) {
      when (it) {
        is UpdateProductListState.Success -> {
          val productIdList = it.productIdList
          // A null or empty id list triggers no refresh.
          productIdList?.takeIf { it.isNotEmpty() }?.let {
            emitProductSearchListToBeRefreshed(it)
          }
        }

        is UpdateProductListState.Failure -> {
          // A failure refreshes only the failed product's id, or nothing if that id is null.
          emitProductSearchListToBeRefreshed(listOfNotNull(it.productModel.id))
        }

        else -> {}
      }
    }
  }

  private fun emitProductSearchListToBeRefreshed(idList: List<String>?) {
    // With offers refresh on, the ids are widened to every state item that has offers and a
    // non-zero price, plus the given ids. For example, with ids ["7"], item 7 (no offers), item 9
    // (offers, 2.5) and item 11 (offers, 0.0) give ["7", "9"].
    val productIdList = if (mainActivityViewModel.refreshListWithOffers) {
      myListViewModel._swapProductDataStateList.filter {
        (it.offers.isNotEmpty() && it.price != 0.0) || idList?.contains(it.id) == true
      }.mapNotNull {
        it.id
      }
    } else {
      idList
    }
    productIdList?.let {
      // The refresh goes ahead only when containsId accepts these ids against the state list.
      if (myListViewModel.swapProductDataStateList.containsId(it)) {
        notifySearchItemHasUpdated(it, myListViewModel._swapProductDataStateList)
      }
    }
  }

  private fun notifySearchItemHasUpdated(
    refreshIdList: List<String>,
    listToUpdate: List<ProductModel>?,
    onNotify: ((index: Int, item: ProductModel) -> Unit)? = null
  ) {
    // Runs on Dispatchers.IO in the view lifecycle scope, so it ends with the view.
    val viewScope = viewLifecycleOwner.lifecycleScope
    viewScope.launch(Dispatchers.IO) {
      // An empty id list or an empty state list makes the coroutine end without work.
      if (refreshIdList.isNotEmpty()) {
        if (myListViewModel._swapProductDataStateList.isNotEmpty()) {
          // The refresh walks a copy made by toMutableList, while synced results are written back
          // into the shared state list.
          refreshHorizontalProductListState(
            listToUpdate?.toMutableList() ?: myListViewModel._swapProductDataStateList,
            refreshIdList = refreshIdList,
          ) { index, data ->
            // The refresh calls back on the main thread after this coroutine has ended, so the
            // view scope tells whether the screen is still there.
            if (index != -1 && viewScope.isActive) {
              // Nothing is written unless updateMyListSyncData returns a model.
              mainActivityViewModel.updateMyListSyncData(data)?.let {
                if (onNotify != null) {
                  onNotify.invoke(index, data)
                } else {
                  // Without an onNotify callback, the synced model replaces the entry with the
                  // same id in the shared state list.
                  val current = myListViewModel._swapProductDataStateList.indexOfFirst { p -> p.id == data.id }
                  if (current != -1) myListViewModel._swapProductDataStateList[current] = it
                }
              }
            }
          }
        }
      }
    }
  }

  /**Product List Listener
   * Starts
   */

  override fun onSwapItemAddToList(
    productModel: ProductModel?,
    onClickRequestModel: OnClickRequestModel<*>
  ) {
    // Weighted products take a separate path through the activity-scoped LiveData; others are
    // updated right here.
    productModel?.let {
      if (!it.isWeightedProduct()) {
        updateProductModel(it, onClickRequestModel.quantityAddedInProductList)
        // This must run before selectedItemForSwap is overwritten on the next line, so it compares
        // the new pick against the previous one.
        observeAlreadyAddedSwapProduct(it)
        myListViewModel.selectedItemForSwap = it.id.toString()
      } else {
        //weighted product
        it.selectedWeight =
          onClickRequestModel.selectedWeightInProductList.toFloat()
        mainActivityViewModel.selectedSwapWeightedProductLiveData.value = it
      }
    }
  }

  private fun onSwapWeightedItemAddToList() {
    // LiveData hands its latest value to a newly registered observer, so a weighted pick set
    // before this view existed is also applied here.
    mainActivityViewModel.selectedSwapWeightedProductLiveData.observe(viewLifecycleOwner) {
      it?.let {
        // This marks isWeightAdded even when the chosen weight is zero.
        updateWeightedQty(it, it.selectedWeight)
        // isDeleteFFItem is true only when a weight above zero was chosen.
        myListViewModel.isDeleteFFItem = it.selectedWeight > 0.0f
        myListViewModel.selectedSwapItemLiveData.value = it
        observeAlreadyAddedSwapProduct(it)
        // Stored as a string; observeAlreadyAddedSwapProduct later turns it back into an Int.
        myListViewModel.selectedItemForSwap = it.id.toString()
      }
    }
  }

  private fun updateProductModel(productModel: ProductModel, quantity: Int) {
    updateQty(productModel, quantity)
    // isDeleteFFItem is true only when the quantity is above zero.
    myListViewModel.isDeleteFFItem = productModel.qty > 0
    myListViewModel.selectedSwapItemLiveData.value = productModel
  }

  private fun observeAlreadyAddedSwapProduct(productModel: ProductModel) {
    myListViewModel.selectedItemForSwap?.let {
      // Picking the same product again publishes nothing; otherwise the old id is published as an
      // Int, and toInt throws NumberFormatException if that id is not numeric.
      val currentItemId = if (it == productModel.id) null else it
      currentItemId?.let { id ->
        myListViewModel.previousSelectedSwapItemLiveData.value = id.toInt()
      }
    }
  }

  private fun removeAddedSwapItem(currentItemId: Int) {
    // Items are matched by the string form of the Int id.
    myListViewModel._swapProductDataStateList.find { it.id == currentItemId.toString() }
      ?.let { productModel ->
        if (productModel.isWeightAdded) {
          updateWeightedQty(
            productModel = productModel, 0F
          )
        } else {
          updateQty(productModel, quantity = 0)
        }
        // Queues this product for a refresh with isFetchList set, so its card is redrawn.
        mainActivityViewModel.updateProductIdsToBeRefreshed(productModel, isFetchList = true)
      }
  }

  private fun updateQty(productModel: ProductModel?, quantity: Int) {
    productModel?.run {
      // All three quantity fields get the same value so the model and the card state agree.
      qty = quantity
      qtyState = quantity
      quantityAddedInProductListState = quantity
    }
  }

  private fun updateWeightedQty(productModel: ProductModel?, selectedWeight: Float) {
    productModel?.run {
      isWeightAdded = true
      selectedWeightState = selectedWeight.toDouble()
      selectedWeightInProductList = selectedWeight
      selectedWeightInProductListState = selectedWeight
      // The product's max weight is copied into both the Double state field and the Float list
      // field.
      maxWeightState = maxWeight.toDouble()
      maxWeightForProductList = maxWeight
    }
  }

  /**Product List Listener
   * Ends
   */
}
