/*
 * Links the fragment lifecycle to a presenter taken from DI. onViewCreated gives the presenter the
 * selected index. initialize, which belongs to the view interface the presenter sees, sets up the
 * pager view with the parent scope id from the arguments. close finishes the host activity. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zendevia.player.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.databinding.FwPlayerPagerFragmentPlayerPagerBinding
import com.zendevia.player.pager.internal.PlayerPagerFragmentPresenter
import com.zendevia.player.pager.internal.PlayerPagerFragmentView

/**
 * The screen of the player pager, in the full screen player and in the story block: it shows the
 * feed of its parent scope from the element at the selected index.
 */
class PlayerPagerFragment : ScopeAwareFragment(), PlayerPagerFragmentView {

    override val scope: DiScope = EmptyScope()

    private var binding: FwPlayerPagerFragmentPlayerPagerBinding? = null

    /**
     * Resolved on first use with this fragment as the view parameter. If nothing is bound, it
     * throws with the type name instead of yielding null.
     */
    private val presenter: PlayerPagerFragmentPresenter by lazy {
        requireNotNull(
            scope.provideOrNull(
                createKey("", PlayerPagerFragmentPresenter::class.java),
                ParametersHolder(listOf(DiParameter(this as PlayerPagerFragmentView)))
            )
        ) { "No value found for type ${PlayerPagerFragmentPresenter::class.java}" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FwPlayerPagerFragmentPlayerPagerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws for a fragment built without newInstance; a missing index reads
        // as 0.
        presenter.onCreate(requireArguments().getInt(SELECTED_INDEX_ARG))
    }

    override fun initialize(selectedIndex: Int) {
        val parentScopeId = requireNotNull(requireArguments().getString(DI_PARENT_SCOPE_ID_ARG)) {
            "Missing $DI_PARENT_SCOPE_ID_ARG argument"
        }
        // Does nothing once the view is destroyed and the binding is null. The close button goes
        // through the presenter rather than closing here.
        binding?.playerPagerView?.initialize(this, childFragmentManager, parentScopeId, selectedIndex) {
            presenter.onCloseButtonClicked()
        }
    }

    override fun close() {
        // Nothing happens when the fragment is detached.
        activity?.finish()
    }

    internal fun enableAccessibility(enable: Boolean) {
        binding?.playerPagerView?.enableAccessibility(enable)
    }

    override fun onDestroyView() {
        // The pager is torn down before the binding is dropped, while the pager can still be
        // reached.
        binding?.playerPagerView?.destroy()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val DI_PARENT_SCOPE_ID_ARG = "DI_PARENT_SCOPE_ID_ARG"
        private const val SELECTED_INDEX_ARG = "SELECTED_INDEX_ARG"

        fun newInstance(parentScopeId: String, selectedIndex: Int): PlayerPagerFragment =
            PlayerPagerFragment().apply {
                arguments = Bundle().apply {
                    putString(DI_PARENT_SCOPE_ID_ARG, parentScopeId)
                    putInt(SELECTED_INDEX_ARG, selectedIndex)
                }
            }
    }
}
