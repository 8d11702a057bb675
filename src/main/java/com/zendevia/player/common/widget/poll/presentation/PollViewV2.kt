/*
 * Shows a poll widget that switches between a collapsed title chip and an expanded panel listing
 * either votable options or results. After the view is attached, init wires the callbacks, the DI
 * scope, a one-shot width adjustment, click listeners and a set of lifecycle-bound collectors.
 * Each collector maps one field of the view model's state flow, drops repeats and applies that
 * field to the binding. Taps and votes go to the view model, and the UI changes only when its
 * state flow emits. A shared hideModelJob timer closes or collapses the panel after five seconds
 * without interaction; expanding and returning to options restart it, while showing results or
 * selecting an option cancel it.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.common.Interaction
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewPollV2Binding
import com.zendevia.player.common.widget.poll.pollFeatureScope
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class PollViewV2
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    private val binding = FwPlayerCommonViewPollV2Binding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    // Animates layout changes inside this frame, such as expand, collapse and width changes, over
    // the platform's short animation time instead of letting them jump.
    private val transition = LayoutTransition().apply {
        enableTransitionType(LayoutTransition.CHANGING)
        setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }

    internal val viewModel: PollViewModelV2 by lazyViewModel()

    private val optionAdapter = PollOptionAdapterV2 { option ->
        handleVote(option)
    }
    // Built only the first time results are shown; NONE skips locking because the adapter is
    // touched only from main-thread click and collector code.
    private val pollResultAdapter: PollResultAdapterV2 by lazy(mode = LazyThreadSafetyMode.NONE) {
        PollResultAdapterV2()
    }

    // The single pending auto-hide timer, shared by the click handler and the collectors. Every
    // writer cancels the previous job before replacing it, so at most one timer runs.
    internal var hideModelJob: Job? = null

    private var isPermanent = false

    // These are no-ops until init replaces them.
    private var onVisibilityChanged: (Boolean) -> Unit = {}
    private var onPollAnswered: (String) -> Unit = {}

    internal val moduleShowTimeOut = MODULE_SHOW_TIMEOUT

    init {
        layoutTransition = transition
    }

    // Null when the recycler has no adapter, or has one that is not a BasePollAdapter.
    private val currentAdapter: BasePollAdapter<*>?
        get() = binding.pollRecyclerView.adapter as? BasePollAdapter<*>

    // Cancels the timer first so a pending auto-hide cannot fire after a manual close. An expanded
    // options list collapses to the title; any other state, whether already collapsed or showing
    // results, hides the whole panel.
    internal fun closeOrCollapse() {
        hideModelJob?.cancel()
        hideModelJob = null

        if (viewModel.stateFlow.value.isExpanded && !viewModel.stateFlow.value.showPollResult) {
            viewModel.collapse()
        } else {
            viewModel.hidePollPanel()
        }
    }

    internal fun handleVote(option: Interaction.Poll.PollOption) {
        viewModel.submitVote(option)
    }

    private fun View.hideKeyboard() {
        ViewCompat.getWindowInsetsController(this)?.let {
            it.hide(WindowInsetsCompat.Type.ime())
        }
    }

    private fun setupView(lifecycleOwner: LifecycleOwner) {
        with(binding) {
            pollRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = optionAdapter
            }
            // Expanding by tap restarts the five-second auto-hide, so an expanded poll that gets
            // no further interaction closes or collapses itself.
            titleCollapsed.setOnClickListener {
                viewModel.expand()
                hideModelJob?.cancel()
                // Hides the poll again if there is no interaction within the timeout
                hideModelJob = lifecycleOwner.lifecycleScope.launch {
                    delay(moduleShowTimeOut)
                    closeOrCollapse()
                }
                titleCollapsed.hideKeyboard()
            }
            closeOrCollapse.setOnClickListener { closeOrCollapse() }
        }
    }

    private fun setupViewModel(
        owner: LifecycleOwner,
        onExpanded: (Boolean) -> Unit,
    ) {
        // Each block below launches its own coroutine, so each field is applied independently of
        // the others.
        viewModel.stateFlow.run {
            mapDistinct { it.titleExpanded }
                .launchCollect(owner) { expandedTitle ->
                    binding.titleExpanded.text = expandedTitle
                }
            mapDistinct { it.titleCollapsed }
                .launchCollect(owner) { collapsedTitle ->
                    binding.titleCollapsed.text = resources.getString(
                        R.string.fw_player_common__poll_title_collapse,
                        collapsedTitle,
                    )
                }
            mapDistinct { it.closeOrCollapseIconRes }
                .launchCollect(owner) { closeIcon ->
                    binding.closeOrCollapse.setImageResource(closeIcon)
                }
            mapDistinct { it.isExpanded }
                .launchCollect(owner) { expanded ->
                    binding.run {
                        titleCollapsed.isVisible = !expanded
                        expandContainer.isVisible = expanded
                        // This replaces whatever width init's layout listener gave the container
                        // each time isExpanded changes.
                        container.layoutParams.width = if (expanded) {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        } else {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    onExpanded(expanded)
                }

            mapDistinct { it.showPollResult }
                .launchCollect(owner) { showPollResult ->
                    val adapter = currentAdapter
                    // The adapter swap happens only when the current adapter is the other kind.
                    // That way the first emission after each restart, false while options are
                    // shown, changes nothing and starts no timer. Showing results cancels the
                    // auto-hide so results stay up; going back to options resubmits the latest
                    // poll and restarts it.
                    when {
                        showPollResult && adapter is PollOptionAdapterV2 -> {
                            binding.pollRecyclerView.adapter = pollResultAdapter
                            pollResultAdapter.submit(viewModel.stateFlow.value.poll)
                            hideModelJob?.cancel()
                            hideModelJob = null
                        }

                        !showPollResult && adapter is PollResultAdapterV2 -> {
                            binding.pollRecyclerView.adapter = optionAdapter
                            optionAdapter.submit(viewModel.stateFlow.value.poll)
                            hideModelJob?.cancel()
                            hideModelJob = owner.lifecycleScope.launch {
                                delay(moduleShowTimeOut)
                                closeOrCollapse()
                            }
                        }

                        else -> Unit
                    }
                }

            mapDistinct { it.poll }
                .launchCollect(owner) { poll ->
                    currentAdapter?.submit(poll)
                    // A selected option keeps the panel open by cancelling the auto-hide. If the
                    // list is empty or nothing is selected, the timer is left as is.
                    val selectedOptions = poll.options.filter { it.isSelected }
                    if (selectedOptions.isNotEmpty()) {
                        hideModelJob?.cancel()
                        hideModelJob = null
                    }
                }

            mapDistinct { it.isVoteVisible }
                .launchCollect(owner) { visible ->
                    binding.root.visibility = if (visible) View.VISIBLE else View.GONE
                    onVisibilityChanged(visible)
                }
        }
    }

    override val view: View = this
    override val scope: DiScope by lazy {
        pollFeatureScope(isPermanent, PlayerVersion.V2)
    }

    // 1.00 = 100%
    fun init(
        widthPercentage: Float = 1f,
        isPermanent: Boolean,
        onExpanded: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
        onPollAnswered: (String) -> Unit = {},
    ) {
        this.onVisibilityChanged = onVisibilityChanged
        this.onPollAnswered = onPollAnswered
        // Throws IllegalArgumentException when no LifecycleOwner is found for this view's tree, so
        // init must be called after attachment.
        val owner = requireNotNull(this@PollViewV2.findViewTreeLifecycleOwner()) {
            "Cannot find LifecycleOwner"
        }
        // scope is lazy and reads isPermanent on first access, so this assignment has to come
        // before anything reads scope.
        this.isPermanent = isPermanent
        bindDiToViewLifecycle()
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout pass, when the parent's
                    // width is known. The parent must be a non-null View by then.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val width = (this@PollViewV2.parent as View).width
                    // Only fractions strictly between 0 and 1 shrink the container; 0, negatives
                    // and 1 or more leave its width alone. Example: a 1000 px parent with 16 px
                    // margins on each side at 0.5 gives (1000 - 32) * 0.5 = 484 px.
                    if (widthPercentage > 0 && widthPercentage < 1) {
                        val maxWidth = (
                            width -
                                binding.container.marginStart -
                                binding.container.marginEnd
                            )
                        binding.container.layoutParams.width = (maxWidth * widthPercentage).toInt()
                    }
                }
            },
        )
        // The options adapter is set before the collectors start, so the showPollResult collector
        // finds it as the current adapter.
        setupView(owner)
        setupViewModel(owner, onExpanded)
    }

    // Unlike a tap on the collapsed title, this starts no auto-hide timer.
    fun requestExpand() {
        viewModel.expand()
    }

    private companion object {
        /**
         * Milliseconds without interaction before the auto-hide timer closes or collapses the
         * panel.
         */
        const val MODULE_SHOW_TIMEOUT = 5000L
        /**
         * Collects only while owner is at least in state, STARTED by default. Collection is
         * cancelled on falling below that state and starts again on each return, which re-applies
         * the state flow's current values after the owner restarts.
         */
        fun <T> Flow<T>.launchCollect(
            owner: LifecycleOwner,
            state: Lifecycle.State = Lifecycle.State.STARTED,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend (T) -> Unit,
        ) = owner.lifecycleScope.launch(context, start) {
            owner.repeatOnLifecycle(state) {
                this@launchCollect.collect { block(it) }
            }
        }

        /**
         * Equal consecutive values are dropped, so a collector runs only when its own field
         * changes, not on every state emission.
         */
        inline fun <T, R> Flow<T>.mapDistinct(
            crossinline transform: suspend (T) -> R,
        ): Flow<R> = map { transform(it) }.distinctUntilChanged()
    }

    /**
     * The poll of a live page: [onVisibleChanged] and [onVisibilityChanged] both hear the poll
     * appear and go. A poll offers its own options, so it takes no free-form answer whatever
     * [showFreeFormTextInput] says.
     */
    fun init(
        showFreeFormTextInput: Boolean,
        onVisibleChanged: (Boolean) -> Unit,
        onVisibilityChanged: (Boolean) -> Unit,
        onAnswered: (String) -> Unit,
    ) = init(
        isPermanent = false,
        onVisibilityChanged = { isVisible ->
            onVisibleChanged(isVisible)
            onVisibilityChanged(isVisible)
        },
        onPollAnswered = onAnswered,
    )

    /**
     * The poll of a replay, which stays as the replay shows it ([isReplay]);
     * [onNeedsAdjustedTopBarrierChanged] hears whether the shown poll overlaps the top and bottom
     * of the page.
     */
    fun init(
        isReplay: Boolean,
        onNeedsAdjustedTopBarrierChanged: (Boolean) -> Unit,
    ) = init(
        isPermanent = isReplay,
        onVisibilityChanged = onNeedsAdjustedTopBarrierChanged,
    )
}
