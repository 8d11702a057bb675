package com.dornerel.coreui.customviews.snackbar

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.R
import com.dornerel.coreui.util.findSuitableParent
import com.dornerel.coreui.util.setVisible
import java.util.concurrent.TimeUnit

class CustomSnackbar(
    parent: ViewGroup,
    private val content: CustomSnackbarView,
) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    init {
        // The transparent background and zero padding leave only layoutRoot's color or rounded
        // background visible.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
        content.actionView.setOnClickListener { dismiss() }
        // make() always sets a message listener before constructing this bar, so this dismiss is
        // installed only when that listener was null. A supplied listener or the disable-click
        // no-op keeps message taps from dismissing.
        if (!content.messageView.hasOnClickListeners()) {
            content.messageView.setOnClickListener { dismiss() }
        }
    }

    @JvmOverloads
    fun setAccessibilityFocus(
        delay: Long,
        focusActionView: Boolean = true,
        focusMessageView: Boolean = false,
    ) {
        // The delay is in milliseconds. Focus goes to only one target: the action view first, then
        // the message, then the content layout.
        view.postDelayed({
            when {
                focusActionView -> {
                    content.actionView.apply {
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        requestFocus()
                    }
                }

                focusMessageView -> {
                    content.messageView.apply {
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        requestFocus()
                    }
                }

                else -> {
                    content.contentLayout.apply {
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        requestFocus()
                    }
                }
            }
        }, delay)

    }

    companion object {
        /**
         * 6 seconds converts to 6000 ms.
         */
        private val DEFAULT_SNACKBAR_TIMEOUT = TimeUnit.SECONDS.toMillis(6)

        @JvmStatic
        @JvmOverloads
        fun make(
            view: View,
            message: SpannableStringBuilder,
            type: Type = Type.NONE,
            duration: Int = DEFAULT_SNACKBAR_TIMEOUT.toInt(),
            @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
            @ColorRes bg_color: Int = R.color.coreui_charcoal,
            marginBottom: Int = -1,
            radius: Int = -1,
            isToPlaceIconOnTop: Boolean = false,
            messageClickListener: View.OnClickListener? = null,
            contentDescription: SpannableStringBuilder? = null,
            messageTitle: String? = null,
            disableMessageClick: Boolean = false,
            anchorViewId: Int = -1,
            secondMessage: String? = null,
            secondMessageClickListener: View.OnClickListener? = null,
            actionViewClickListener: View.OnClickListener? = null,
            maxLines: Int? = null,
            messageTitleTextStyle: Int = -1,
            messageTextStyle: Int = -1,
            actionViewContentDesc: String? = null,
            contentLayoutContentDesc: String? = null,
            setMarginStartToContentLayout: Boolean = false,
            isLeftIconOnlyPlaceOnTop: Boolean = false,
            shouldSetFocusToTitle: Boolean = false,
            roleDescription: String? = null,
            button1Title: String? = null,
            button2Title: String? = null,
            button1ClickListener: View.OnClickListener? = null,
            button2ClickListener: View.OnClickListener? = null,
            iconPadding: Int = -1,
            maxWidth: Int = -1,
        ): CustomSnackbar? {
            // Thrown outside the try, so a missing parent propagates to the caller. Failures
            // inside the try return null instead.
            val parentView = view.findSuitableParent()
                ?: throw java.lang.IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                )
            try {
                val customSnackbarView = LayoutInflater.from(view.context).inflate(
                    R.layout.core_ui_snackbar_custom_view,
                    parentView,
                    false
                ) as CustomSnackbarView
                customSnackbarView.messageView.text = message
                // -1 leaves the message as wide as the layout allows.
                if (maxWidth != -1) {
                    customSnackbarView.messageView.maxWidth = maxWidth
                }
                maxLines?.let {
                    // Zero or a negative count means no line limit, although END ellipsizing is
                    // still applied. Null leaves the layout's own settings.
                    // A value of 1 also forces single-line mode.
                    customSnackbarView.messageView.isSingleLine = maxLines == 1
                    customSnackbarView.messageView.maxLines =
                        if (maxLines > 0) maxLines else Integer.MAX_VALUE
                    customSnackbarView.messageView.ellipsize = TextUtils.TruncateAt.END

                }
                customSnackbarView.messageTitle.text = messageTitle
                customSnackbarView.messageTitle.visibility =
                    if (!messageTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (shouldSetFocusToTitle) {
                    customSnackbarView.messageTitle.apply {
                        isFocusable = true
                    }
                }
                // An empty message hides the view entirely instead of leaving a blank row.
                customSnackbarView.messageView.visibility =
                    if (message.isEmpty()) View.GONE else View.VISIBLE
                contentDescription?.let {
                    customSnackbarView.messageView.contentDescription = it
                }
                // Lets clickable spans inside the message respond to taps.
                customSnackbarView.messageView.movementMethod = LinkMovementMethod.getInstance()
                if (!roleDescription.isNullOrEmpty()) {
                    setRoleDescriptionToMessage(customSnackbarView.messageView, roleDescription)
                }
                // An icon of -1 hides the close/action view. Otherwise it gets a default "dismiss"
                // description unless one is given.
                if (icon != -1) {
                    customSnackbarView.actionView.setImageResource(icon)
                    customSnackbarView.actionView.contentDescription =
                        actionViewContentDesc
                            ?: customSnackbarView.resources.getString(R.string.uma_snackbar_dismiss)
                } else {
                    customSnackbarView.actionView.visibility = View.GONE
                }
                // -1 keeps the layout's own padding around the close/action icon.
                if (iconPadding != -1) {
                    customSnackbarView.actionView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                }
                // A radius of -1 means a plain square color. Any other value is the corner radius
                // in pixels.
                if (radius == -1) {
                    customSnackbarView.layoutRoot.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            bg_color
                        )
                    )
                } else {
                    val viewBg = GradientDrawable()
                    viewBg.cornerRadius = radius.toFloat()
                    viewBg.setColor(ContextCompat.getColor(view.context, bg_color))
                    customSnackbarView.layoutRoot.background = viewBg
                }

                // Uses isNullOrBlank, so a whitespace-only second message stays hidden, unlike the
                // title and button checks.
                if (!secondMessage.isNullOrBlank()) {
                    customSnackbarView.secondMessageView.apply {
                        text = secondMessage
                        // Adds underline to the existing paint flags without clearing them.
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        secondMessageClickListener?.let {
                            setOnClickListener(
                                secondMessageClickListener
                            )
                        }
                        this.setVisible(true)
                    }

                }
                // -1 keeps the layout's own bottom margin.
                if (marginBottom != -1) {
                    val params = customSnackbarView.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = marginBottom
                    customSnackbarView.layoutParams = params
                }
                if (disableMessageClick)
                    customSnackbarView.messageView.setOnClickListener {
                        // Swallow message clicks so they do nothing
                    }
                else
                    customSnackbarView.messageView.setOnClickListener(messageClickListener)
                type.icon?.let {
                    // INFO keeps the default left icon position. NONE has no icon, so the left
                    // icon stays hidden.
                    if (type != Type.INFO) {
                        customSnackbarView.setLeftIconPosition()
                    }
                    customSnackbarView.leftIconView.visibility = View.VISIBLE
                    customSnackbarView.leftIconView.setImageResource(it)
                }
                if (messageTitleTextStyle != -1) {
                    customSnackbarView.messageTitle.setTextAppearance(messageTitleTextStyle)
                }

                if (messageTextStyle != -1) {
                    customSnackbarView.messageView.setTextAppearance(messageTextStyle)
                }

                // The content layout becomes focusable only when it has a non-empty description to
                // announce.
                if (contentLayoutContentDesc?.isNotEmpty() == true) {
                    customSnackbarView.contentLayout.isFocusable = true
                    customSnackbarView.contentLayout.contentDescription = contentLayoutContentDesc
                }

                if (setMarginStartToContentLayout) {
                    val params =
                        customSnackbarView.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart =
                        customSnackbarView.resources.getDimensionPixelSize(R.dimen.margin_16)
                    customSnackbarView.contentLayout.layoutParams = params
                }

                if (isToPlaceIconOnTop) {
                    customSnackbarView.setIconsOnTopPosition(isLeftIconOnlyPlaceOnTop)
                }

                // The button row is shown if either button has a title. Each button is shown only
                // for its own title.
                if (!button1Title.isNullOrEmpty()) {
                    customSnackbarView.buttonLayout.visibility = View.VISIBLE
                    customSnackbarView.button1.apply {
                        text = button1Title
                        visibility = View.VISIBLE
                        setOnClickListener(button1ClickListener)
                    }
                }

                if (!button2Title.isNullOrEmpty()) {
                    customSnackbarView.buttonLayout.visibility = View.VISIBLE
                    customSnackbarView.button2.apply {
                        text = button2Title
                        visibility = View.VISIBLE
                        setOnClickListener(button2ClickListener)
                    }
                }

                // Must run after the message listener is set above, because the init block checks
                // hasOnClickListeners() to decide whether message taps dismiss.
                val customSnackBar = CustomSnackbar(parentView, customSnackbarView)
                // -1 means no anchor.
                if (anchorViewId != -1) {
                    customSnackBar.setAnchorView(anchorViewId)
                }

                // Replaces the dismiss-only listener from init, so the action view still dismisses
                // after calling the caller's listener. It needs customSnackBar, so it cannot move
                // above the constructor.
                actionViewClickListener?.let {
                    customSnackbarView.actionView.setOnClickListener {
                        actionViewClickListener.onClick(it)
                        customSnackBar.dismiss()
                    }
                }

                // A positive value is read as milliseconds. The default is 6000.
                customSnackBar.setDuration(duration)

                return customSnackBar
            } catch (e: Exception) {
                Log.v("exception ", e.message ?: "")
            }

            return null
        }

        @JvmStatic
        fun CustomSnackbar.setSecondaryClickListenerWithDismiss(listener: View.OnClickListener): CustomSnackbar {
            // Replaces any second-message listener set in make(). Returns the same bar for
            // chaining.
            content.secondMessageView.setOnClickListener {
                listener.onClick(it)
                this.dismiss()
            }

            return this
        }

        @JvmStatic
        fun setRoleDescriptionToMessage(view: View?, roleDescription: String?) {
            // Replaces any existing accessibility delegate on the view. A null view does nothing.
            view?.also { messageView ->
                ViewCompat.setAccessibilityDelegate(
                    messageView,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.roleDescription = roleDescription
                        }
                    }
                )
            }
        }
    }

    enum class Type(val icon: Int?) {
        ALERT(R.drawable.ic_snackbar_warning),
        CHECK(R.drawable.ic_uma_checkmark_green),
        ERROR(R.drawable.ic_uma_cross_red),
        ERROR2(R.drawable.ic_snackbar_error),
        INFO(R.drawable.ic_flash_info),
        REWARD_EARNED(R.drawable.ic_earned_reward),
        /**
         * No left icon is shown for NONE.
         */
        NONE(null);
    }
}

/**
 * The make form of the store map screens: a root view, the message and its spoken text, a right
 * (close) icon with its description and tap action, and a tap action on the message itself.
 */
fun CustomSnackbar.Companion.make(
    root: View,
    msg: CharSequence,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    duration: Int,
    @DrawableRes rightIcon: Int = R.drawable.ic_close_circle_outline,
    margin: Int = -1,
    actionText: CharSequence? = null,
    onActionClicked: (() -> Unit)? = null,
    rightIconClickListener: (() -> Unit)? = null,
    rightIconContentDescription: String? = null,
): CustomSnackbar? = make(
    view = root,
    message = SpannableStringBuilder(msg),
    type = type,
    duration = duration,
    icon = rightIcon,
    marginBottom = margin,
    messageClickListener = onActionClicked?.let { action -> View.OnClickListener { action() } },
    contentDescription = actionText?.let { SpannableStringBuilder(it) },
    actionViewClickListener = rightIconClickListener?.let { action -> View.OnClickListener { action() } },
    actionViewContentDesc = rightIconContentDescription,
)

/**
 * Moves accessibility focus to the bar after the delay, clearing the current focus first when
 * clearFocus is set.
 */
fun CustomSnackbar.setAccessibilityFocus(
    delayDurationInMilli: Long,
    clearFocus: Boolean,
    focusActionView: Boolean = true,
) {
    if (clearFocus) view.rootView?.findFocus()?.clearFocus()
    setAccessibilityFocus(delay = delayDurationInMilli, focusActionView = focusActionView)
}

/**
 * The make form of the member screens: the close icon as iconId or icon, a bottom margin
 * (margins), a top margin, a horizontal padding of the message, a message tap action, and whether
 * the bar can be swiped away.
 */
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    duration: Int,
    @DrawableRes iconId: Int? = null,
    @DrawableRes icon: Int? = null,
    margins: Int = -1,
    topMargin: Int = -1,
    messageHorizontalPadding: Int = -1,
    isDismissible: Boolean = true,
    action: View.OnClickListener? = null,
): CustomSnackbar? = make(
    view = view,
    message = message,
    type = type,
    duration = duration,
    icon = iconId ?: icon ?: R.drawable.ic_close_circle_outline,
    marginBottom = margins,
    messageClickListener = action,
)?.apply {
    setMargins(top = topMargin)
    if (messageHorizontalPadding != -1) {
        this.view.findViewById<View>(R.id.messageView)?.let {
            it.setPadding(messageHorizontalPadding, it.paddingTop, messageHorizontalPadding, it.paddingBottom)
        }
    }
    if (!isDismissible) {
        behavior = object : BaseTransientBottomBar.Behavior() {
            override fun canSwipeDismissView(child: View): Boolean = false
        }
    }
}

/**
 * The make form of the household screens: the parent view, the close icon as startDrawable, and
 * bottom and side margins.
 */
fun CustomSnackbar.Companion.make(
    parent: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    duration: Int,
    @DrawableRes startDrawable: Int = R.drawable.ic_close_circle_outline,
    marginBottom: Int = -1,
    marginHorizontal: Int = -1,
): CustomSnackbar? = make(
    view = parent,
    message = message,
    type = type,
    duration = duration,
    icon = startDrawable,
    marginBottom = marginBottom,
)?.apply { setMargins(horizontal = marginHorizontal) }

/**
 * The make form of the rewards-earned toast: the clickable main title is the message, spoken as
 * the link text followed by linkTextTalkBackBaseString; the sub title is shown above it. The link
 * action works on message taps only when showLinkPopUp is set.
 */
fun CustomSnackbar.Companion.make(
    view: View,
    mainTitle: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    duration: Int,
    @DrawableRes closeButtonIcon: Int = R.drawable.ic_close_circle_outline,
    linkTextTalkBackBaseString: String? = null,
    botMargin: Int = -1,
    sideMargin: Int = -1,
    linkClickListener: View.OnClickListener? = null,
    linkText: SpannableStringBuilder? = null,
    subTitle: String? = null,
    mainTitleStyle: Int = -1,
    subTitleStyle: Int = -1,
    closeBtnContentDescription: String? = null,
    toastTalkBack: String? = null,
    isMultipleLines: Boolean = false,
    isRewardToast: Boolean = false,
    showLinkPopUp: Boolean = true,
): CustomSnackbar? = make(
    view = view,
    message = mainTitle,
    type = type,
    duration = duration,
    icon = closeButtonIcon,
    marginBottom = botMargin,
    messageClickListener = if (showLinkPopUp) linkClickListener else null,
    contentDescription = linkText?.let { SpannableStringBuilder(it).append(linkTextTalkBackBaseString ?: "") },
    messageTitle = subTitle,
    disableMessageClick = !showLinkPopUp,
    maxLines = if (isMultipleLines) 0 else null,
    messageTitleTextStyle = mainTitleStyle,
    messageTextStyle = subTitleStyle,
    actionViewContentDesc = closeBtnContentDescription,
    contentLayoutContentDesc = toastTalkBack,
    isToPlaceIconOnTop = isRewardToast,
)?.apply { setMargins(horizontal = sideMargin) }

/**
 * The make form of the two-way chat alerts: the parent view, the close icon shown when showAction
 * is set, and actionText as the secondary (underlined) action when showSecondaryAction is set; its
 * tap is set with setSecondaryClickListenerWithDismiss.
 */
fun CustomSnackbar.Companion.make(
    parentView: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    duration: Int = TimeUnit.SECONDS.toMillis(6).toInt(),
    @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
    showAction: Boolean = true,
    actionText: String? = null,
    showSecondaryAction: Boolean = false,
): CustomSnackbar? = make(
    view = parentView,
    message = message,
    type = type,
    duration = duration,
    icon = if (showAction) icon else -1,
    secondMessage = if (showSecondaryAction) actionText else null,
)

/**
 * Moves accessibility focus to the bar after focusDelay: to the whole content when fullTalkBack is
 * set, else to the close action.
 */
fun CustomSnackbar.setAccessibilityFocus(focusDelay: Long, fullTalkBack: Boolean) {
    setAccessibilityFocus(delay = focusDelay, focusActionView = !fullTalkBack)
}

/** Sets the top and side margins of the bar's view; -1 keeps a margin as it is. */
private fun CustomSnackbar.setMargins(top: Int = -1, horizontal: Int = -1) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (top != -1) params.topMargin = top
    if (horizontal != -1) {
        params.marginStart = horizontal
        params.marginEnd = horizontal
    }
    view.layoutParams = params
}

/**
 * The make form of the in-store purchase screens: the close icon as secondaryIcon, sized
 * secondaryIconSize, the gap beside the message's drawables, a top margin, and secondaryText as the
 * underlined secondary action; its tap is set with setSecondaryClickListenerWithDismiss.
 */
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    compoundDrawablePadding: Int = -1,
    @DrawableRes secondaryIcon: Int = R.drawable.ic_close_circle_outline,
    secondaryIconSize: Int = -1,
    topMargin: Int = -1,
    secondaryText: String? = null,
): CustomSnackbar? = make(
    view = view,
    message = message,
    type = type,
    icon = secondaryIcon,
    secondMessage = secondaryText,
)?.apply {
    setMargins(top = topMargin)
    if (compoundDrawablePadding != -1) {
        this.view.findViewById<android.widget.TextView>(R.id.messageView)?.compoundDrawablePadding = compoundDrawablePadding
    }
    if (secondaryIconSize != -1) {
        this.view.findViewById<View>(R.id.iconView)?.let { icon ->
            icon.layoutParams = icon.layoutParams.apply {
                width = secondaryIconSize
                height = secondaryIconSize
            }
        }
    }
}

/**
 * The form of [CustomSnackbar.make] that the list screens call: the bar is made on [parent] with
 * [iconLeftEndResId] as its close icon, [accessibilityText] as the message description,
 * [extraPadding] above the bottom of the screen and [margin] on both sides.
 */
fun CustomSnackbar.Companion.make(
    parent: View,
    messageText: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    @DrawableRes iconLeftEndResId: Int,
    margin: Int = -1,
    accessibilityText: SpannableStringBuilder? = null,
    extraPadding: Int = -1,
): CustomSnackbar? = make(
    view = parent,
    message = messageText,
    type = type,
    icon = iconLeftEndResId,
    marginBottom = extraPadding,
    contentDescription = accessibilityText,
)?.apply { setMargins(horizontal = margin) }

/**
 * The form of [CustomSnackbar.make] that the scan review screen calls: the bar sits [paddingTop]
 * above the bottom of the screen with [paddingHorizontal] on both sides, [onClickListener] acts on
 * a tap on the message and [clickableText] is its spoken text.
 */
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type,
    duration: Int,
    @DrawableRes icon: Int,
    paddingTop: Int,
    paddingHorizontal: Int,
    onClickListener: View.OnClickListener?,
    clickableText: SpannableStringBuilder?,
): CustomSnackbar? = make(
    view = view,
    message = message,
    type = type,
    duration = duration,
    icon = icon,
    marginBottom = paddingTop,
    messageClickListener = onClickListener,
    contentDescription = clickableText,
)?.apply { setMargins(horizontal = paddingHorizontal) }

/**
 * The make form of the order item screens: the close icon, the bar's start margin, the view that
 * the bar sits above, and the text read out for it.
 */
fun CustomSnackbar.Companion.make(
    view: View,
    message: SpannableStringBuilder,
    type: CustomSnackbar.Type = CustomSnackbar.Type.NONE,
    @DrawableRes icon: Int = R.drawable.ic_close_circle_outline,
    contentDescription: SpannableStringBuilder? = null,
    marginStart: Int,
    anchorViewId: Int = -1,
): CustomSnackbar? = make(
    view = view,
    message = message,
    type = type,
    icon = icon,
    anchorViewId = anchorViewId,
    contentDescription = contentDescription,
)?.apply {
    val params = this.view.layoutParams as? ViewGroup.MarginLayoutParams ?: return@apply
    params.marginStart = marginStart
    this.view.layoutParams = params
}

/**
 * Makes the bar reachable by screen readers again and moves their focus to its action button
 * after the delay, in milliseconds.
 */
fun CustomSnackbar.focusOnActionButtonByEnablingAccessibility(delayDurationInMilli: Long) {
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    setAccessibilityFocus(delay = delayDurationInMilli, focusActionView = true)
}

/**
 * Like focusOnActionButtonByEnablingAccessibility, but first drops the focus held elsewhere on
 * the screen, so that screen readers stay on the bar's action view.
 */
fun CustomSnackbar.retainFocusOnActionViewByEnablingAccessibility(delayDurationInMilli: Long) {
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    setAccessibilityFocus(delayDurationInMilli = delayDurationInMilli, clearFocus = true, focusActionView = true)
}
