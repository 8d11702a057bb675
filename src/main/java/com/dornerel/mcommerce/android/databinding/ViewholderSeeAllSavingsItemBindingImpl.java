/*
 * Binds one savings row. setModel and setListener record a dirty bit and schedule a rebind, and
 * executeBindings copies the title and savings count into the two text views and builds the row's
 * content description. The whole row is one click target, whose callback hands the clicked view
 * and the current model to the listener. Flag 0x4 stands for a full invalidation and is the only
 * flag that attaches the click callback.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderSeeAllSavingsItemBindingImpl extends ViewholderSeeAllSavingsItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only ivArrow is found by id, into slot 3 of the four-slot bindings array. The other views are
   * found by binding tag, and the constructor then clears those tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_arrow, 3);
  }
  /**
   * Root layout at slot 0; it carries the click callback and the content description.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Single callback with source id 1. _internalCallbackOnClick does not look at the id, since the
   * row has one click target.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback218;

  public ViewholderSeeAllSavingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewholderSeeAllSavingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // ivArrow's tag is left alone because it was located by id, not by tag.
    this.tvSavingCount.setTag(null);
    this.tvSavingTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback218 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x4 is in both masks executeBindings uses, 0x4 and 0x5, so it forces a complete
        // bind.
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
    // Ids match those the setters pass to notifyPropertyChanged; any id other than these two
    // returns false.
    boolean variableSet = true;
    if (975 == variableId) {
      setModel((com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }
  /**
   * Flag 0x2 is in neither mask, so a new listener changes no view and is picked up at the next
   * click.
   */
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(905);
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
    com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData model = mModel;
    com.gg.uma.base.listener.OnClick listener = mListener;
    java.lang.String modelSavingsCount = null;
    java.lang.String modelTitle = null;
    java.lang.String modelTitleModelTitleButton = null;

    // Example: setModel on a clean binding leaves dirtyFlags at 0x1. 0x1 & 0x5 is non-zero, so the
    // texts are rebound; 0x1 & 0x4 is zero, so the click callback is not set again.
    if ((dirtyFlags & 0x5L) != 0) {



            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.savings_count
                modelSavingsCount = model.getSavings_count();
            }


            // read (model.title) + ("button")
            modelTitleModelTitleButton = (modelTitle) + ("button");
    }
    if ((dirtyFlags & 0x4L) != 0) {

        InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback218);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // setContentDescription needs SDK level 4 or higher. The text is the title followed
        // directly by the word button, so Deals gives Dealsbutton.
        if (getBuildSdkInt() >= 4) {
            this.mboundView0.setContentDescription(modelTitleModelTitleButton);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavingCount, modelSavingsCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavingTitle, modelTitle);
    }
  }
  /**
   * Reads model and listener at click time. If a listener is set, it is called with the clicked
   * view and the model, which may still be null.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // model
    com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData model = mModel;
    // listener
    com.gg.uma.base.listener.OnClick listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {


        listener.onClick(callbackArg_0, model);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
