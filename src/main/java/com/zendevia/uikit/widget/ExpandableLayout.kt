package com.zendevia.uikit.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zendevia.uikit.R

/**
 * The expandable layout that collapse or expand child content.
 *
 * The layout uses the custom layout from 'fw__header_layout' attribute that override the default layout to expand and
 * collapse. The header layout has to contain a [TextView] with `android.R.id.title` and an [ImageView] with
 * `android.R.id.icon`. Besides the header, the layout must have exactly one content child.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Expandable {

    /**
     * Created on the first animated change only. NONE skips locking because views are used from
     * the main thread.
     */
    private val transition by lazy(LazyThreadSafetyMode.NONE) {
        LayoutTransition().apply {
            // CHANGING animates this layout's own size change when the content is shown or hidden,
            // not only the content appearing.
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    private val listeners = mutableListOf<ExpandableLayoutChangeListener>()

    /**
     * Replaced in init by fw__default_expanded, which also defaults to true.
     */
    private var expanded: Boolean = true
    private val iconView: ImageView
    /**
     * Assigned in onFinishInflate; perform reads it, so expand or collapse must not run before
     * inflation finishes.
     */
    private lateinit var contentView: View
    private var interceptor: Interceptor? = null

    override fun expand(animate: Boolean) {
        setExpanded(expanded = true, animate)
    }

    override fun collapse(animate: Boolean) {
        setExpanded(expanded = false, animate)
    }

    override fun isExpanded(): Boolean {
        return expanded
    }

    init {
        orientation = VERTICAL

        val array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, defStyleAttr, defStyleRes)
        expanded = array.getBoolean(R.styleable.ExpandableLayout_fw__default_expanded, true)
        val headerLayout = array.getResourceId(
            R.styleable.ExpandableLayout_fw__header_layout,
            R.layout.fw__expandable_layout_default_header_layout
        )

        // Not attached here so it can be added at index 0, keeping the header first and the
        // content at index 1.
        val headerView = LayoutInflater.from(context).inflate(headerLayout, this@ExpandableLayout, false)
        addView(headerView, 0)

        val headerText = array.getString(R.styleable.ExpandableLayout_fw__header_text)
        // A missing header text shows as empty.
        headerView.findViewById<TextView>(android.R.id.title).text = headerText ?: ""

        iconView = headerView.findViewById(android.R.id.icon)
        // Without an fw__header_icon attribute, fw__ic_down is used.
        array.getDrawable(R.styleable.ExpandableLayout_fw__header_icon)?.let { iconDrawable ->
            iconView.setImageDrawable(iconDrawable)
        } ?: iconView.setImageResource(R.drawable.fw__ic_down)

        headerView.setOnClickListener {
            // onUserToggle returns Unit, so toggle runs only when no interceptor is set. An
            // interceptor replaces the default toggle entirely.
            interceptor?.onUserToggle(this@ExpandableLayout) ?: toggle()
        }

        // Recycled only after every attribute has been read.
        array.recycle()
    }

    /**
     * Sets the interceptor to override the default expandable behaviour.
     *
     * @param interceptor the implementation of [Interceptor] to override the expandable behaviour.
     */
    fun setToggleInterceptor(interceptor: Interceptor?) {
        this.interceptor = interceptor
    }

    /**
     * Registers a listener to collapse or expand state changes.
     * @param listener the [ExpandableLayoutChangeListener] to set.
     */
    fun addExpandableLayoutChangeListener(listener: ExpandableLayoutChangeListener) {
        listeners += listener
    }

    /**
     * Removes the listener to collapse or expand state changes.
     *
     * @param listener the [ExpandableLayoutChangeListener] to remove.
     */
    fun removeExpandableLayoutChangeListener(listener: ExpandableLayoutChangeListener) {
        listeners -= listener
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Counts the header plus exactly one content child. Throws IllegalStateException
        // otherwise.
        check(childCount == 2) { "ExpandableLayout must have only one child." }
        // Guards against a repeated call reassigning the content. The initial state is applied
        // without animation.
        if (!::contentView.isInitialized) {
            contentView = getChildAt(1)
            perform(isExpanded(), animate = false)
        }
    }

    /**
     * Interface for interception user toggle interaction.
     */
    interface Interceptor {
        /**
         * Do operation when user try expand or collapse.
         *
         * @param expandable the collapse or expand element.
         */
        fun onUserToggle(expandable: Expandable)
    }

    /**
     * Interface for switch collapsing and expanding state.
     */
    interface ExpandableLayoutChangeListener {
        /**
         * Triggered on the state of expanding or collapsing has been changed.
         *
         * @param isExpanded true when the layout is expanded, otherwise false.
         */
        fun onExpansionStateChanged(isExpanded: Boolean)
    }

    private fun setExpanded(expanded: Boolean, animate: Boolean) {
        // A repeated request for the current state is a no-op, so listeners fire only on a real
        // change.
        if (isExpanded() != expanded) {
            // Stored before perform and notify, since both read isExpanded() rather than the
            // argument.
            this.expanded = expanded
            perform(this.expanded, animate)
            notifyExpansionStateChanged()
        }
    }

    private fun perform(expanded: Boolean, animate: Boolean) {
        // Set on every change so a non-animated change clears any earlier transition.
        layoutTransition = if (animate) transition else null
        // 0 degrees when expanded, 180 when collapsed, which flips the icon.
        iconView.rotation = if (isExpanded()) EXPAND_MIN_ROTATION else EXPAND_MAX_ROTATION
        contentView.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    private fun notifyExpansionStateChanged() {
        listeners.forEach { it.onExpansionStateChanged(isExpanded()) }
    }

    companion object {
        private const val EXPAND_MIN_ROTATION = 0.0f
        private const val EXPAND_MAX_ROTATION = 180.0f
    }
}
