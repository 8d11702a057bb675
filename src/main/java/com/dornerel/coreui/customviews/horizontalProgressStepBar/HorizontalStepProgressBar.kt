/*
 * Draws a horizontal row of step circles joined by a line, filling steps up to the current
 * progress in one colour and the rest in another. Colours, step count and progress come from XML
 * attributes, with progress capped at the step count. On each draw, the centres of the previous
 * and the current step are recomputed. The segment between them is then filled up to animEndXPos.
 * An Animator runnable, started on attach and on visibility change and stopped on detach, raises
 * animEndXPos from an OverScroller and triggers a redraw each frame until the scroll ends.
 */
package com.dornerel.coreui.customviews.horizontalProgressStepBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import com.dornerel.coreui.R

class HorizontalStepProgressBar(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    private lateinit var foregroundPaint: Paint
    private lateinit var backgroundPaint: Paint
    /**
     * Full measured height; every line and circle is drawn at its vertical middle.
     */
    private var stepHeight = 0f
    /**
     * Horizontal slot per step, set in onSizeChanged; every x position is derived from it.
     */
    private var stepWidth = 0f
    /**
     * Centres of the previous and the current step, recomputed each draw; both are zeroed when
     * progress is out of range.
     */
    private var startCenterX = 0f
    private var endCenterX = 0f
    private var stepRadius = 0f
    /**
     * Running right edge used while walking the steps; it must be back at stepWidth before each
     * draw starts.
     */
    private var nextStepWidth = 0f
    private var pbBackgroundColor = ContextCompat.getColor(context, R.color.coreui_progress_background)
    private var pbForegroundColor = ContextCompat.getColor(context, R.color.coreui_progress_foreground)
    private var stepSpacing = getPx(SPACING_SIZE).toFloat()
    private var stepSize = getPx(DEFAULT_STEP_SIZE).toFloat()
    private var stepLineThickness = getPx(DEFAULT_STEP_LINE_THICKNESS).toFloat()
    private var currentProgress = CURRENT_STEP
    private var maxStepNum = MAX_STEPS
    /**
     * Marks that animEndXPos has been seeded from startCenterX, so later frames keep the animated
     * value.
     */
    private var isCurrentAnimStarted = false
    private var animStartXPos = 0f
    /**
     * Right end of the filled part of the joining segment; it only grows while an animation runs.
     */
    private var animEndXPos = 0f
    private var animationStartDelay = DEFAULT_ANIMATION_START_DELAY
    private var animationDuration = DEFAULT_ANIMATION_DURATION
    /**
     * Shared with the Animator: tells its next run to start a new scroll.
     */
    private var shouldRestartAnimation = false
    /**
     * The only live Animator; any other instance that still runs returns at once.
     */
    private var animator: Animator? = null

    init {
        setupAttributes(context, attributeSet)
        setupPaints()
    }

    private fun setupAttributes(context: Context, attributeSet: AttributeSet) {
        val attributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalStepProgressBar)

        pbBackgroundColor = attributes.getColor(
            R.styleable.HorizontalStepProgressBar_colorUnfilled,
            pbBackgroundColor
        )
        pbForegroundColor = attributes.getColor(
            R.styleable.HorizontalStepProgressBar_colorFilled,
            pbForegroundColor
        )
        // Step count is read as a float and later truncated when circles are drawn.
        maxStepNum = (attributes.getFloat(R.styleable.HorizontalStepProgressBar_steps, MAX_STEPS))
        val progress = attributes.getFloat(R.styleable.HorizontalStepProgressBar_progress, currentProgress)

        // Only the upper bound is enforced here; values below MIN_STEPS are handled at draw time
        // by resetting the animation data.
        currentProgress = if (progress > maxStepNum) maxStepNum else progress

        stopAnimation()

        // Circles are stepSize wide, so the radius is half of it.
        stepRadius = stepSize / 2
        attributes.recycle()
    }

    private fun setupPaints() {
        backgroundPaint = setPaintAttributes(Paint(), stepLineThickness, pbBackgroundColor)
        foregroundPaint = setPaintAttributes(Paint(), stepLineThickness, pbForegroundColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new Animator replaces any earlier one, so the joining segment animates again after
        // re-attach.
        startAnimator()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        startAnimator()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With width 400 and 4 steps, stepWidth is 100 and the circle centres fall at 50, 150, 250
        // and 350.
        stepWidth = width / maxStepNum
        nextStepWidth = stepWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressBar(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val desiredHeight = getDesiredHeight()
        // Width is taken from the spec size whatever the measure mode; height always fits one
        // circle plus spacing.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, desiredHeight)
        stepHeight = (stepRadius * 2) + stepSpacing
    }

    private fun startAnimator() {
        animator = Animator()
        animator?.start()
    }

    private fun stopAnimation() {
        animator?.stop()
    }

    private fun drawProgressBar(canvas: Canvas) {
        // Later calls paint over earlier ones, and the centres must be computed before the joining
        // line uses them.
        setAnimatorStartEndCenterX()
        drawCurrentStepJoiningLine(canvas)
        drawBackgroundLines(canvas)
        drawBackgroundCircles(canvas)
        drawForegroundCircles(canvas)
        drawForegroundLines(canvas)
    }

    private fun setAnimatorStartEndCenterX() {
        // Ensuring currentProgress is between (MIN_STEPS and maxStepNum)
        if ((currentProgress in MIN_STEPS..maxStepNum))
            // Runs (progress − 1) times. With stepWidth 100 and progress 3, the first pass gives
            // start 50 and end 150, and the second gives start 150 and end 250.
            for (step in 0 until (currentProgress - CURRENT_STEP).toInt()) {
                startCenterX = if (step == 0) nextStepWidth - (stepWidth / 2) else endCenterX
                nextStepWidth += stepWidth
                endCenterX = nextStepWidth - (stepWidth / 2)
            }
        else
            resetStepAnimationData()
    }

    private fun drawCurrentStepJoiningLine(canvas: Canvas) {
        if (currentProgress > CURRENT_STEP) animateToCurrentStep(canvas)
        else drawLineToCurrentStep(canvas)
    }

    private fun drawLineToCurrentStep(canvas: Canvas) {
        canvas.drawLine(
            startCenterX, stepHeight / 2, endCenterX, stepHeight / 2,
            foregroundPaint)
        // Resets the running edge so the next draw walks the steps from the first slot again.
        nextStepWidth = stepWidth
        stopAnimation()
    }

    private fun animateToCurrentStep(canvas: Canvas) {
        // On the first frame the fill starts at startCenterX, so nothing beyond the previous step
        // is filled yet.
        if (!isCurrentAnimStarted) {
            animStartXPos = startCenterX
            animEndXPos = animStartXPos
            isCurrentAnimStarted = true
        }
        // A stale end that lies left of the current start, or a start past the end, stops the
        // animation and forces a plain redraw.
        if (animEndXPos < startCenterX) {
            stopAnimation()
            invalidate()
        } else if (startCenterX > endCenterX) {
            stopAnimation()
            invalidate()
        } else {
            // While the animation is under way, foreground runs to animEndXPos and background
            // covers the rest; once past endCenterX, the whole segment is foreground.
            if (animEndXPos <= endCenterX) {
                canvas.drawLine(
                    startCenterX, stepHeight / 2, animEndXPos, stepHeight / 2,
                    foregroundPaint)
                canvas.drawLine(
                    animEndXPos, stepHeight / 2, endCenterX, stepHeight / 2,
                    backgroundPaint)
                animStartXPos = animEndXPos
            } else {
                canvas.drawLine(
                    startCenterX, stepHeight / 2, endCenterX, stepHeight / 2,
                    foregroundPaint)
            }
        }
        // Same reset as in drawLineToCurrentStep; without it nextStepWidth would keep growing on
        // every frame.
        nextStepWidth = stepWidth
    }

    private fun drawBackgroundLines(canvas: Canvas) =
        drawLines(canvas, backgroundPaint, currentProgress - CURRENT_STEP, maxStepNum)

    private fun drawForegroundLines(canvas: Canvas) =
        drawLines(canvas, foregroundPaint, 0f, currentProgress)

    private fun drawLines(canvas: Canvas, paint: Paint, start: Float, end: Float) {
        if (end > start) {
            // Both ends are inset by stepWidth/2.5 + 0.75·radius. With stepWidth 100 and radius
            // 12, that inset is 49, so progress 3 gives foreground from 49 to 251.
            canvas.drawLine(
                (start * stepWidth) + ((stepWidth / 2.5f) + (stepRadius * 0.75f)),
                stepHeight / 2,
                (end * stepWidth) - ((stepWidth / 2.5f) + (stepRadius * 0.75f)),
                stepHeight / 2,
                paint
            )
        }
    }

    private fun drawBackgroundCircles(canvas: Canvas) =
        drawCircles(canvas, backgroundPaint, currentProgress.toInt(), maxStepNum.toInt())

    private fun drawForegroundCircles(canvas: Canvas) =
        drawCircles(canvas, foregroundPaint, 0, currentProgress.toInt())

    private fun drawCircles(canvas: Canvas, paint: Paint, start: Int, end: Int) {
        for (step in start until end) {
            // Step index i is centred at (i + 1)·stepWidth − stepWidth/2, the middle of its slot.
            canvas.drawCircle(
                ((step + 1) * stepWidth) - (stepWidth / 2),
                stepHeight / 2,
                stepRadius,
                paint
            )
        }
    }

    fun updateProgress(progress: Float) {
        // Only caps and redraws; no Animator is started here, so the segment moves only while one
        // started earlier is still running.
        currentProgress = if (progress > maxStepNum) maxStepNum else progress
        invalidate()
    }

    private fun getDesiredHeight(): Int {
        val stepImageHeight = stepRadius * 2
        return (stepImageHeight + stepSpacing).toInt()
    }

    private fun resetStepAnimationData() {
        // Zeroes the centres and the animated end and clears the seeded flag, so the next in-range
        // progress animates from its own start.
        if (startCenterX > 0.0f || startCenterX < 0.0f) startCenterX = 0.0f
        if (endCenterX > 0.0f || endCenterX < 0.0f) endCenterX = 0.0f
        if (animEndXPos > 0.0f || animEndXPos < 0.0f) animEndXPos = 0.0f
        if (isCurrentAnimStarted) isCurrentAnimStarted = false
    }

    inner class Animator : Runnable {

        private val scroller: OverScroller by lazy {
            OverScroller(context, AccelerateDecelerateInterpolator())
        }

        override fun run() {
            // An instance replaced by startAnimator or cleared by stop ends here, and its posted
            // callbacks die out.
            if (animator != this) {
                return
            }
            if (shouldRestartAnimation) {
                // The scroll's y value starts at startCenterX and moves by endCenterX pixels over
                // animationDuration milliseconds.
                scroller.startScroll(0, startCenterX.toInt(), 0, endCenterX.toInt(), animationDuration)
                shouldRestartAnimation = false
            }
            if (scroller.computeScrollOffset()) {
                // maxOf keeps the fill from moving back if the scroll value ever drops.
                animEndXPos = maxOf(animEndXPos, scroller.currY.toFloat())
                invalidate()
                post(this)
            } else {
                stop()
            }
        }

        fun start() {
            shouldRestartAnimation = true
            postDelayed(this, animationStartDelay.toLong())
        }

        fun stop() {
            removeCallbacks(this)
            // Clearing the shared reference makes any run still pending return at its first check.
            animator = null
        }
    }

    companion object {
        /**
         * CURRENT_STEP is the one-step offset between progress and the previous step; both delay
         * and duration are in milliseconds.
         */
        const val CURRENT_STEP = 1f
        const val MAX_STEPS = 4f
        const val MIN_STEPS = 2f
        const val SPACING_SIZE = 4
        const val DEFAULT_STEP_SIZE = 24
        const val DEFAULT_STEP_LINE_THICKNESS = 8
        const val DEFAULT_ANIMATION_START_DELAY = 100
        const val DEFAULT_ANIMATION_DURATION = 4000
    }
}
