package com.dornerel.coreui.customviews.shimmerview

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

/**
 * [ShimmerShade] facilitates shimmer animation by configuring a custom shade.
 *
 * flow of implementation :
 * - updates the matrix by rotating it to the tilt angle and translating it horizontally
 * - this updated matrix is passed to shader's local matrix for creating animation.
 */
class ShimmerShade() : Drawable() {

    /** value animator to update the shade[Shader] for creating animation. */
    private var mValueAnimator: ValueAnimator? = null

    /**
     * [ValueAnimator.AnimatorUpdateListener] invalidate the [ShimmerShade] whenever [ValueAnimator] sends animation update callback.
     */
    private val mDrawOnAnimate = ValueAnimator.AnimatorUpdateListener { invalidateSelf() }

    /** paint that draws the shader to canvas. */
    private val mShimmerPaint = Paint()

    /** bounds of the canvas. */
    private val mDrawRect = Rect()

    /** matrix used to redraw the shade[shader] when needed. */
    private val mShaderMatrix = Matrix()

    /** set of configuration for configuring shimmer styling. */
    private var mConfig: Config = Config()


    /** used to configure and initialising [ShimmerShade]. */
    init {
        // paint facilitations
        mShimmerPaint.isAntiAlias = true

        // DST_IN keeps the content below only where the shade is drawn, scaled by the shade's alpha.
        mShimmerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // mConfig must be declared above this block, since this block reads it. Bounds are still
        // empty here, so no shader is made; the first one comes from onBoundsChange.
        updateShader()

        // Built here but not started; starting needs a callback and is done by startAnimating or
        // isAutoStart.
        updateValueAnimator()

        invalidateSelf()
    }

    /**
     * method for shimmer api to start [ShimmerShade]'s animation.
     */
    fun startAnimating() {
        // Without a callback no view would redraw on each frame, so the animator is not started.
        if (mValueAnimator != null && !isShimmerStarted() && callback != null) {
            mValueAnimator?.start()
        }
    }

    /**
     * method for shimmer api to stop [ShimmerShade]'s animation.
     */
    fun stopAnimating() {
        if (mValueAnimator != null && isShimmerStarted()) {
            mValueAnimator?.cancel()
        }
    }

    /**
     * method used to verify if [ShimmerShade]'s animation has started.
     *
     * @return true if animation started, false otherwise.
     */
    fun isShimmerStarted(): Boolean {
        return mValueAnimator?.isStarted ?: false
    }

    /**
     * @param canvas canvas bounds of view as canvas to draw shader to the representing view.
     *
     * draws the shade if a shader has been created.
     */
    override fun draw(canvas: Canvas) {
        // No shader exists until the bounds have a non-zero width and height, so nothing is drawn
        // before that.
        mShimmerPaint.shader ?: return
        updateValues(canvas)
    }


    /**
     * @param canvas canvas bounds of view as canvas to draw shader to the representing view.
     *
     * function used to update the [Shader] with the updated set of configuration ([mConfig]) and matrix points.
     */
    private fun updateValues(canvas: Canvas) {
        val tiltTan = tan(Math.toRadians(mConfig.getTiltAngle().toDouble())).toFloat()
        // Distance the gradient must travel to cross the bounds fully. With width 300, height 100
        // and tilt 0, tan is 0 and translate is 300. At 20° tan is about 0.364, so translate is
        // about 336.4.
        val translate = mDrawRect.width() + tiltTan * mDrawRect.height()

        // animatedFraction changes from 0 to 1, whereas offset changes from -|translate| to |translate|
        val offset = offset(-translate, translate, mValueAnimator?.animatedFraction ?: 0F)

        mShaderMatrix.reset()

        // rotate the matrix to the tilt angle around the centre of the bounds.
        mShaderMatrix.setRotate(
            mConfig.getTiltAngle(),
            mDrawRect.width() / 2F,
            mDrawRect.height() / 2F
        )

        // provide the direction of moment of the pointer in x-axis[left to right] using [offset].
        mShaderMatrix.postTranslate(offset, 0F)

        // apply the state of the matrix to the shader for current render process.
        mShimmerPaint.shader.setLocalMatrix(mShaderMatrix)

        // draw the shader locally based on bounds of canvas to the target.
        canvas.drawRect(mDrawRect, mShimmerPaint)
    }

    /**
     * sets the bounds of the current canvas, updates the shader and auto-starts the animation if configured.
     *
     * @param bounds bounds of current representing canvas.
     */
    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = bounds.width()
        val height = bounds.height()
        // The draw rect always starts at 0,0 and takes only the size from the bounds.
        mDrawRect.set(0, 0, width, height)
        // The shader is rebuilt before auto-start so the first frame uses the new width.
        updateShader()
        isAutoStart()
    }

    /**
     * re-initialise the [ValueAnimator] with the required update values for animation.
     * animation flow -> [0, |1+duration|] -> [-|translate|, |translate|]
     */
    private fun updateValueAnimator() {
        var started = false
        val animator = mValueAnimator
        if (animator != null) {
            // Cancelled and stripped of listeners so the discarded animator no longer invalidates
            // this drawable.
            animator.cancel()
            animator.removeAllUpdateListeners()
            started = animator.isStarted
        }

        // Only animatedFraction is read when drawing, so the end value does not change the motion;
        // the 0-to-1 fraction is what moves the shade.
        mValueAnimator = ValueAnimator.ofFloat(0F, 1F + mConfig.getAnimationDuration())
        mValueAnimator?.apply {
            repeatMode = mConfig.getRepeatMode()
            // The default of -1 is ValueAnimator.INFINITE, so the shade loops until it is
            // cancelled.
            repeatCount = mConfig.getRepeatCount()
            duration = mConfig.getAnimationDuration()
            addUpdateListener(mDrawOnAnimate)
        }

        if (started) {
            mValueAnimator?.apply { start() }
        }
    }

    /**
     * starts the animation if it is not running, auto start is configured and a callback is attached.
     */
    fun isAutoStart() {
        // Same guards as startAnimating, plus the config's auto-start flag. A running animator is
        // not restarted.
        if (mValueAnimator != null && !mValueAnimator!!.isStarted && mConfig.getAutoStart() && callback != null) {
            mValueAnimator?.start()
        }
    }

    /**
     * updates the drawable shade[shader] instance.
     * uses a horizontal linear gradient over the width of the bounds; nothing is done while the bounds are empty.
     */
    private fun updateShader() {
        val bounds = bounds
        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()
        // On empty bounds any earlier shader is left in place.
        if (boundsWidth == 0 || boundsHeight == 0) {
            return
        }

        // A horizontal gradient across the width. CLAMP extends the edge stops beyond both ends,
        // so while the matrix shifts the gradient off the bounds, the area outside it takes the
        // base colour.
        val shader = LinearGradient(
            0F,
            0F,
            boundsWidth.toFloat(),
            0f,
            mConfig.getShadeColors(),
            mConfig.getShadePositions(),
            Shader.TileMode.CLAMP
        )

        mShimmerPaint.shader = shader
    }

    /**
     * based on percent position, provides value of position between two values.
     *
     * @param start starting point of the animation motion.
     * @param end ending point of the animation motion.
     * @param percent percent of value to cover new point.
     *
     * @return new absolute assigned value for target animation motion
     */
    private fun offset(start: Float, end: Float, percent: Float): Float {
        // Linear interpolation, e.g. start -300, end 300, percent 0.25 gives -150.
        return start + (end - start) * percent
    }

    /**
     * method for returning opacity status.
     */
    override fun getOpacity(): Int {
        // DST_IN with partly transparent colours leaves the result translucent.
        return PixelFormat.TRANSLUCENT
    }

    /**
     * @param alpha value for alpha configuration, ignored.
     */
    override fun setAlpha(alpha: Int) {
    }

    /**
     * color filters are not supported, ignored.
     *
     * @param cf color filter.
     */
    override fun setColorFilter(cf: ColorFilter?) {
    }

    /**
     * This class is used as a configuration for the shade(shader) using matrix
     */
    inner class Config {

        // tilt angle of the shade[shader]
        private var tiltAngle: Float = ShimmerConstants.TILT_ANGLE

        // base colour at the edges of the shade.
        private var baseColor : Int = Color.parseColor("#CCD0D2D3")

        // highlight colour in the middle of the shade.
        private var highlightColor : Int= Color.parseColor("#FFEDEBE9")

        private var animationDuration: Long = ShimmerConstants.SHIMMER_SHADE_CYCLE_DURATION

        private var autoStart = true
        private var intensity = 0f

        // intensity difference between two intensity lines along with the base line.
        private var intensityDiff = 0.9f

        // positions and colours of the gradient stops.
        private val shadePositions = FloatArray(4)
        private val shadeColors = IntArray(4)

        /** number of iterations for shimmer animation, -1 for infinitely. */
        private var repeatCount: Int = -1

        /** type of repetition, [ValueAnimator.RESTART] by default. */
        private var repeatMode: Int = ValueAnimator.RESTART


        init {
            // shadeColors and shadePositions are filled only here, from the values current at
            // construction. Later setter calls do not reach them.
            setColors()
            setPositions()
        }

        /**
         * initialising the colors[shadeColors] with the base and highlight colors.
         */
        private fun setColors() {
            shadeColors[0] = baseColor
            shadeColors[1] = highlightColor
            shadeColors[2] = highlightColor
            shadeColors[3] = baseColor
        }

        /**
         * initialising the positions[shadePositions] for the colors provided from [setColors] method.
         */
        private fun setPositions() {
            // With intensity 0 and intensityDiff 0.9 the stops are 0.05, 0.5005, 0.4995 and 0.95.
            // The max and min keep each stop within 0..1.
            shadePositions[0] =
                max((1f - intensity - intensityDiff) / 2f, 0f)
            shadePositions[1] =
                min((intensity + 1f + 0.001f) / 2f, 1f)
            shadePositions[2] =
                max((1f - intensity - 0.001f) / 2f, 0f)
            shadePositions[3] =
                min((intensity + 1f + intensityDiff) / 2f, 1f)
        }

        fun getTiltAngle(): Float {
            return tiltAngle
        }

        fun setTiltAngle(tiltAngle: Float) {
            this.tiltAngle = tiltAngle
        }

        /**
         * Returns the backing array itself, not a copy.
         */
        fun getShadePositions(): FloatArray {
            return shadePositions
        }

        fun getShadeColors(): IntArray {
            return shadeColors
        }

        fun getBaseColor(): Int {
            return baseColor
        }

        fun setBaseColor(baseColor: Int) {
            this.baseColor = baseColor
        }

        fun getHighlightColor(): Int {
            return highlightColor
        }

        fun setHighlightColor(highlightColor: Int) {
            this.highlightColor = highlightColor
        }

        fun getAnimationDuration(): Long {
            return animationDuration
        }

        fun setAnimationDuration(animationDuration: Long) {
            this.animationDuration = animationDuration
        }

        fun getRepeatCount(): Int {
            return repeatCount
        }

        fun setRepeatCount(repeatCount: Int) {
            this.repeatCount = repeatCount
        }

        fun getRepeatMode(): Int {
            return repeatMode
        }

        fun setRepeatMode(repeatMode: Int) {
            this.repeatMode = repeatMode
        }

        fun getAutoStart(): Boolean {
            return autoStart
        }

        fun setAutoStart(autoStart: Boolean) {
            this.autoStart = autoStart
        }
    }


}
