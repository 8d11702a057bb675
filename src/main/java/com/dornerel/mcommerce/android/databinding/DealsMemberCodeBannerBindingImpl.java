/*
 * Shows a member QR code banner. The UI model supplies the title text, the root's content
 * description and, through its store phone flag, the title's top margin, while a debounced click
 * on the root hands the model back to an OnClick listener. Each setter records a dirty bit and
 * requests a rebind, and executeBindings takes the bits under the lock and applies only the parts
 * they select. No observable fields are tracked, so updates happen only through a setter call or
 * invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class DealsMemberCodeBannerBindingImpl extends DealsMemberCodeBannerBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions get slots 2 and 3. Slots 0 and 1 are the root and the
    // title, whose tags the constructor clears.
    sViewsWithIds.put(R.id.iv_qr_code, 2);
    sViewsWithIds.put(R.id.iv_arrow_up, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback380;

  public DealsMemberCodeBannerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, the title, the QR image and the arrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DealsMemberCodeBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observed local fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvQrCodeTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback380 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both the model mask 0x6 and the click mask, so this one bit redoes the text,
        // margin, description and click wiring.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (905 == variableId) {
        setListener((com.gg.uma.base.listener.OnClick) variable);
      }
      else if (377 == variableId) {
        setDealsMemberUiModel((com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // Bit 0x1 matches no section in executeBindings. The click callback reads mListener at
        // click time, so a new listener takes effect without any view update.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }
  @Override
  public void setDealsMemberUiModel(@Nullable DealsMemberCodeUIModel DealsMemberUiModel) {
    this.mDealsMemberUiModel = DealsMemberUiModel;
    synchronized(this) {
        // 0x2 falls inside mask 0x6, so the next pass refreshes the title, margin and description
        // but leaves the click wiring alone.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(377);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float tvQrCodeTitleAndroidDimenDpTvQrCodeTitleAndroidDimenDp = 0f;
    java.lang.String dealsMemberUiModelDealsMemberCodeTitle = null;
    com.gg.uma.base.listener.OnClick listener = mListener;
    java.lang.String dealsMemberUiModelDealsMemberCodeDescription = null;
    com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;
    boolean dealsMemberUiModelStorePhoneAvailable = false;

    // With a null model the strings stay null and the phone flag stays false, so the title is
    // cleared and the larger dimen_18_dp margin applies.
    if ((dirtyFlags & 0x6L) != 0) {
        if (dealsMemberUiModel != null) {
            dealsMemberUiModelStorePhoneAvailable = dealsMemberUiModel.isStorePhoneAvailable();
            dealsMemberUiModelDealsMemberCodeTitle = dealsMemberUiModel.getDealsMemberCodeTitle();
            dealsMemberUiModelDealsMemberCodeDescription = dealsMemberUiModel.getDealsMemberCodeDescription();
        }

        if (dealsMemberUiModelStorePhoneAvailable) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }

        // smaller top margin when the store phone is shown
        tvQrCodeTitleAndroidDimenDpTvQrCodeTitleAndroidDimenDp = tvQrCodeTitle.getResources().getDimension(dealsMemberUiModelStorePhoneAvailable ? R.dimen.dimen_12_dp : R.dimen.dimen_18_dp);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null description, as from a null model, clears any earlier content description.
        if (getBuildSdkInt() >= 4) {

            this.mboundView0.setContentDescription(dealsMemberUiModelDealsMemberCodeDescription);
        }
        com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.tvQrCodeTitle, tvQrCodeTitleAndroidDimenDpTvQrCodeTitleAndroidDimenDp);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQrCodeTitle, dealsMemberUiModelDealsMemberCodeTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // This runs only on a full invalidation. The root is announced as a button and gets its
        // callback through a debouncing click adapter rather than setOnClickListener.
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);

        com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.mboundView0, mCallback380);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.gg.uma.base.listener.OnClick listener = mListener;
    com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;
    boolean listenerJavaLangObjectNull = false;
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {



        listener.onClick(dealsMemberUiModel, 0, "MEMBER_QR_CODE_BANNER", callbackArg_0);
    }
  }
  /**
   * All ones until the constructor's invalidateAll sets it to 0x4; it is accessed under the lock
   * on this object.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
