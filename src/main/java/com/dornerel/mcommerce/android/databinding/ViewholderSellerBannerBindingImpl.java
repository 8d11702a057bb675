/*
 * Fills the seller banner from a SellerDetailsUiModel and forwards title clicks to the
 * SellerLandingViewModel. Setters record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, computes texts and visibility flags, and
 * pushes them to the views in a single pass. A viewmodel bound through setViewmodel is observed,
 * and its changes mark bit 0x1. The visible rows follow the free-shipping threshold: a non-zero
 * threshold shows the domestic-shipping line, while a "$0.00" or empty one shows the minimum-order
 * and shipping-fee lines instead.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.marketplace.uimodel.SellerDetailsUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the Listener interface lets mItemClickCallback route clicks back into
 * _internalCallbackOnClick on this instance.
 */
public class ViewholderSellerBannerBindingImpl extends ViewholderSellerBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only lyt_order_min_shipping_fee is found by its view id, landing in slot 12 of the bindings
    // array; the other views fill the remaining slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyt_order_min_shipping_fee, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * A single OnClickListener with source id 1, created once in the constructor and attached to the
   * title on each full invalidation.
   */
  @Nullable
  private final android.view.View.OnClickListener mItemClickCallback;
  /**
   * Bit 0x1 marks a viewmodel change, 0x2 a model change and 0x8 a full invalidation; the higher
   * bits are only ever set on the local copy inside executeBindings. The all-ones start value is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewholderSellerBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 13 views (indices 0 to 12) into the array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ViewholderSellerBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 1 reserves local field 0, which setViewmodel registers the viewmodel under.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (androidx.cardview.widget.CardView) bindings[4]
      );
    // Each captured view's tag is reset to null once the view is held in a field.
    this.dividerLine.setTag(null);
    this.imgInfo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sellerDescription.setTag(null);
    this.sellerDomesticShippingValue.setTag(null);
    this.sellerNameSubtitle.setTag(null);
    this.sellerNameTitle.setTag(null);
    this.sellerOrderMinimum.setTag(null);
    this.sellerShipingArrival.setTag(null);
    this.sellerShipingArrives.setTag(null);
    this.sellerShipingFee.setTag(null);
    this.sellerShippingCardView.setTag(null);
    setRootTag(root);
    // listeners
    mItemClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Called last, so the first executeBindings sees bit 0x8 and binds texts, visibility, the
    // click listener and the header announce together.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough, because every block in executeBindings that
      // updates views tests a mask containing 0x8.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever any change bit is set, including a viewmodel-only change that will not alter
      // any view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Known variable ids are routed to their typed setters; an unknown id returns false so the
    // caller knows the variable does not belong to this layout.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.marketplace.uimodel.SellerDetailsUiModel) variable);
    }
    else if (851 == variableId) {
      setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1892 == variableId) {
      setViewmodel((com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerDetailsUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // The flag is set under the lock so it cannot be lost if executeBindings clears mDirtyFlags
      // at the same moment.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(975);
    // Requests a later binding pass instead of touching views here; several setter calls before
    // the next frame share one executeBindings.
    super.requestRebind();
  }

  @Override
  public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel Viewmodel) {
    // Drops any listener on the previous viewmodel and observes the new one as local field 0; a
    // null clears the registration.
    updateRegistration(0, Viewmodel);
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1892);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only field registered, so every other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodel((com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel Viewmodel, int fieldId) {
    // Only fieldId 0 marks the viewmodel dirty; changes to other properties are ignored and return
    // false.
    if (fieldId == 0) {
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
    // Copying and clearing under the lock means any change made while views are being updated sets
    // fresh bits for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SellerDetailsUiModel model = mModel;
    String domesticShippingValueText = null;
    String modelDomesticShippingFreeThreshold = null;
    String modelNameSubtitle = null;
    String modelSellerDescription = null;
    String modelShippingFee = null;
    String modelMinimumOrderAmount = null;
    String modelNameTitle = null;
    String modelEtaArrivalDate = null;
    String shippingFeeText = null;
    String minimumOrderText = null;
    boolean isThresholdEmpty = false;
    boolean isShipingFeeZero = false;
    boolean isMinOrderAmountZero = false;
    boolean hasThreshold = false;
    boolean hasMinimumOrder = false;
    boolean hasEta = false;
    boolean hasShippingFee = false;
    boolean hasEtaOrMinimumOrder = false;
    // true when the free shipping threshold is "$0.00" or, later, empty
    boolean isThresholdZeroOrEmpty = false;
    boolean domesticShippingVisible = false;
    boolean hasMinimumOrderOrShippingFee = false;
    boolean dividerVisible = false;
    boolean infoVisible = false;
    boolean minimumOrderVisible = false;
    boolean cardVisible = false;
    boolean shippingFeeVisible = false;

    // 0xa is 0x2 or 0x8, so the model is read only after a model change or full invalidation; with
    // a null model every string stays null and each emptiness check comes out true.
    if ((dirtyFlags & 0xaL) != 0) {
      if (model != null) {
        modelDomesticShippingFreeThreshold = model.getDomesticShippingFreeThreshold();
        modelNameSubtitle = model.getNameSubtitle();
        modelSellerDescription = model.getSellerDescription();
        modelShippingFee = model.getShippingFee();
        modelMinimumOrderAmount = model.getMinimumOrderAmount();
        modelNameTitle = model.getNameTitle();
        modelEtaArrivalDate = model.getEtaArrivalDate();
      }
      // Formatted even when the line is hidden later, so the view's text always tracks the current
      // threshold.
      domesticShippingValueText = sellerDomesticShippingValue.getResources().getString(R.string.marketplace_seller_domestic_shipping_value, modelDomesticShippingFreeThreshold);
      isThresholdEmpty = TextUtils.isEmpty(modelDomesticShippingFreeThreshold);
      boolean isMinimumOrderAmountEmpty = TextUtils.isEmpty(modelMinimumOrderAmount);
      boolean isEtaEmpty = TextUtils.isEmpty(modelEtaArrivalDate);
      if((dirtyFlags & 0xaL) != 0) {
        // The higher bits record which branch each condition took, so later blocks compute only
        // the values that branch needs.
        dirtyFlags |= isThresholdEmpty ? 0x8000L : 0x4000L;
      }

      if (modelShippingFee != null) {
        // An exact string match: "$0" or "0.00" does not count as zero, and a null fee stays
        // non-zero.
        isShipingFeeZero = modelShippingFee.equals("$0.00");
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(isShipingFeeZero) {
          dirtyFlags |= 0x200000L;
        }
        else {
          dirtyFlags |= 0x100000L;
        }
      }

      isMinOrderAmountZero = (((modelMinimumOrderAmount) != (null)) ? ((modelMinimumOrderAmount).equals("$0.00")) : (false));
      if((dirtyFlags & 0xaL) != 0) {
        if(isMinOrderAmountZero) {
          dirtyFlags |= 0x800000L;
        }
        else {
          dirtyFlags |= 0x400000L;
        }
      }

      hasThreshold = !isThresholdEmpty;
      hasMinimumOrder = !isMinimumOrderAmountEmpty;
      hasEta = !isEtaEmpty;
      if((dirtyFlags & 0xaL) != 0) {
        if(hasThreshold) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }
      // 0x8a adds bit 0x80 (set when hasEta is true) to the model/invalidation bits.
      if((dirtyFlags & 0x8aL) != 0) {
        if(hasMinimumOrder) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0xaL) != 0) {
        // Sets two bits at once, 0x200 and 0x80 with an ETA, or 0x100 and 0x40 without one.
        dirtyFlags |= hasEta ? 0x280L : 0x140L;
      }
    }
    // Re-reads the fee when it is not "$0.00" (0x100000, for the formatted text) or when there is
    // no minimum order (0x10, so the fee decides the divider and info icon).
    if ((dirtyFlags & 0x100010L) != 0) {
      if (model != null) {
        modelShippingFee = model.getShippingFee();
      }
      if((dirtyFlags & 0x100000L) != 0) {
        shippingFeeText = sellerShipingFee.getResources().getString(R.string.seller_landing_header_order_shipping, modelShippingFee);
      }
      if((dirtyFlags & 0x10L) != 0) {
        hasShippingFee = !TextUtils.isEmpty(modelShippingFee);
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // An ETA alone is enough; otherwise the minimum order decides whether the card has content.
      hasEtaOrMinimumOrder = hasEta ? true : hasMinimumOrder;
      if((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= hasEtaOrMinimumOrder ? 0x800L : 0x400L;
      }
    }
    // Runs only for a non-empty threshold, because empty thresholds are handled by the override
    // further down.
    if ((dirtyFlags & 0x6000L) != 0) {
      if (modelDomesticShippingFreeThreshold != null) {
        isThresholdZeroOrEmpty = modelDomesticShippingFreeThreshold.equals("$0.00");
      }
      if ((dirtyFlags & 0x2000L) != 0) {
        domesticShippingVisible = !isThresholdZeroOrEmpty;
      }
    }
    if ((dirtyFlags & 0x400000L) != 0) {
      // Formatted only when the minimum is not "$0.00"; the zero case gets a separate string
      // below.
      minimumOrderText = sellerOrderMinimum.getResources().getString(R.string.marketplace_min_order, modelMinimumOrderAmount);
    }
    if ((dirtyFlags & 0x8aL) != 0) {
      hasMinimumOrderOrShippingFee = hasMinimumOrder ? true : hasShippingFee;
      if((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= hasMinimumOrderOrShippingFee ? 0x2000000L : 0x1000000L;
      }
      // The divider appears only when an ETA row and a minimum-order or fee row are both present.
      if ((dirtyFlags & 0xaL) != 0 && hasEta) {
        dividerVisible = hasMinimumOrderOrShippingFee;
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // These overrides run after the formatted texts, so the zero-value strings replace them for
      // "$0.00" amounts.
      if (!hasThreshold) {
        domesticShippingVisible = false;
      }
      if (isThresholdEmpty) {
        isThresholdZeroOrEmpty = true;
      }
      if(isShipingFeeZero) {
        shippingFeeText = sellerShipingFee.getResources().getString(R.string.shipping_amount_with_zero_value);
      }
      if(isMinOrderAmountZero) {
        minimumOrderText = sellerOrderMinimum.getResources().getString(R.string.marketplace_min_order_with_zero_value);
      }
      if((dirtyFlags & 0xaL) != 0) {
        // Chooses bit 0x80000 or 0x40000 (plus 0x20000 or 0x10000) by isThresholdZeroOrEmpty;
        // 0x80000 later forces the fee check.
        dirtyFlags |= isThresholdZeroOrEmpty ? 0xa0000L : 0x50000L;
      }
    }
    else {
      // A viewmodel-only pass lands here, but the views are not touched because the apply block
      // needs 0xa.
      isThresholdZeroOrEmpty = false;
      domesticShippingVisible = false;
      minimumOrderText = null;
      shippingFeeText = null;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      infoVisible = hasMinimumOrderOrShippingFee ? true : hasEta;
      // For example, threshold "$0.00", minimum "$25.00", fee "$0.00" and a non-empty ETA give:
      // domestic line hidden, minimum text formatted with "$25.00" and shown, fee text set to the
      // zero-value string and shown, divider, info icon and card shown. A threshold of "$35.00"
      // would instead show the domestic line and hide both of the other rows.
      minimumOrderVisible = isThresholdZeroOrEmpty ? hasMinimumOrder : false;
    }
    if ((dirtyFlags & 0x80400L) != 0) {
      // Bit 0x400 means there is no ETA and no minimum order, so the card falls back to the fee.
      hasShippingFee = !TextUtils.isEmpty(modelShippingFee);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The card hides only when the ETA, the minimum order and the fee are all missing or empty.
      cardVisible = hasEtaOrMinimumOrder ? true : hasShippingFee;
      shippingFeeVisible = isThresholdZeroOrEmpty ? hasShippingFee : false;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Every text and visibility is written in one block, so views never mix values from two
      // different models.
      CustomBindingAdaptersKt.setVisibility(this.dividerLine, dividerVisible);
      CustomBindingAdaptersKt.setVisibility(this.imgInfo, infoVisible);
      TextViewBindingAdapter.setText(this.sellerDescription, modelSellerDescription);
      TextViewBindingAdapter.setText(this.sellerDomesticShippingValue, domesticShippingValueText);
      CustomBindingAdaptersKt.setVisibility(this.sellerDomesticShippingValue, domesticShippingVisible);
      TextViewBindingAdapter.setText(this.sellerNameSubtitle, modelNameSubtitle);
      TextViewBindingAdapter.setText(this.sellerNameTitle, modelNameTitle);
      TextViewBindingAdapter.setText(this.sellerOrderMinimum, minimumOrderText);
      CustomBindingAdaptersKt.setVisibility(this.sellerOrderMinimum, minimumOrderVisible);
      TextViewBindingAdapter.setText(this.sellerShipingArrival, modelEtaArrivalDate);
      // Both ETA views take hasEta through setInvisible rather than setVisibility, unlike the
      // other rows.
      CustomBindingAdaptersKt.setInvisible(this.sellerShipingArrival, hasEta);
      CustomBindingAdaptersKt.setInvisible(this.sellerShipingArrives, hasEta);
      TextViewBindingAdapter.setText(this.sellerShipingFee, shippingFeeText);
      CustomBindingAdaptersKt.setVisibility(this.sellerShipingFee, shippingFeeVisible);
      CustomBindingAdaptersKt.setVisibility(this.sellerShippingCardView, cardVisible);
    }
    // Bit 0x8 is set only by invalidateAll, so the listener and header announce are applied once
    // per full invalidation, not on every model change.
    if ((dirtyFlags & 0x8L) != 0) {
      // Title clicks go to mItemClickCallback and end in _internalCallbackOnClick.
      InstrumentationCallbacks.setOnClickListenerCalled(this.sellerNameTitle, mItemClickCallback);
      CustomBindingAdaptersKt.addHeaderAnnounce(this.sellerNameTitle, true);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewmodel != null
    boolean viewmodelJavaLangObjectNull = false;
    // viewmodel
    com.gg.uma.feature.marketplace.viewmodel.SellerLandingViewModel viewmodel = mViewmodel;

    // While no viewmodel is set, clicks are dropped; otherwise the clicked view goes to onClick
    // with a null second argument. sourceId is not consulted because only callback 1 is created.
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {

        viewmodel.onClick(callbackArg_0, null);
    }
  }
}
