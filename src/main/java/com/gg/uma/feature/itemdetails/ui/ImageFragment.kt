/*
 * Shows one image full screen with pinch-to-zoom, taking its address from the "imageUrl" fragment
 * argument. onCreate copies that argument into the public imageUrl field, while onViewCreated
 * reads it again for the layout binding, hides the bottom navigation bar, sends the toolbar's back
 * button to the activity and hosts a Compose view that renders ZoomImage.
 */
package com.gg.uma.feature.itemdetails.ui

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentImageBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.twowaycomm.ui.ZoomableBox

class ImageFragment : BaseFragment(R.layout.fragment_image), DeeplinkProtocol {
    /**
     * Stays null until onViewCreated binds the inflated view, so every use goes through a safe
     * call.
     */
    private var binding: FragmentImageBinding? = null
    var imageUrl: String? = null
    override fun getPushSection(): String = "magicalPush"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.showBottomNavigationBar(false)
        binding = DataBindingUtil.bind<FragmentImageBinding>(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            // A missing argument becomes an empty string, so the binding never receives null here.
            val imageUrl = arguments?.getString("imageUrl") ?: ""
            it.imageUrl = imageUrl
            it.placeHolderImage = R.drawable.chat_placeholder
            it.toolbarChat.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
            it.toolbarChat.setNavigationOnClickListener {
                (activity as? MainActivity)?.onBackPressed()
            }
            val composeView = it.imageComposeView
            // Setup view in FragmentName.onViewCreated()
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                MaterialTheme {
                    // The image address is read back from the binding that was set above.
                    ZoomImage(it.imageUrl.toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString("imageUrl")
        }
    }

    @Composable
    fun ZoomImage(it: String) {
        ZoomableBox {
            PDSImage(
                imagePath = it,
                contentDescription = "",
                loadingDrawable = R.drawable.chat_placeholder,
                modifier = Modifier.graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    translationX = offsetX,
                    translationY = offsetY
                )
            )
        }
    }

    override fun shouldShowBottomNavigation(): Boolean = false
}
