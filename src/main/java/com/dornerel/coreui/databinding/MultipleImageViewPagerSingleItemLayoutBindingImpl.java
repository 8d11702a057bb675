/*
 * Implements the pager item binding by keeping a bit set of changed variables and, when
 * executeBindings runs, applying only the view updates those bits select. Each setter stores its
 * value, sets its own bit, notifies listeners and requests a rebind; invalidateAll sets a bit that
 * forces every update. executeBindings copies and clears the bits under the lock and reads the
 * model. It then adds branch bits for zoom state and video type, sets the visibility of the play
 * icon, error panel, product image and zoomable image, and loads the image URL into both image
 * views. The lock guards only the bits; the variable fields are written outside it.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener;
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel;
import com.dornerel.coreui.util.BindingAdaptersKt;
import com.dornerel.coreui.util.ZoomableImageView;

public class MultipleImageViewPagerSingleItemLayoutBindingImpl extends MultipleImageViewPagerSingleItemLayoutBinding {

  /**
   * There are no included layouts, so mapBindings gets no include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 5 of the bindings array is kept for the error icon, which is found by its id; the other
    // bound views fill slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_error_iv, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public MultipleImageViewPagerSingleItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the length of the bindings array, covering slots 0 to 5 read by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MultipleImageViewPagerSingleItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots map to views as follows: 0 is the root, 1 the product image, 2 the play icon, 3 the
    // error panel, 4 the zoomable image and 5 the error icon. Zero local fields matches
    // onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[5]
        , (ZoomableImageView) bindings[4]
        );
    // Clears the tags on the bound views once each view has been captured.
    this.icMediaPlayIconIv.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.productImage.setTag(null);
    this.videoErrorConstraintLayout.setTag(null);
    this.zoomableImage.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings applies all variables, including any
    // that were never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough: every mask tested in executeBindings includes 0x20, so this
        // bit alone selects all update blocks.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings clears the bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((MultipleImgModel) variable);
    }
    else if (BR.onLoadSuccessOrFailure == variableId) {
      setOnLoadSuccessOrFailure((OnVideoLoadListener) variable);
    }
    else if (BR.enableZoomOption == variableId) {
      setEnableZoomOption((boolean) variable);
    }
    else if (BR.enableAspectRatio == variableId) {
      setEnableAspectRatio((boolean) variable);
    }
    else if (BR.mScreenWidth == variableId) {
      setMScreenWidth((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MultipleImgModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x1 selects the model-dependent blocks under masks 0x3b, 0x25 and 0x21.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setOnLoadSuccessOrFailure(@Nullable OnVideoLoadListener OnLoadSuccessOrFailure) {
    this.mOnLoadSuccessOrFailure = OnLoadSuccessOrFailure;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onLoadSuccessOrFailure);
    super.requestRebind();
  }

  @Override
  public void setEnableZoomOption(boolean EnableZoomOption) {
    this.mEnableZoomOption = EnableZoomOption;
    synchronized(this) {
        // Bit 0x4 selects masks 0x25 and 0x24, which control the visibility of the product image
        // and the zoomable image.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.enableZoomOption);
    super.requestRebind();
  }

  @Override
  public void setEnableAspectRatio(boolean EnableAspectRatio) {
    this.mEnableAspectRatio = EnableAspectRatio;
    synchronized(this) {
        // Bits 0x8 and 0x10 appear only in mask 0x3b, so changing the aspect ratio or the width
        // only reloads productImage.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.enableAspectRatio);
    super.requestRebind();
  }

  @Override
  public void setMScreenWidth(int MScreenWidth) {
    this.mMScreenWidth = MScreenWidth;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.mScreenWidth);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs concurrently sets a fresh bit
    // and causes another pass, and its change is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MultipleImgModel model = mModel;
    int bindingModelPlaceHolderImage = 0;
    boolean modelIsVideoType = false;
    boolean modelShowVideoErrorView = false;
    boolean productImageVisible = false;
    OnVideoLoadListener onLoadSuccessOrFailure = mOnLoadSuccessOrFailure;
    String modelImageDesc = null;
    boolean enableZoomOptionInverse = false;
    boolean modelShowVideoErrorViewInverse = false;
    String modelImageUrl = null;
    int mScreenWidth = mMScreenWidth;
    boolean icMediaPlayIconVisible = false;
    boolean enableAspectRatio = mEnableAspectRatio;
    boolean enableZoomOption = mEnableZoomOption;
    String modelContentDescForBottomView = null;

    // Mask 0x3b covers the model, listener, aspect ratio, screen width and full invalidation, and
    // each of them needs the URL, placeholder and video flag for the productImage load.
    if ((dirtyFlags & 0x3bL) != 0) {

            if (model != null) {
                // read model.isVideoType
                modelIsVideoType = model.isVideoType();
                // read model.imageUrl
                modelImageUrl = model.getImageUrl();
                // read model.placeHolderImage
                bindingModelPlaceHolderImage = model.getPlaceHolderImage();
            }
        // Branch bits go only into the local copy; 0x200 later forces a fresh read of
        // showVideoErrorView for the play icon.
        if((dirtyFlags & 0x21L) != 0) {
            if(modelIsVideoType) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // The description and error-view fields feed only the 0x21 outputs, so they are skipped
        // when only the listener, aspect ratio or width changed.
        if ((dirtyFlags & 0x21L) != 0) {
                if (model != null) {
                    // read model.contentDescForBottomView
                    modelContentDescForBottomView = model.getContentDescForBottomView();
                    // read model.showVideoErrorView
                    modelShowVideoErrorView = model.getShowVideoErrorView();
                    // read model.imageDesc
                    modelImageDesc = model.getImageDesc();
                }
        }
    }

    if ((dirtyFlags & 0x25L) != 0) {

            // read enableZoomOption ? false : true
            enableZoomOptionInverse = !enableZoomOption;
        // With zoom off, 0x80 is set, which makes the next block compute the error-view inverse
        // that productImageVisible needs.
        if((dirtyFlags & 0x25L) != 0) {
            if(enableZoomOptionInverse) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }

    // needed when zoom is disabled (0x80) or the model is a video (0x200)
    if ((dirtyFlags & 0x280L) != 0) {

            if (model != null) {
                // read model.showVideoErrorView
                modelShowVideoErrorView = model.getShowVideoErrorView();
            }
            // read !model.showVideoErrorView
            modelShowVideoErrorViewInverse = !modelShowVideoErrorView;
    }

    if ((dirtyFlags & 0x25L) != 0) {
        // Example: zoom off with no video error gives true; zoom on gives false, and the zoomable
        // image is shown instead through mask 0x24.
        productImageVisible = enableZoomOptionInverse ? modelShowVideoErrorViewInverse : false;
    }
    if ((dirtyFlags & 0x21L) != 0) {
        // The play icon shows only for a video with no error; isVideoType true with
        // showVideoErrorView true gives false while the error panel is visible.
        icMediaPlayIconVisible = modelIsVideoType ? modelShowVideoErrorViewInverse : false;
    }

    if ((dirtyFlags & 0x21L) != 0) {
        CustomBindingAdaptersKt.setVisibility(this.icMediaPlayIconIv, icMediaPlayIconVisible);
        CustomBindingAdaptersKt.setVisibility(this.videoErrorConstraintLayout, modelShowVideoErrorView);
        // The zoomable view is always loaded without aspect ratio, width, listener or video
        // handling; only productImage gets those.
        BindingAdaptersKt.setMultipleProductImageUrl(this.zoomableImage, modelImageUrl, bindingModelPlaceHolderImage, false, 0, null, false);
        // setContentDescription needs API level 4 or higher.
        if(getBuildSdkInt() >= 4) {
            this.productImage.setContentDescription(modelImageDesc);
            this.zoomableImage.setContentDescription(modelContentDescForBottomView);
        }
    }
    if ((dirtyFlags & 0x25L) != 0) {
        // Example: if only zoom changed (bit 0x4), the model block under 0x3b was skipped, yet
        // with zoom off this visibility still uses the fresh showVideoErrorView read by the 0x280
        // block.
        CustomBindingAdaptersKt.setVisibility(this.productImage, productImageVisible);
    }
    if ((dirtyFlags & 0x3bL) != 0) {
        // Also runs on listener, aspect-ratio or width changes, so a change to any one of them
        // reloads the image.
        BindingAdaptersKt.setMultipleProductImageUrl(this.productImage, modelImageUrl, bindingModelPlaceHolderImage, enableAspectRatio, mScreenWidth, onLoadSuccessOrFailure, modelIsVideoType);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // Depends on enableZoomOption alone and not on the model.
        CustomBindingAdaptersKt.setVisibility(this.zoomableImage, enableZoomOption);
    }
  }

  // dirty flag
  // bits 0x1-0x10: model, onLoadSuccessOrFailure, enableZoomOption, enableAspectRatio, mScreenWidth;
  // 0x20: invalidate all; 0x40/0x80: zoom enabled/disabled; 0x100/0x200: model is not/is a video
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
