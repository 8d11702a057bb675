/*
 * Drives the new-device bottom sheet from a WalletViewModel, but only to wire its two buttons.
 * executeBindings sets the discount button's label and hands each button a click listener, and it
 * does so only when the full-invalidate bit is set. The model is registered as local field 0, yet
 * a new model or a BR._all change raises only bit 0x1, which executeBindings never tests. Such
 * changes therefore schedule a pass that changes nothing. Clicks reach _internalCallbackOnClick,
 * which reads mViewModel at that moment and calls the matching model method.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpNewDeviceBottomsheetBindingImpl extends ZtpNewDeviceBottomsheetBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The three views looked up only by id fill slots 3 to 5. Slots 0 to 2 hold the root container
   * and the two buttons.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * Source id 1, handed to btnVerify.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  /**
   * Source id 2, handed to btnGetDiscount.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback19;

  /**
   * Bit meanings: 0x1 means the model was replaced or all of it changed, and 0x2 is a full
   * invalidate. The -1 start value keeps hasPendingBindings true until invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imgLock, 3);
    sViewsWithIds.put(R.id.txtPaymentDisabled, 4);
    sViewsWithIds.put(R.id.txtDescDisabled, 5);
  }

  public ZtpNewDeviceBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ZtpNewDeviceBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root and is stored as lytPaymentDisabled. btnVerify comes from slot 1 and
    // btnGetDiscount from slot 2, the reverse of the field order.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.btnGetDiscount.setTag(null);
    this.btnVerify.setTag(null);
    this.lytPaymentDisabled.setTag(null);
    setRootTag(root);
    // listeners
    mCallback18 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
    mCallback19 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 is what makes executeBindings set the label and attach both listeners.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only 0x1 is raised here, so replacing the model leaves the views as they are. Clicks still
   * reach the new model because each callback reads mViewModel when it fires.
   */
  public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.WalletViewModel ViewModel) {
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
    // BR._all is the only property id acted on. Any other id returns false and requests no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    // Everything in this block runs only on a full invalidate, so the uppercase label is rebuilt
    // from the string resource once per invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnGetDiscount, mCallback19);
      // read btn_get_discount.getResources().getString(R.string.ztp_get_discount_code)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetDiscount, this.btnGetDiscount.getResources().getString(R.string.ztp_get_discount_code).toUpperCase());
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnVerify, mCallback18);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Id 1 calls onVerifyClick and id 2 calls onGetDiscountClick. A click before any model is set
    // is dropped.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onVerifyClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onGetDiscountClick();
        }
        break;
      }
    }
  }

}
