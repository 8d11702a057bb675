/*
 * Builds a bottom snackbar from a custom layout and shows extra text, icons and accessibility
 * focus on it. make finds a parent from the given view and inflates the layout. It then fills the
 * title, message, second message, icons, background and margin from its arguments, and wraps the
 * result in CustomSnackbarV2 with an optional anchor and a duration. The init block clears the
 * base container's look and makes the close view dismiss the bar. After creation,
 * setAccessibilityFocus can move screen-reader focus to one inner view after a delay. Type pairs
 * each variant with an optional left icon.
 */
package com.dornerel.coreui.customviews.snackbar

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.R
import com.dornerel.coreui.util.findSuitableParent
import java.util.concurrent.TimeUnit

/**
 * Custom version of the [Snackbar].
 *
 * These snackbars contain a message, optional left icon, close CTA(call to action/close button)
 *
 * Recommended to use static methods: [CustomSnackbarV2.make]
 */
class CustomSnackbarV2(
    parent: ViewGroup,
    private val content: CustomSnackbarView
) : BaseTransientBottomBar<CustomSnackbarV2>(parent, content, content) {
    /**
     * The container from BaseTransientBottomBar is made transparent and its padding removed, so
     * only the inflated layout's own background and corners show.
     */
    init {
        view.setBackgroundColor(
            ContextCompat.getColor(view.context, android.R.color.transparent)
        )
        view.setPadding(0, 0, 0, 0)
        // Dismiss the snackbar when the action button is clicked
        content.actionView.setOnClickListener { dismiss() }
    }

    /**
     * JvmOverloads generates Java overloads for the default focus flags, so Java callers can pass
     * only the delay.
     */
    @JvmOverloads
    fun setAccessibilityFocus(
        delay: Long,
        focusActionView: Boolean = true,
        focusMessageView: Boolean = false
    ) {
        // Using postDelayed to ensure proper timing of focus request
        view.postDelayed(
            {
                // Branches are checked in order, so focusActionView wins when both flags are true.
                // Because it defaults to true, the message view is reached only when the caller
                // passes false for it. For example, (500, false, true) focuses messageView after
                // 500 ms, and (500, false, false) falls through to contentLayout.
                when {
                    focusActionView -> {
                        content.actionView.apply {
                            // The focused event is announced first, then accessibility focus is
                            // requested, and input focus is requested last.
                            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                            this.requestFocus()
                        }
                    }

                    focusMessageView -> {
                        content.messageView.apply {
                            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                            this.requestFocus()
                        }
                    }

                    else -> {
                        content.contentLayout.apply {
                            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                            this.requestFocus()
                        }
                    }
                }
            },
            delay
        )
    }

    companion object {

        /**
         * Six seconds becomes 6000 ms, which make converts to Int for its default duration.
         */
        private val DEFAULT_SNACKBAR_TIMEOUT: Long =
            TimeUnit.SECONDS.toMillis(6)

        /**
         * Make a custom snackbar
         * @param view To get parent.
         * @param message Main message text.
         * @param actionText Action text.
         * @param icon Close icon.
         * @param bg_color Background color.
         * @param marginBottom Optional bottom margin to manipulate the bottom margin of the snackbar.
         *                     Snackbar appears at the bottom margin of the app when this value is not set and at the
         *                     given margin with respect to the footer when it is.
         */
        @Suppress("LongParameterList")
        @JvmStatic
        @JvmOverloads
        fun make(
            view: View,
            message: SpannableStringBuilder,
            secondMessage: SpannableStringBuilder? = null,
            type: Type = Type.NONE,
            duration: Int = DEFAULT_SNACKBAR_TIMEOUT.toInt(),
            icon: Int = R.drawable.ic_close_circle_outline,
            @ColorRes bg_color: Int = R.color.coreui_charcoal,
            marginBottom: Int = -1,
            radius: Int = -1,
            isToPlaceIconOnTop: Boolean = false,
            messageClickListener: View.OnClickListener? = null,
            secondMessageClickListener: View.OnClickListener? = null,
            contentDescription: SpannableStringBuilder? = null,
            secondMsgDescription: SpannableStringBuilder? = null,
            actionViewContentDescription: SpannableStringBuilder? = null,
            messageTitle: String? = null,
            disableMessageClick: Boolean = false,
            disableSecondMessageClick: Boolean = false,
            anchorViewId: Int = -1,
            actionText: SpannableString? = null,
            actionTextClickListener: View.OnClickListener? = null
        ): CustomSnackbarV2? {
            // This lookup sits outside the try block, so a view with no suitable parent throws
            // IllegalArgumentException instead of returning null.
            val parent = view.findSuitableParent()
                ?: throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                )
            // Any exception in this block is logged and make returns null. Examples are a layout
            // root that is not a CustomSnackbarView, or layout params that are not margin params.
            try {
                val customView =
                    LayoutInflater.from(view.context)
                        .inflate(
                            R.layout.core_ui_snackbar_custom_view,
                            parent,
                            false
                        ) as CustomSnackbarView
                // create a clickablespan for the actionText
                if (actionText != null && actionText.isNotEmpty() == true) {
                    // The caller's builder is changed in place. For example, "Saved" plus
                    // actionText "Undo" becomes "Saved Undo" with length 10, and both spans cover
                    // indices 6 to 10.
                    message.append(" ").append(actionText)
                    // A click on the span forwards to actionTextClickListener and does nothing
                    // when that listener is null. It only receives clicks because
                    // LinkMovementMethod is set on messageView below.
                    message.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                actionTextClickListener?.onClick(widget)
                            }
                        },
                        message.length - actionText.length,
                        message.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // add color span
                    message.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(view.context, R.color.coreui_light_gray_rect_color)
                        ),
                        message.length - actionText.length,
                        message.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                customView.messageView.text = message
                customView.messageTitle.text = messageTitle
                customView.secondMessageView.text = secondMessage
                // Each text view's visibility follows its content, so a null or empty title or
                // second message is hidden.
                customView.messageTitle.isVisible = !messageTitle.isNullOrEmpty()
                customView.messageView.isVisible = message.isNotEmpty()
                customView.secondMessageView.isVisible = !secondMessage.isNullOrEmpty()

                // Add contentDescription for messageView
                if (contentDescription != null) {
                    customView.messageView.contentDescription = contentDescription
                }

                // Add contentDescription for secondMessageView
                if (secondMsgDescription != null) {
                    customView.secondMessageView.contentDescription =
                        secondMsgDescription
                }

                // LinkMovementMethod is what dispatches touches to ClickableSpan regions. Without
                // it the appended action text would not react.
                customView.messageView.movementMethod = LinkMovementMethod.getInstance()
                customView.secondMessageView.movementMethod = LinkMovementMethod.getInstance()

                // An icon of -1 hides the close view entirely. Otherwise the close view gets the
                // given drawable and a content description, which falls back to the dismiss string
                // when none is passed.
                if (icon != -1) {
                    customView.actionView.setImageResource(icon)
                    if (actionViewContentDescription != null) {
                        customView.actionView.contentDescription =
                            actionViewContentDescription
                    } else {
                        customView.actionView.contentDescription =
                            customView.resources.getString(R.string.uma_snackbar_dismiss)
                    }
                } else {
                    customView.actionView.isVisible = false
                }

                // A radius of -1 gives a flat colored background. Any other value builds a
                // GradientDrawable whose corner radius is in pixels, so radius 16 gives 16f px
                // corners in the chosen color.
                if (radius == -1) {
                    customView.layoutRoot.setBackgroundColor(ContextCompat.getColor(view.context, bg_color))
                } else {
                    val backgroundShape = GradientDrawable()
                    backgroundShape.cornerRadius = radius.toFloat()
                    backgroundShape.setColor(ContextCompat.getColor(view.context, bg_color))
                    customView.layoutRoot.background = backgroundShape
                }

                // Assigning layoutParams back makes the new bottom margin take effect on the next
                // layout pass.
                if (marginBottom != -1) {
                    // Manipulate the bottom margin only when an actual value is passed in
                    val params = customView.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = marginBottom
                    customView.layoutParams = params
                }

                // When clicks are disabled, no listener is attached and the view is marked not
                // clickable. Otherwise the given listener, possibly null, is attached.
                if (disableMessageClick) {
                    customView.messageView.isClickable = false
                } else {
                    customView.messageView.setOnClickListener(messageClickListener)
                }

                if (disableSecondMessageClick) {
                    customView.secondMessageView.isClickable = false
                } else {
                    customView.secondMessageView.setOnClickListener(
                        secondMessageClickListener
                    )
                }
                // Type.NONE carries a null icon, so this block is skipped and leftIconView keeps
                // the visibility it has in the layout.
                val iconId = type.icon
                if (null != iconId) {
                    customView.leftIconView.visibility = View.VISIBLE
                    customView.leftIconView.setImageResource(iconId)
                }
                if (isToPlaceIconOnTop) {
                    customView.setIconsOnTopPosition()
                }

                // An anchorViewId of -1 means no anchor is set. The duration is passed straight to
                // BaseTransientBottomBar, either as milliseconds or as one of its length
                // constants.
                return CustomSnackbarV2(parent, customView).apply {
                    if (anchorViewId != -1) {
                        this.setAnchorView(anchorViewId)
                    }

                    this.setDuration(duration)
                }
            } catch (e: Exception) {
                // Only the exception message is logged, at verbose level, with null replaced by an
                // empty string.
                Log.v("exception ", e.message.orEmpty())
            }
            return null
        }
    }

    /**
     * This enum represents different types of snackbars available in the application.
     * Each type has an associated drawable resource ID, which can be null if no specific icon is needed.
     *
     * @property icon The drawable resource ID for the snackbar icon, if available.
     * @constructor Creates an enum entry with the specified icon resource ID.
     */
    @Suppress("MagicNumber")
    enum class Type(val icon: Int? = null) {
        ALERT(R.drawable.ic_snackbar_warning),
        CHECK(R.drawable.ic_uma_checkmark_green),
        ERROR(R.drawable.ic_uma_cross_red),
        ERROR2(R.drawable.ic_snackbar_error),
        INFO(R.drawable.ic_flash_info),
        /**
         * NONE takes the default null icon, so make shows no left icon for it.
         */
        NONE
    }
}
