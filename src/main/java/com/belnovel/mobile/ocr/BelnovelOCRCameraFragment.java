package com.belnovel.mobile.ocr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.belnovel.common.BelnovelLog;

import java.util.Collections;

/**
 * The OCR fragment on the back camera (camera2): the preview runs in the texture view, and each
 * new preview frame, while no read is in progress, is cropped to the engine's input size and read
 * on the OCR thread.
 */
final class BelnovelOCRCameraFragment extends BelnovelOCRFragment {

    private String cameraId;
    private Size previewSize;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private volatile boolean readInProgress = false;

    @Override
    protected void setUpCameraOutputs() {
        final CameraManager manager = (CameraManager) requireActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (final String id : manager.getCameraIdList()) {
                final CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                final Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }
                final StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }
                final Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                mRotation = orientation == null ? 0 : orientation;
                previewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class));
                mPreviewWidth = previewSize.getWidth();
                mPreviewHeight = previewSize.getHeight();
                // The sensor is landscape, the screen portrait: the view takes the turned ratio.
                if (mTextureView != null) {
                    mTextureView.setAspectRatio(mPreviewHeight, mPreviewWidth);
                }
                cameraId = id;
                return;
            }
            BelnovelLog.w("No back camera found for OCR");
        } catch (CameraAccessException e) {
            BelnovelLog.e(e);
        }
    }

    /**
     * The largest size that fits the preferred preview size, or the smallest there is.
     */
    private static Size choosePreviewSize(Size[] sizes) {
        Size best = null;
        Size smallest = null;
        for (final Size size : sizes) {
            if (smallest == null || size.getWidth() * size.getHeight() < smallest.getWidth() * smallest.getHeight()) {
                smallest = size;
            }
            if (size.getWidth() <= PIXEL_WIDTH_PREFERRED && size.getHeight() <= PIXEL_HEIGHT_PREFERRED
                    && (best == null || size.getWidth() * size.getHeight() > best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        return best != null ? best : smallest;
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void openCamera(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null || cameraId == null || cameraDevice != null) {
            return;
        }
        if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startBackgroundThreads();
        cameraThread = new HandlerThread("BelnovelOCRCamera");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());

        final CameraManager manager = (CameraManager) requireActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview(surfaceTexture);
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    BelnovelLog.w("OCR camera error " + error);
                    camera.close();
                    cameraDevice = null;
                }
            }, cameraHandler);
        } catch (CameraAccessException e) {
            BelnovelLog.e(e);
        }
    }

    private void startPreview(SurfaceTexture surfaceTexture) {
        final CameraDevice camera = cameraDevice;
        if (camera == null) {
            return;
        }
        try {
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            final Surface surface = new Surface(surfaceTexture);
            final CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            if (needFlash()) {
                request.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
            }
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        session.setRepeatingRequest(request.build(), null, cameraHandler);
                    } catch (CameraAccessException e) {
                        BelnovelLog.e(e);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    BelnovelLog.w("OCR camera preview could not be configured");
                }
            }, cameraHandler);
        } catch (CameraAccessException e) {
            BelnovelLog.e(e);
        }
    }

    @Override
    protected void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (cameraThread != null) {
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
        stopBackgroundThreads();
    }

    @Override
    protected boolean bitmapSourceIsAvailable() {
        return mTextureView != null && mTextureView.isAvailable() && mCropRectInScreenPixels != null;
    }

    @Override
    protected void getBitmap() {
        mBitmapFromView = mTextureView.getBitmap();
    }

    /**
     * Crops the viewfinder's surroundings out of the frame and scales them to the engine's input
     * size.
     */
    @Override
    protected void loadBitmap() {
        if (mBitmapFromView == null) {
            return;
        }
        final int left = Math.max(0, mCropRectInScreenPixels.left);
        final int top = Math.max(0, mCropRectInScreenPixels.top);
        final int width = Math.min(mCropRectInScreenPixels.width(), mBitmapFromView.getWidth() - left);
        final int height = Math.min(mCropRectInScreenPixels.height(), mBitmapFromView.getHeight() - top);
        if (width <= 0 || height <= 0) {
            return;
        }
        final Bitmap cropped = Bitmap.createBitmap(mBitmapFromView, left, top, width, height);
        mPrimaryBitmap = Bitmap.createScaledBitmap(cropped, mPeripheralParams.inputImageWidth,
                mPeripheralParams.inputImageHeight, true).copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void handleForegroundSurfaceUpdate(SurfaceTexture surfaceTexture) {
        if (readInProgress || mOCRThreadPool == null || !bitmapSourceIsAvailable()) {
            return;
        }
        getBitmap();
        loadBitmap();
        if (mPrimaryBitmap == null) {
            return;
        }
        readInProgress = true;
        mOCRThreadPool.execute(() -> {
            try {
                read();
            } catch (RuntimeException e) {
                BelnovelLog.e(e);
            } finally {
                readInProgress = false;
            }
        });
    }
}
