/*
 * Concrete binding for the upcoming-appointment bottom sheet, sending clicks on the close icon and
 * the continue button to the current BasicBottomSheetListener. The constructor creates two
 * generated OnClickListener stubs with source IDs 1 and 2, and each stub calls back into
 * _internalCallbackOnClick. executeBindings passes the stubs to
 * InstrumentationCallbacks.setOnClickListenerCalled only when the full-invalidation flag is set.
 * The click handler reads mListener when a click arrives, so the most recently set listener
 * receives it and a null listener turns clicks into no-ops.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class HaveAnUpcomingApptmtModalBindingImpl extends HaveAnUpcomingApptmtModalBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have no binding expressions get array slots 3 to 7 by ID, while the constructor
    // reads slots 0 to 2 as the coordinator, close icon and continue button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.design_bottom_sheet, 3);
    sViewsWithIds.put(R.id.sheet_container, 4);
    sViewsWithIds.put(R.id.bottom_sheet_head, 5);
    sViewsWithIds.put(R.id.tv_header, 6);
    sViewsWithIds.put(R.id.tv_body, 7);
  }
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback36;
  @NonNull
  private final android.view.View.OnClickListener mCallback35;

  public HaveAnUpcomingApptmtModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indices 0 through 7, which the constructor casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HaveAnUpcomingApptmtModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.view.View) bindings[5]
        , (android.widget.Button) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the layout-processing tags on the three views tagged for binding, after which
    // setRootTag tags the root with this binding.
    this.bottomSheetCoordinator.setTag(null);
    this.btnContinue.setTag(null);
    this.close.setTag(null);
    setRootTag(root);
    // listeners
    mCallback36 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
    mCallback35 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) is the only bit that makes executeBindings pass the click stubs.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the listener variable is accepted; any other ID returns false.
    if (BR.listener == variableId) {
      setListener((com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Only flag 0 is set here, which executeBindings does not test; clicks already read
      // mListener when they happen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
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
      // Flags are taken and cleared under the lock, so a change made during binding schedules a
      // fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener listener = mListener;

    // Runs on the first pass and after invalidateAll; a later setListener sets only 0x1 and skips
    // this block.
    if ((dirtyFlags & 0x2L) != 0) {

        InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback36);
        InstrumentationCallbacks.setOnClickListenerCalled(this.close, mCallback35);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the number each stub received in the constructor: 1 is the close icon and 2 the
    // continue button; any other value does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, the click is dropped without error.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

          // A click on the close icon asks the listener to dismiss.
          listener.dismiss();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          // A click on the continue button is forwarded to the listener's onContinueClick.
          listener.onContinueClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
  flag mapping end*/
}
