package com.zendevia.player.common.widget.more

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.lazy.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import com.zendevia.player.common.databinding.FwPlayerCommonViewMoreBinding
import com.zendevia.utility.setOnSingleClick
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.launch

/**
 * A more button view component for the video player.
 * 
 * This View renders MoreView using FwPlayerCommonViewMoreBinding and collects the ViewModel's
 * MoreViewUiState to react to its changes.
 * 
 * @see MoreViewViewModel for state management
 * 
 * @param context Android context
 * @param attrs Optional attribute set from XML
 */
class MoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ViewScopeComponent {
    override val view: View = this
    override val scope: DiScope = moreViewScope

    @VisibleForTesting
    internal val binding = FwPlayerCommonViewMoreBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewModel by lazyViewModel<MoreViewViewModel>()
    private val logoConfig by lazyInject<LogoConfig>()
    private val imageLoader by lazyInject<ImageLoader>()

    private fun render(binding: FwPlayerCommonViewMoreBinding, uiState: MoreViewUiState) {
        // Update icon if provided
        uiState.icon?.let {
            // A null icon leaves the current image and tint untouched.
            binding.imgMore.setImageResource(it.drawableRes)
            // With no tint given, the icon is tinted white.
            binding.imgMore.setColorFilter(it.tintColor ?: Color.WHITE)
        }
    }

    @VisibleForTesting
    internal fun showLogo(feedElementLogoUrl: String?, showLogoWithBadge: Boolean) {
        // A null URL hides only the badge; imgMore keeps its current visibility.
        if (feedElementLogoUrl == null) {
            binding.liveLogoBadge.visibility = GONE
            return
        }

        // Exactly one of imgMore and the badge is visible once a URL is given.
        binding.imgMore.visibility = if (showLogoWithBadge) GONE else VISIBLE
        binding.liveLogoBadge.visibility = if (showLogoWithBadge) VISIBLE else GONE

        if (showLogoWithBadge) {
            showLogoImageWithBadge(feedElementLogoUrl)
        } else {
            showLogoImage(feedElementLogoUrl)
        }
    }

    /**
     * The circular logo is loaded into imgMore, replacing the icon that render set.
     */
    private fun showLogoImage(feedElementLogoUrl: String) {
        val config = ImageLoaderConfig.Builder()
            .imageViewShape(ImageViewShape.Circular(true))

        imageLoader.load(feedElementLogoUrl, binding.imgMore, config.build())
    }

    private fun showLogoImageWithBadge(feedElementLogoUrl: String) {
        binding.liveLogoBadge.bind(imageLoader, feedElementLogoUrl)
    }


    /**
     * Initializes the view with the provided feed element logo URL.
     *
     * @param feedElementLogoUrl Optional URL of the feed element logo.
     * @param showLogoWithBadge Flag to indicate whether to show the logo with a live badge.
     */
    fun init(feedElementLogoUrl: String? = null, showLogoWithBadge: Boolean = false) {
        // Throws if called before the view has a LifecycleOwner in its tree, for example before it
        // is attached.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: throw IllegalArgumentException("Cannot find LifecycleOwner")
        // DI is bound before the collector first reads the lazily resolved viewModel.
        bindDiToViewLifecycle()
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                render(binding, uiState)
                // Runs after render on every emission, so a logo always overrides the icon.
                showLogo(feedElementLogoUrl, showLogoWithBadge)
            }
        }
    }

    /**
     * Sets the click listener for the more button's root view.
     * If logoConfig is a Logo, the listener is only set when the logo is clickable.
     *
     * @param onClick Callback to be invoked when the view is clicked
     */
    fun setOnClickListener(onClick: () -> Unit) {
        // Non-clickable logos get no click listener
        if (logoConfig is LogoConfig.Logo && !(logoConfig as LogoConfig.Logo).isClickable) return

        // logoConfig is a delegated property, so the check above needs an explicit cast. The
        // listener goes on binding.root, not on this view.
        binding.root.setOnSingleClick { onClick() }
    }
}
