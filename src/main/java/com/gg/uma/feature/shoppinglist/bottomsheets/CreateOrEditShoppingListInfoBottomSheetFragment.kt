/*
 * Shows a bottom sheet that lets the user create a new shopping list or rename an existing one,
 * drawing its Compose content from a UI model and sending saves to a shared ShoppingListViewModel.
 * newInstance must set the view model, UI model and source screen before the sheet shows, because
 * onViewCreated builds the content and observers from them. The Compose content reports clicks
 * back to the fragment, which validates names and calls the view model. The view model's LiveData
 * then drive the progress dialog, the Save button's disabled state, inline and dialog errors,
 * dismissal, and the screen that follows a successful create.
 */
package com.gg.uma.feature.shoppinglist.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.shoppinglist.model.CreateOrEditShoppingListInfoUiModel
import com.gg.uma.feature.shoppinglist.model.OperationType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.BottomSheetCreateOrEditShoppingListBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class CreateOrEditShoppingListInfoBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetCreateOrEditShoppingListBinding
    private lateinit var bottomSheetView: FrameLayout
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Set only once the dialog is shown, so it stays null until then.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    /**
     * Decides where the user goes after a create; newInstance replaces null with the landing
     * screen.
     */
    private var isFromScreen: ShoppingListScreens? = null

    lateinit var shoppingListViewModel: ShoppingListViewModel
    lateinit var createOrEditShoppingListInfoUiModel: CreateOrEditShoppingListInfoUiModel
    /**
     * Compose state that the content reads through a lambda, so toggling it here disables or
     * enables Save without rebuilding the content.
     */
    private val disableSaveButtonOnBottomSheet = mutableStateOf(false)
    /**
     * Holds the inline error under the name field; null means no error, and the content's
     * clearErrorMessage callback resets it to null.
     */
    val inlineErrorMessage = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the custom theme
        setStyle(
            DialogFragment.STYLE_NORMAL,
            com.dornerel.mcommerce.android.R.style.CustomShoppingListBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setContentView(com.dornerel.mcommerce.android.R.layout.bottom_sheet_create_or_edit_shopping_list)
        bottomSheetDialog.setOnShowListener { dialog ->
            (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                ?.let { view ->
                    bottomSheetView = view
                    // Forces the sheet open fully and skips the collapsed state, so swiping down
                    // hides it instead of leaving it half open.
                    mBehavior = BottomSheetBehavior.from<View>(view)
                    // Fixing state at BottomSheetBehavior.STATE_EXPANDED
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    mBehavior?.skipCollapsed = true
                }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCreateOrEditShoppingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        configureObservers()
    }

    private fun configureObservers() {

        // Mirrors the API call state in two places: a blocking progress dialog, and the disabled
        // Save button that stops a second submit while a call runs.
        shoppingListViewModel.createOrEditApiCallInProgress.observe(this) { isInProgress ->
            if (isInProgress) {
                MyListProgressDialog.createAndDisplayDialog(requireContext())
            } else {
                MyListProgressDialog.dismiss()
            }
            disableSaveButtonOnBottomSheet.value = isInProgress
        }


        // Any value, even false, dismisses the sheet, because the value itself is never read.
        shoppingListViewModel.hideCreateOrEditBottomSheet.observe(this) {
            dialog?.dismiss()
        }

        // Observed with the view lifecycle, unlike the others, which use the fragment's own
        // lifecycle.
        shoppingListViewModel.onNewCustomListCreated.observe(viewLifecycleOwner) { newlyCreatedList ->
            shoppingListViewModel.hideCreateOrEditBottomSheet.value = true
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                newlyCreatedList
            )
            // Opened from the change-list screen, the new list becomes the selection there and all
            // lists are reloaded; from any other screen, the parent fragment opens the details
            // screen for it.
            when (isFromScreen) {
                ShoppingListScreens.SHOPPING_LIST_CHANGE_LIST_SCREEN -> {
                    shoppingListViewModel.selectedChangeList.postValue(newlyCreatedList)
                    shoppingListViewModel.getCustomListV2GetAllListAPI()
                }

                else -> {
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "SHOPPING_LIST_DATA_MODEL", newlyCreatedList
                    )
                    parentFragment?.navigateSafely(
                        R.id.action_shoppingListEntryFragment_to_shoppingListDetailsFragment,
                        bundle
                    )
                }
            }

        }

        // Only the duplicate-name code shows inline under the field. Any other error opens a retry
        // dialog.
        shoppingListViewModel.createOrEditApiErrorMessages.observe(this) { error ->
            if (error == "myListNameAlreadyExists") {
                inlineErrorMessage.value =
                    getString(R.string.name_already_exists_error_message)
            } else {
                Utils.showMessageDialog(
                    getString(R.string.something_went_wrong),
                    getString(R.string.please_try_again),
                    DialogButton(
                        getString(R.string.try_again)
                    ) { _, _ ->
                        when (createOrEditShoppingListInfoUiModel.operationType) {
                            // The retry reuses the trimmed name stored in the view model at save
                            // time and skips the call when that name is empty.
                            OperationType.CREATE -> {
                                if (shoppingListViewModel.listName.length > 0) {
                                    shoppingListViewModel.createNewList(shoppingListViewModel.listName)
                                }
                            }

                            else -> {
                                // For any operation other than CREATE, the retry sends the view
                                // model's name with the model's listId, or an empty id when it is
                                // null. It runs only when the model's own listName is non-empty.
                                if (createOrEditShoppingListInfoUiModel.listName.length > 0) {
                                    shoppingListViewModel.renameCustomList(
                                        createOrEditShoppingListInfoUiModel.listId ?: "",
                                        shoppingListViewModel.listName
                                    )
                                }
                            }
                        }
                    },
                    DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                        dialog.dismiss()
                    },
                    null,
                    Gravity.CENTER
                )
            }
        }

        // Only the list-limit code gets a response here. Any other string is ignored.
        shoppingListViewModel.errorMessageLiveDataObserver.observe(this) { error ->
            when(error) {
                "CUSTOM_LIST_LIMIT_EXCEED_ERROR" -> {
                    // The title is filled with the configured maximum list count, for example a
                    // limit of 10 produces the text for 10 lists.
                    val titleText = String.format(
                        getString(R.string.customList_create_list_limit_error_title),
                        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).maxNumberOfLists.toString()
                    )
                    Utils.showMessageDialog(
                        titleText,
                        getString(R.string.customList_create_list_limit_error_msg),
                        DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                            dialog.dismiss()
                        }, null, null, Gravity.CENTER
                    )
                }
            }
        }

    }

    private fun setupBottomSheet() {
        binding.bottomSheetCreateOrRenameShoppingList.setContent {
            // remember wraps the fragment's MutableState in another state, and `by` unwraps only
            // the outer one. So disableSaveButton is the fragment's own state, and reading .value
            // in the lambda below tracks changes made by the observers.
            val disableSaveButton by remember { mutableStateOf(disableSaveButtonOnBottomSheet) }
            val errorMessage by remember { mutableStateOf(inlineErrorMessage) }
            CreateOrEditShoppingListInfoContent(
                createOrEditShoppingListInfoUiModel = createOrEditShoppingListInfoUiModel,
                onSaveButtonClicked = { listName ->
                    when (createOrEditShoppingListInfoUiModel.operationType) {
                        OperationType.CREATE -> {
                            // The create, and its analytics event, goes ahead only when the
                            // callback passes true.
                            shoppingListViewModel.isListLimitReached { limitReached ->
                                if (limitReached) {
                                    val data = HashMap<DataKeys, Any>()
                                    data[DataKeys.MODAL_LINK] = "create-new-list|save"
                                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                                        "modalClick",
                                        data
                                    )
                                    // The name is trimmed before storing. A whitespace-only entry
                                    // such as "   " becomes "", which createNewList then drops
                                    // without a call.
                                    shoppingListViewModel.listName = listName.trim()
                                    createNewList(shoppingListViewModel.listName)
                                }
                            }

                        }

                        OperationType.RENAME -> {
                            val data = HashMap<DataKeys, Any>()
                            data[DataKeys.MODAL_LINK] = "rename-list|save"
                            ShoppingListAnalyticsHelper.trackActionShoppingList(
                                "modalClick",
                                data
                            )
                            // Rename needs a listId in the UI model. The `!!` throws if it is
                            // null.
                            shoppingListViewModel.listName = listName.trim()
                            editListInfo(
                                shoppingListViewModel.listName,
                                createOrEditShoppingListInfoUiModel.listId!!
                            )
                        }

                        else -> {}
                    }
                },
                onCloseButtonClicked = {
                    when (createOrEditShoppingListInfoUiModel.operationType) {
                        // Creating has no unsaved edits to lose, so the sheet closes at once.
                        OperationType.CREATE -> {
                            dismiss()
                        }

                        OperationType.RENAME -> {
                            // Renaming asks for confirmation first. "Don't save" closes the whole
                            // sheet, while cancel closes only this confirmation dialog.
                            Utils.showMessageDialog(
                                getString(R.string.save_changes_custom_list),
                                getString(R.string.changes_will_be_lost),
                                DialogButton(getString(R.string.dont_save)) { _, _ ->
                                    dismiss()
                                },
                                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                },
                                null,
                                Gravity.CENTER
                            )
                        }

                        else -> {}
                    }
                },
                disableSaveButton = { disableSaveButton.value },
                errorMessage = { errorMessage.value },
                clearErrorMessage = {
                    this@CreateOrEditShoppingListInfoBottomSheetFragment.inlineErrorMessage.value = null
                }
            )
        }
    }

    /**
     * Skips the rename for an empty name, so a name that is blank after trimming never reaches the
     * API.
     */
    fun editListInfo(
        listName: String, listId: String
    ) {
        if (listName.isNotEmpty()) {
            shoppingListViewModel.renameCustomList(listId, listName)
        }
    }

    /**
     * Same empty-name guard as editListInfo, applied before asking the view model to create a
     * list.
     */
    fun createNewList(listName: String) {
        if (listName.isNotEmpty()) {
            shoppingListViewModel.createNewList(listName)
        }
    }

    /**
     * The view model is shared and outlives this sheet. So the progress dialog is closed, the
     * in-progress flag is reset, and any pending create or rename job is cancelled. This keeps a
     * later sheet from starting with Save disabled or getting a late result.
     */
    override fun onDestroy() {
        MyListProgressDialog.dismiss()
        shoppingListViewModel.createOrEditApiCallInProgress.value = false
        shoppingListViewModel.createOrEditListApiCallJob?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Declared here as a constant for the name length limit; nothing in this class reads it.
         */
        const val MAX_CHARACTERS_FOR_SHOPPING_LIST_NAME = 25

        val TAG: String = CreateOrEditShoppingListInfoBottomSheetFragment::class.java.simpleName

        /**
         * Sets the lateinit properties directly on the new instance. Showing a sheet built any
         * other way fails in onViewCreated with an uninitialized property.
         */
        fun newInstance(
            createOrEditShoppingListInfoUiModel: CreateOrEditShoppingListInfoUiModel,
            shoppingListViewModel: ShoppingListViewModel,
            isFromScreen: ShoppingListScreens? = null
        ) = CreateOrEditShoppingListInfoBottomSheetFragment().apply {
            this.createOrEditShoppingListInfoUiModel = createOrEditShoppingListInfoUiModel
            this.shoppingListViewModel = shoppingListViewModel
            this.isFromScreen = isFromScreen ?: ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN
        }
    }

}
