package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(87);
    sIncludes.setIncludes(0,
        new String[] {"logo_image_view", "layout_your_order_fp_banner", "layout_edit_fp_plan", "layout_mto_payment_section", "layout_checkout_payment_v2_section", "checkout_pre_selected_tipping_layout"},
        new int[] {38, 42, 43, 45, 46, 50},
        new int[] {R.layout.logo_image_view, R.layout.layout_your_order_fp_banner, R.layout.layout_edit_fp_plan, R.layout.layout_mto_payment_section, R.layout.layout_checkout_payment_v2_section, R.layout.checkout_pre_selected_tipping_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 1);
    sViewsWithIds.put(R.id.barrierBYOBLayout, 2);
    sViewsWithIds.put(R.id.barrier_footers, 3);
    sViewsWithIds.put(R.id.btnCheckout, 4);
    sViewsWithIds.put(R.id.btnCheckoutNew, 5);
    sViewsWithIds.put(R.id.cartPreviewSectionBarrier, 6);
    sViewsWithIds.put(R.id.cartPreviewSectionBottomBarrier, 7);
    sViewsWithIds.put(R.id.cdpGroup, 8);
    sViewsWithIds.put(R.id.cdpInstructionsClick, 9);
    sViewsWithIds.put(R.id.checkout_container, 10);
    sViewsWithIds.put(R.id.checkoutHost, 11);
    sViewsWithIds.put(R.id.cl_order_summary_container, 12);
    sViewsWithIds.put(R.id.coaGroup, 13);
    sViewsWithIds.put(R.id.coaItem, 14);
    sViewsWithIds.put(R.id.contactInfoSectionBarrier, 15);
    sViewsWithIds.put(R.id.contactPreviewSmsAlert, 16);
    sViewsWithIds.put(R.id.cvCartPreview, 17);
    sViewsWithIds.put(R.id.cvContactPreview, 18);
    sViewsWithIds.put(R.id.cvSlotAddressPreview, 19);
    sViewsWithIds.put(R.id.dividerCartItemsWarnings, 20);
    sViewsWithIds.put(R.id.dividerLine3, 21);
    sViewsWithIds.put(R.id.dividerLine4, 22);
    sViewsWithIds.put(R.id.dividerLine5, 23);
    sViewsWithIds.put(R.id.dividerSlotAddress, 24);
    sViewsWithIds.put(R.id.dividerSlotCdp, 25);
    sViewsWithIds.put(R.id.estimatedTotalGroup, 26);
    sViewsWithIds.put(R.id.estimatedTotalList, 27);
    sViewsWithIds.put(R.id.estimatedTotalListCompose, 28);
    sViewsWithIds.put(R.id.estimated_total_text, 29);
    sViewsWithIds.put(R.id.estimatedTotalValue, 30);
    sViewsWithIds.put(R.id.footerWysiwyg, 31);
    sViewsWithIds.put(R.id.fpSubscriberDisclaimerMessage, 32);
    sViewsWithIds.put(R.id.fullAuthMessage, 33);
    sViewsWithIds.put(R.id.gl_checkout_cards, 34);
    sViewsWithIds.put(R.id.ivCartPreview, 35);
    sViewsWithIds.put(R.id.ivContactPreview, 36);
    sViewsWithIds.put(R.id.ivRestrictedItem, 37);
    sViewsWithIds.put(R.id.layoutBYOB, 39);
    sViewsWithIds.put(R.id.layoutCartSectionCompose, 40);
    sViewsWithIds.put(R.id.layoutContactInfoCompose, 41);
    sViewsWithIds.put(R.id.layoutGiftingSectionCompose, 44);
    sViewsWithIds.put(R.id.layoutPaymentV2SectionBarrier, 47);
    sViewsWithIds.put(R.id.layoutPaymentV2SectionComposeRedesign, 48);
    sViewsWithIds.put(R.id.layoutSlotSectionComposeRedesign, 49);
    sViewsWithIds.put(R.id.messageExperience, 51);
    sViewsWithIds.put(R.id.mtoLegalContent, 52);
    sViewsWithIds.put(R.id.newPaymentsList, 53);
    sViewsWithIds.put(R.id.promoCodeGroup, 54);
    sViewsWithIds.put(R.id.promoCodeItem, 55);
    sViewsWithIds.put(R.id.rv_cart_preview_icons, 56);
    sViewsWithIds.put(R.id.scroller, 57);
    sViewsWithIds.put(R.id.slotErrorTextView, 58);
    sViewsWithIds.put(R.id.subscriptionSaving, 59);
    sViewsWithIds.put(R.id.tbCheckout, 60);
    sViewsWithIds.put(R.id.termsUse, 61);
    sViewsWithIds.put(R.id.tvAddressSubheader, 62);
    sViewsWithIds.put(R.id.tvCartPreviewHeader, 63);
    sViewsWithIds.put(R.id.tvCartRightArrow, 64);
    sViewsWithIds.put(R.id.tvCartRightArrowNew, 65);
    sViewsWithIds.put(R.id.tvCdpDesc, 66);
    sViewsWithIds.put(R.id.tvCdpType, 67);
    sViewsWithIds.put(R.id.tvCdpTypeRightArrow, 68);
    sViewsWithIds.put(R.id.tvContactEmail, 69);
    sViewsWithIds.put(R.id.tvContactFirstAndLastName, 70);
    sViewsWithIds.put(R.id.tvContactInfoHeader, 71);
    sViewsWithIds.put(R.id.tvContactPhone, 72);
    sViewsWithIds.put(R.id.tvContactRightArrow, 73);
    sViewsWithIds.put(R.id.tvContactRightArrowNew, 74);
    sViewsWithIds.put(R.id.tv_difference, 75);
    sViewsWithIds.put(R.id.tvEstimatedTotal, 76);
    sViewsWithIds.put(R.id.tvItemsUnavailable, 77);
    sViewsWithIds.put(R.id.tvOrderSummaryHeader, 78);
    sViewsWithIds.put(R.id.tvRestrictedItem, 79);
    sViewsWithIds.put(R.id.tv_rewards_title, 80);
    sViewsWithIds.put(R.id.tvSlotAddressPreviewHeader, 81);
    sViewsWithIds.put(R.id.tvSlotAddressRightArrow, 82);
    sViewsWithIds.put(R.id.tvSlotTime, 83);
    sViewsWithIds.put(R.id.tvSlotTimeRightArrowNew, 84);
    sViewsWithIds.put(R.id.txtTotalAmount, 85);
    sViewsWithIds.put(R.id.uma_progress_dialog, 86);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
  }
  private FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (android.widget.Button) bindings[4]
        , (com.dornerel.mcommerce.android.customviews.UMAProgressButton) bindings[5]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (com.gg.uma.feature.checkout.UMACheckoutActionView) bindings[14]
        , (androidx.constraintlayout.widget.Barrier) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.card.MaterialCardView) bindings[17]
        , (com.google.android.material.card.MaterialCardView) bindings[18]
        , (com.google.android.material.card.MaterialCardView) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[24]
        , (android.view.View) bindings[25]
        , (androidx.constraintlayout.widget.Group) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (androidx.compose.ui.platform.ComposeView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (androidx.cardview.widget.CardView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (androidx.constraintlayout.widget.Guideline) bindings[34]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[37]
        , (com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) bindings[38]
        , (androidx.compose.ui.platform.ComposeView) bindings[39]
        , (androidx.compose.ui.platform.ComposeView) bindings[40]
        , (androidx.compose.ui.platform.ComposeView) bindings[41]
        , (com.dornerel.mcommerce.android.databinding.LayoutYourOrderFpBannerBinding) bindings[42]
        , (com.dornerel.mcommerce.android.databinding.LayoutEditFpPlanBinding) bindings[43]
        , (androidx.compose.ui.platform.ComposeView) bindings[44]
        , (com.dornerel.mcommerce.android.databinding.LayoutMtoPaymentSectionBinding) bindings[45]
        , (com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2SectionBinding) bindings[46]
        , (androidx.constraintlayout.widget.Barrier) bindings[47]
        , (androidx.compose.ui.platform.ComposeView) bindings[48]
        , (androidx.compose.ui.platform.ComposeView) bindings[49]
        , (com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding) bindings[50]
        , (com.dornerel.coreui.customviews.MessageExperience) bindings[51]
        , (android.widget.TextView) bindings[52]
        , (androidx.recyclerview.widget.RecyclerView) bindings[53]
        , (androidx.constraintlayout.widget.Group) bindings[54]
        , (com.gg.uma.feature.checkout.UMACheckoutActionView) bindings[55]
        , (androidx.recyclerview.widget.RecyclerView) bindings[56]
        , (android.widget.ScrollView) bindings[57]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
        , (android.widget.TextView) bindings[59]
        , (android.widget.Toolbar) bindings[60]
        , (android.widget.TextView) bindings[61]
        , (android.widget.TextView) bindings[62]
        , (android.widget.TextView) bindings[63]
        , (android.widget.TextView) bindings[64]
        , (android.widget.TextView) bindings[65]
        , (android.widget.TextView) bindings[66]
        , (android.widget.TextView) bindings[67]
        , (android.widget.TextView) bindings[68]
        , (android.widget.TextView) bindings[69]
        , (android.widget.TextView) bindings[70]
        , (android.widget.TextView) bindings[71]
        , (android.widget.TextView) bindings[72]
        , (android.widget.TextView) bindings[73]
        , (android.widget.TextView) bindings[74]
        , (android.widget.TextView) bindings[75]
        , (android.widget.TextView) bindings[76]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
        , (android.widget.TextView) bindings[78]
        , (android.widget.TextView) bindings[79]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
        , (android.widget.TextView) bindings[81]
        , (android.widget.TextView) bindings[82]
        , (android.widget.TextView) bindings[83]
        , (android.widget.TextView) bindings[84]
        , (android.widget.TextView) bindings[85]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[86]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.ivSlotAddress);
    setContainedBinding(this.layoutFpBanner);
    setContainedBinding(this.layoutFpEditPlan);
    setContainedBinding(this.layoutPaymentSection);
    setContainedBinding(this.layoutPaymentV2Section);
    setContainedBinding(this.layoutTippingSection);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x200L;
    }
    ivSlotAddress.invalidateAll();
    layoutFpBanner.invalidateAll();
    layoutFpEditPlan.invalidateAll();
    layoutPaymentSection.invalidateAll();
    layoutPaymentV2Section.invalidateAll();
    layoutTippingSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (ivSlotAddress.hasPendingBindings()) {
      return true;
    }
    if (layoutFpBanner.hasPendingBindings()) {
      return true;
    }
    if (layoutFpEditPlan.hasPendingBindings()) {
      return true;
    }
    if (layoutPaymentSection.hasPendingBindings()) {
      return true;
    }
    if (layoutPaymentV2Section.hasPendingBindings()) {
      return true;
    }
    if (layoutTippingSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mainActivityViewModel == variableId) {
      setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else if (BR.progressiveFlowViewModel == variableId) {
      setProgressiveFlowViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel) {
    this.mMainActivityViewModel = mainActivityViewModel;
  }

  public void setProgressiveFlowViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel progressiveFlowViewModel) {
    this.mProgressiveFlowViewModel = progressiveFlowViewModel;
  }

  public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ivSlotAddress.setLifecycleOwner(lifecycleOwner);
    layoutFpBanner.setLifecycleOwner(lifecycleOwner);
    layoutFpEditPlan.setLifecycleOwner(lifecycleOwner);
    layoutPaymentSection.setLifecycleOwner(lifecycleOwner);
    layoutPaymentV2Section.setLifecycleOwner(lifecycleOwner);
    layoutTippingSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIvSlotAddress((com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) object, fieldId);
      case 1 :
        return onChangeLayoutFpBanner((com.dornerel.mcommerce.android.databinding.LayoutYourOrderFpBannerBinding) object, fieldId);
      case 2 :
        return onChangeLayoutFpEditPlan((com.dornerel.mcommerce.android.databinding.LayoutEditFpPlanBinding) object, fieldId);
      case 3 :
        return onChangeLayoutPaymentSection((com.dornerel.mcommerce.android.databinding.LayoutMtoPaymentSectionBinding) object, fieldId);
      case 4 :
        return onChangeLayoutPaymentV2Section((com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2SectionBinding) object, fieldId);
      case 5 :
        return onChangeLayoutTippingSection((com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIvSlotAddress(com.dornerel.mcommerce.android.databinding.LogoImageViewBinding IvSlotAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutFpBanner(com.dornerel.mcommerce.android.databinding.LayoutYourOrderFpBannerBinding LayoutFpBanner, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutFpEditPlan(com.dornerel.mcommerce.android.databinding.LayoutEditFpPlanBinding LayoutFpEditPlan, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutPaymentSection(com.dornerel.mcommerce.android.databinding.LayoutMtoPaymentSectionBinding LayoutPaymentSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutPaymentV2Section(com.dornerel.mcommerce.android.databinding.LayoutCheckoutPaymentV2SectionBinding LayoutPaymentV2Section, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutTippingSection(com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding LayoutTippingSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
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
    executeBindingsOn(ivSlotAddress);
    executeBindingsOn(layoutFpBanner);
    executeBindingsOn(layoutFpEditPlan);
    executeBindingsOn(layoutPaymentSection);
    executeBindingsOn(layoutPaymentV2Section);
    executeBindingsOn(layoutTippingSection);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): ivSlotAddress
    flag 1 (0x2L): layoutFpBanner
    flag 2 (0x4L): layoutFpEditPlan
    flag 3 (0x8L): layoutPaymentSection
    flag 4 (0x10L): layoutPaymentV2Section
    flag 5 (0x20L): layoutTippingSection
    flag 6 (0x40L): mainActivityViewModel
    flag 7 (0x80L): progressiveFlowViewModel
    flag 8 (0x100L): viewModel
    flag 9 (0x200L): null
  flag mapping end*/
  //end
}
