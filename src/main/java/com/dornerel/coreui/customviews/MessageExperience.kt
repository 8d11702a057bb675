/*
 * Container view that shows one piece of content. Only images are handled so far, loaded by
 * Picasso from a URL. Callers pass content to with(), which clears the old children and builds the
 * new view. The view is shown only when it has children and the visible flag is true. Image taps
 * are turned into LinkHandler calls based on the query parameters of the action URL, and
 * onImageLoad fires after a successful load.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiMessageExperienceImageBinding
import com.dornerel.coreui.util.ImageTransformation
import com.dornerel.coreui.util.addRipple
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class MessageExperience @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Setting this reapplies visibility right away, but it can only show the view when children
     * exist.
     */
    var visible = true
        set(value) {
            field = value
            updateVisibility()
        }

    /**
     * Receives link calls from image taps; while it is null, taps do nothing.
     */
    var listener: LinkHandler? = null

    /**
     * Invoked from Picasso's success callback each time an image finishes loading.
     */
    var onImageLoad: (() -> Unit)? = null

    init {
        // The view starts hidden and becomes visible only after content is added.
        visibility = View.GONE
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.MessageExperience, 0, 0)
            // Assigning through the setter runs updateVisibility, which keeps the view GONE here
            // because no children exist yet.
            visible = array.getBoolean(R.styleable.MessageExperience_visible, true)
            array.recycle()
        }
    }

    private fun updateVisibility() {
        visibility = if (childCount > 0 && visible) View.VISIBLE else View.GONE
    }

    fun with(content: ContentExperience?) {
        // Old content is removed first, so each call replaces the content rather than adding to
        // it.
        removeAllViews()
        when (content) {
            null -> {
                Log.d(TAG, "null Ignored")
                visibility = View.GONE
            }
            is ImageExperience -> initImage(content)
            else -> {
                Log.d(TAG, "${content::class.java.name} is not yet supported!")
                visibility = View.GONE
            }
        }
        invalidate()
    }

    private fun initImage(imageExperience: ImageExperience) {
        // Nothing is inflated when URLUtil rejects the url.
        if (URLUtil.isValidUrl(imageExperience.url)) {
            // The layout is inflated with attachToRoot true, so it becomes a child of this view.
            val binding: CoreUiMessageExperienceImageBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.core_ui_message_experience_image,
                    this,
                    true)
            // The transformation receives the target view and both ratios before the load starts.
            Picasso.get()
                    .load(imageExperience.url)
                    .transform(ImageTransformation.getPicassoTransformation(
                            binding.imageExperience,
                            imageExperience.widthRatio,
                            imageExperience.heightRatio))
                    .into(binding.imageExperience, object : Callback {
                        override fun onSuccess() {
                            onImageLoad?.invoke()
                        }

                        override fun onError(e: Exception?) {
                            TODO("Not yet implemented")
                        }
                    })
            binding.imageExperience.apply {
                contentDescription = imageExperience.accessibility
                isFocusable = true
            }
            // Taps are enabled only when action is non-null and not blank.
            imageExperience.action?.also { action ->
                if (action.isNotBlank()) {
                    binding.imageExperience.apply {
                        isClickable = true
                        addRipple(this)
                    }
                    // Parameter names are lowercased, but values are compared exactly. External is
                    // tried first, then internal, then any pushsection key, and an action matching
                    // none of these does nothing. Example:
                    // ?linkType=internal&pushUrl=/a&pageName=Home calls internalLink("/a",
                    // "Home").
                    binding.imageExperience.setOnClickListener {
                        action.getParametersFromUrl().also { map ->
                            when {
                                map["linktype"] == "external" -> listener?.externalLink(map["pushurl"])
                                map["linktype"] == "internal" -> listener?.internalLink(map["pushurl"], map["pagename"])
                                map.containsKey("pushsection") -> listener?.deepLink(map["pushsection"], map["pushcampaign"])
                            }
                        }
                    }
                }
            }
            // The view is shown and slid in only on a change from hidden, so reloading an already
            // visible view skips the animation. A false visible flag keeps the view hidden.
            if (visible && visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left))
            }
        }
    }

    companion object {
        const val TAG = "MessageExperience"
    }


    /**
     * Implemented by the host to act on the three link kinds parsed from an image action.
     */
    interface LinkHandler {
        fun externalLink(url: String?)
        fun internalLink(url: String?, pageName: String?)
        fun deepLink(section: String?, campaign: String?)
    }
}
