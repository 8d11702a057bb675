/*
 * Shows a Compose screen for moving one shopping-list item from its current list to another chosen
 * list, or for creating a new list. onCreate copies the arguments into fields and into a
 * ShoppingListViewModel scoped to this fragment, then requests all lists; the page sends taps back
 * through onClickListener. Saving calls moveItem, and the observers set up in configureObserver
 * either close the screen with a snackbar when the move event arrives or show retry dialogs for
 * known error messages. Leaving pops the back stack entry named "ChangeShoppingListFragment" after
 * calling onHiddenChanged(false) on the fragment reported as displayed.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.ui.components.ChangeShoppingListPage
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ChangeShoppingListFragment : Fragment(), DeeplinkProtocol {
    /**
     * Product id from the "product_id" argument; when set, moveItem moves by product id and
     * ignores itemId.
     */
    private var bpnId: String? = null
    /**
     * List item id from the "listItemId" argument; moveItem uses it only when bpnId is null, and
     * it is also passed to the success snackbar.
     */
    private var itemId: String? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    private var composeView: ComposeView? = null


    companion object {
        /**
         * Null arguments are stored as null bundle entries, so the let blocks in onCreate skip
         * them and the fields stay null.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            shoppingListDataModel: ShoppingListDataModel? = null,
            bpnId: String? = null,
            itemId: String? = null
        ): ChangeShoppingListFragment =
            ChangeShoppingListFragment().apply {
                arguments = Bundle().apply {
                    putString("product_id", bpnId)
                    putString("listItemId", itemId)
                    putParcelable(
                        "SHOPPING_LIST_DATA_MODEL",
                        shoppingListDataModel
                    )
                }
            }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before the argument handling below, because shoppingListViewModel is lateinit
        // and assigned here, and the observers are registered here too.
        initializeViewModel()
        // The passed model becomes both the original list and the initial selection, so the
        // back-press check sees no change until the user picks another list. postValue sets the
        // selection later on the main thread, not immediately.
        arguments?.getParcelable<ShoppingListDataModel>("SHOPPING_LIST_DATA_MODEL")?.let {
            shoppingListViewModel.shoppingListDataModel = it
            shoppingListViewModel.selectedChangeList.postValue(it)
        }
        arguments?.getString("product_id")?.let {
            bpnId = it
        }
        arguments?.getString("listItemId")?.let {
            itemId = it
        }
        // Requests every list each time the fragment is created, so the page can show them as
        // targets.
        shoppingListViewModel.getCustomListV2GetAllListAPI()
        ShoppingListAnalyticsHelper.trackStateShoppingList(AnalyticsScreen.CHANGE_OR_CREATE_LIST_SCREEN,HashMap())

    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Refetches on both hide and show, since hidden is not checked.
        shoppingListViewModel.getCustomListV2GetAllListAPI()
        super.onHiddenChanged(hidden)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on every call; the page reads state from the two view models
        // and reports taps to onClickListener.
        return ComposeView(requireContext()).apply {
            this@ChangeShoppingListFragment.composeView = this
            setContent {
                ChangeShoppingListPage(
                    shoppingListViewModel = shoppingListViewModel,
                    mainActivityViewModel = mainActivityViewModel,
                    clickAction = ::onClickListener
                )
            }
        }
    }


    private fun initializeViewModel() {
        // The activity-scoped model is shared with the host, while the shopping-list model is
        // scoped to this fragment, so its selection state lives only as long as this fragment.
        mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        shoppingListViewModel =
            ViewModelProvider(
                this,
                ShoppingListViewModelFactory(requireActivity())
            ).get(ShoppingListViewModel::class.java)
        // Observers use the fragment itself as lifecycle owner, so they stay registered for the
        // fragment's whole life rather than per view.
        configureObserver()
        // dashboardViewModel is assigned only when a context is attached.
        context?.let {
            dashboardViewModel =
                ViewModelProvider(
                    requireActivity(),
                    DashboardViewModelFactory(requireContext().applicationContext)
                ).get(
                    DashboardViewModel::class.java
                )
        }
    }

    internal fun onClickListener(action: ShoppingListClickAction){
        when(action){
            is ShoppingListClickAction.OnBackPressed -> {
                // Compares the original list with the current selection through equals; if they
                // differ, a dialog offers to leave without saving or to stay, otherwise the screen
                // closes at once.
                if((shoppingListViewModel.shoppingListDataModel != shoppingListViewModel.selectedChangeList.value)) {
                    Utils.showMessageDialog(
                        getString(R.string.save_changes_custom_list),
                        getString(R.string.changes_will_be_lost),
                        DialogButton(getString(R.string.dont_save)) { dialog, which ->
                            onBackPressed()
                        },
                        DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, which ->
                            dialog.dismiss()
                        },
                        null,
                        Gravity.CENTER
                    )
                } else {
                    onBackPressed()
                }
            }
            is ShoppingListClickAction.SaveToList -> {
                moveItem()
            }
            is ShoppingListClickAction.GoToList -> {
                // A null model leaves the static selection on ShoppingListEntryFragment unchanged,
                // so the next screen shows whatever was stored before.
                action.shoppingListDataModel?.let {
                    ShoppingListEntryFragment.selectedShoppingListDataModel = it
                }
                // The analytics map is set before the navigation call so the launched screen can
                // report where it was opened from.
                AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.nav" to "cta:change-or-create-list|button|go-to-list"))
                (activity as MainActivity).launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN)
            }
            is ShoppingListClickAction.NavigateToCreateList -> {
                openCreateOrEditBottomSheet()
            }
            // Actions of the other list screens do nothing here.
            else -> Unit
        }
    }

    private fun moveItem() {
        // The original list is the source and the current selection is the destination.
        val fromListId: String? = shoppingListViewModel.shoppingListDataModel?.listId
        val toListId: String? = shoppingListViewModel.selectedChangeList.value?.listId

        val productBpn = bpnId
        val listItemId = itemId

        // Product id takes precedence: with bpnId "123" and itemId "9" both set, the move goes by
        // "123". If both ids are null, or either list id is null, nothing is sent and no error is
        // shown.
        if (productBpn != null && fromListId != null && toListId != null) {
            shoppingListViewModel.moveItems(
                productBpn,
                fromListId,
                toListId
            )
        } else if (listItemId != null && fromListId != null && toListId != null) {
            // The product id keeps its default value when moving by list item id
            shoppingListViewModel.moveItems(
                srcListId = fromListId,
                dtnListId = toListId,
                itemId = listItemId
            )
        }
    }

    private fun openCreateOrEditBottomSheet() {
        // The bottom sheet opens only when the callback receives true; otherwise the tap has no
        // visible effect here.
        shoppingListViewModel.isListLimitReached { limitReached ->
            if(limitReached){
                val operationType = OperationType.CREATE
                // The sheet gets this fragment's view model and is shown in the child fragment
                // manager, so it is tied to this fragment's lifetime.
                CreateOrEditShoppingListInfoBottomSheetFragment.newInstance(
                    CreateOrEditShoppingListInfoUiModel(
                        operationType = operationType
                    ),
                    shoppingListViewModel = shoppingListViewModel,
                    isFromScreen = ShoppingListScreens.SHOPPING_LIST_CHANGE_LIST_SCREEN
                )
                    .show(
                        childFragmentManager,
                        CreateOrEditShoppingListInfoBottomSheetFragment.TAG
                    )
            }
        }
    }

    private fun configureObserver() {
        // On a completed move the screen is closed first, then a snackbar is shown for the
        // selected list if one exists, passing both ids so it can describe what moved.
        shoppingListViewModel.onItemMovedEvent.observe(this, Observer {
            this@ChangeShoppingListFragment.onBackPressed()
            if (shoppingListViewModel.selectedChangeList.value != null) {
                Util.customListSnackbar(
                    mainActivityViewModel, null ,"", bpnId,
                    shoppingListViewModel.selectedChangeList.value!!, true,
                    true, itemId
                )
            }
        })

        // Error messages are matched by exact string; any other message is ignored by this screen.
        shoppingListViewModel.errorMessageLiveDataObserver.observe(this) { errorMessage ->
            if (errorMessage.equals("mylistMoveItemsError"))
                Utils.showMessageDialog(
                    getString(R.string.something_went_wrong),
                    getString(R.string.please_try_again),
                    DialogButton(getString(R.string.try_again)) { dialog, which ->
                        this@ChangeShoppingListFragment.moveItem()
                        dialog.dismiss()
                    },
                    DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, which ->
                        dialog.dismiss()
                    },
                    null,
                    Gravity.CENTER
                )
            else if (errorMessage.equals("myListSyncGetAllErrorMultiList")) {
                Utils.showMessageDialog(
                    getString(R.string.something_went_wrong),
                    getString(R.string.please_try_again),
                    DialogButton(getString(R.string.try_again)) { dialog, which ->
                        shoppingListViewModel.getCustomListV2GetAllListAPI()
                        dialog.dismiss()
                    },
                    DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, which ->
                        dialog.dismiss()
                    },
                    null,
                    Gravity.CENTER
                )
            } else if (errorMessage.equals("CUSTOM_LIST_LIMIT_EXCEED_ERROR"))
                Utils.showMessageDialog(
                    String.format(
                        getString(R.string.customList_create_list_limit_error_title), AEMSupportPreferences.getInstance(
                            Settings.GetSingltone().appContext).maxNumberOfLists.toString()),
                    getString(R.string.customList_create_list_limit_error_msg),
                    DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, which ->
                        dialog.dismiss()
                    },
                    null,
                    null,
                    Gravity.CENTER
                )
        }
    }

    fun onBackPressed() {
        (activity as? MainActivity)?.let {
            if(com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(it)!= null){
                // Calls onHiddenChanged(false) on whatever fragment the helper reports as
                // displayed, so it can run its visible-again logic before this entry is popped.
                com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(it)?.onHiddenChanged(false)
            }
            // Pops inclusively by name, removing this entry and any above it; this works only if
            // the transaction was added under the name "ChangeShoppingListFragment".
            it.fm?.popBackStack("ChangeShoppingListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Section name this fragment returns for DeeplinkProtocol.
     */
    override fun getPushSection() = "ChangeShoppingList"
}
