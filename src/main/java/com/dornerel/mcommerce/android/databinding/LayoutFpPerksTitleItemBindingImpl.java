/*
 * Applies an FPBenefitsCarouselItemModel to a title view and a subtitle view. The subtitle is
 * hidden when its text is empty, and the title is always set. setModel stores the model, sets bit
 * 0x1 in mDirtyFlags and requests a rebind, and invalidateAll sets bit 0x2 for a full refresh.
 * executeBindings reads and clears these bits under the lock, rewrites both texts when either bit
 * is set, and applies the header announcement only on a full refresh. The model is not observed,
 * so changes made inside it appear only after setModel is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutFpPerksTitleItemBindingImpl extends LayoutFpPerksTitleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is located by id; every view is found through its binding tag.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutFpPerksTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 is the root layout, slot 1 is the title and slot 2 is the subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutFpPerksTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes the subtitle and slot 1 becomes the title, matching the parameter order of
    // the parent constructor.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewFPBenefitsItemSubTitle.setTag(null);
    this.textViewFPBenefitsItemTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is inside both masks tested in executeBindings, so the first pass sets the text,
        // the visibility and the header announcement.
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
    // Returns false for any other id, so a caller can tell that the variable does not belong to
    // this layout.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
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
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so a model set during the pass schedules another
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel model = mModel;
    java.lang.String modelSubTitle = null;
    boolean modelSubTitleEmpty = false;
    java.lang.String modelTitle = null;
    int modelSubTitleEmptyViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        if ((dirtyFlags & 0x3L) != 0) {
          // With a null model, both strings stay null, TextUtils.isEmpty(null) is true and the
          // subtitle is hidden.
          if (model != null) {
            // read model.title
            modelTitle = model.getTitle();
            // read model.subTitle
            modelSubTitle = model.getSubTitle();
          }
          // read TextUtils.isEmpty(model.subTitle)
          modelSubTitleEmpty = android.text.TextUtils.isEmpty(modelSubTitle);
          if((dirtyFlags & 0x3L) != 0) {
            if(modelSubTitleEmpty) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
          }


            // read TextUtils.isEmpty(model.subTitle) ? View.GONE : View.VISIBLE
            modelSubTitleEmptyViewGONEViewVISIBLE = ((modelSubTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPBenefitsItemSubTitle, modelSubTitle);
      this.textViewFPBenefitsItemSubTitle.setVisibility(modelSubTitleEmptyViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPBenefitsItemTitle, modelTitle);
    }
    // The header announcement uses a constant argument, so it is applied once per full refresh and
    // not on each model change.
    if ((dirtyFlags & 0x2L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewFPBenefitsItemTitle, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
