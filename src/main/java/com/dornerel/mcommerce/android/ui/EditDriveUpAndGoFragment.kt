/*
 * A screen for choosing a drive-up pickup store, built on EditDugViewModel and a DugStoreAdapter
 * list. onCreateView reads the integer mode from the arguments, and initViews wires the adapter,
 * registers three LiveData observers and then starts syncDugStores. Store results come back
 * through dugStoresObserver, and taps on the list arrive at onDugClicked. A tap either records the
 * selection for a later save or commits it at once, depending on isWithButton. Save results reach
 * onPreferenceUpdateSuccess, which leaves the screen in a way that depends on the mode and then
 * refreshes offers and feature flags.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DugStoreAdapter
import com.dornerel.mcommerce.android.databinding.FragmentEditDugBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Store
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.EditDugViewModel

class EditDriveUpAndGoFragment : BaseFragment(), DugStoreAdapter.OnDugStoreItemListener, MyAccountBase {
    private var viewModel: EditDugViewModel? = null
    private lateinit var binding: FragmentEditDugBinding

    private var mAdapter: DugStoreAdapter? = null
    /**
     * Sent as the "sf.action" extra with the RESULT_OK result to the target fragment in mode 1.
     */
    private val action = "account_save_dug_address"
    /**
     * Copied into the adapter only once, in initViews, so it must be set before the view is
     * created. It also decides whether a tap only selects a store or saves it immediately.
     */
    var isWithButton = false
    private var zipCode: String? = ""
    /**
     * Reset to false in initViews and set to true just before the code-driven onBackPressed in
     * onPreferenceUpdateSuccess.
     */
    var isProgrammaticallyBackPress = false
    /**
     * Read from the "ARG_COME_FROM" argument. The value "shoppingcart", in any letter case,
     * reopens the cart dialog after a save.
     */
    var comeFrom: String = ""
        private set


    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_edit_dug, container, false)
        binding = dataBinding as FragmentEditDugBinding
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives a
        // recreated view.
        viewModel = ViewModelProviders.of(this).get(EditDugViewModel::class.java)
        val appContext = Settings.GetSingltone().appContext
        // Without arguments the mode stays 0 locally and the view model keeps its own default.
        var mode = 0
        val bundle = arguments

        if (bundle != null) {
            mode = bundle.getInt(MODE, 0)
            viewModel?.mode = mode
        }
        // The context and preferences are injected before initViews, because initViews already
        // calls refreshZipCode and syncDugStores.
        viewModel?.injectContext(appContext)
        viewModel?.injectUserPreferences(UserPreferences(appContext))

        initViews(binding)

        if (viewModel?.mode == 1) {
            AnalyticsReporter.trackState(AnalyticsScreen.DUG_ADDRESS)
        }


        return binding.root
    }


    private fun initViews(binding: FragmentEditDugBinding) {
        super.initViews(binding.root)
        binding.viewModel = viewModel
        binding.fragment = this
        isProgrammaticallyBackPress = false
        binding.rvDugStores.layoutManager = LinearLayoutManager(context)
        mAdapter = DugStoreAdapter()
        mAdapter!!.setWithButton(isWithButton)
        mAdapter!!.setClickListener(this)

        val bundle = arguments
        // The starting and selected ids both start as the passed id. startingStoreId stays as the
        // baseline that updateSelectedStore and showDialogIfChangeExists compare against.
        if (bundle != null && bundle.containsKey(SELECTED_DUG_STORE_ID)) {
            viewModel?.startingStoreId = bundle.getString(SELECTED_DUG_STORE_ID) ?: ""
            viewModel?.selectedStoreId = bundle.getString(SELECTED_DUG_STORE_ID) ?: ""
            mAdapter!!.selectedStoreId = viewModel?.startingStoreId ?: ""
        }

        val containsZipCode = bundle != null && bundle.containsKey(SELECTED_DUG_ZIP_CODE)

        // A passed zip code is used only in modes 1 and 2. Mode 1 without one asks the view model
        // to refresh it, and every other case leaves the view model's zip code as it was.
        if ((viewModel?.mode == 1 || viewModel?.mode == 2) && containsZipCode) {
            zipCode = bundle?.getString(SELECTED_DUG_ZIP_CODE)
            viewModel?.zipCode = zipCode
        } else if (viewModel?.mode == 1) {
            viewModel?.refreshZipCode()
        }

        if (bundle != null && bundle.containsKey("ARG_COME_FROM")) {
            comeFrom = bundle.getString("ARG_COME_FROM", "") ?: ""
        }

        binding.rvDugStores.adapter = mAdapter
        // Tapping the zip field clears its text and hides both the status and the error state.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.zipCodeEditText.editTextView) { _ ->
            binding.zipCodeEditText.editTextView.setText("")
            viewModel?.showZipCodeStatus = false
            viewModel?.zipCodeError = false
        }

        // The observers are registered before syncDugStores runs, so its result is delivered to
        // dugStoresObserver.
        viewModel?.storesLive?.observe(viewLifecycleOwner, dugStoresObserver)
        viewModel?.updateStoreLive?.observe(viewLifecycleOwner, updateSelectedStoreObserver)
        viewModel?.updatePreferenceLive?.observe(viewLifecycleOwner, updatePreferenceObserver)
        viewModel?.syncDugStores()
    }

    /**
     * With isWithButton set, a tap only records the store id and announces it. Otherwise it also
     * shows loading and saves the store, and the update observers hide the loading again. The
     * announcement counts from 1, so position 0 of 5 items reads "1" of "5".
     */
    override fun onDugClicked(position: Int) {
        val selectedStore = mAdapter?.getObjForPosition(position)
        if (selectedStore != null) {
            if (isWithButton) {
                viewModel?.selectedStoreId = selectedStore.roNo
                binding.rvDugStores.announceForAccessibility(resources.getString(R.string.store_selected,
                    resources.getString(R.string.drive_up_and_go_selected),
                    "" + selectedStore.distance + resources.getString(R.string.miles_away) + selectedStore.getFullAddress(),
                    (position + 1).toString(), mAdapter?.itemCount.toString()))
            } else {
                binding.rvDugStores.announceForAccessibility(resources.getString(R.string.store_selected,
                    resources.getString(R.string.drive_up_and_go_selected),
                    "" + selectedStore.distance + resources.getString(R.string.miles_away) + selectedStore.getFullAddress(),
                    (position + 1).toString(), mAdapter?.itemCount.toString()))
                showLoading()
                viewModel?.updateSelectedStore(selectedStore, selectedStore.roNo)
                AnalyticsReporter.reportAction(AnalyticsAction.DELIVERYPREF_DUG)
            }
        }
    }

    override fun onDugAlreadyClicked(position: Int) {
        // calls when selected item get clicked again
    }


    /**
     * If the adapter's selection differs from the starting id, a confirmation dialog opens:
     * Continue saves through callUpdate, and Back only closes the dialog. With no change the
     * screen is popped.
     */
    fun updateSelectedStore() {
        if (mAdapter?.selectedStoreId != viewModel?.startingStoreId) {
            Utils.showMessageDialog(activity!!.getString(R.string.account_dug_text_dug_location_change_title),
                activity!!.getString(R.string.account_dug_text_dug_location_change_message),
                (DialogButton(activity!!.getString(R.string.continue_text), { dialog, _ ->
                    dialog.dismiss()
                    callUpdate()
                })), DialogButton(activity!!.getString(R.string.back), { dialog, _ -> dialog.dismiss() }), null,
                Gravity.START)

        } else {
            goBack()
        }
    }

    /**
     * Saves the adapter's current store and id rather than the view model's selectedStoreId, and
     * reports the zip code under "af_zip_code".
     */
    private fun callUpdate() {
        showLoading()
        viewModel?.updateSelectedStore(mAdapter?.selectedDugStore, mAdapter?.selectedStoreId)
        val attribute = HashMap<String, String?>()
        attribute["af_zip_code"] = viewModel?.zipCode
       AnalyticsReporter.reportAction(AnalyticsAction.DELIVERYPREF_DUG, null, attribute)

    }

    /**
     * Used when leaving with unsaved changes. Yes leads to updateSelectedStore, which shows a
     * second confirmation, and No discards the change and pops the screen.
     */
    fun showDialogIfChangeExists() {
        if (mAdapter?.selectedStoreId != viewModel?.startingStoreId) {
            val yes = DialogButton("Yes") { dialog, _ ->
                dialog.dismiss()
                updateSelectedStore()
            }

            val no = DialogButton("No") { dialog, _ ->
                dialog.dismiss()
                goBack()
            }

            Utils.showMessageDialog(activity!!.getString(R.string.account_dug_text_cancel_message), null, yes, no, null, Gravity.CENTER)
        } else {
            goBack()
        }
    }

    private fun goBack() {
        activity!!.supportFragmentManager.popBackStack()

    }

    /**
     * Moves accessibility focus to the list and reads its description. It is posted 500 ms after a
     * successful load and removed in onDestroyView.
     */
    private val listFocusRunnable = Runnable {
        binding.rvDugStores.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.rvDugStores.announceForAccessibility(resources.getString(R.string.account_dug_text_list_desc))
    }

    private fun listFocus() {
        binding.rvDugStores.handler.postDelayed(listFocusRunnable, 500)
    }

    override fun initializePresenter() {

    }

    /**
     * Hides the cart, search and scan items and shows a custom action bar titled with the page
     * title.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false

        val title: String = Settings.GetSingltone().appContext.getString(R.string.account_dug_text_page_title)
        val properties = ActionBarProperties(0, View.GONE, View.GONE, title)
        showCustomActionBar(true, this, null, properties)
    }

    /**
     * Removing the pending runnable stops it from touching the binding after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val handler = binding.rvDugStores.handler
        if (handler != null) {
            handler.removeCallbacks(listFocusRunnable)
        }
        viewModel?.storesLive?.removeObserver(dugStoresObserver)
        viewModel?.updateStoreLive?.removeObserver(updateSelectedStoreObserver)
    }

    /**
     * Mode 1 is the account flow, the only mode that sends a result to the target fragment.
     */
    fun isAccount(): Boolean {
        return viewModel?.mode == 1
    }

    /**
     * Mode 2 is the order-info flow, which only pops the screen after a save.
     */
    fun isFromOrderInfo(): Boolean {
        return viewModel?.mode == 2
    }

    /**
     * Every emission first hides the keyboard and is passed to the view model. A success schedules
     * list focus. A failure with a null error code shows nothing. The store-redirect code starts
     * the redirect flow with a cancel button. "NO_STORES_FOUND" shows no dialog here. Any other
     * code shows a dialog titled with the code, whose Try again button runs syncDugStores again.
     */
    private val dugStoresObserver = Observer<DataWrapper<List<DugObject>>> { listDataWrapper ->
        hideKeyboard()
        viewModel?.onDugStoresChanged(listDataWrapper)
        if (listDataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            listFocus()
        } else {
            val errorCode = listDataWrapper.errorCode
            if(null == errorCode){
                return@Observer
            }
            val isRedirectApp = errorCode.equals(StoreRedirectFilterObject.ERROR_CODE, ignoreCase = true)
            val button: DialogButton

            if (isRedirectApp) {
                button = DialogButton(activity!!.getString(R.string.store_redirect_cancel), { dialog, _ ->
                    dialog.dismiss()
                })
                val filterObject = listDataWrapper.customErrorObject as StoreRedirectFilterObject
                StoreRedirectFilterObject.redirectUser(activity, filterObject, button, null)
            } else if (!errorCode.equals("NO_STORES_FOUND", ignoreCase = true)) {
                button = DialogButton(getString(R.string.close), { dialog, _ -> dialog.dismiss() })
                val tryagainDialogButton = DialogButton(getString(R.string.tryagain_placeholder), { dialog, _ ->
                    dialog.dismiss()
                    viewModel?.syncDugStores()
                })

                Utils.showMessageDialog(errorCode, listDataWrapper.message, tryagainDialogButton, button, null, Gravity.START)
            }

        }
    }

    /**
     * Loading is hidden for every status, but only a success goes on to onPreferenceUpdateSuccess.
     */
    private val updateSelectedStoreObserver = Observer<DataWrapper<Store>> { dataWrapper ->
        hideLoading()
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            onPreferenceUpdateSuccess()
        }
    }

    /**
     * After a successful save, a matching banner finishes normally. Otherwise the banner-mismatch
     * screen opens with the saved banner, and its last flag is true when the returned postal codes
     * fail banner validation.
     */
    private val updatePreferenceObserver = Observer<DataWrapper<ProfileResponse>> { dataWrapper ->
        hideLoading()
        val data = dataWrapper.data
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            if (viewModel?.isSameBanner() == true) {
                onPreferenceUpdateSuccess()
            } else {
                openBannerMismatchFragment(viewModel?.bannerSaved, true, true,
                    !BannerUtils.validatePostalCodeStoreBanner(data?.postalCodes))
            }
        }
    }

    /**
     * Mode 1 returns RESULT_OK with the action extra and pops, and mode 2 only pops. Other modes
     * set isProgrammaticallyBackPress, press back and, when coming from the shopping cart, reopen
     * the cart dialog. Every mode then fetches offers and feature flags.
     */
    private fun onPreferenceUpdateSuccess() {
        if (viewModel?.mode == 1) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("sf.action", action))
            goBack()
        } else if (viewModel?.mode == 2) {
            goBack()
        } else {
            isProgrammaticallyBackPress = true
            activity!!.onBackPressed()
            if (comeFrom.equals("shoppingcart", ignoreCase = true)) {
                (activity as MainActivity?)!!.showMyCartDialog(null)

            }


        }
        (requireActivity() as MainActivity).fetchJ4UOffers()
        activity!!.fetchFeatureFlags()
    }

    companion object {

        private const val TAG = "EditDriveUpAndGoFragment"

        /**
         * Argument key for the integer mode that onCreateView reads, defaulting to 0.
         */
        const val MODE = "MODE"

        /**
         * Argument keys for the preselected store id and the zip code that initViews reads.
         */
        const val SELECTED_DUG_STORE_ID = "SELECTED_DUG_STORE_ID"
        const val SELECTED_DUG_ZIP_CODE = "SELECTED_DUG_ZIP_CODE"
    }
}
