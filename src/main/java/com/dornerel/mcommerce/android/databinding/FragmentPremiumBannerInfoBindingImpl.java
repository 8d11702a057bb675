/*
 * Concrete binding that maps the inflated layout's views into the parent's fields and keeps them
 * in step with isPremiumPillSelected. A long of dirty bits records pending work:
 * setIsPremiumPillSelected ORs in 0x1, invalidateAll resets it to 0x2, and both request a rebind.
 * executeBindings snapshots and clears the bits under the object lock, derives the button text and
 * the "maybe later" visibility when 0x1 or 0x2 is set, and applies the fixed accessibility and
 * underline adapters only when 0x2 is set. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentPremiumBannerInfoBindingImpl extends FragmentPremiumBannerInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding tag are found by id and land in slots 6 to 10; slots 0 to
    // 5 are the tagged views, whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bottom_sheet_head, 6);
    sViewsWithIds.put(R.id.imageViewPremiumDelivery, 7);
    sViewsWithIds.put(R.id.textViewDescriptionOne, 8);
    sViewsWithIds.put(R.id.textViewDescriptionTwo, 9);
    sViewsWithIds.put(R.id.textViewDescriptionThree, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPremiumBannerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array, covering slots 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 0 local fields because no observable fields are tracked, matching onFieldChange, which
   * always returns false.
   */
  private FragmentPremiumBannerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[6]
      , (androidx.appcompat.widget.AppCompatButton) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    // Clears the tags mapBindings used to locate these views, so they do not linger on the views.
    this.buttonPremiumInfo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewMayBeLater.setTag(null);
    this.textViewTitleOne.setTag(null);
    this.textViewTitleThree.setTag(null);
    this.textViewTitleTwo.setTag(null);
    // setRootTag links this binding to the root view, so the binding can later be found from that
    // view.
    setRootTag(root);
    // Guarantees the first binding pass runs with bit 0x2 set, so both the Boolean-derived values
    // and the fixed adapters are applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: any pending bits are replaced by 0x2, which still passes the 0x3 test,
      // so the Boolean-derived values are recomputed as well.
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
    // Any other id returns false, so callers can tell the variable does not belong to this layout.
    boolean variableSet = true;
    // 820 is the generated binding id of isPremiumPillSelected
    if (820 == variableId) {
      // A value that is not a Boolean throws ClassCastException here.
      setIsPremiumPillSelected((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsPremiumPillSelected(@Nullable java.lang.Boolean IsPremiumPillSelected) {
    // The field is written outside the lock, while the dirty bit is set inside it.
    this.mIsPremiumPillSelected = IsPremiumPillSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(820);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a set arriving during this pass raises a
    // fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isPremiumPillSelected = mIsPremiumPillSelected;
    java.lang.String buttonPremiumInfoAndroidStringValueGetResourcesIsPremiumPillSelectedR0 = null;
    boolean textViewMayBeLaterIsPremiumPillSelected = false;
    boolean isPremiumPillSelected1 = false;

    // True for a new Boolean value (0x1) or a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

      if (isPremiumPillSelected != null) {
        // unbox; null reads as false
        isPremiumPillSelected1 = isPremiumPillSelected;
      }
      // Records in the local copy which string branch applies: 0x8 when the Boolean is true, 0x4
      // when it is false or null.
      if((dirtyFlags & 0x3L) != 0) {
        if(isPremiumPillSelected1) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // button text depends on whether the premium pill is selected
        buttonPremiumInfoAndroidStringValueGetResourcesIsPremiumPillSelectedR0 = buttonPremiumInfo.getResources().getString(isPremiumPillSelected1 ? R.string.common_text_got_it : R.string.premium_get_delivery);
        // "maybe later" is shown only when the pill is not selected
        textViewMayBeLaterIsPremiumPillSelected = !isPremiumPillSelected1;
    }
    // For example, after setIsPremiumPillSelected(null) the button shows premium_get_delivery and
    // setVisibility receives true, whereas with TRUE it shows common_text_got_it and receives
    // false.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPremiumInfo, buttonPremiumInfoAndroidStringValueGetResourcesIsPremiumPillSelectedR0);
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.textViewMayBeLater, textViewMayBeLaterIsPremiumPillSelected);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // static bindings, applied on full invalidation only

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewMayBeLater, true);
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.textViewMayBeLater, true);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitleOne, true);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitleThree, true);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitleTwo, true);
    }
  }
  /**
   * The all-ones start value is overwritten with 0x2 by invalidateAll in the constructor before
   * any binding pass can run.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isPremiumPillSelected
      flag 1 (0x2L): null
      flag 2 (0x4L): isPremiumPillSelected ? ... : R.string.premium_get_delivery
      flag 3 (0x8L): isPremiumPillSelected ? R.string.common_text_got_it : ...
    flag mapping end*/
}
