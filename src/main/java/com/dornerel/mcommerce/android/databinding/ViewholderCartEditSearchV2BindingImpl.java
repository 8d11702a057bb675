/*
 * Concrete binding for the edit-search row. Each of the four setters stores its value, ORs in its
 * own dirty bit (0x1 past-purchase visibility, 0x2 disclaimer text, 0x4 click handler, 0x8
 * disclaimer visibility), notifies the property id and requests a rebind; invalidateAll sets 0x10.
 * executeBindings snapshots and clears the bits, then updates the alert text, the two visibilities
 * and the button's click wiring according to which bits are set. Clicks reach
 * _internalCallbackOnClick through the single callback object built in the constructor, and that
 * method forwards them to whatever OnClick handler is current.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderCartEditSearchV2BindingImpl extends ViewholderCartEditSearchV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The search bar has no binding expression, so it is found by its id and placed in slot 3 of
    // the mapped array.
    sViewsWithIds.put(R.id.uma_search_bar, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback152;

  // state
  private long mDirtyFlags = -1L;

  public ViewholderCartEditSearchV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 the button, 2 the alert and 3 the search bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewholderCartEditSearchV2BindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dornerel.coreui.customviews.UMAAlert) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (com.dornerel.coreui.customviews.searchbar.UmaSearchBar) bindings[3]
        );
    this.alertDugLegal.setTag(null);
    this.ctaPastPurchases.setTag(null);
    // The root is kept only so its tag can be cleared; no expression writes to it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback152 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Must come after the callback is created, because the first pass hands mCallback152 to the
    // button under bit 0x10.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone matches every mask in executeBindings (0x12, 0x18, 0x11, 0x10), so all four
        // view updates run.
        mDirtyFlags = 0x10L;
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
    // 819: isPastPurchaseVisible, 482: dugWADisclaimer, 1062: onClickListener, 483: dugWADisclaimerVisibility
    if (819 == variableId) {
      setIsPastPurchaseVisible((java.lang.Boolean) variable);
    }
    else if (482 == variableId) {
      setDugWADisclaimer((java.lang.String) variable);
    }
    else if (1062 == variableId) {
      // A value of any other type fails this cast with a ClassCastException.
      setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (483 == variableId) {
      setDugWADisclaimerVisibility((java.lang.Boolean) variable);
    }
    else {
      // Unknown ids return false, which tells the caller the variable is not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsPastPurchaseVisible(@Nullable java.lang.Boolean IsPastPurchaseVisible) {
    this.mIsPastPurchaseVisible = IsPastPurchaseVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(819);
    super.requestRebind();
  }

  @Override
  public void setDugWADisclaimer(@Nullable java.lang.String DugWADisclaimer) {
    this.mDugWADisclaimer = DugWADisclaimer;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(482);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x4 appears in no mask of executeBindings, so a new handler updates no view; the click
      // callback reads the field directly.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1062);
    super.requestRebind();
  }

  @Override
  public void setDugWADisclaimerVisibility(@Nullable java.lang.Boolean DugWADisclaimerVisibility) {
    this.mDugWADisclaimerVisibility = DugWADisclaimerVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(483);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock lets a setter that runs mid-pass set new bits and
      // trigger another rebind.
      mDirtyFlags = 0;
    }
    java.lang.Boolean isPastPurchaseVisible = mIsPastPurchaseVisible;
    java.lang.String dugWADisclaimer = mDugWADisclaimer;
    com.gg.uma.base.listener.OnClick onClickListener = mOnClickListener;
    java.lang.Boolean dugWADisclaimerVisibility = mDugWADisclaimerVisibility;

    if ((dirtyFlags & 0x12L) != 0) {
      // Example: after setDugWADisclaimer alone the bits are 0x2. 0x2 & 0x12 is nonzero, so the
      // text is set, while 0x2 & 0x18 and 0x2 & 0x11 are zero, so both visibilities keep their
      // current state.
      this.alertDugLegal.setText(dugWADisclaimer);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.alertDugLegal, dugWADisclaimerVisibility);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // A null isPastPurchaseVisible is passed through unchanged; the adapter decides what null
      // means.
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.ctaPastPurchases, isPastPurchaseVisible);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Wired only on a full invalidation. The callback is a fixed object, so the button never
      // needs rewiring when the handler changes.
      com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ctaPastPurchases, mCallback152);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // onClickListener
    com.gg.uma.base.listener.OnClick onClickListener = mOnClickListener;
    // onClickListener != null
    boolean onClickListenerJavaLangObjectNull = false;

    // With no handler set, the click is ignored.
    onClickListenerJavaLangObjectNull = (onClickListener) != (null);
    if (onClickListenerJavaLangObjectNull) {

      // sourceId is not checked because this binding creates only callback id 1. The clicked view
      // is forwarded, and the second argument is always null here.
      onClickListener.onClick(callbackArg_0, null);
    }
  }
}
