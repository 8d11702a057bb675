package com.belnovel.mobile.ocr;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.belnovel.common.BitmapUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
abstract class BelnovelOCRFragment extends Fragment
{
    private static final int OCR_PERIPHERAL_TYPE_OMRON_7_SERIES_BPM = 0;
    private static final int OCR_PERIPHERAL_TYPE_OMRON_10_SERIES_BPM = 4;

    private static final String LOG_TAG = "BelnovelOCRFragment";
    protected final static SparseIntArray ORIENTATIONS = new SparseIntArray();
    static
    {
        // Each display rotation maps to (90 - degrees) mod 360. For example, ROTATION_180 maps to
        // 270.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    protected static final int PIXEL_WIDTH_PREFERRED = 1280;
    protected static final int PIXEL_HEIGHT_PREFERRED = 720;
    protected static final float ANDROID_FLASH_THRESHOLD = (float) 0.1;

    protected final BlockingQueue<Runnable> mOCRWorkQueue = new LinkedBlockingQueue<>();
    protected boolean isDebug = true;  // Indicates whether or not to write extra debug images and logs to SD storage.

    protected AutoFitTextureView mTextureView;
    protected int mRotation = 0; //camera sensor orientation vs. device
    protected int mPreviewWidth, mPreviewHeight;  // Dimensions of the openCamera() preview - used to set the TextureView
    protected Rect mCropRectInScreenPixels = null; // The in-memory bitmap is shifted to account for the fact that the preview is bigger than the in-memory image.
    protected Rect mViewfinderRectInScreenPixels = null;
    protected FrameLayout mViewfinderContainer = null;
    protected ImageView mOverlayImageView = null;
    protected ThreadPoolExecutor mOCRThreadPool = null;
    protected Bitmap mPrimaryBitmap = null; //The cropped in-memory bitmap that OCR reads.
    protected Bitmap mDebugBitmap = null; //Decorated with debug info before it's written to storage.
    protected OCRPeripheralParams mPeripheralParams = null;
    protected OCRPeripheral mPeripheral = null;
    protected WeakReference<BelnovelOCRResultListener> wResultListener = new WeakReference<>(null);

    long mTimeOfRecentBitmapCreation;

    Bitmap mBitmapFromView = null;

    protected final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener()
    {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height)
        {
            BelnovelLog.i("INIT onSurfaceTextureAvailable");
            // Order matters: addViewfinder reads the rects set here, and this call needs
            // mPeripheralParams, so setPeripheral must run before the surface becomes available.
            setViewfinderRectAndCropRect();
            BelnovelOCRFragment.this.doOtherSizingMath();
            BelnovelOCRFragment.this.addViewfinder();
            openCamera(texture);
        }
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height)
        {
            BelnovelLog.i("INIT onSurfaceTextureSizeChanged");
            // Only the cached view bitmap is dropped; the rects are not recomputed on a resize.
            mBitmapFromView = null;
        }
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture)
        {
            // Returning true lets TextureView release the SurfaceTexture itself.
            return true;
        }
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture)
        {
            handleForegroundSurfaceUpdate(texture);
        }
    };

    public BelnovelOCRFragment()
    {
    }

    ///////////////////////////////////////////////////////////////////////////
    //region Fragment Lifecycle


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        BelnovelLog.d(LOG_TAG, "INIT onCreateView");
        View view =inflater.inflate(R.layout.fragment_belnovel_ocr, container, false);
        mViewfinderContainer = view.findViewById(R.id.viewfinder_container);
        // Later code uses these views without null checks, so a layout without them fails here
        // instead.
        if (mViewfinderContainer == null)
        {
            throw new IllegalStateException("OCR fragment must have viewfinder view");
        }
        mOverlayImageView = view.findViewById(R.id.overlay);
        if (mOverlayImageView == null)
        {
            throw new IllegalStateException("OCR fragment must have overlay ImageView");
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        mTextureView = view.findViewById(R.id.texture);
    }

    @Override
    public void onStart()
    {
        InstrumentationCallbacks.onStartCalled(this);
        BelnovelLog.d(LOG_TAG, "INIT onStart");
        super.onStart();
        setUpCameraOutputs();
    }

    @Override
    public void onResume()
    {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        BelnovelLog.d(LOG_TAG, "INIT onResume");
        // Without camera permission nothing is restarted, and the preview stays idle until a later
        // resume.
        if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                this.restartOCR();
    }

    @Override
    public void onPause()
    {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
        // The bitmaps are dropped after the camera closes, and each resume rebuilds them.
        this.stopOCR();
        mDebugBitmap = null;
        mPrimaryBitmap = null;
        mBitmapFromView = null;
    }

    @Override
    public void onStop()
    {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }

    private void startOCR()
    {
        // We may have hidden the overlay last time we shut down, so make sure it's visible.
        mOverlayImageView.setVisibility(View.VISIBLE);
        // The texture may not exist yet on first start. The listener set next opens the camera
        // once the surface becomes available.
        this.openCamera(mTextureView.getSurfaceTexture());
        this.setTextureListeners();
    }

    protected void setTextureListeners()
    {
        mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
    }

    protected void cancelTextureListeners()
    {
        if (mTextureView.getSurfaceTexture() != null)
            mTextureView.setSurfaceTextureListener(null); //Requires non-null texture
    }

    protected void startBackgroundThreads()
    {
        BelnovelLog.d(LOG_TAG, "INIT startBackgroundThreads");

        // A single worker runs OCR tasks one at a time in queue order. The queue is unbounded and
        // is a final field, so each new pool reuses it.
        mOCRThreadPool = new ThreadPoolExecutor(1,
                1,
                0L,
                TimeUnit.SECONDS,
                mOCRWorkQueue);
        // The worker is started now, so it is ready before the first task arrives.
        mOCRThreadPool.prestartAllCoreThreads();
    }

    protected void stopBackgroundThreads()
    {
        BelnovelLog.d(LOG_TAG, "stopBackgroundThreads");
        if (mOCRThreadPool != null)
        {
            try
            {
                mOCRThreadPool.shutdown();
                // Waits at most one second. The field is cleared even if the worker has not
                // finished, but it is kept if the wait is interrupted.
                mOCRThreadPool.awaitTermination(1, TimeUnit.SECONDS);
                mOCRThreadPool = null;
            }
            catch (InterruptedException e)
            {
                BelnovelLog.e(e);
            }
        }
    }

    void stopOCR()
    {
        this.cancelTextureListeners();
        this.closeCamera();
        // In debug mode, with a read bitmap present, the overlay stays visible after stopping.
        if (!isDebug || mPrimaryBitmap==null)
        {
            mOverlayImageView.post(()->{
                mOverlayImageView.setVisibility(View.GONE);
            });
        }
    }

    void restartOCR()
    {
        // getConvergedRecord returns null from here until the next convergence.
        mConvergedRecord = null;
        this.startOCR();

    }
    //endregion

    ///////////////////////////////////////////////////////////////////////////
    //region Handle Image from Camera

    abstract protected void setUpCameraOutputs();

    abstract protected void openCamera(SurfaceTexture surfaceTexture);

    abstract protected void closeCamera();

    protected void doOtherSizingMath()
    {
        //Override in sub-classes
    }

    abstract protected boolean bitmapSourceIsAvailable();

    abstract protected void getBitmap();

    abstract protected void loadBitmap();

    protected void addSteganographyToBitmap(Bitmap bitmap)
    {
        OCRSteganographyInfo info = Module7Interface.getSteganographyBytes();
        final int bytesToEncode = info.byteCount;
        for (int i = 0; i < bytesToEncode; i++)
        {
            // Each group of three consecutive bytes fills one pixel, so the pixels run rightward
            // along a single row from the start coordinate; for example, byte 4 goes to the green
            // channel of the pixel one to the right of the start.
            int x = info.xCoordVsTopLeft + i/BYTES_IN_RGB;
            int y = info.yCoordVsTopLeft;
            int mask = bitmap.getPixel(x,y);
            int byteVal = info.bytes[i];
            if (byteVal < 0)
                byteVal += 256;
            // Only the chosen channel is replaced; the other two keep the pixel's old values, and
            // alpha is always forced fully opaque.
            switch (i%BYTES_IN_RGB)
            {
                case RED_BYTE:
                    bitmap.setPixel(x,y, Color.argb(Color.alpha(0xffffffff),byteVal, Color.green(mask), Color.blue(mask)));
                    break;
                case GREEN_BYTE:
                    bitmap.setPixel(x,y, Color.argb(Color.alpha(0xffffffff),Color.red(mask),byteVal, Color.blue(mask)));
                    break;
                case BLUE_BYTE:
                    bitmap.setPixel(x,y, Color.argb(Color.alpha(0xffffffff),Color.red(mask), Color.green(mask), byteVal));
                    break;

            }
        }
    }

    protected void handleForegroundSurfaceUpdate(SurfaceTexture surfaceTexture)
    {
        //Default is that nothing happens here.
    }

    protected void read()
    {
        // Precondition: the cropped bitmap must exactly match the peripheral's input size, or this
        // throws before any native call.
        if (mPrimaryBitmap.getWidth() != mPeripheralParams.inputImageWidth || mPrimaryBitmap.getHeight() != mPeripheralParams.inputImageHeight)
        {
            BelnovelLog.e(LOG_TAG, "Wrong cropped bitmap size " + mPrimaryBitmap.getWidth() + "," + mPrimaryBitmap.getHeight() + " should be " + mPeripheralParams.inputImageWidth + "," + mPeripheralParams.inputImageHeight);
            throw new IllegalStateException("Invalid crop size");
        }
        //Call upon Module7 to load the bitmap pixels into memory where the JNI code can get to them
        Module7Interface.loadBitmapArrays(mPrimaryBitmap);
        VitalSnapResult result = Module7Interface.doOCR();
        // On convergence the camera stops first. The record is stored even when it is null, but
        // only a non-null record is encoded, saved and reported.
        if (!Module7Interface.shouldContinueVitalSnapResult(result))
        {
            this.stopOCR();
            final Record record = result.toRecord(mPeripheral);
            mConvergedRecord = record;
            BelnovelLog.d(LOG_TAG, "converged record set");
            if (record != null)
            {
                // The bytes are encoded before the debug output, so the saved primary image
                // contains them.
                addSteganographyToBitmap(mPrimaryBitmap);
                if (isDebug)
                    doDebugOutput();

                // The main activity can handle this while OCR shuts down on the worker thread.
                requireActivity().runOnUiThread(()->{
                    BelnovelOCRResultListener listener = wResultListener.get();
                    if (listener != null)
                    {
                        listener.didProcessResult(result);
                        listener.didCompleteReading(record, mPrimaryBitmap, mPeripheral);
                    }
                });
            }
        }
        else
        {
            // The main activity can handle this while OCR continues on the worker thread.
            requireActivity().runOnUiThread(()->{
                BelnovelOCRResultListener listener = wResultListener.get();
                if (listener != null)
                {
                    listener.didProcessResult(result);
                }
            });
        }
    }

    Record mConvergedRecord = null;

    final void setResultListener(BelnovelOCRResultListener resultListener)
    {
        wResultListener = new WeakReference<>(resultListener);
    }

    protected void writeDebugImages()
    {
        mTimeOfRecentBitmapCreation = System.currentTimeMillis();
        Module7Interface.getDecoratedImage(mDebugBitmap);
        // Both files share one timestamp and differ only by the -dbg or -pri suffix.
        BitmapUtil.saveBitmapToStorage(mDebugBitmap,mTimeOfRecentBitmapCreation+"-dbg");
        BitmapUtil.saveBitmapToStorage(mPrimaryBitmap,mTimeOfRecentBitmapCreation+"-pri");
        BelnovelLog.d(LOG_TAG, "Debug images saved to storage.");
    }
    //endregion

    ///////////////////////////////////////////////////////////////////////////
    //region First setup that must be done before OCR starts the first time

    final Record getConvergedRecord()
    {
        return mConvergedRecord;
    }

    final void setDebugMode(boolean isDebug)
    {
        this.isDebug = isDebug;
        if (isDebug)
            Module7Interface.setNativeModuleDebugModeOn();
        else
            Module7Interface.setNativeModuleDebugModeOff();
    }

    /**
     * Must be called before OCR starts, since the sizing math and needFlash need the params it
     * sets.
     */
    final void setPeripheral(OCRPeripheral peripheral, @Nullable int[] preferredMeasures)
    {
        if (peripheral == null)
        {
            throw new IllegalArgumentException("null OCR peripheral provided to Fragment");
        }
        mPeripheral = peripheral;

        // Run more or less vanilla unless the peripheral has specific unit requests.
        if (preferredMeasures == null)
        {
            mPeripheralParams = Module7Interface.setDefaultParameters(peripheral.getOcrPeripheralType());
        }
        else
        {
            mPeripheralParams = Module7Interface.setParametersWithUnits(peripheral.getOcrPeripheralType(), preferredMeasures);

        }

        // The native debug mode follows the current isDebug flag, so an earlier setDebugMode
        // carries over.
        if (isDebug)
            Module7Interface.setNativeModuleDebugModeOn();
        else
            Module7Interface.setNativeModuleDebugModeOff();

        // OCR keeps reading until a result converges, with no time limit.
        Module7Interface.disableConvergenceTimeout();
    }


    protected void doDebugOutput()
    {

        if (isDebug && mPrimaryBitmap != null)
        {
            // The debug bitmap is allocated once and then reused until onPause clears it.
            if (mDebugBitmap == null)
            {
                mDebugBitmap = Bitmap.createBitmap(mPrimaryBitmap.getWidth(), mPrimaryBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }
            this.writeDebugImages();
        }
    }

    protected boolean needFlash()
    {
        if (mPeripheralParams == null)
        {
            throw new IllegalStateException("need peripheral params before deciding on flash level");
        }
        // Flash is used only above 0.1 strictly, so a brightness of exactly 0.1 means no flash.
        return mPeripheralParams.flashBrightness > ANDROID_FLASH_THRESHOLD;
    }

    // Sizes the overlay image and the viewfinder container to match the viewfinder rect.
    protected void addViewfinder()
    {
        if (mViewfinderContainer == null)
        {
            throw new IllegalStateException("tried to adjust viewfinder when no relevant view available");
        }
        Rect containingRectWithinScreen = new Rect();
        // This may not be exactly the texture view's size.
        mTextureView.getGlobalVisibleRect(containingRectWithinScreen);
        int width = containingRectWithinScreen.width();
        int height = containingRectWithinScreen.height();

        // Position using a relative layout that centers the texture view within it's parent.
        RelativeLayout parent = (RelativeLayout) mTextureView.getParent();
        // The parent RelativeLayout centers the texture view, so half of the leftover space is the
        // offset of the visible texture. For example, a 1080 parent with a 1000 visible width
        // gives 40.
        int horzMargin = (int) Math.round(((double)(parent.getWidth() - width))/2);
        int vertMargin = (int) Math.round(((double)(parent.getHeight() - height))/2);

        // Configure the cutout bitmap from the peripheral's overlay asset.
        String overlayAssetName = mPeripheral.getOverlayImagePath();
        InputStream inputStream = null;
        boolean drewOverlay = false;

        try
        {
            inputStream = requireActivity().getAssets().open(overlayAssetName);
        }
        catch (IOException e)
        {
            BelnovelLog.w("Did not find overlay asset so using viewfinder rect - was looking for:" + overlayAssetName);
        }

        if (inputStream != null)
        {
            // Draw the cutout bitmap onto an otherwise transparent bitmap so that it can
            // be applied to the overlay.
            Bitmap overlay = BitmapFactory.decodeStream(inputStream);
            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                BelnovelLog.e(e);
            }
            final double overlayHolesVsViewfinder = mPeripheral.getOverlayScaleFactor();
            Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            final double centerXOfViewfinder = mViewfinderRectInScreenPixels.left + mViewfinderRectInScreenPixels.width()/2.0;
            final double centerYOfViewfinder = mViewfinderRectInScreenPixels.top + mViewfinderRectInScreenPixels.height()/2.0;
            // The overlay height is the viewfinder height times the peripheral's scale factor, and
            // its width keeps the asset's own aspect ratio. For example, a 250 px viewfinder, a
            // factor of 1.2 and a 400x200 asset give a 600x300 overlay centered on the
            // viewfinder's center.
            final double heightToPaintOverlay = mViewfinderRectInScreenPixels.height() * overlayHolesVsViewfinder;
            final double widthToPaintOverlay = overlay.getWidth() * (heightToPaintOverlay/overlay.getHeight());
            final double left = centerXOfViewfinder - widthToPaintOverlay/2;
            final double top = centerYOfViewfinder - heightToPaintOverlay/2;
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            Rect destinationRect = new Rect(
                                            (int) Math.round(left),
                                            (int) Math.round(top),
                                            (int) Math.round(widthToPaintOverlay + left),
                                            (int) Math.round(heightToPaintOverlay + top)
                                            );
            canvas.drawBitmap(overlay, null, destinationRect, paint);
           // The bitmap is built off the UI thread, but the view changes are posted to it.
           requireActivity().runOnUiThread(()-> {
               ViewGroup.LayoutParams params = mOverlayImageView.getLayoutParams();
               params.width = width;
               params.height = height;
               mOverlayImageView.setLayoutParams(params);
               mOverlayImageView.setImageBitmap(newBitmap);
               mOverlayImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
           });
            drewOverlay = true;
        }

        final int xOffset = horzMargin;
        final int yOffset = vertMargin;
        // The plain viewfinder rect is shown in debug mode, or as a fallback when the overlay
        // asset could not be opened.
        final boolean showViewfinderRect = isDebug || !drewOverlay;
        requireActivity().runOnUiThread(()->{
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) mViewfinderContainer.getLayoutParams();

            params.width = mViewfinderRectInScreenPixels.width();
            params.height = mViewfinderRectInScreenPixels.height();
            // The viewfinder rect is relative to the texture's visible rect, so the centering
            // offsets are added to place it in the parent.
            params.setMargins(mViewfinderRectInScreenPixels.left + xOffset, mViewfinderRectInScreenPixels.top + yOffset, 0, 0);
            mViewfinderContainer.setVisibility(showViewfinderRect?View.VISIBLE:View.GONE);
        });
    }
    //endregion

    //region Bitmap Scaling and Coordinate Conversion

    // Used to store instructions for mapping the viewfinder rect to a rect that
    // works for output images. The viewfinder rect is somewhere on the screen
    // and may not be the same size as the preview window output from the camera.  Since the
    // aspect ratio of the viewfinder rect must be the same as that which will
    // ultimately be used to show its content on the screen, the preview should
    // be cropped so the middle of the viewfinder will be the same as the middle
    // of the screen and so that the aspect ratio will match the aspect ratio
    // used along with the overlay image to show the viewfinder on the screen.  The
    // images that OCR reads are a fixed size specified by the peripheral params.
    protected static class OCROutputImageParams
    {
        final int outputWidthForImageCapture;
        final int outputHeightForImageCapture; // At least imageHeightFromOCRParams
        final double viewFinderTopOffset;
        final int imageWidthFromOCRParams;     // Input image width from the peripheral params.
        final int imageHeightFromOCRParams;    // Input image height from the peripheral params.
        final int leftCrop;                    // Crop margin on the left side.
        final int rightCrop;                   // Crop margin on the right side.
        final int topCrop;                     // Crop margin on the top.
        final int bottomCrop;                  // Crop margin on the bottom.
        final double sidePadding;              // Padding on each side of the viewfinder rect.
        final double topPadding;               // Padding on the top of the viewfinder rect.
        final double viewFinderRatio;          // Scaling ratio from viewfinder rect to camera output.

        // Derived from the input image width and the peripheral params.
        final double viewFinderWidth;
        final double viewFinderHeight;

        OCROutputImageParams(OCRPeripheralParams params, double outputHeightVsOutputWidth, double viewFinderWidthPixels, double viewFinderHeightVsScreenHeight)
        {
            // Start with a fixed size for the viewfinder.
            this.imageWidthFromOCRParams = params.inputImageWidth;
            this.imageHeightFromOCRParams = params.inputImageHeight;
            this.viewFinderWidth = params.widthOfViewfinderVsInputImage * imageWidthFromOCRParams;
            this.viewFinderHeight = viewFinderWidth / params.viewfinderAspectRatio;
            // The padding is the input-image margin around the centered viewfinder. For example, a
            // 640x480 input with a viewfinder 0.5 as wide and with aspect 2 gives a 320x160
            // viewfinder, a 160 side padding and a 160 top padding.
            this.sidePadding = (imageWidthFromOCRParams - viewFinderWidth)/2.0;
            this.topPadding = (imageHeightFromOCRParams - viewFinderHeight)/2.0;

            // Determine a scaling ratio that will allow the viewfinder to be
            // centered horizontally on the displayed image and have the same
            // relative size as on the screen.
            this.viewFinderRatio = viewFinderWidthPixels/params.widthOfViewfinderVsScreen;

            // Based on that ratio, figure out how large an image is required
            // from the camera output to accommodate the required image size.
            this.outputWidthForImageCapture =
                    (int) Math.round(Math.max(
                            viewFinderWidth/params.widthOfViewfinderVsScreen,
                            imageWidthFromOCRParams)/viewFinderRatio);
            this.outputHeightForImageCapture = (int) Math.round(
                    Math.max(
                            outputWidthForImageCapture*outputHeightVsOutputWidth,
                            imageHeightFromOCRParams
                    )
            );
            this.viewFinderTopOffset = outputHeightForImageCapture*viewFinderHeightVsScreenHeight;

            // Crop margins are clamped to the bounds of the output image.
            this.leftCrop = (int) Math.round(Math.max((outputWidthForImageCapture-viewFinderWidth)/2.0 - sidePadding,0.0));
            this.rightCrop = Math.min(leftCrop + imageWidthFromOCRParams, outputWidthForImageCapture);

            this.topCrop = (int) Math.round(Math.max(this.viewFinderTopOffset - topPadding,0));
            this.bottomCrop = Math.min(topCrop + imageHeightFromOCRParams, outputHeightForImageCapture);
        }
    }

    // Computes the on-screen viewfinder rect and the crop rect around it, scaled down
    // so the crop stays within the upper half of the visible texture and within its width.
    protected void setViewfinderRectAndCropRect()
    {
        if (mTextureView == null)
        {
            throw new IllegalStateException("must have texture view before calculating rects");
        }
        Rect containingRectWithinScreen = new Rect();
        mTextureView.getGlobalVisibleRect(containingRectWithinScreen);
        double screenWidth = containingRectWithinScreen.width();
        double screenHeight = containingRectWithinScreen.height();
        double maxCropBottom = screenHeight / 2.0;
        double viewfinderWidth = mPeripheralParams.widthOfViewfinderVsScreen * screenWidth;
        double viewfinderHeight = viewfinderWidth / mPeripheralParams.viewfinderAspectRatio;
        double inputImageAspectRatio = (double) mPeripheralParams.inputImageWidth / mPeripheralParams.inputImageHeight;
        double cropWidth = viewfinderWidth / mPeripheralParams.widthOfViewfinderVsInputImage;
        double cropHeight = cropWidth / inputImageAspectRatio;
        double viewfinderTop = screenHeight * mPeripheralParams.viewfinderTopEdgeAsPercentOfWindow;
        // Centers the crop vertically on the viewfinder. For example, a 1000x2000 visible texture,
        // a viewfinder 0.5 of the screen width with aspect 2, and a 640x480 input where the
        // viewfinder is 0.5 of the input width give a viewfinder of 500x250 and a crop of
        // 1000x750. A top edge at 0.1 of the window puts viewfinderTop at 200, so cropTop is 200 -
        // 250 = -50.
        double cropTop = viewfinderTop - (cropHeight - viewfinderHeight) / 2.0;
        // A crop above the screen is pulled down to 0, and the viewfinder moves down by the same
        // amount. In the example the viewfinder top becomes 250.
        if (cropTop < 0.0)
        {
            viewfinderTop -= cropTop;
            cropTop = 0.0;
        }
        // The crop bottom must stay in the upper half of the visible texture. All four sizes are
        // scaled by the same factor, so both aspect ratios are kept, while cropTop stays where it
        // is.
        if (cropTop + cropHeight > maxCropBottom)
        {
            double scale = (maxCropBottom - cropTop) / cropHeight;
            viewfinderWidth *= scale;
            viewfinderHeight *= scale;
            cropWidth *= scale;
            cropHeight *= scale;
        }
        // The crop is also kept within the screen width, again with one factor applied to every
        // size.
        if (cropWidth > screenWidth)
        {
            double scale = screenWidth / cropWidth;
            viewfinderWidth *= scale;
            viewfinderHeight *= scale;
            cropWidth *= scale;
            cropHeight *= scale;
        }
        int viewfinderLeft = (int) Math.round((screenWidth - viewfinderWidth) / 2.0);
        mViewfinderRectInScreenPixels = new Rect();
        mViewfinderRectInScreenPixels.left = viewfinderLeft;
        // The right edge mirrors the left edge, so the rect is always horizontally centered. In
        // the example the viewfinder spans 250 to 750 and the crop spans 0 to 1000.
        mViewfinderRectInScreenPixels.right = (int) Math.round(screenWidth - viewfinderLeft);
        mViewfinderRectInScreenPixels.top = (int) Math.round(viewfinderTop);
        mViewfinderRectInScreenPixels.bottom = mViewfinderRectInScreenPixels.top + (int) Math.round(viewfinderHeight);
        int cropLeft = (int) Math.round((screenWidth - cropWidth) / 2.0);
        mCropRectInScreenPixels = new Rect();
        mCropRectInScreenPixels.left = cropLeft;
        mCropRectInScreenPixels.right = (int) Math.round(screenWidth - cropLeft);
        mCropRectInScreenPixels.top = (int) Math.round(cropTop);
        mCropRectInScreenPixels.bottom = mCropRectInScreenPixels.top + (int) Math.round(cropHeight);
    }

    //endregion

    ///////////////////////////////////////////////////////////////////////////
    //region Constants

    private final static int RED_BYTE = 0;
    private final static int GREEN_BYTE = 1;
    private final static int BLUE_BYTE = 2;
    private final static int BYTES_IN_RGB = 3;

    //endregion

}
