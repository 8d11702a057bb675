/*
 * Draws a list of giveaway entries centred horizontally and scrolls it with a decelerating
 * Scroller so that the chosen winner row ends at the view's vertical centre, after which only the
 * winner is drawn. startLotteryWithAnimation stores the list, index and listener and starts the
 * scroll. Each onDraw then advances the scroller and posts another redraw until the scroll ends,
 * and the listener runs once at that point. startLotteryWithoutAnimation skips the scroll and
 * draws a given winner string at the centre.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.core.content.ContextCompat

/**
 * giveaway lottery text view
 */
internal class LotteryTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Text size is in sp and spacing in dp, both converted to pixels in init; ITEM_SPACE_RATE
     * shifts every row down by 1.4 row heights, and the duration is in milliseconds.
     */
    companion object{
        private const val WINNER_TEXT_SIZE = 14f

        private const val ITEM_SPACE = 7f

        private const val ITEM_SPACE_RATE = 1.4f

        private const val SCROLL_ANIMATION_DURATION = 5000
    }

    private var dataList: List<String> = listOf()

    private val scroller: Scroller

    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Current scroller offset in pixels, subtracted from every row's y while the list scrolls.
     */
    private var scrollY = 0f

    private var itemSpace: Float = 0f

    /**
     * -1 means no winner; an index is only used after being checked against dataList's bounds.
     */
    private var winnerIndex: Int = -1

    private var onWinedListener: () -> Unit = {}

    private var isStarted = false
    /**
     * Keeps the listener to a single call per started scroll, since onDraw keeps running after the
     * scroll ends.
     */
    private var isWinnerNotified = false
    private var winner:String? = null
    private var isAnimation = false

    init {
        scroller = Scroller(context, DecelerateInterpolator())
        isAnimation = true
        textPaint.run {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                WINNER_TEXT_SIZE,
                context.resources.displayMetrics
            )

            itemSpace = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                ITEM_SPACE,
                context.resources.displayMetrics
            )

            color =  ContextCompat.getColor(context,android.R.color.black)
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(isAnimation) {
            lotteryWithAnimation(canvas)
        } else {
            lotteryWithoutAnimation(canvas)
        }
    }

    /**
     * Returns to animated mode with an empty list and isStarted false, so onDraw draws nothing
     * until the next start.
     */
    fun resetLottery() {
        isAnimation = true
        scrollY = 0f
        isStarted = false
        winnerIndex = -1
        dataList = listOf()
    }

    fun startLotteryWithAnimation(
        dataList: List<String>,
        winnerIndex: Int,
        onWinedListener: () -> Unit
    ) {
        isAnimation = true
        this.dataList = dataList
        this.winnerIndex = winnerIndex
        this.onWinedListener = onWinedListener
        // A start needs a non-empty list, an in-range index and no scroll already running;
        // otherwise stopLottery runs, which calls the listener at once.
        if(dataList.isNotEmpty() && winnerIndex >= 0 && winnerIndex < dataList.size && !isStarted) {
            isStarted = true
            isWinnerNotified = false
            scrollY = 0f
            // One row is text size plus spacing.
            val itemSpaceWithTextSize = itemSpace + textPaint.textSize
            // Scroll so the winner row's baseline lands on the centred baseline used after the
            // scroll ends, taking the row draw offset into account.
            val distance =
                ((winnerIndex + ITEM_SPACE_RATE) * itemSpaceWithTextSize - height / 2f +
                    (textPaint.ascent() + textPaint.descent()) / 2).toInt()
            // The distance depends on the current height. With a 42 px text size, 21 px spacing
            // (63 px row), winnerIndex 2, height 300 and ascent+descent of -29, it is (3.4 * 63) -
            // 150 - 14.5 = 49.7, truncated to 49. The row then draws at 214.2 - 49 = 165.2, close
            // to the centre baseline of 164.5.
            scroller.startScroll(0, 0, 0, distance, SCROLL_ANIMATION_DURATION)
        } else {
            stopLottery()
        }

        // Schedules onDraw, which both mode branches need in order to show anything.
        invalidate()
    }

    /**
     * A null winner draws an empty string.
     */
    fun startLotteryWithoutAnimation(winner: String?) {
        isAnimation = false
        this.winner = winner
        invalidate()
    }
    fun stopLottery() {
        isStarted = false
        onWinedListener()
    }

    private fun lotteryWithAnimation(canvas: Canvas) {
        if(dataList.isNotEmpty() && isStarted) {
            val itemSpaceWithTextSize = textPaint.textSize + itemSpace
            // computeScrollOffset is true while the scroll runs, and postInvalidate schedules the
            // next frame, so each frame reads a new offset.
            if(scroller.computeScrollOffset()) {
                scrollY = scroller.currY.toFloat()
                postInvalidate()
            }

            val x = width / 2f
            val baseY = height / 2f
            // Subtracting half of ascent plus descent moves the baseline so the glyphs sit centred
            // on the view's middle.
            val y = baseY - (textPaint.ascent() + textPaint.descent()) / 2

            // After the scroll ends, only the winner is drawn, and the listener runs once.
            if(scroller.isFinished && winnerIndex != -1) {
                canvas.drawText(dataList[winnerIndex], x, y, textPaint)
                if (!isWinnerNotified) {
                    isWinnerNotified = true
                    onWinedListener.invoke()
                }
                return
            }

            for (index in dataList.indices) {
                // For example, with a 63 px row and scrollY 0, row 0 draws at 1.4 * 63 = 88.2 px,
                // and each later row is 63 px lower.
                val yLength = (index + ITEM_SPACE_RATE) * itemSpaceWithTextSize - scrollY
                canvas.drawText(dataList[index], x, yLength, textPaint)
            }
        }
    }

    private fun lotteryWithoutAnimation(canvas: Canvas) {
        val x = width / 2f
        val baseY = height / 2f
        val y = baseY - (textPaint.ascent() + textPaint.descent()) / 2

        canvas.drawText(winner ?: "", x, y, textPaint)
    }
}
