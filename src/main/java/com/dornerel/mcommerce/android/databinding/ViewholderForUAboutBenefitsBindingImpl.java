/*
 * Concrete binding for the benefits row that fills the views from the model's header, image,
 * title, subtitle, push section and arrow flag, and routes container taps to the listener. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates views only for the bits that changed.
 * Position and listener never touch a view; the click callback reads them, with the current model,
 * at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderForUAboutBenefitsBindingImpl extends ViewholderForUAboutBenefitsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings places views by the index tags the layout gives them; the seven
    // slots are the root plus six views.
    sViewsWithIds = null;
  }

  /**
   * Single click listener for the container, created in the constructor with source id 1 and
   * attached on each model bind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback70;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewholderForUAboutBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewholderForUAboutBenefitsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // The tags used to place the views are cleared once the views are held in fields.
    this.benefitsCl.setTag(null);
    this.benefitsHeader.setTag(null);
    this.imgMyCategoryImage.setTag(null);
    this.ivCarrotIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMyCategoryCount.setTag(null);
    this.tvMyCategoryName.setTag(null);
    setRootTag(root);
    // Built before invalidateAll so the first bind already has a non-null callback to attach.
    mCallback70 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 3 marks a full bind: it satisfies the 0x9 checks so every model-driven view updates,
      // and it is the only bit that triggers the header announcement.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each known id goes to its typed setter, where the cast throws ClassCastException on a value
    // of the wrong type; unknown ids return false.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel) variable);
    }
    else if (1201 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Model bit; together with flag 3 it forms the 0x9 mask that executeBindings tests.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Position bit; no mask in executeBindings includes it, so a new position only shows up in
      // the next click callback.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1201);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Listener bit; like position it drives no view, since the callback reads mListener
      // directly.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(905);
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
    // Copies and clears the flags under the lock so that a setter called during this pass sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel model = mModel;
    java.lang.String modelImg = null;
    java.lang.String modelPushSection = null;
    java.lang.String modelSubTitle = null;
    java.lang.String modelHeader = null;
    java.lang.String modelTitle = null;
    boolean modelPushSectionIsNotEmpty = false;
    boolean modelHeaderIsNotEmpty = false;
    boolean modelShowRightArrow = false;
    boolean showRightArrow = false;

    // Runs on a new model or a full bind; with a null model every string stays null, so both
    // emptiness checks come out false.
    if ((dirtyFlags & 0x9L) != 0) {

        if (model != null) {
          // read model.img
          modelImg = model.getImg();
          // read model.pushSection
          modelPushSection = model.getPushSection();
          // read model.subTitle
          modelSubTitle = model.getSubTitle();
          // read model.header
          modelHeader = model.getHeader();
          // read model.title
          modelTitle = model.getTitle();
        }
        // read !TextUtils.isEmpty(model.pushSection)
        modelPushSectionIsNotEmpty = !TextUtils.isEmpty(modelPushSection);
        // read !TextUtils.isEmpty(model.header)
        modelHeaderIsNotEmpty = !TextUtils.isEmpty(modelHeader);
      // Records which branch of the ternary below applies: 0x20 when the push section has text,
      // 0x10 when it is null or empty.
      if(modelPushSectionIsNotEmpty) {
            dirtyFlags |= 0x20L;
      }
      else {
            dirtyFlags |= 0x10L;
      }
    }
    // The arrow flag is read only when a push section exists; a null Boolean or a null model
    // unboxes to false.
    if ((dirtyFlags & 0x20L) != 0) {
        // read model.showRightArrow
        modelShowRightArrow = ViewDataBinding.safeUnbox(model != null ? model.getShowRightArrow() : null);
    }
    // Example: push section "x" with showRightArrow true gives true; an empty push section gives
    // false whatever the model's flag says.
    if ((dirtyFlags & 0x9L) != 0) {
        // read (!TextUtils.isEmpty(model.pushSection)) ? model.showRightArrow : false
        showRightArrow = modelPushSectionIsNotEmpty ? modelShowRightArrow : false;
    }
        if ((dirtyFlags & 0x9L) != 0) {

            // Rows without a push section are neither clickable nor announced as buttons, even
            // though the callback stays attached.
            CustomBindingAdaptersKt.addButtonAnnouncement(this.benefitsCl, showRightArrow);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.benefitsCl, mCallback70, showRightArrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefitsHeader, modelHeader);
            // Header hidden when its text is null or empty, so an absent header leaves no blank
            // line.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.benefitsHeader, modelHeaderIsNotEmpty);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgMyCategoryImage, modelImg);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivCarrotIcon, showRightArrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyCategoryCount, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyCategoryName, modelTitle);
        }
        // Only invalidateAll sets this bit, so the header announcement is applied on the first
        // bind and after full invalidations, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            CustomBindingAdaptersKt.addHeaderAnnounce(this.benefitsHeader, true);
        }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // model
    com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel model = mModel;
    // position
    java.lang.Integer position = mPosition;
    // listener
    com.gg.uma.base.listener.OnClick listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener != null && model != null
    boolean listenerJavaLangObjectNullModelJavaLangObjectNull = false;
    // model.pushSection
    java.lang.String modelPushSection = null;



    // Reads the fields at tap time, so a listener or position set after the last bind still
    // applies; with no listener or no model the tap does nothing.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {




      listenerJavaLangObjectNullModelJavaLangObjectNull = (model) != (null);
      if (listenerJavaLangObjectNullModelJavaLangObjectNull) {


        modelPushSection = model.getPushSection();

        // A null push section is passed as an empty string, so the listener never gets null in
        // that argument.
        if((modelPushSection) == (null)) {
          // callback
          listener.onClick(model, position, "", callbackArg_0);
        }
        else {
          // callback
          listener.onClick(model, position, modelPushSection, callbackArg_0);
        }
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): position
      flag 2 (0x4L): listener
      flag 3 (0x8L): null
      flag 4 (0x10L): !TextUtils.isEmpty(model.pushSection) is false
      flag 5 (0x20L): !TextUtils.isEmpty(model.pushSection) is true
    flag mapping end*/
}
