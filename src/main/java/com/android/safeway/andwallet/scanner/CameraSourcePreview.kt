/*
 * Hosts a SurfaceView that shows frames from a Mobile Vision CameraSource and adds auto focus and
 * torch control. start registers a surface callback and marks a start as pending. startIfReady
 * begins the source only when a source exists, a start is pending and the surface is valid, and it
 * is retried from surfaceCreated and onLayout until all three hold. After a start, the Camera
 * inside the source is found by reflection and wrapped in an AutoFocusManager. stop and release
 * tear these down, and release also drops the source.
 */
package com.android.safeway.andwallet.scanner

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.RelativeLayout
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.CameraSource
import java.io.IOException

/**
 * A view which renders a series of camera preview images.
 */
class CameraSourcePreview(mContext: Context, attrs: AttributeSet) : RelativeLayout(mContext, attrs) {
    private val mSurfaceView: SurfaceView
    /**
     * Set by start and cleared only after CameraSource.start succeeds, so later surfaceCreated or
     * onLayout calls retry a start that could not run yet.
     */
    private var mStartRequested = false
    private var autoFocusManager: AutoFocusManager? = null

    private var mCameraSource: CameraSource? = null
    /**
     * Camera read out of the CameraSource by cameraFocus; it is reset to null on start and release
     * so that it is looked up again for the new source.
     */
    private var camera: Camera? = null
    private val mCallback: SurfaceCallback = SurfaceCallback()


    init {
        mSurfaceView = SurfaceView(mContext)
        addView(mSurfaceView)
    }

    /**
     * start the camera preview
     */
    @Throws(IOException::class)
    fun start(cameraSource: CameraSource?) {
        // The callback is added on every start, so surfaceCreated can run the pending start once
        // the surface exists.
        mSurfaceView.holder.addCallback(mCallback)
        // A null source stops the current one first; the null is then stored and no start is
        // attempted.
        if (cameraSource == null) {
            stop()
        }
        mCameraSource = cameraSource
        if (mCameraSource != null) {
            try {
                mStartRequested = true
                camera = null
                startIfReady()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Could not start camera source.", e)
            }
        }
    }

    /**
     * stop the camera preview
     */
    fun stop() {
        // The callback is removed only when a Camera was found, which happens after a successful
        // start.
        if (camera != null) {
            mSurfaceView.holder.removeCallback(mCallback)
        }
        if(mCameraSource!=null){
            mCameraSource?.stop()
        }
        if (autoFocusManager != null) {
            autoFocusManager?.stop()
            autoFocusManager = null
        }
    }

    /**
     * release the Camera Source
     */
    fun release() {
        // stop keeps the source so start can reuse it, while release frees it and clears both the
        // source and camera references.
        if (mCameraSource != null) {
            mCameraSource?.release()
            mCameraSource = null
            camera = null
        }
        if (autoFocusManager != null) {
            autoFocusManager!!.stop()
            autoFocusManager = null
        }
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        val isSurfaceAvailable: Boolean = mSurfaceView.holder.surface.isValid
        if (mCameraSource != null && mStartRequested && isSurfaceAvailable) {
            try {
                mCameraSource?.start(mSurfaceView.holder)

                // Auto Focus for the camera.
                cameraFocus()
                mStartRequested = false
            }catch (e: RuntimeException){
                Log.e(TAG, "Could not start camera source.", e)

            }

        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        /**
         * surface is created.
         */
        override fun surfaceCreated(surface: SurfaceHolder) {
            try {
                startIfReady()
            } catch (e: IOException) {
                Log.e(TAG, "Could not start camera source.", e)
            }
        }

        /**
         * surface is destroyed.
         */
        override fun surfaceDestroyed(surface: SurfaceHolder) {
            if (camera != null) {
                camera!!.setPreviewCallback(null)
                mSurfaceView.holder.removeCallback(mCallback)
            }
        }

        /**
         * surface changed.
         */
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val previewSize: Size? = mCameraSource?.getPreviewSize()
        // Defaults used until the source reports a preview size.
        var width = 320
        var height = 240
        if (previewSize != null) {
            width = previewSize.width
            height = previewSize.height

        }

        /**
         * Ensures the camera preview is in proportion to the view for the Android supported
         * aspect ratios.
         */
        val i_width = right - left
        val i_height = bottom - top
        // Scales the preview to fill the view width, and if that is too tall, to fill the height
        // instead. With the 320x240 default and a 1080x1920 view, the height becomes 810, so
        // children get 1080x810. With a 1080x600 view, 810 exceeds 600, so children get 800x600.
        val scalableI_height = (i_width / width.toFloat() * height).toInt()
        val scalableI_width = i_height / height.toFloat() * width
        var scaleI_height = i_height
        var scaleI_width = i_width
        if (scalableI_height > i_height) {
            scaleI_width = scalableI_width.toInt()
        } else {
            scaleI_height = scalableI_height
        }
        var childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, scaleI_width, scaleI_height)
        }
        super.onLayout(changed, left, top, right, bottom)
        try {
            startIfReady()
        } catch (e: IOException) {
            Log.e(TAG, "Could not start camera source.", e)
        }
    }

    /**
     * Get the camera instance and set the Auto Focus mode to the manager
     */
    private fun cameraFocus() {
        // The Camera is read by reflection from the first declared field of CameraSource whose
        // type is Camera, and only while camera is null; an access failure leaves it null and
        // skips auto focus.
        val fields = CameraSource::class.java.declaredFields
        if (camera == null) {
            for (field in fields) {
                if (field.type === Camera::class.java) {
                    field.isAccessible = true
                    try {
                        camera = field[mCameraSource] as Camera
                        break
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        break
                    }
                }
            }
        }
        val focusCamera = camera
        if (focusCamera != null) {
            autoFocusManager = AutoFocusManager(focusCamera)
        }
    }

    /**
     * Turn on and turn off the torch light
     */
    fun setTorch(isTorchOn: Boolean) {
        try {
            val isSurfaceAvailable: Boolean = mSurfaceView.holder.surface.isValid
            // Flash changes need the Camera from cameraFocus, a source and a valid surface;
            // otherwise the call does nothing.
            if ((camera != null) and (mCameraSource != null) and isSurfaceAvailable) {
                val parameters = camera!!.parameters

                val supportedFlashModes = parameters!!.getSupportedFlashModes()
                // Only devices listing "torch" get a mode change; on other devices the parameters
                // are set back unchanged.
                if (supportedFlashModes != null && supportedFlashModes.contains("torch")) {
                    if (isTorchOn) {
                        parameters.setFlashMode("torch")
                    } else {
                        parameters.setFlashMode("off")
                    }
                }

                camera?.setParameters(parameters)
            }
        }catch (e : RuntimeException){

        }
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }
}
