/*
 * Implements the dialogue binding by tracking pending work as bits in mDirtyFlags: 0x1 for a new
 * model, 0x2 for a new listener and 0x4 for a full refresh. Each setter stores its variable, sets
 * its bit under the object lock, notifies its property id and requests a rebind. executeBindings
 * later copies and clears the bits and updates only the views whose inputs changed. The model
 * supplies the title and the passed text, an empty title hides the title view, and the model and
 * listener together go to a click adapter on the content view. No field is observed, so a change
 * made inside the model is shown only after setModel is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutFpDialogueBindingImpl extends LayoutFpDialogueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The barrier has no binding expression, so it is located by its id and placed in slot 3 of
    // the bindings array.
    sViewsWithIds.put(R.id.fp_dialogue_barrier, 3);
  }

  public LayoutFpDialogueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array from the root: slots 0 to 2 hold the views that carry
    // binding expressions, and slot 3 holds the barrier.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutFpDialogueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes dialogueContent and slot 1 becomes the title view, so the slot order follows
    // the layout and not the parameter order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tags that were used to find the views, which leaves the tags free for other code.
    this.clLayout.setTag(null);
    this.dialogueContent.setTag(null);
    this.textViewFPBenefitsItemTitle.setTag(null);
    // Stores this binding on the root view so that it can be found again from the view.
    // invalidateAll then queues the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 replaces any pending bits. Because 0x4 is part of all three masks tested
        // in executeBindings, the next pass rewrites every view.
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
    // Returns false for any other id, so a caller can tell that the variable does not belong to
    // this layout.
    boolean variableSet = true;
    if (975 == variableId) {
      setModel((com.gg.uma.feature.fp.uimodel.FPDialogueUIModel) variable);
    }
    else if (1061 == variableId) {
      setOnClick((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }
  @Override
  public void setOnClick(@Nullable com.gg.uma.base.listener.OnClick OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1061);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags under the lock, so a setter that runs during the pass sets new
    // bits for the next pass and its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelTitle = null;
    com.gg.uma.feature.fp.uimodel.FPDialogueUIModel model = mModel;
    java.lang.String modelPassedText = null;
    boolean modelTitleEmpty = false;
    com.gg.uma.base.listener.OnClick onClick = mOnClick;
    int modelTitleEmptyViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x7L) != 0) {



        // Mask 0x5 matches a new model or a full refresh. After only setOnClick, the flags are 0x2
        // and 0x2 & 0x5 is 0, so neither string is read.
        if ((dirtyFlags & 0x5L) != 0) {
          // With a null model, both strings stay null and TextUtils.isEmpty(null) is true, so the
          // title is hidden and the content text is cleared.
          if (model != null) {
            // read model.title
            modelTitle = model.getTitle();
            // read model.passedText
            modelPassedText = model.getPassedText();
          }
          // read TextUtils.isEmpty(model.title)
          modelTitleEmpty = android.text.TextUtils.isEmpty(modelTitle);
          if((dirtyFlags & 0x5L) != 0) {
            if(modelTitleEmpty) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
          }


            // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
            modelTitleEmptyViewGONEViewVISIBLE = ((modelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      if (getBuildSdkInt() >= 4) {
        this.dialogueContent.setContentDescription(modelPassedText);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogueContent, modelPassedText);

      this.textViewFPBenefitsItemTitle.setVisibility(modelTitleEmptyViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPBenefitsItemTitle, modelTitle);
    }
    // Mask 0x7 matches any change, so setClickable also runs after only a listener change, and it
    // always receives the current mModel with the listener.
    if ((dirtyFlags & 0x7L) != 0) {

      com.gg.uma.feature.fp.adapter.FPDialogueBindingAdapterKt.setClickable(this.dialogueContent, model, onClick);
    }
    // The header-announce argument is constant, so it is applied only on a full refresh.
    if ((dirtyFlags & 0x4L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewFPBenefitsItemTitle, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
