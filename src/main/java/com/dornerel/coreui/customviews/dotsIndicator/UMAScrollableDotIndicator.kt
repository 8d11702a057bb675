/*
 * Draws a row of page-indicator dots and updates them as the page changes, scrolling the row when
 * there are more pages than visible dots. Setting noOfPages or visibleDotCounts rebuilds dotsList
 * through initCircles, and onDraw walks that list from startPosX, placing each dot by its state's
 * size plus the margin. onPageChange feeds single-page steps into updateDots. updateDots either
 * restates dots in place or, at the window edges, drops one dot, slides the row with a short
 * ValueAnimator and inserts the new active dot when the slide ends. dotsList and startPosX are
 * shared by the page logic, the animator callbacks and drawing.
 */
package com.dornerel.coreui.customviews.dotsIndicator

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.dornerel.coreui.R
import kotlin.math.min

/**
 * Custom View to implement a scrolling page control
 */
class   UMAScrollableDotIndicator : View {

    companion object{
        /**
         * Used when no attribute set is given or the dots_visible attribute is absent.
         */
        private const  val DEFAULT_VISIBLE_DOTS_COUNT = 5
        /**
         * Lower bound enforced by the visibleDotCounts setter.
         */
        private const val MIN_VISIBLE_DOT_COUNT = 5
    }

    /**
     * currentPage is the page being applied and previousPage the last page already shown;
     * onPageChange compares them to choose the step direction.
     */
    var currentPage = 0
    var previousPage = 0

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pixel diameters per dot state, read from XML in setup; radii and per-dot x advances are
     * derived from them further down.
     */
    private var activeDotSize = 0
    private var inactiveDotSize = 0
    private var mediumDotSize = 0
    private var smallDotSize = 0
    var noOfPages = 0
        set(value) {
            // One page or none hides the indicator and frees its layout space.
            visibility = if (value <= 1) View.GONE else View.VISIBLE
            field = value
            // The field is assigned before recreate so initCircles sizes the list from the new
            // count.
            recreate()
        }
    private var dotMargin = 0


    var visibleDotCounts = DEFAULT_VISIBLE_DOTS_COUNT
        set (value) {
            when {
                // Values below the minimum, including any read from XML in setup, throw instead of
                // being clamped.
                value < MIN_VISIBLE_DOT_COUNT -> throw RuntimeException("Visible Dot count cannot be smaller than $MIN_VISIBLE_DOT_COUNT")
                else -> {
                    field = value
                    recreate()
                }
            }
        }


    /**
     * Index of the active dot when the list is first built without scrolling, or when pages exceed
     * the window and the selected page is near the start.
     */
    var activePosition = 0
    private var posY = 0
    /**
     * Ordered left to right; its size equals min(noOfPages, visibleDotCounts) after initCircles,
     * and removeAdd* shrink it by one until their slide ends.
     */
    var dotsList = mutableListOf<Dot>()


    /**
     * Pixel offset where the first dot's advance begins; written by initCircles, the slide helpers
     * and the animator on every frame.
     */
    var startPosX = 0
    var translationAnim: ValueAnimator? = null

    /**
     * Only read by initCircles to pick which arrangement the scrolling window starts in.
     */
    var selectedImagePosition = 0



    constructor(context: Context) : super(context) {
        setup(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setup(context, attrs)
    }

    /**
     * Without attrs the paints keep their default colour and every size and margin stays 0.
     */
    private fun setup(context: Context, attrs: AttributeSet?) {
        val res = resources
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UMAScrollableDotIndicator)
            activePaint.style = Paint.Style.FILL
            activePaint.color = array.getColor(R.styleable.UMAScrollableDotIndicator_dot_activeColor, Color.CYAN)
            inactivePaint.style = Paint.Style.FILL
            inactivePaint.color = array.getColor(R.styleable.UMAScrollableDotIndicator_dot_inactiveColor, Color.GRAY)
            activeDotSize = array.getDimensionPixelSize(R.styleable.UMAScrollableDotIndicator_dot_activeSize, res.getDimensionPixelSize(R.dimen.zero_margin))
            inactiveDotSize = array.getDimensionPixelSize(R.styleable.UMAScrollableDotIndicator_dot_inactiveSize, res.getDimensionPixelSize(R.dimen.zero_margin))
            mediumDotSize = array.getDimensionPixelSize(R.styleable.UMAScrollableDotIndicator_dot_mediumSize, res.getDimensionPixelSize(R.dimen.zero_margin))
            smallDotSize = array.getDimensionPixelSize(R.styleable.UMAScrollableDotIndicator_dot_smallSize, res.getDimensionPixelSize(R.dimen.zero_margin))
            dotMargin = array.getDimensionPixelSize(R.styleable.UMAScrollableDotIndicator_dot_margin, res.getDimensionPixelSize(R.dimen.zero_margin))
            // This goes through the setter, so a value under five throws here and any valid value
            // triggers recreate.
            visibleDotCounts = array.getInteger(R.styleable.UMAScrollableDotIndicator_dots_visible, DEFAULT_VISIBLE_DOTS_COUNT)
            array.recycle()
        }
        // Dots are centred vertically on half the active size, the same height onMeasure asks for.
        posY = activeDotSize / 2

        // With noOfPages still 0 at construction, this returns at once; the real list is built
        // when noOfPages is set.
        initCircles()
    }



    /**
     * Width reserves one active slot plus margin per dot and one extra; e.g. size 10, margin 4 and
     * 5 dots gives 14 * 6 = 84. Height is the active size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth = (activeDotSize + dotMargin) * (dotsList.size + 1)
        var desiredHeight = activeDotSize
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST clamps to the parent's limit and EXACTLY takes it as is, for both axes.
        desiredWidth = when (widthMode) {
            MeasureSpec.UNSPECIFIED -> desiredWidth
            MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> desiredWidth
        }
        desiredHeight = when (heightMode) {
            MeasureSpec.UNSPECIFIED -> desiredHeight
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> desiredHeight
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircles(canvas)
    }

    /**
     * Builds a fresh dotsList with states for the current settings and redraws; a count below one
     * leaves the old list in place.
     */
    private fun initCircles() {
        val circleCount = kotlin.math.min(noOfPages, visibleDotCounts)
        if (circleCount < 1) {
            return
        }
        // When the row can scroll, it starts one small-dot step in from the left.
        startPosX = if (noOfPages > visibleDotCounts) {
            smallDotStartX
        } else {
            0
        }
        dotsList = ArrayList(circleCount)
        for (i in 0 until circleCount) {
            val circle = Dot()
            circle.state = when {
                (noOfPages > visibleDotCounts) -> {
                    when {
                        // With 8 pages and 5 visible, selecting page 7 gives SMALL, MEDIUM,
                        // INACTIVE, INACTIVE, ACTIVE.
                        selectedImagePosition == noOfPages - 1 ->{
                            when (i) {
                                0  -> Dot.State.SMALL
                                1  -> Dot.State.MEDIUM
                                (visibleDotCounts-1) -> Dot.State.ACTIVE
                                else -> Dot.State.INACTIVE
                            }
                        }

                        // Selecting page 6 of 8 gives SMALL, MEDIUM, INACTIVE, ACTIVE, INACTIVE.
                        selectedImagePosition == noOfPages - 2 ->{
                            when (i) {
                                0  -> Dot.State.SMALL
                                1  -> Dot.State.MEDIUM
                                (visibleDotCounts-2) -> Dot.State.ACTIVE
                                else -> Dot.State.INACTIVE
                            }
                        }
                        // A middle page, e.g. 3 to 5 of 8, gives SMALL, INACTIVE, ACTIVE,
                        // INACTIVE, SMALL, with the selection on index 2.
                        selectedImagePosition in 3..(noOfPages-3)  -> {
                            when (i) {
                                (visibleDotCounts - 1), 0 -> Dot.State.SMALL
                                2-> Dot.State.ACTIVE
                                else -> Dot.State.INACTIVE
                            }
                        }
                        else -> {
                            // For the first pages, the edge states are matched before
                            // activePosition; with activePosition 0 this gives ACTIVE, INACTIVE,
                            // INACTIVE, MEDIUM, SMALL.
                            when (i) {
                                (visibleDotCounts - 1) -> Dot.State.SMALL
                                (visibleDotCounts - 2) -> Dot.State.MEDIUM
                                activePosition -> Dot.State.ACTIVE
                                else -> Dot.State.INACTIVE
                            }
                        }
                    }

                }
                // Without scrolling, exactly one dot, at activePosition, is active.
                i == activePosition -> Dot.State.ACTIVE
                else -> Dot.State.INACTIVE
            }
            dotsList.add(circle)
        }
        invalidate()
    }



    /**
     * Each dot advances x by its own diameter plus margin before it is drawn. With startPosX 0,
     * active 10, inactive 6 and margin 4, the centres fall at 14, then 24.
     */
    private fun drawCircles(canvas: Canvas) {
        var circx = startPosX
        var paint: Paint = inactivePaint
        var radius: Int
        for (circle in dotsList) {
            when (circle.state) {
                Dot.State.ACTIVE -> {
                    paint = activePaint
                    radius = activeDotRadius
                    circx += activeDotStartX
                }
                Dot.State.INACTIVE -> {
                    paint = inactivePaint
                    radius = inactiveDotRadius
                    circx += inactiveDotStartX
                }
                Dot.State.MEDIUM -> {
                    paint = inactivePaint
                    radius = mediumDotRadius
                    circx += mediumDotStartX
                }
                Dot.State.SMALL -> {
                    paint = inactivePaint
                    radius = smallDotRadius
                    circx += smallDotStartX
                }
                else -> {
                    // A dot whose state is still null is drawn with radius 0 and resets x to 0, so
                    // the dots after it are placed from the left edge.
                    paint = inactivePaint
                    radius = 0
                    circx = 0
                }
            }
            canvas.drawCircle(circx.toFloat(), posY.toFloat(), radius.toFloat(), paint)
        }
    }




    /**
     * Replaces any earlier animator, so only one slide drives startPosX at a time. It interpolates
     * startPosX from `from` to `to` over 120 ms and calls the listener when the slide ends.
     */
    private fun getTranslationAnimation(from: Int, to: Int, listener: AnimationListener?): ValueAnimator? {
        if (translationAnim != null) {
            translationAnim!!.cancel()
        }
        translationAnim = ValueAnimator.ofInt(from, to)
        translationAnim?.duration = 120
        translationAnim?.interpolator = AccelerateDecelerateInterpolator()
        translationAnim?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            val animatedPosX = valueAnimator.animatedValue as Int
            // Redraws only on frames where the integer position actually changes.
            if (startPosX != animatedPosX) {
                startPosX = animatedPosX
                invalidate()
            }
        })
        // Adapts the platform end callback to the single-method listener the slide helpers pass
        // in.
        translationAnim?.addListener(object : UMADotAnimatorListener() {
            override fun onAnimationEnd(animator: Animator) {
                listener?.onAnimationEnd()
            }
        })
        return translationAnim
    }

    /**
     * Rebuilds the states, then asks for a new measure because the dot count, and so the width,
     * may have changed.
     */
    private fun recreate() {
        initCircles()
        requestLayout()
        invalidate()
    }


    /**
     * Radii are half the configured diameters, using integer division, so an odd size loses half a
     * pixel.
     */
    private val activeDotRadius: Int
        get() = activeDotSize / 2

    private val inactiveDotRadius: Int
        get() = inactiveDotSize / 2

    private val mediumDotRadius: Int
        get() = mediumDotSize / 2

    private val smallDotRadius: Int
        get() = smallDotSize / 2

    /**
     * Page numbers outside 0 to noOfPages - 1 and repeats of the current page change no dots. For
     * example, going from 2 to 5 runs updateDots for 3, 4 and 5, each with previousPage one
     * behind.
     */
    fun onPageChange(page: Int) {
        currentPage = page
        if (currentPage != previousPage && currentPage >= 0 && currentPage <= noOfPages - 1) {
            // A jump of several pages is applied one page at a time.
            val target = currentPage
            val step = if (target > previousPage) 1 else -1
            while (previousPage != target) {
                currentPage = previousPage + step
                updateDots()
                previousPage = currentPage
            }
        }
    }

    /**
     * Applies one step from previousPage to currentPage. It finds the first ACTIVE dot, clears it
     * and lets the direction-specific helper place the new active state using that dot's index. If
     * no dot is ACTIVE, nothing changes.
     */
    private fun updateDots() {
        // When every page has its own dot, the dot index equals the page number.
        if (noOfPages <= visibleDotCounts) {
            setupNormalDots()
            return
        }
        // A running slide is finished first so its ACTIVE dot is back in the list.
        translationAnim?.let { if (it.isRunning) it.end() }
        for (i in dotsList.indices) {
            val circle = dotsList[i]
            if (circle.state === Dot.State.ACTIVE) {
                circle.state = Dot.State.INACTIVE
                if (currentPage > previousPage) {
                    setupFlexibleCirclesRight(i)
                } else {
                    setupFlexibleCirclesLeft(i)
                }
                break
            }
        }
    }

    private fun setupNormalDots() {
        dotsList.forEachIndexed { i, dot ->
            dot.state = if (i == currentPage) Dot.State.ACTIVE else Dot.State.INACTIVE
        }
        invalidate()
    }

    /**
     * Window of 5 dots: an active dot at index 0 or 1 just moves right. The last two pages pin the
     * active dot to the right end, with index 1 turned MEDIUM. Any other step scrolls the row.
     */
    private fun setupFlexibleCirclesRight(position: Int) {
        when {
            position < visibleDotCounts - 3 -> {
                dotsList[position + 1].state = Dot.State.ACTIVE
                invalidate()
            }
            // On the last page, the rightmost dot becomes active.
            currentPage == noOfPages - 1 -> {
                dotsList[dotsList.size - 1].state = Dot.State.ACTIVE
                invalidate()
            }

            // On the second-to-last page, the second-to-last dot is active and the left side shows
            // a medium dot.
            currentPage == noOfPages - 2 -> {
                dotsList[1].state = Dot.State.MEDIUM
                dotsList[dotsList.size - 1].state = Dot.State.INACTIVE
                dotsList [dotsList.size - 2].state = Dot.State.ACTIVE
                invalidate()
            }
            else -> removeAddRight(position)
        }
    }

    /**
     * Drops the leftmost dot and animates startPosX back to one small-dot step. When the slide
     * ends, the ACTIVE dot is inserted at `position`, so the list returns to its full size.
     */
    private fun removeAddRight(position: Int) {
        dotsList.removeAt(0)
        // The removed dot's space is added to the offset first, so the row does not jump before
        // the slide starts.
        startPosX += smallDotStartX
        val translationAnim = getTranslationAnimation(startPosX, smallDotStartX, object : AnimationListener {
                    override fun onAnimationEnd() {
                        // Index 0 is now the dot that used to be second, so it is shrunk to SMALL
                        // as the new left edge.
                        dotsList[0].state = Dot.State.SMALL
                        println("$position==== $visibleDotCounts")
                        dotsList[dotsList.size - 2].state = Dot.State.INACTIVE
                        val newCircle = Dot().apply { state = Dot.State.ACTIVE }
                        dotsList.add(position, newCircle)
                        invalidate()
                    }
                })
        // Until this animation ends, the list is one dot short and has no ACTIVE dot; updateDots
        // ends a running slide before its next step for that reason.
        translationAnim!!.start()
    }

    /**
     * Mirror of the right-hand case. An active dot past index 2 just moves left, and pages 0 and 1
     * pin it to the left end. Any other step drops the rightmost dot and slides.
     */
    private fun setupFlexibleCirclesLeft(position: Int) {
        when {
            position > 2 ->{
                dotsList[position - 1].state = Dot.State.ACTIVE
                invalidate()
            }
            // On the first page, the leftmost dot becomes active.
            currentPage == 0 -> {
                dotsList[0].state = Dot.State.ACTIVE
                invalidate()
            }
            // On page 1, dot 1 is active, dot 0 is shown full-size and the right side shows a
            // medium dot.
            currentPage == 1 -> {
                dotsList[dotsList.size - 2].state = Dot.State.MEDIUM
                dotsList[0].state = Dot.State.INACTIVE
                dotsList[1].state = Dot.State.ACTIVE
                invalidate()
            }
            else -> removeAddLeft(position)
        }
    }

    /**
     * Drops the rightmost dot and slides the row from 0 to one small-dot step. When the slide
     * ends, the right edge is made SMALL again and the ACTIVE dot is inserted at `position`.
     */
    private fun removeAddLeft(position: Int) {
        dotsList.removeAt(dotsList.size - 1)
        startPosX = 0
        val translationAnim =getTranslationAnimation(0, smallDotStartX, object : AnimationListener {
                    override fun onAnimationEnd() {
                        dotsList[1].state = Dot.State.INACTIVE
                        dotsList[dotsList.size - 1].state = Dot.State.SMALL
                        dotsList[dotsList.size - 2].state = Dot.State.INACTIVE
                        val newCircle = Dot().apply { state = Dot.State.ACTIVE }
                        dotsList.add(position, newCircle)
                        invalidate()
                    }
                })
        translationAnim!!.start()
    }



    /**
     * Horizontal advance taken before each dot of that state is drawn: its diameter plus the
     * shared margin.
     */
    private val inactiveDotStartX: Int
        get() = inactiveDotSize + dotMargin

    private val mediumDotStartX: Int
        get() = mediumDotSize + dotMargin

    private val smallDotStartX: Int
        get() = smallDotSize + dotMargin

    val activeDotStartX: Int
        get() = activeDotSize + dotMargin

    /**
     * Holds only a display state; its position comes from its index in dotsList.
     */
    class Dot {
        enum class State { SMALL, MEDIUM, INACTIVE, ACTIVE}
        /**
         * Null until initCircles or a slide helper assigns a state, and drawn with radius 0 while
         * it stays null.
         */
        var state: State? = null
    }

    /**
     * Empty implementations, so a subclass overrides only the callbacks it needs, as
     * getTranslationAnimation does with onAnimationEnd.
     */
    abstract class UMADotAnimatorListener: Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }
}
