/*
 * Base bottom-sheet dialog that hosts a navigation graph inside a NavHostFragment and routes back
 * presses through it. onCreateDialog sets up the sheet when it is shown: it applies the height,
 * expands the sheet, skips the collapsed state and attaches a callback that dismisses the
 * container once the sheet is hidden. onViewCreated must run after the layout is inflated. It
 * finds the NavHostFragment by getContainerId, registers a UMAFragmentNavigator on its controller
 * and sets the graph, optionally with a subclass-chosen start destination. Back key releases go to
 * handleOnBackPress, which lets the current fragment, then the navigator, then the controller
 * handle them.
 */
package com.gg.uma.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBinding

abstract class BaseContainerBottomSheetFragment(
    private var useDefaultNavigator: Boolean = false
) : BottomSheetDialogFragment(), DeeplinkProtocol {

    /**
     * Assigned in the show listener, so it stays null until the dialog is actually displayed.
     */
    protected var mBehavior: BottomSheetBehavior<View>? = null

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING && disableBottomSheetDrag()) {
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Only hidden dismisses the container; collapsed cannot occur here because
                // skipCollapsed is set.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissContainer()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    protected var navController: NavController? = null
    protected var navigator: UMAFragmentNavigator? = null

    abstract fun initViewModel()
    abstract fun getContainerId(): Int
    abstract fun getGraphId(): Int
    abstract fun dismissContainer()

    private var navHostFragment: NavHostFragment? = null
    /**
     * Cleared each time a dialog is created and set in onDismiss.
     */
    private var isDialogAlreadyDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val fragment = this
        dialog.setOnShowListener { di ->
            (di as? BottomSheetDialog)?.let {
                // The sheet is located by the Material bottom-sheet view id; if it is absent, no
                // behavior, height or callback is applied.
                val bottomSheet =
                    it.findViewById(com.appsflyer.R.id.design_bottom_sheet) as FrameLayout?
                bottomSheet?.let { view ->
                    mBehavior = BottomSheetBehavior.from(view)
                    // The height is set before the state is forced to expanded, so the sheet opens
                    // at its final size.
                    setupBottomSheetHeight(view)
                        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    mBehavior?.skipCollapsed = true
                    mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
                }
            }
        }

        // Only the release of the back key is handled. If handleOnBackPress returns false, the key
        // is not consumed, and the dialog's default back handling can still cancel it.
        dialog.setOnKeyListener { di, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                fragment.handleOnBackPress()
            } else {
                false
            }
        }
        isDialogAlreadyDismissed = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null if the container view holds no NavHostFragment, and then every controller
        // call below is skipped.
        navHostFragment = childFragmentManager.findFragmentById(getContainerId()) as? NavHostFragment
        navController = navHostFragment?.navController
        navigator =
            UMAFragmentNavigator(requireContext(), childFragmentManager, getContainerId())
        // The navigator was assigned on the line above, so the non-null assertion cannot fail.
        // Registering it lets graph destinations use it.
        navController?.navigatorProvider?.addNavigator(navigator!!)

        // With the default navigator, leave the controller alone when it is missing or already has a graph.
        if (useDefaultNavigator && navController?.isGraphSet() != false) {
            return
        }

        // Returning -1 means "keep the graph's own start destination".
        if (getStartDestination() != -1) {
            navHostFragment?.let { nHostFragment ->
                val graph = nHostFragment.navController.navInflater.inflate(getGraphId())
                graph.setStartDestination(getStartDestination())
                navController?.setGraph(graph, arguments)
            }
        } else {
            navController?.setGraph(getGraphId(), arguments)
        }
    }

    /**
     * Extension function to simplify work with [NavController]
     *
     * Returns whether a [NavGraph] is set to this [NavController].
     */
    private fun NavController.isGraphSet() = kotlin.runCatching { graph }.isSuccess

    /**
     * Default sentinel: subclasses override this to return a destination id.
     */
    protected open fun getStartDestination(): Int {
        return -1
    }

    fun popBackStack(fragmentId: String, inclusive: Boolean = true, isForceAdded: Boolean = false) {
        navigator?.popBackStack(fragmentId, inclusive, isForceAdded)
    }

    /**
     * Open so subclasses can choose another height; the default fills the parent.
     */
    open fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    open fun disableBottomSheetDrag(): Boolean {
        return false
    }

    /**
     * A BaseFragment gets the first chance to consume the press. Otherwise the custom navigator
     * pops its stack. Any other current fragment falls back to the controller's back stack. The
     * result is false when the needed navigator or controller is null.
     */
    open fun handleOnBackPress(): Boolean {
        return when (val currentFragment = navigator?.currentFragment) {
            is BaseFragment -> {
                if (currentFragment.onBackPressed()) {
                    true
                } else {
                    navigator?.popBackStack() ?: false
                }
            }
            else -> navController?.popBackStack() ?: false
        }
    }

    /**
     * In default-navigator mode, the visible fragment is the NavHostFragment's primary navigation
     * fragment, or null while that host is detached. If no host was found, both conditions are
     * false, and the custom navigator's current fragment is used.
     */
    fun getCurrentShowingFragment(): Fragment? {
        return when {
            useDefaultNavigator && navHostFragment?.isAdded == true -> navHostFragment?.childFragmentManager?.primaryNavigationFragment
            useDefaultNavigator && navHostFragment?.isAdded == false -> null
            else -> navigator?.currentFragment
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogAlreadyDismissed = true
    }
}
