/*
 * Shows a vision library CameraSource preview on a SurfaceView it creates as its only child.
 * start() records the source and sets a pending-start flag. startIfReady() opens the camera only
 * once the source is set, the flag is set, and the surface is valid. Because it is called from
 * start, onLayout, and surfaceCreated, whichever of these comes last does the start. After
 * starting, the underlying Camera is pulled from CameraSource by reflection, and it drives the
 * AutoFocusManager and setTorch. stop() halts the source, and release() frees it, so start must be
 * given a source again.
 */
package com.dornerel.mcommerce.android.scan

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.RelativeLayout
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.CameraSource
import com.dornerel.mcommerce.android.util.LogAdapter
import com.android.safeway.andwallet.scanner.AutoFocusManager
import java.io.IOException

class CameraSourcePreview(mContext: Context, attrs: AttributeSet) : RelativeLayout(mContext, attrs) {
    private val mSurfaceView: SurfaceView = SurfaceView(mContext)
    /**
     * Set by start() and cleared only after a successful start, so later layouts or surface
     * callbacks do not restart the camera.
     */
    private var mStartRequested: Boolean = false
    private var mCameraSource: CameraSource? = null
    private val mCallback = SurfaceCallback()
    private var autoFocusManager: AutoFocusManager? = null
    /**
     * Null until cameraFocus finds it inside mCameraSource; setTorch and the surface callbacks do
     * nothing with the camera while it is null.
     */
    private var camera: Camera? = null

    init {
        addView(mSurfaceView)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource?) {
        // The callback is registered on every start, so a surface created later can still trigger
        // startIfReady.
        mSurfaceView.holder.addCallback(mCallback)
        if (cameraSource == null) {
            // A null source first stops whatever source was running before mCameraSource is
            // overwritten.
            stop()
        }

        mCameraSource = cameraSource
        if (mCameraSource != null) {
            try {
                mStartRequested = true
                // Reset so cameraFocus looks up the Camera again from the new source.
                camera = null
                startIfReady()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Could not start camera source.", e)
            }

        }
    }

    fun stop() {
        // The surface callback is unregistered only when a Camera was obtained.
        if(camera != null){
            mSurfaceView.holder.removeCallback(mCallback)
        }
        if (mCameraSource != null) {
            mCameraSource?.stop()
        }
        if (autoFocusManager != null) {
            autoFocusManager?.stop()
            autoFocusManager = null
        }
    }

    fun release() {
        if (mCameraSource != null) {
            mCameraSource?.release()
            mCameraSource = null
            camera = null
        }
        if (autoFocusManager != null) {
            autoFocusManager?.stop()
            autoFocusManager = null
        }
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        val isSurfaceValid: Boolean = mSurfaceView.holder.surface.isValid
        LogAdapter.verbose(TAG, "isSurfaceValid? $isSurfaceValid")
        if (mCameraSource != null && mStartRequested && isSurfaceValid) {
            try {
                mCameraSource?.start(mSurfaceView.holder)
                cameraFocus()
                // On a RuntimeException the flag stays true, so the next layout or surfaceCreated
                // retries the start.
                mStartRequested = false
            }catch (e:RuntimeException){
                //Logged and not rethrown
                Log.e(TAG, "Could not start camera source.", e)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val size: Size? = mCameraSource?.previewSize
        // Until a preview size is known, a 320 by 240 aspect ratio is assumed.
        val width = if (size != null) size.width else 320
        val height = if (size != null) size.height else 240
        var layoutWidth = right - left
        var layoutHeight = bottom - top

        // Computes height and width for potentially doing fit width.
        var childWidth: Int = layoutWidth
        // Example: a 1080x600 layout with a 640x480 preview gives childHeight 810. That exceeds
        // 600, so the size becomes 800x600. A 1080x1920 layout keeps 1080x810.
        var childHeight: Int = (layoutWidth.toFloat() / width.toFloat() * height).toInt()

        // If height is too tall using fit width, does fit height instead.
        if (childHeight > layoutHeight) {
            childHeight = layoutHeight
            childWidth = (layoutHeight.toFloat() / height.toFloat() * width).toInt()
        }
        layoutWidth = childWidth
        layoutHeight = childHeight

        for (i in 0 until childCount) {
            // Every child is placed at the top-left corner, so any space left over is at the right
            // or bottom.
            getChildAt(i).layout(0, 0, layoutWidth, layoutHeight)
        }
        super.onLayout(changed, left, top, right, bottom)
        try {
            startIfReady()
        } catch (e: IOException) {
            Log.e(TAG, "Could not start camera source.", e)
        }
    }

    @SuppressLint("PrivateApi")
    private fun cameraFocus() {
        // The first declared field of type Camera is read; the search runs only while camera is
        // null.
        val fields = CameraSource::class.java.declaredFields
        if (camera == null) {
            for (field in fields) {
                if (field.type === Camera::class.java) {
                    field.isAccessible = true
                    try {
                        camera = field.get(mCameraSource) as Camera
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                    break
                }
            }
        }
        if(camera != null){
            autoFocusManager = AutoFocusManager(camera!!)
        }
    }

    fun setTorch(isTorchOn:Boolean) {
        try {
            // Does nothing unless the surface is valid and both the camera and the source are set.
            if (mSurfaceView.holder.surface.isValid && camera != null && mCameraSource != null) {
                val parameters: Camera.Parameters? = camera?.parameters
                //Set on/off torch mode
                val focusModes: List<String>? = parameters?.supportedFlashModes
                // Flash mode is changed only when torch mode is listed as supported, but the
                // parameters are written back either way.
                if (focusModes != null && focusModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    if(isTorchOn){
                        parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    }else {
                        parameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF
                    }
                }
                camera?.parameters = parameters
            }
        } catch (e:RuntimeException){
            LogAdapter.verbose(TAG,e.message)
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            try {
                startIfReady()
            } catch (e: IOException) {
                Log.e(TAG, "Could not start camera source.", e)
            }
        }

        /**
         * Only the preview callback is cleared and this callback unregistered; the camera source
         * keeps running until stop or release.
         */
        override fun surfaceDestroyed(surface: SurfaceHolder) {
            if(camera != null){
                camera?.setPreviewCallback(null)
                mSurfaceView.holder.removeCallback(mCallback)
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }
}
