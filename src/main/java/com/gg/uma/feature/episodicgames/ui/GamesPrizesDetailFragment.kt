/*
 * Shows one prize's details in a bottom sheet and reports a successful redemption back to
 * whichever screen registered for it. onViewCreated reads the prize model and catalog flag from
 * the arguments, binds the view model as the click listener, and observes three view model
 * streams: redeem success, redemption error and navigation. On success the sheet sets its flags,
 * dismisses itself and shows a toast, and onDismiss then forwards the stored burn point count to
 * the listeners kept in the companion object. Those listeners and the count are shared by every
 * instance, so they must be set before the sheet is dismissed.
 */
package com.gg.uma.feature.episodicgames.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.checkout.AddressBookRedesignFragment
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentPrizesGamesDetailBinding
import com.dornerel.mcommerce.android.ui.MainActivity

class GamesPrizesDetailFragment : BottomSheetDialogFragment(), DeeplinkProtocol,
    AddressBookRedesignFragment.OnBurnPointCountListener {
    /**
     * Companion fields live for the whole process, so a listener set for one sheet is still there
     * for the next one, and burnPointCount is overwritten each time a sheet's view is created.
     */
    companion object {
        var onDismissSheetListener: OnDismissSheetListener? = null
        var onBurnCountRefreshListener: OnBurnPointRefreshCountListener? = null
        var onBurnCountUpdateListener: AddressBookRedesignFragment.OnBurnPointCountListener? = null
        var burnPointCount: Int = 0
    }

    /**
     * Only the redeem-success observer sets this, and together with the view model's catalog flag
     * it gates both count callbacks.
     */
    var isFromCatalogDetailsSuccess: Boolean = false
    private lateinit var binding: FragmentPrizesGamesDetailBinding
    /**
     * The view model is scoped to this fragment's own viewModelStore, so its state ends with this
     * sheet.
     */
    private val gamesDetailsViewModel: GamesDetailsViewModel by lazy {
        ViewModelProvider(viewModelStore, GamesDetailsViewModelFactory()).get(
            GamesDetailsViewModel::class.java
        )
    }

    fun setUpdateRedeemDismissListener(callback: GamesPrizesCatalogFragment) {
        // The callback must implement OnBurnPointRefreshCountListener, because the cast throws
        // otherwise.
        GamesPrizesDetailFragment.onBurnCountRefreshListener = callback as OnBurnPointRefreshCountListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrizesGamesDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        // A missing bundle or a missing key both give false.
        gamesDetailsViewModel.setFromGameCatalog(arguments?.getBoolean("IsFromGameCatalog", false)
            ?: false)
        binding.listener = gamesDetailsViewModel
        binding.uiModel = arguments?.getSerializable("data_model") as PrizesUiModel?
        burnPointCount = binding.uiModel?.burnPoints ?: 0
        binding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setObservers() {
        gamesDetailsViewModel.isShowRedeemSuccess().observe(
            viewLifecycleOwner
        ) { open: Boolean? ->
            if (open == true) {
                // Both flags are set before dismissing because onDismiss reads them to decide
                // whether to send the count.
                gamesDetailsViewModel.setFromGameCatalog(true)
                isFromCatalogDetailsSuccess = true
                dismissAllowingStateLoss()
                val message = getString(com.dornerel.mcommerce.android.R.string.games_points_redeemed)
                GamesUtils.showToastMessage(
                    message,
                    requireActivity() as MainActivity,
                    resources
                )

            }
        }

        gamesDetailsViewModel.getRedemptionError().observe(
            viewLifecycleOwner
        ) { open: Boolean? ->
            if (open!!) {
                // Clearing the catalog flag stops onDismiss from reporting a count after a failed
                // redemption.
                gamesDetailsViewModel.setFromGameCatalog(false)
                val title = getString(com.dornerel.mcommerce.android.R.string.service_problem)
                val message = getString(com.dornerel.mcommerce.android.R.string.service_redemption_failed)
                val buttonText = getString(com.dornerel.pharmacy.R.string.dismiss)
                GamesUtils.showRedeemErrorAlertDialog(
                    title,
                    message,
                    buttonText
                )
            }

        }
       gamesDetailsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            // Null events are ignored, so nothing is dismissed or navigated.
            it ?: return@observe
            dismissAllowingStateLoss()
            // The sheet is dismissed first, then navigation uses the action and extras carried by
            // the event.
            this.findNavController().navigate(it.screenNavigationAction, it.extraData)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_prizes_games_detail)
        // The sheet container only exists once the dialog is shown, so it is looked up here and
        // forced fully open.
        dialog.setOnShowListener { dialog ->
            val d = dialog as? BottomSheetDialog
            if (d != null) {
                val bottomSheet =
                    d.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The peek height is set to the measured height of the bound content so the
                    // whole prize shows without dragging.
                    behavior.peekHeight = binding.designBottomSheet.height
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether or not a redemption happened.
        onDismissSheetListener?.onDismissSheet()
        // For example, after a successful redemption of a 500-point prize both flags are true, so
        // 500 goes to the refresh listener and then to the update listener.
        if (gamesDetailsViewModel.isFromGameCatalog() && isFromCatalogDetailsSuccess) {
            onBurnCountRefreshListener?.onRefreshCount(
                burnPointCount,
                gamesDetailsViewModel.isFromGameCatalog()
            )
            // This calls this class's own override, which checks the same condition again before
            // forwarding.
            onUpdateCatalogCount(
                burnPointCount,
                gamesDetailsViewModel.isFromGameCatalog()
            )
        }
    }

    fun setOnDismissListener(onDismissSheetListener: OnDismissSheetListener?) {
        GamesPrizesDetailFragment.onDismissSheetListener = onDismissSheetListener
    }

    interface OnDismissSheetListener {
        fun onDismissSheet()
    }

    interface OnBurnPointRefreshCountListener {
        fun onRefreshCount(burnPoint: Int?, isFromPrizeCatalog: Boolean)
    }

    override fun onUpdateCatalogCount(burnPoint: Int?, isFromPrizeCatalog: Boolean) {
        // Both parameters are ignored: the companion burnPointCount and the view model's flag are
        // sent instead.
        if (gamesDetailsViewModel.isFromGameCatalog() && isFromCatalogDetailsSuccess) onBurnCountUpdateListener?.onUpdateCatalogCount(
            burnPointCount,
            gamesDetailsViewModel.isFromGameCatalog()
        )
    }

    override fun getPushSection(): String {
        // Deep link handling uses this fixed section name for this sheet.
        return "magicalPush"
    }

}
