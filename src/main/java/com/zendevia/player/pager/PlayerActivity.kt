/*
 * Hosts the player pager fragment full screen. The intent's entry point picks which DI scope the
 * activity builds, and that scope's id becomes the fragment's parent scope. The selected index
 * from the intent tells the pager where to open. Whether picture-in-picture is on is read from the
 * same scope.
 */
package com.zendevia.player.pager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.zendevia.common.di.ENABLE_PIP_MODE_QUALIFIER
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.pip.PipSupportFragmentActivity
import com.zendevia.player.pager.databinding.FwPlayerPagerActivityPlayerBinding

/**
 * The full screen player: the player pager over the feed of the view that opened it (a feed view
 * or a story block), whose scope it joins, starting at the element that view showed.
 */
internal class PlayerActivity : PipSupportFragmentActivity() {

    enum class EntryPoint {
        FEED_VIEW,
        STORY_BLOCK,
    }

    /**
     * Lazy because the activity's intent is not set while the activity is being constructed.
     */
    override val scope: DiScope by lazy {
        when (entryPoint) {
            EntryPoint.STORY_BLOCK -> storyBlockPlayerActivityScope()
            EntryPoint.FEED_VIEW -> feedViewPlayerActivityScope(this)
        }
    }

    /**
     * A missing or unrecognised name falls back to FEED_VIEW. The extra is read again on every
     * access.
     */
    private val entryPoint: EntryPoint
        get() = intent.getStringExtra(ENTRY_POINT_EXTRA)
            ?.let { name -> EntryPoint.values().firstOrNull { it.name == name } }
            ?: EntryPoint.FEED_VIEW

    override val embedInstanceId: String
        get() = intent.getStringExtra(FEED_ID_EXTRA).orEmpty()

    /**
     * If the scope binds no value for the qualifier, picture-in-picture stays off.
     */
    override val isPipEnabledForActivePlayer: Boolean
        get() = scope.provideOrNull(
            createKey(ENABLE_PIP_MODE_QUALIFIER, Boolean::class.javaObjectType),
            ParametersHolder()
        ) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after the superclass setup, no layout or fragment
        // is created.
        if (isFinishing) return
        val binding = FwPlayerPagerActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loader.isVisible = false
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would restart the pager. A missing index extra reads as 0.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.container.id,
                    PlayerPagerFragment.newInstance(scope.scopeId, intent.getIntExtra(SELECTED_INDEX_EXTRA, 0)),
                )
                .commit()
        }
    }

    companion object {
        private const val DI_PARENT_SCOPE_ID_ARG = "DI_PARENT_SCOPE_ID_ARG"
        private const val FEED_ID_EXTRA = "FEED_ID_EXTRA"
        private const val ENTRY_POINT_EXTRA = "ENTRY_POINT_EXTRA"
        private const val SELECTED_INDEX_EXTRA = "SELECTED_INDEX_EXTRA"

        /**
         * Opens the player in the scope [parentScopeId] of the view showing the feed [feedId], at
         * the element [selectedIndex].
         */
        fun getIntent(
            context: Context,
            parentScopeId: String,
            feedId: String,
            entryPoint: EntryPoint,
            selectedIndex: Int,
        ): Intent = Intent(context, PlayerActivity::class.java)
            .putExtra(DI_PARENT_SCOPE_ID_ARG, parentScopeId)
            .putExtra(FEED_ID_EXTRA, feedId)
            .putExtra(ENTRY_POINT_EXTRA, entryPoint.name)
            .putExtra(SELECTED_INDEX_EXTRA, selectedIndex)
    }
}
