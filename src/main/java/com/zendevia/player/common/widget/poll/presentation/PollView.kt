/*
 * Shows a poll inside a FrameLayout: once init is called, it ties a DI scope to the view's
 * lifecycle, builds the option list and draws each view-model state as prompt text, option rows
 * and visibility. Option and prompt clicks go to the view model, and answered-poll actions come
 * back through a callback. init throws unless a view-tree lifecycle owner can be found.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewPollBinding
import com.zendevia.player.common.widget.poll.pollFeatureScope
import kotlinx.coroutines.launch

class PollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this

    /**
     * The scope is created lazily from isPermanent, so the flag has to be set before the scope is
     * first read.
     */
    override val scope: DiScope by lazy { pollFeatureScope(isPermanent) }
    private var isPermanent: Boolean = false

    private val viewModel: PollViewModel by lazyViewModel()
    private val localeProvider: LocaleProvider by lazyInject()

    internal val binding = FwPlayerCommonViewPollBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in setupUi, which init runs before starting the collectors that call setData.
     */
    internal lateinit var pollOptionAdapter: PollOptionAdapter

    fun init(
        isPermanent: Boolean,
        onVisibilityChanged: (Boolean) -> Unit = {},
        onPollAnswered: (String) -> Unit = {}
    ): Unit = with(requireNotNull(this@PollView.findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }) {

        // Set first so the lazy scope sees the value passed in here.
        this@PollView.isPermanent = isPermanent
        bindDiToViewLifecycle()
        setupUi()
        lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                if ((binding.root.visibility == View.VISIBLE) != uiState.isVisible) {
                    onVisibilityChanged(uiState.isVisible)
                }
                binding.root.visibility = if (uiState.isVisible) View.VISIBLE else View.GONE
                // In the tally state a fixed thanks string replaces the poll prompt.
                if (uiState.isTally) {
                    binding.prompt.setText(R.string.fw_player_common__poll_thanks)
                } else {
                    binding.prompt.text = uiState.prompt
                }
                pollOptionAdapter.setData(uiState.options, uiState.isTally, uiState.total)
                // Collapsing hides only the options, while the root and prompt stay visible.
                binding.optionsRecyclerView.visibility = if (uiState.isCollapsed) View.GONE else View.VISIBLE
            }
        }

        // Listen actions in order to trigger callback functions
        lifecycleScope.launch {
            viewModel.actions.collect {
                // Other action types are ignored here.
                if (it is PollViewModel.Action.PollAnswered) {
                    onPollAnswered(it.selectedOption)
                }
            }
        }
    }

    private fun setupUi() {
        pollOptionAdapter = PollOptionAdapter(localeProvider) { index ->
            viewModel.onPollOptionClicked(index)
        }

        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(binding.optionsRecyclerView.context)
        binding.optionsRecyclerView.adapter = pollOptionAdapter
        binding.prompt.setOnClickListener { viewModel.onPromptClicked() }
    }

    fun requestExpand() = viewModel.onExpandRequested()
}
