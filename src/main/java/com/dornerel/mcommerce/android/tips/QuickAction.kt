/*
 * Builds and positions a popup of tappable action items that points at an anchor view or a screen
 * point, drawing an arrow toward it. The constructor inflates a horizontal or vertical root layout
 * and looks up its track, scroller and two arrow views; addActionItem then appends item views to
 * the track and wires their clicks. Each show overload measures the root, picks a horizontal
 * start, places the popup above or below the anchor depending on which side has more room, then
 * calls showArrow and setAnimationStyle before opening the window. Clicks report through
 * OnActionItemClickListener, and onDismiss tells OnDismissListener only when the window closed
 * without an item being chosen.
 */
package com.dornerel.mcommerce.android.tips

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

/**
 * Popup menu of ActionItems placed beside an anchor; the companion keeps one shared instance for
 * getInstance.
 */
class QuickAction @JvmOverloads constructor(context: Context, mOrientation: Int = VERTICAL) :
    PopupWindows(context), PopupWindow.OnDismissListener {
    lateinit var arrowUp: ImageView
        protected set
    protected lateinit var mArrowDown: ImageView
    protected lateinit var mInflater: LayoutInflater
    protected lateinit var mTrack: ViewGroup
    protected lateinit var mScroller: ScrollView
    protected var mItemClickListener: OnActionItemClickListener? = null
    protected var mDismissListener: OnDismissListener? = null
    /**
     * Kept in the same order as the views in mTrack, so a click position indexes straight into
     * this list.
     */
    protected var actionItems: MutableList<ActionItem> = ArrayList<ActionItem>()
    /**
     * Set when a non-sticky item was clicked, so onDismiss can tell a chosen item from a plain
     * close; each show resets it.
     */
    protected var mDidAction: Boolean = false

    /**
     * Position handed to the next added item's click callback; it rises by one per addActionItem
     * call.
     */
    protected var mChildPos: Int = 0
    protected var mInsertPos: Int = 0
    protected var mOrientation: Int = mOrientation
    /**
     * Measured popup width, cached on the first show and reused by every later show, even after
     * more items are added.
     */
    protected var rootWidth: Int = 0

    /**
     * Margin in pixels kept from the screen edge when the popup is pushed left, and also used to
     * nudge the arrow.
     */
    protected var offsetValue: Int = 20

    /**
     * Fallback left edge used when a centered popup would start off screen: a sixteenth of the
     * display width in portrait, a quarter otherwise, so 1080 gives 67 and 1920 gives 480.
     */
    private val defaultXPos: Int
        get() {
            val orientation =
                Settings.GetSingltone().appContext.resources.configuration.orientation
            val width = mWindowManager.getDefaultDisplay().getWidth()
            return if (orientation == Configuration.ORIENTATION_PORTRAIT) width / 16 else width / 4
        }

    protected var mAnimStyle: Int

    init {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Orientation is read only here, so the root layout is fixed at construction.
        if (this.mOrientation == HORIZONTAL) {
            setRootViewId(R.layout.popup_horizontal)
        } else {
            setRootViewId(R.layout.popup_vertical)
        }
        mAnimStyle = ANIM_AUTO
        mChildPos = 0
    }

    /**
     * Get action item at an index
     *
     * @param index Index of item (position from callback)
     * @return Action Item at the position
     */
    fun getActionItem(index: Int): ActionItem {
        return actionItems.get(index)
    }

    /**
     * Set root view.
     *
     * @param id Layout resource id
     */
    fun setRootViewId(id: Int) {
        // Replaces the whole content view; the track, arrow and scroller references below must be
        // looked up again from the new root, and items already added stay in the old track.
        mRootView = mInflater.inflate(id, null)

        mTrack =
            mRootView!!.findViewById<View>(R.id.tracks) as ViewGroup
        mArrowDown =
            mRootView!!.findViewById<View>(R.id.arrow_down) as ImageView
        arrowUp =
            mRootView!!.findViewById<View>(R.id.arrow_up) as ImageView

        mScroller =
            mRootView!!.findViewById<View>(R.id.scroller) as ScrollView

        mRootView!!.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        setContentView(mRootView!!)
    }

    /**
     * Set listener for action item clicked.
     *
     * @param listener Listener
     */
    fun setOnActionItemClickListener(listener: OnActionItemClickListener) {
        mItemClickListener = listener
    }

    fun setAnimStyle(mAnimStyle: Int) {
        this.mAnimStyle = mAnimStyle
    }

    fun setOrientation(orientation: Int) {
        mOrientation = orientation
    }

    /**
     * Add action item
     *
     * @param action [ActionItem]
     * @param layoutId layout resource id of the item view
     */
    fun addActionItem(action: ActionItem, layoutId: Int?) {
        // A null layout id adds nothing, not even to actionItems.
        if (layoutId != null) {
            val view = mInflater.inflate(layoutId, null)
            addActionItem(action, view)
        }
    }

    /**
     * Add action item
     *
     * @param action [ActionItem]
     */
    fun addActionItem(action: ActionItem, view: View) {
        actionItems.add(action)

        // Copied into locals so each click listener reports the position and id the item had when
        // it was added.
        val pos = mChildPos
        val actionId = action.actionId
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(
                        this@QuickAction,
                        pos,
                        actionId
                    )
                }

                // Sticky items leave the popup open; any other item marks mDidAction before
                // dismiss, which keeps onDismiss from calling the dismiss listener.
                if (!getActionItem(pos).isSticky) {
                    mDidAction = true

                    dismiss()
                }
            }
        })

        view.setFocusable(true)
        view.setClickable(true)

        // mInsertPos and mChildPos rise together, so views are appended in the same order as
        // actionItems.
        mTrack.addView(view, mInsertPos)

        mChildPos++
        mInsertPos++
    }

    /**
     * Show quickaction popup. Popup is automatically positioned, on top or bottom of anchor view.
     */
    @JvmOverloads
    fun show(anchor: View, text: String, arrowTag: Int = 0) {
        // The text goes into the accessibility description after the window is shown.
        show(anchor, false, arrowTag)
        setContentDescription(text)
    }

    /**
     * Show quickaction popup. Popup is automatically positioned, on top or bottom of anchor view.
     */
    @JvmOverloads
    fun show(anchor: View, isCenter: Boolean, arrowTag: Int = 0) {
        preShow()
        mDidAction = false

        val location = IntArray(2)

        anchor.getLocationOnScreen(location)

        // The anchor's vertical extent is taken as anchor_space (100 px) below its top, not its
        // measured height.
        val anchorRect = Rect(
            location[0],
            location[1],
            location[0] + anchor.getWidth(),
            location[1] + QuickAction.Companion.anchor_space
        )

        val width = mWindowManager.getDefaultDisplay().getWidth()
        val height = mWindowManager.getDefaultDisplay().getHeight()
        var arrowPos: Int

        // The root may be as wide as the display but has free height, so rootHeight is its natural
        // height.
        mRootView!!.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )

        mTrack.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)


        val rootHeight = mRootView!!.getMeasuredHeight()

        if (rootWidth == 0) {
            rootWidth = mRootView!!.getMeasuredWidth()
        }
        val xPos: Int
        var xPosInit = 0
        // Popup would run past the right edge, so it is right-aligned to the anchor minus
        // offsetValue. Example: width 1080, rootWidth 400, anchor left 800 and width 100 gives
        // xPos 800-300-20 = 480, centerX 850, arrowPos 370.
        if (anchorRect.left + rootWidth > width) {
            xPos = anchorRect.left - (rootWidth - anchor.getWidth()) - offsetValue
            val fallbackXPos: Int
            if (isCenter) {
                fallbackXPos = defaultXPos
            } else fallbackXPos = offsetValue

            // A negative start is replaced by defaultXPos for centered popups or offsetValue
            // otherwise.
            xPosInit = if (xPos < 0) fallbackXPos else xPos
            arrowPos = anchorRect.centerX() - xPosInit

            // When the popup is pinned near either edge, the arrow is shifted by offsetValue to
            // keep it over the anchor.
            if (xPosInit <= offsetValue) //Arrow nomalize
            {
                arrowPos += offsetValue
            } else if (xPosInit + rootWidth >= width - (offsetValue * 2)) {
                arrowPos -= offsetValue
            }
        } else {
            // An anchor wider than the popup gets the popup centered on it: anchor left 100, width
            // 600, rootWidth 400 gives xPosInit 200 and arrowPos 200.
            if (anchor.getWidth() > rootWidth) {
                xPosInit = anchorRect.centerX() - (rootWidth / 2)
            } else {
                xPosInit = anchorRect.left
            }

            arrowPos = anchorRect.centerX() - xPosInit
        }

        val dyTop = anchorRect.top
        val dyBottom = height - anchorRect.bottom

        // Opens on whichever side has more room; dyBottom subtracts the anchor_space-high
        // rectangle, not the anchor's own height.
        val onTop = dyTop > dyBottom


        var yPos: Int
        var yPosAdjust = 0
        val params: RelativeLayout.LayoutParams

        if (onTop) {
            // Too tall for the space above, so the scroller is shrunk to that space and the popup
            // starts at y 15.
            if (rootHeight > dyTop) {
                mScroller.getLayoutParams().height = dyTop - anchor.getHeight()
                yPos = 15
            } else {
                yPos = anchorRect.top - rootHeight
            }

            // Above the anchor only the tag of the down arrow changes; below it the up arrow also
            // gets arrowTag as its image.
            if (arrowTag != 0) {
                mArrowDown.setTag(arrowTag)
            }
        } else {
            yPos = anchorRect.bottom

            if (rootHeight > dyBottom) {
                mScroller.getLayoutParams().height = dyBottom
            }
            if (arrowTag != 0) {
                arrowUp.setImageResource(arrowTag)
                val tag: ViewGroup.MarginLayoutParams = arrowUp
                    .getLayoutParams() as ViewGroup.MarginLayoutParams
                tag.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tag.width = ViewGroup.LayoutParams.WRAP_CONTENT
                arrowUp.setTag(arrowTag)
            }
        }


        var scrollWidth = mTrack.getMeasuredWidth()
        // Only for untagged, non-centered popups: the arrow and y position are corrected by the
        // arrow's size.
        if ((arrowTag == 0) && (!isCenter)) {
            var pivot = true
            // A track wider than the screen is divided into more columns until one fits. Example:
            // track 2500, width 1080 gives 1250 for two, then 833 for three, so scrollWidth is 833
            // and pivot is false.
            if (scrollWidth > width) {
                var row = 2
                do {
                    val eachColshouldbeWidth = mTrack.getMeasuredWidth() / row
                    scrollWidth = eachColshouldbeWidth
                    if (eachColshouldbeWidth <= width) {
                        break
                    }
                    row++
                } while (true)
                pivot = false
            }

            val arrowViewHeight: Int
            val arrowWidth: Int
            if (onTop) {
                arrowWidth = mArrowDown.getMeasuredWidth()
                arrowViewHeight = mArrowDown.getMeasuredHeight()
            } else {
                arrowWidth = arrowUp.getMeasuredWidth()
                arrowViewHeight = arrowUp.getMeasuredHeight()
            }
            val screenSize = Utils.getScreenSize(mContext)
            // Threshold is compared against Utils.getScreenSize; below it the arrow moves left
            // only when it lies past three quarters (column split) or half (single row) of the
            // width.
            if (screenSize < 7.0) {
                if (pivot == false && arrowPos > width * 0.75) {
                    arrowPos = arrowPos - arrowWidth
                } else if (pivot != false && arrowPos > width / 2) {
                    // pivot is always true in this branch, so three quarters of the arrow width is
                    // subtracted.
                    arrowPos = arrowPos - if (pivot) (arrowWidth * 0.75).toInt() else (arrowWidth * 1.25).toInt()
                }
            } else {
                if (pivot == false) {
                    // With a column split, the arrow is moved by the anchor's right edge less the
                    // column width.
                    arrowPos = arrowPos - (anchorRect.right - scrollWidth)
                } else {
                    if (xPosInit <= (width / 2)) {
                        arrowPos = anchorRect.left + (arrowWidth / 2)
                    } else {
                        arrowPos = arrowPos - (arrowWidth * 1.25).toInt()
                    }
                }
            }
            // Set here but only read in the centered branch of the final showAtLocation.
            yPosAdjust = anchorRect.right
            if (onTop) {
                // Moves the popup half an arrow height toward the anchor.
                yPos += arrowViewHeight / 2
            } else {
                yPos -= arrowViewHeight / 2
            }
        } else if (isCenter) {
            var arrowViewHeight = 0
            val arrowWidth: Int

            if (onTop) {
                arrowWidth = mArrowDown.getMeasuredWidth()
                arrowViewHeight = mArrowDown.getMeasuredHeight()
            } else {
                arrowWidth = arrowUp.getMeasuredWidth()
                arrowViewHeight = arrowUp.getMeasuredHeight()
            }

            // Centered popups put the arrow at half the anchor's center x; on larger screens it
            // goes left of the middle by the column and arrow widths.
            if (Utils.getScreenSize(mContext) < 7.0) {
                arrowPos = anchorRect.centerX() / 2
            } else {
                arrowPos = width / 2 - scrollWidth - arrowWidth
                yPosAdjust = (arrowViewHeight * 1.5).toInt()
            }
            // With a tag, the scroller is pushed down by twice the arrow height to leave room for
            // it.
            if (arrowTag != 0) {
                arrowViewHeight = arrowViewHeight * 2
                params = mRootView!!.findViewById<View>(R.id.scroller).getLayoutParams() as RelativeLayout.LayoutParams
                params.topMargin = arrowViewHeight
                mRootView!!.findViewById<View>(R.id.scroller).setLayoutParams(params)
                yPos += arrowViewHeight / 2
            }
        }


        showArrow(if (onTop) R.id.arrow_down else R.id.arrow_up, arrowPos)

        setAnimationStyle(width, anchorRect.centerX(), onTop)

        // A tagged arrow below a non-centered popup adds its drawable's height, or zero without
        // one.
        if ((arrowTag != 0) && (!isCenter) && (!onTop)) {
            yPos += arrowUp.drawable?.intrinsicHeight ?: 0
        }
        // With CENTER_HORIZONTAL the y offset is from the middle of the screen, so yPos is
        // converted from a top-based value by subtracting half the height and adding half the
        // popup.
        if (isCenter) {
            mWindow.showAtLocation(
                anchor, Gravity.CENTER_HORIZONTAL, 0,
                -(height / 2) + yPos + (rootHeight / 2) - yPosAdjust
            )
        } else {
            mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPosInit, yPos)
        }
    }

    fun show(xPos: Int, yPos: Int, parent_view: View, text: String) {
        show(xPos, yPos, parent_view, false)
        setContentDescription(text)
    }

    fun show(xPos: Int, yPos: Int, parent_view: View, isCenter: Boolean) {
        preShow()
        mDidAction = false

        // The tapped point is treated as an anchor_space-square box.
        val anchor_space: Int = QuickAction.Companion.anchor_space


        val anchorRect = Rect(xPos, yPos, xPos + anchor_space, yPos + anchor_space)

        mRootView!!.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rootHeight: Int = mRootView!!.getMeasuredHeight()


        // rootWidth is measured only once; the window width is then fixed to it.
        if (rootWidth != 0) {
        } else {
            rootWidth = mRootView!!.getMeasuredWidth()
        }
        mWindow.setWidth(rootWidth)


        val width = mWindowManager.getDefaultDisplay().getWidth()
        val height = mWindowManager.getDefaultDisplay().getHeight()
        val size = Point()
        mWindowManager.getDefaultDisplay().getSize(size)

        val xPosInit: Int
        var arrowPos: Int

        // Right overflow: the popup's right edge is lined up with the box. Example: xPos 1000,
        // rootWidth 400, width 1080 gives 1000-300 = 700 and arrowPos 1050-700 = 350. A negative
        // result falls back to defaultXPos, the centered gap, or 0 when the popup is wider than
        // the screen.
        if (anchorRect.left + rootWidth > width) {
            arrowPos = anchorRect.left - (rootWidth - anchor_space)
            val fallbackXPos: Int
            if (isCenter) fallbackXPos = defaultXPos
            else if (width > rootWidth) fallbackXPos = (width - rootWidth) / 2
            else fallbackXPos = 0

            xPosInit = if (arrowPos < 0) fallbackXPos else arrowPos

            arrowPos = anchorRect.centerX() - xPosInit
        } else {
            // Only popups narrower than 50 px are centered on the point; others start at its left
            // edge.
            if (50 > rootWidth) {
                xPosInit = anchorRect.centerX() - (rootWidth / 2)
            } else {
                xPosInit = anchorRect.left
            }

            arrowPos = anchorRect.centerX() - xPosInit
        }

        val dyTop = anchorRect.top
        val dyBottom = height - anchorRect.bottom

        val onTop = dyTop > dyBottom


        var yPosInit: Int

        if (onTop) {
            if (rootHeight > dyTop) {
                mScroller.getLayoutParams().height = dyTop - anchor_space
                // Same above/below choice as the anchored show, with the box height anchor_space.
                yPosInit = 15
            } else {
                yPosInit = anchorRect.top - rootHeight
            }
        } else {
            yPosInit = anchorRect.bottom

            if (rootHeight > dyBottom) {
                mScroller.getLayoutParams().height = dyBottom
            }
        }

        showArrow(if (onTop) R.id.arrow_down else R.id.arrow_up, arrowPos)

        setAnimationStyle(width, anchorRect.centerX(), onTop)

        // A BadTokenException from showAtLocation is caught and ignored, so the popup simply does
        // not appear.
        try {
            if (isCenter) {
                mWindow.showAtLocation(parent_view, Gravity.CENTER, 0, 0)
            } else {
                mWindow.showAtLocation(parent_view, Gravity.NO_GRAVITY, xPosInit, yPosInit)
            }
        } catch (e: WindowManager.BadTokenException) { /*do nothing*/
        }
    }

    /**
     * Set animation style
     *
     * @param screenWidth  screen width
     * @param requestedX   distance from left edge
     * @param onTop flag to indicate where the popup should be displayed. Set TRUE if displayed on top of anchor view
     * and vice versa
     */
    private fun setAnimationStyle(screenWidth: Int, requestedX: Int, onTop: Boolean) {
        // Left edge of an up-arrow-wide box centered on requestedX, used only by ANIM_AUTO.
        val arrowPos = requestedX - arrowUp.getMeasuredWidth() / 2

        when (mAnimStyle) {
            ANIM_GROW_FROM_LEFT -> mWindow.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Left else R.style.Animations_PopDownMenu_Left)
            ANIM_GROW_FROM_RIGHT -> mWindow.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Right else R.style.Animations_PopDownMenu_Right)
            ANIM_GROW_FROM_CENTER -> mWindow.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Center else R.style.Animations_PopDownMenu_Center)
            ANIM_REFLECT -> mWindow.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Reflect else R.style.Animations_PopDownMenu_Reflect)
            ANIM_AUTO -> {
                // Quarters of the screen pick the style. Example: width 1080, requestedX 850,
                // arrow width 40 gives 830, past 810, so the right-side animation is used.
                if (arrowPos <= screenWidth / 4) {
                    mWindow.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Left else R.style.Animations_PopDownMenu_Left)
                } else if (arrowPos > screenWidth / 4 && arrowPos < 3 * (screenWidth / 4)) {
                    mWindow.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Center else R.style.Animations_PopDownMenu_Center)
                } else {
                    mWindow.setAnimationStyle(if (onTop) R.style.Animations_PopUpMenu_Right else R.style.Animations_PopDownMenu_Right)
                }

            }
        }
    }

    /**
     * Show arrow
     *
     * @param whichArrow arrow type resource id
     * @param requestedX distance from left screen
     */
    private fun showArrow(whichArrow: Int, requestedX: Int) {
        val showArrow = if (whichArrow == R.id.arrow_up) arrowUp else mArrowDown
        val hideArrow = if (whichArrow == R.id.arrow_up) mArrowDown else arrowUp

        // The up arrow's width is used for the margin whichever arrow is shown.
        val arrowWidth = arrowUp.getMeasuredWidth()
        showArrow.setVisibility(View.VISIBLE)

        val param: ViewGroup.MarginLayoutParams = showArrow
            .getLayoutParams() as ViewGroup.MarginLayoutParams

        // Centers the visible arrow on requestedX; the other arrow is GONE, so it takes no space.
        param.leftMargin = requestedX - arrowWidth / 2

        hideArrow.setVisibility(View.GONE)
    }

    /**
     * Set listener on window dismissed.
     *
     * @param listener
     */
    fun setOnDismissListener(listener: OnDismissListener) {
        // Passes this object as a PopupWindow.OnDismissListener to the inherited setter, so
        // onDismiss below receives the window's close; calling this again only swaps the stored
        // listener.
        this.setOnDismissListener(this)

        mDismissListener = listener
    }

    override fun onDismiss() {
        // Reports only dismissals where no non-sticky item was clicked since the last show.
        if (!mDidAction && mDismissListener != null) {
            mDismissListener!!.onDismiss()
        }
    }

    /**
     * Listener for item click
     */
    interface OnActionItemClickListener {
        fun onItemClick(source: QuickAction?, pos: Int, actionId: Int)
    }

    /**
     * Listener for window dismiss
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    fun setContentDescription(text: String) {
        // Empty text leaves the current description as it is; otherwise the root gets the
        // description and requests focus.
        if (!TextUtils.isEmpty(text)) {
            val contentDescriptionBuilder = StringBuilder()
            contentDescriptionBuilder.append("Tips for ")
            contentDescriptionBuilder.append(text)
            contentDescriptionBuilder.append(", Press back to close the Tips")

            mRootView!!.contentDescription = contentDescriptionBuilder
            mRootView!!.requestFocus()
        }
    }

    companion object {
        val HORIZONTAL: Int = 0
        val VERTICAL: Int = 1

        val ANIM_GROW_FROM_LEFT: Int = 1
        val ANIM_GROW_FROM_RIGHT: Int = 2
        val ANIM_GROW_FROM_CENTER: Int = 3
        val ANIM_REFLECT: Int = 4
        val ANIM_AUTO: Int = 5
        /**
         * Holds the shared popup and the Context it was built with until reset clears it.
         */
        private var myInstance: QuickAction?
        val anchor_space: Int = 100

        /**
         * Gets or Creates and returns single instance of the QuickAction Instance
         *
         * @param context current context
         * @return myInstance singleton instance
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): QuickAction {
            // The first caller's context builds the instance with the default VERTICAL layout;
            // later calls return that same instance whatever context they pass.
            if (myInstance == null) {
                myInstance = QuickAction(context)
            }
            return myInstance!!
        }

        @JvmStatic
        fun reset() {
            myInstance = null
        }


        init {
            myInstance = null
        }
    }
}
