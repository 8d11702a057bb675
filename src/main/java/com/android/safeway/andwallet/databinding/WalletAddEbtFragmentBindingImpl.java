/*
 * Fills WalletAddEbtFragmentBinding's fields from the inflated add-EBT-card layout and routes taps
 * on the continue view to AddEbtCardViewModel.ebtContinueFlowClick. Like the other bindings, it
 * keeps a dirty-bit word under the instance lock. invalidateAll sets 2L, while setViewModel and
 * whole-model notices set 0x1. executeBindings only installs the click listener when 0x2 is set,
 * which after construction happens on the first pass. The model is read when each click arrives,
 * so swapping models needs no rebind to take effect.
 */
package com.android.safeway.andwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddEbtCardViewModel;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class WalletAddEbtFragmentBindingImpl extends WalletAddEbtFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1 are absent from this table because those views are found by their binding
    // tags. The highest slot, 19, is why the bindings array has 20 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bckEBTBtn, 2);
    sViewsWithIds.put(R.id.tvAddEbtCardDetails, 3);
    sViewsWithIds.put(R.id.errorLayout, 4);
    sViewsWithIds.put(R.id.showErrorText, 5);
    sViewsWithIds.put(R.id.ebtpromotxt, 6);
    sViewsWithIds.put(R.id.ebt_promo_view, 7);
    sViewsWithIds.put(R.id.Ebtaddtionalpaytxt, 8);
    sViewsWithIds.put(R.id.ebtCardName, 9);
    sViewsWithIds.put(R.id.tvNameError, 10);
    sViewsWithIds.put(R.id.ebtNumTIL, 11);
    sViewsWithIds.put(R.id.ebtCardNumber, 12);
    sViewsWithIds.put(R.id.tvError, 13);
    sViewsWithIds.put(R.id.saveSecure, 14);
    sViewsWithIds.put(R.id.frame_keyboard, 15);
    sViewsWithIds.put(R.id.previous, 16);
    sViewsWithIds.put(R.id.next, 17);
    sViewsWithIds.put(R.id.done, 18);
    sViewsWithIds.put(R.id.keyboard, 19);
  }

  /**
   * This is the only listener, created with callback id 1 and backed by _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback17;

  /**
   * Starts fully set and is replaced by 2L in the constructor's invalidateAll call.
   */
  private long mDirtyFlags = -1L;

  public WalletAddEbtFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects all 20 views in one pass over the root view before the private constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private WalletAddEbtFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order. For example, bindings[0] becomes
    // ebtParentlayout and bindings[1] becomes ebtContinue, the two tagged views.
    super(bindingComponent, root, 1, (android.widget.TextView) bindings[8], (android.widget.ImageButton) bindings[2], (android.widget.TextView) bindings[18], (com.google.android.material.textfield.TextInputEditText) bindings[9], (com.google.android.material.textfield.TextInputEditText) bindings[12], (android.widget.TextView) bindings[1], (com.google.android.material.textfield.TextInputLayout) bindings[11], (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.LinearLayout) bindings[4], (android.widget.RelativeLayout) bindings[15], (android.view.View) bindings[19], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[16], (android.widget.ImageButton) bindings[14], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[10]);
    // Removes the mapping tags from the two tagged views, then tags the root so the binding can be
    // looked up from it.
    this.ebtContinue.setTag(null);
    this.ebtParentlayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so only the 0x2 bit that triggers listener setup is left
        // pending.
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any other variable id, so the caller knows nothing was set.
    if (BR.viewModel == variableId) {
        setViewModel((com.android.safeway.andwallet.viewmodel.AddEbtCardViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddEbtCardViewModel ViewModel) {
    // Registers the model in observed slot 0, releasing any earlier model. Slot 0 is the case that
    // onFieldChange handles.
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
            return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AddEbtCardViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(AddEbtCardViewModel ViewModel, int fieldId) {
    // Only a whole-object change marks the binding dirty. Property-level notices return false.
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
    // Reads and zeroes the flags atomically, so a flag set during the pass is kept for the next
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AddEbtCardViewModel viewModel = mViewModel;
    // A pass with only 0x1 set does no view work, because nothing here depends on the model's
    // contents.
    if ((dirtyFlags & 0x2L) != 0) {
      // Attaches the continue listener through the instrumentation call instead of calling
      // setOnClickListener directly.
      InstrumentationCallbacks.setOnClickListenerCalled(this.ebtContinue, mCallback17);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the model once into a local, so the null check and the call see the same object. With
    // no model, the tap does nothing.
    AddEbtCardViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.ebtContinueFlowClick();
    }
  }
}
