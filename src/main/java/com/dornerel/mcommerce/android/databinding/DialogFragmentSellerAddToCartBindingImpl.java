/*
 * Concrete binding that fills the seller add-to-cart sheet from its fragment. setFragment records
 * dirty bit 0x1 and schedules a rebind. executeBindings then calls six fragment methods for two
 * labels, two texts and two visibility booleans, and writes the results to the views.
 * Accessibility setup for the close icon, the go-to-cart link and the header title runs only on a
 * full invalidation. No observable fields are watched, so the views change only when setFragment
 * or invalidateAll is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet;
import com.dornerel.mcommerce.android.R;

public class DialogFragmentSellerAddToCartBindingImpl extends DialogFragmentSellerAddToCartBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expression go at the end of the bindings array: the
    // header at index 7 and the logo at index 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.header_View, 7);
    sViewsWithIds.put(R.id.img_seller_logo, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogFragmentSellerAddToCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0, the six expression-bound views at 1 to 6, and the two id-only images
    // at 7 and 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogFragmentSellerAddToCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices are passed in the superclass parameter order; for example, bindings[5] is the
    // continue button and bindings[6] is the go-to-cart text.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatButton) bindings[5]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      );
    // Tags are cleared on the root and on the six bound views once the mapping has used them.
    this.bottomSheetCloseButton.setTag(null);
    this.btnContinueShopping.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtGoToCart.setTag(null);
    this.txtHeaderTitle.setTag(null);
    this.txtMinimumOrder.setTag(null);
    this.txtShippingAmount.setTag(null);
    setRootTag(root);
    // Starts the first pass with bit 0x2, which matches both masks in executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 matches both the 0x2 and 0x3 masks, so a full invalidation applies the
        // accessibility setup and every fragment-driven value.
        mDirtyFlags = 0x2L;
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
    // Any other id returns false.
    if (677 == variableId) {
      setFragment((com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable SellerAddToCartBottomSheet Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Only 0x1 is set, so the next pass matches 0x3 and refreshes text and visibility but skips
      // the announcement setup, which stays from the first pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(677);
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
      // The clear happens inside the lock, so a setFragment call after this point sets its bit
      // again and schedules another pass.
      mDirtyFlags = 0;
    }
    // These defaults apply when the fragment is null: null strings and false flags go to the
    // adapters as they are.
    java.lang.String fragmentCheckShippingFee = null;
    com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet fragment = mFragment;
    boolean fragmentShowShippingAmountText = false;
    java.lang.String fragmentCheckDomesticShippingFreeThreshold = null;
    boolean fragmentShowMinimumOrderText = false;
    java.lang.String fragmentCtaLinkLabel = null;
    java.lang.String fragmentCtaButtonLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // All six values are read together whenever any bit in 0x3 is set, so one pass reflects
        // the fragment's state at that moment.
        if (fragment != null) {
          // read fragment.checkShippingFee()
          fragmentCheckShippingFee = fragment.checkShippingFee();
          // read fragment.showShippingAmountText()
          fragmentShowShippingAmountText = fragment.showShippingAmountText();
          // read fragment.showMinimumOrderText()
          fragmentShowMinimumOrderText = fragment.showMinimumOrderText();
          // read fragment.ctaLinkLabel()
          fragmentCtaLinkLabel = fragment.ctaLinkLabel();
          // read fragment.checkDomesticShippingFreeThreshold()
          fragmentCheckDomesticShippingFreeThreshold = fragment.checkDomesticShippingFreeThreshold();
          // read fragment.ctaButtonLabel()
          fragmentCtaButtonLabel = fragment.ctaButtonLabel();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Each accessibility adapter gets true; these three calls run only on the first pass and
      // after invalidateAll.
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.bottomSheetCloseButton, true);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.txtGoToCart, true);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtHeaderTitle, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinueShopping, fragmentCtaButtonLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGoToCart, fragmentCtaLinkLabel);
      // Visibility and text are set separately, so a hidden view still receives its text.
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtMinimumOrder, fragmentShowMinimumOrderText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMinimumOrder, fragmentCheckDomesticShippingFreeThreshold);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShippingAmount, fragmentCheckShippingFee);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtShippingAmount, fragmentShowShippingAmountText);
      // The content description copies the link label so spoken feedback matches the visible text;
      // the check passes on API level 4 and above.
      if (getBuildSdkInt() >= 4) {
        this.txtGoToCart.setContentDescription(fragmentCtaLinkLabel);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment
      flag 1 (0x2L): null
  flag mapping end*/
}
