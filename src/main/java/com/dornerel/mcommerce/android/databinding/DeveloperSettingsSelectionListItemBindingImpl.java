/*
 * Concrete binding for the selection list item. Setting the listener or the selection model
 * records a dirty bit and requests a rebind. executeBindings later reads those bits once, clears
 * them, and writes the model's title into the text view. The root ConstraintLayout gets one click
 * callback on the first pass, and each click comes back through _internalCallbackOnClick, which
 * reads the listener and model current at click time. Dirty flags are read and written under the
 * object's lock, so a bit set by a setter is not lost between the read and the clear.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClickAction;
import com.dornerel.mcommerce.android.model.DevSettingsUIModel;

public class DeveloperSettingsSelectionListItemBindingImpl extends DeveloperSettingsSelectionListItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback142;

  public DeveloperSettingsSelectionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 2-slot array with no includes or id map; index 0 is the root layout and
    // index 1 the text view, as the casts in the private constructor expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DeveloperSettingsSelectionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView2.setTag(null);
    // Stores this binding on the root so a later lookup on that view finds it.
    setRootTag(root);
    // listeners
    mCallback142 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty so the first pass sets both the click listener and the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: bit 0x4 alone matches both the 0x6 and 0x4 masks in
        // executeBindings, so the title and the click listener are both applied again.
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
    // Any other id returns false, so the caller can tell the variable does not belong to this
    // layout.
    if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClickAction) variable);
    }
    else if (1427 == variableId) {
      setSelectionModel((DevSettingsUIModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x1, which neither 0x6 nor 0x4 matches, so the pass it triggers changes no view;
   * clicks still see the new listener because they read mListener when they happen.
   */
  public void setListener(@Nullable OnClickAction Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }
  /**
   * Bit 0x2 falls inside mask 0x6, so the next pass reads the title again; a null model makes the
   * text null.
   */
  public void setSelectionModel(@Nullable DevSettingsUIModel SelectionModel) {
    this.mSelectionModel = SelectionModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1427);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so no field change ever triggers
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The clear happens inside the lock, so a setter that runs after this point sets its bit
      // again and schedules a new pass.
      mDirtyFlags = 0;
    }
    com.gg.uma.base.listener.OnClickAction listener = mListener;
    com.dornerel.mcommerce.android.model.DevSettingsUIModel selectionModel = mSelectionModel;
    java.lang.String selectionModelTitle = null;

    if ((dirtyFlags & 0x6L) != 0) {



        if (selectionModel != null) {
          // read selectionModel.title
          selectionModelTitle = selectionModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Runs only on a pass with bit 0x4 (the first one or after invalidateAll), so the same
      // callback object stays on the root view in between.
      InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback142);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.textView2, selectionModelTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // listener
    com.gg.uma.base.listener.OnClickAction listener = mListener;
    // selectionModel
    com.dornerel.mcommerce.android.model.DevSettingsUIModel selectionModel = mSelectionModel;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // A click does nothing without a listener; the model is passed as is, even when null, with an
    // empty string as the second argument.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {


      listener.onClickAction(selectionModel, "");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): selectionModel
      flag 2 (0x4L): null
  flag mapping end*/
}
