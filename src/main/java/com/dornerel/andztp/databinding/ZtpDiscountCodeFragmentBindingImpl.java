/*
 * Binds the discount code screen to a WalletViewModel, whose only value used here is the loyalty
 * card name shown in the banner header. setViewModel registers the model as observed field 0,
 * stores it, sets bit 0x1 and requests a rebind. Later property notifications arrive through
 * onFieldChange: a whole-object change sets 0x1 and a bannerLoyaltyCard change sets 0x2.
 * executeBindings takes and clears the bits, and when any of 0x1, 0x2 or the invalidation bit 0x4
 * is set it rebuilds the header text.
 */
package com.dornerel.andztp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpDiscountCodeFragmentBindingImpl extends ZtpDiscountCodeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The nine views found by id fill slots 2 to 10. Slot 0 is the root constraint layout and slot
    // 1 is the banner header, both located by tag, which gives eleven slots.
    sViewsWithIds.put(R.id.tv_redeem, 2);
    sViewsWithIds.put(R.id.iv_close_discount_code, 3);
    sViewsWithIds.put(R.id.cl_discount_code_qr_code_section, 4);
    sViewsWithIds.put(R.id.txtDiscountCode, 5);
    sViewsWithIds.put(R.id.iv_qr_code_discount_code, 6);
    sViewsWithIds.put(R.id.iv_line, 7);
    sViewsWithIds.put(R.id.cl_safeway_loyalty_card_banner, 8);
    sViewsWithIds.put(R.id.tv_safeway_loyalty_card_banner_body, 9);
    sViewsWithIds.put(R.id.btn_close_safeway_loyalty_card, 10);
  }

  public ZtpDiscountCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ZtpDiscountCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags on the two views that are not located by id: the root and the header.
    this.clDiscountCode.setTag(null);
    this.tvSafewayLoyaltyCardBannerHeader.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the invalidation bit 0x4, which the 0x7 mask in executeBindings includes.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.WalletViewModel ViewModel) {
    // Registering before storing moves the listener from any previous model to this one, so events
    // from a replaced model no longer reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.WalletViewModel ViewModel, int fieldId) {
    // Returning true tells the base class that the change affects this binding and a rebind is
    // needed; any other property returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.bannerLoyaltyCard) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
    String bannerLoyaltyCardGet = null;
    java.lang.String stringValueOfBannerLoyaltyCard = null;

    // Mask 0x7 covers all three bits, so a model swap, a banner change or a full invalidation each
    // leads to the text update.
    if ((dirtyFlags & 0x7L) != 0) {

      // With no view model the name stays null, and Java string concatenation then yields "null
      // Loyalty card"; a name of "Gold" gives "Gold Loyalty card".
      if (viewModel != null) {
        // read viewModel.bannerLoyaltyCard
        bannerLoyaltyCardGet = viewModel.getBannerLoyaltyCard();
      }

      // read (viewModel.bannerLoyaltyCard) + (" Loyalty card")
      stringValueOfBannerLoyaltyCard = (bannerLoyaltyCardGet) + (" Loyalty card");
    }
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSafewayLoyaltyCardBannerHeader, stringValueOfBannerLoyaltyCard);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.bannerLoyaltyCard
      flag 2 (0x4L): null
    flag mapping end*/
}
