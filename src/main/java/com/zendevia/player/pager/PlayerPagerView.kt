/*
 * Wires a vertical ViewPager2 to a PlayerPagerViewModel. The view model comes from a factory in
 * the DI scope bound to the parent scope id, and the lifecycle owner's view model store keeps it
 * under a key tied to that id. initialize installs the adapter and page callback, starts
 * collectors on the owner's lifecycle scope for feed elements, loading state and shared actions,
 * and then asks the view model to load the feed. destroy cancels the collectors, removes the
 * callback and adapter, and unbinds DI.
 */
package com.zendevia.player.pager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.pager.databinding.FwPlayerPagerWidgetVideoPagerBinding
import com.zendevia.player.pager.internal.PlayerPagerAdapter
import com.zendevia.player.pager.internal.PlayerPagerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The vertical pager of the player: one page per feed element, loaded around the element opened
 * and extended as the viewer pages on. It follows the shared player actions: next and previous,
 * swipe locks, and closing.
 */
class PlayerPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    private val binding = FwPlayerPagerWidgetVideoPagerBinding.inflate(LayoutInflater.from(context), this, true)

    private var jobs: List<Job> = emptyList()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Shows the feed of the scope [parentScopeId], opened at [selectedIndex]; [onClose] runs when
     * the player asks to close.
     */
    fun initialize(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        parentScopeId: String,
        selectedIndex: Int,
        onClose: () -> Unit,
    ) {
        // Has to come before summonFactory, which finds the view model factory in the scope bound
        // here.
        bindDi(parentScopeId)
        val key = createKey("", PlayerPagerViewModel::class.java)
        val factory = summonFactory(this, key, ParametersHolder()) as ViewModelProvider.Factory
        // PlayerPagerFragment passes itself, and it owns both a lifecycle and a view model store.
        // Any owner without a store throws.
        val storeOwner = lifecycleOwner as? ViewModelStoreOwner
            ?: throw IllegalArgumentException("The lifecycle owner of the player pager must own view models")
        // Keying by parent scope id gives one view model per feed scope in a shared store. The
        // same instance comes back from that store on a later initialize.
        val viewModel = ViewModelProvider(storeOwner, factory)
            .get(key.getViewModelKey(parentScopeId), PlayerPagerViewModel::class.java)

        val adapter = PlayerPagerAdapter(fragmentManager, lifecycleOwner.lifecycle, parentScopeId)
        binding.pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = adapter
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        }
        binding.pager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback

        // Only the first non-empty list jumps to the opened element. Later lists only update the
        // adapter and do not move the pager.
        var isFirstPage = true
        jobs = listOf(
            lifecycleOwner.lifecycleScope.launch {
                viewModel.feedElementsFlow.collect { elements ->
                    adapter.submitList(elements)
                    if (isFirstPage && elements.isNotEmpty()) {
                        isFirstPage = false
                        // Clamped to a real page: with 5 elements, an index of 8 becomes 4 and -1
                        // becomes 0.
                        val index = selectedIndex.coerceIn(0, elements.lastIndex)
                        binding.pager.setCurrentItem(index, false)
                        viewModel.onPageSelected(index)
                    }
                }
            },
            lifecycleOwner.lifecycleScope.launch {
                viewModel.isLoadingFlow.collect { binding.progress.isVisible = it }
            },
            lifecycleOwner.lifecycleScope.launch {
                viewModel.sharedActions.collect { action ->
                    when (action) {
                        PlayerSharedViewModel.Action.GotoNext,
                        PlayerSharedViewModel.Action.VideoEnded -> {
                            // A finished video advances like GotoNext but stops on the last page
                            // instead of wrapping.
                            if (binding.pager.currentItem < adapter.itemCount - 1) {
                                binding.pager.currentItem = binding.pager.currentItem + 1
                            }
                        }

                        PlayerSharedViewModel.Action.GotoPrevious -> {
                            if (binding.pager.currentItem > 0) {
                                binding.pager.currentItem = binding.pager.currentItem - 1
                            }
                        }

                        // This only blocks user drags; the programmatic page moves above still
                        // work while the pager is locked.
                        PlayerSharedViewModel.Action.LockSwipe -> binding.pager.isUserInputEnabled = false
                        PlayerSharedViewModel.Action.UnlockSwipe -> binding.pager.isUserInputEnabled = true
                        PlayerSharedViewModel.Action.Close -> onClose()
                        else -> Unit
                    }
                }
            },
        )
        // Loading starts from the opened index after the pager and collectors are in place.
        viewModel.loadFeed(selectedIndex)
    }

    /**
     * Lets the pager's pages be reached by accessibility services, or hides them from them.
     */
    fun enableAccessibility(enable: Boolean) {
        binding.pager.importantForAccessibility = if (enable) {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

    fun destroy() {
        // The jobs run in the owner's lifecycle scope, which can outlive this view, as with a
        // fragment kept on the back stack after its view is gone. That is why they are cancelled
        // here.
        jobs.forEach { it.cancel() }
        jobs = emptyList()
        pageChangeCallback?.let(binding.pager::unregisterOnPageChangeCallback)
        pageChangeCallback = null
        binding.pager.adapter = null
        unbindDi()
    }
}
