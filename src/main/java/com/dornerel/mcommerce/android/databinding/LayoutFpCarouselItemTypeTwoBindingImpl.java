/*
 * Binds the second carousel item layout to an FPBenefitsCarouselItemModel, filling the header,
 * image, title and subtitle views and hiding each text view whose source string is empty. setModel
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears those bits
 * under the lock and refreshes the model-driven views when either bit is set. It applies the
 * header announcement and the image margin only on the 0x2 path, which the constructor triggers.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutFpCarouselItemTypeTwoBindingImpl extends LayoutFpCarouselItemTypeTwoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The card has no binding tag, so it is found by its id and placed in slot 5, after the tagged
    // views in slots 0 to 4.
    sViewsWithIds.put(R.id.cardViewBenefitsCarousel, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutFpCarouselItemTypeTwoBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root layout, 1 header, 2 image, 3 title, 4 subtitle, 5 card.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutFpCarouselItemTypeTwoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The card from slot 5 is not among the views whose tag is cleared below, since it is located
    // by id.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.annualUnSubcriberHeader.setTag(null);
    this.imageViewBenefitsCarousel.setTag(null);
    // The root ConstraintLayout has no public field, so it is kept here, and its tag is cleared
    // like the others.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewFPBenefitsItemSubTitle.setTag(null);
    this.textViewFPBenefitsItemTitle.setTag(null);
    setRootTag(root);
    // Sets only bit 0x2, so the first pass runs both the model block and the one-time block at the
    // end of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops a pending 0x1; the model block runs anyway because
        // it tests the mask 0x3.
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
      // Accepts only 975, the id setModel reports through notifyPropertyChanged; other ids return
      // false.
      if (975 == variableId) {
        setModel((com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Raises only 0x1, so the header announcement and image margin are not reapplied when a new
   * model arrives.
   */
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
    // The model is not observed, so edits inside it show only after setModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock; a setModel arriving mid-pass sets 0x1 again and triggers
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelImageUrl = null;
    boolean modelSubTitleIsEmpty = false;
    java.lang.String modelHeaderTitleText = null;
    com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel model = mModel;
    int textViewFPBenefitsItemSubTitleAndroidVisibleGone = 0;
    boolean modelHeaderTitleTextIsEmpty = false;
    java.lang.String modelSubTitleADADescription = null;
    java.lang.String modelSubTitle = null;
    int annualUnSubcriberHeaderAndroidVisibleGone = 0;
    boolean modelImageUrlIsEmpty = false;
    java.lang.String modelImageUrlTextUtilsIsEmptyModelImageUrlEmptyModelImageUrl = null;
    java.lang.String modelTitle = null;
    boolean modelTitleIsEmpty = false;
    int textViewFPBenefitsItemTitleAndroidVisibleGone = 0;
    java.lang.String modelSubTitleText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every string stays null, so the header, title and subtitle become GONE
        // and the image receives "".
        if (model != null) {
          // read model.imageUrl
          modelImageUrl = model.getImageUrl();
          // read model.subTitleText
          modelSubTitleText = model.getSubTitleText();
          // read model.subTitle
          modelSubTitle = model.getSubTitle();
          // read model.subTitleADADescription
          modelSubTitleADADescription = model.getSubTitleADADescription();
          // read model.headerTitleText
          modelHeaderTitleText = model.getHeaderTitleText();
          // read model.title
          modelTitle = model.getTitle();
        }


        // read model.imageUrl == null
        modelImageUrlIsEmpty = (modelImageUrl) == (null);
        // read TextUtils.isEmpty(model.subTitle)
        modelSubTitleIsEmpty = android.text.TextUtils.isEmpty(modelSubTitle);
        // read TextUtils.isEmpty(model.headerTitleText)
        modelHeaderTitleTextIsEmpty = android.text.TextUtils.isEmpty(modelHeaderTitleText);
        // read TextUtils.isEmpty(model.title)
        modelTitleIsEmpty = android.text.TextUtils.isEmpty(modelTitle);
      if((dirtyFlags & 0x3L) != 0) {
        if(modelImageUrlIsEmpty) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(modelSubTitleIsEmpty) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(modelHeaderTitleTextIsEmpty) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(modelTitleIsEmpty) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }

        // read TextUtils.isEmpty(model.subTitle) ? View.GONE : View.VISIBLE
        textViewFPBenefitsItemSubTitleAndroidVisibleGone = modelSubTitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        // read TextUtils.isEmpty(model.headerTitleText) ? View.GONE : View.VISIBLE
        annualUnSubcriberHeaderAndroidVisibleGone = modelHeaderTitleTextIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
        textViewFPBenefitsItemTitleAndroidVisibleGone = modelTitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
      // Only a null URL becomes ""; an empty string is passed on unchanged.
      if (modelImageUrlIsEmpty) {
        modelImageUrlTextUtilsIsEmptyModelImageUrlEmptyModelImageUrl = "";
      }
      else {
        modelImageUrlTextUtilsIsEmptyModelImageUrlEmptyModelImageUrl = modelImageUrl;
      }
    }
    // Header text and visibility both come from headerTitleText. The subtitle instead shows
    // subTitleText while its visibility depends on subTitle, so subTitle null with subTitleText
    // "Free delivery" leaves the subtitle GONE.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.annualUnSubcriberHeader, modelHeaderTitleText);
      this.annualUnSubcriberHeader.setVisibility(annualUnSubcriberHeaderAndroidVisibleGone);
      com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imageViewBenefitsCarousel, modelImageUrlTextUtilsIsEmptyModelImageUrlEmptyModelImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPBenefitsItemSubTitle, modelSubTitleText);
      this.textViewFPBenefitsItemSubTitle.setVisibility(textViewFPBenefitsItemSubTitleAndroidVisibleGone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPBenefitsItemTitle, modelTitle);
      this.textViewFPBenefitsItemTitle.setVisibility(textViewFPBenefitsItemTitleAndroidVisibleGone);
      // The content description is applied only when getBuildSdkInt() returns 4 or more.
      if (getBuildSdkInt() >= 4) {
        this.textViewFPBenefitsItemSubTitle.setContentDescription(modelSubTitleADADescription);
      }
    }
    // Runs only after a full invalidate, such as the one from the constructor. It marks the header
    // to announce as a header and sets the image's end margin from R.dimen.margin_0, read through
    // the image's own resources.
    if ((dirtyFlags & 0x2L) != 0) {

      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.annualUnSubcriberHeader, true);
      com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginEnd(this.imageViewBenefitsCarousel, this.imageViewBenefitsCarousel.getResources().getDimension(R.dimen.margin_0));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
