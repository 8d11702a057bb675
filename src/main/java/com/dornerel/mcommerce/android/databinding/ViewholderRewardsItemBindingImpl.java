/*
 * Concrete binding for the reward card: it maps ten views out of the layout, tracks changed inputs
 * in a bit mask, and pushes model, position and click handlers into the views in executeBindings.
 * Setters set a dirty bit and request a rebind; executeBindings later snapshots and clears the
 * mask under the lock and updates only the views tied to the set bits. Clicks on the card, the two
 * redeem buttons and the stepper come back through _internalCallbackOnClick, which reads the
 * current model, listener and position at click time and forwards them with a tag naming what was
 * pressed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData;
import com.dornerel.mcommerce.android.R;

public class ViewholderRewardsItemBindingImpl extends ViewholderRewardsItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  /**
   * Both tables are null because the layout has no included layouts and no views that are mapped
   * only by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
  // listeners
  private final View.OnClickListener mCallback370;
  private final View.OnClickListener mCallback371;
  private final View.OnClickListener mCallback372;
  private final View.OnClickListener mCallback369;

  public ViewholderRewardsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has ten bound views, slots 0 to 9, which mapBindings returns as an array that the
    // private constructor casts into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewholderRewardsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields; no observable objects are registered, which is
    // why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (com.dornerel.coreui.customviews.UMASpinnerButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.dornerel.coreui.customviews.RewardMultiClipStepper) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // The tags used to locate bound views are cleared once the views are mapped, and setRootTag
    // then stores this binding on the root so that bind can find it again.
    this.btnRedeemReward.setTag(null);
    this.btnRedeemRewardV2.setTag(null);
    this.ivRewardsImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.rewardStepper.setTag(null);
    this.rewardsCardview.setTag(null);
    this.tvRewardDesc.setTag(null);
    this.tvRewardName.setTag(null);
    this.tvRewardPrice.setTag(null);
    setRootTag(root);
    // listeners
    mCallback370 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    mCallback371 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
    mCallback372 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
    mCallback369 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // invalidateAll runs last, so the first pass sees the listeners already created and binds
    // everything, click handlers included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the full-rebind bit; every mask in executeBindings (0x9, 0xc, 0x8) includes
        // it, so one pass refreshes the model views, the margin and the click handlers.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This is true while any bit is set, meaning a setter or invalidateAll has run since the
        // last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a generic variable by id to the typed setter, and returns false for unknown ids so
    // the caller can tell that this layout has no such variable. A value of the wrong type fails
    // the cast with ClassCastException.
    boolean variableSet = true;
    if (975 == variableId) {
      setModel((com.gg.uma.feature.reward.uimodel.RewardsItemUiData) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1201 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsItemUiData Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 marks the model; executeBindings tests it with mask 0x9, so only the model-driven
      // views are refreshed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 is recorded but no mask in executeBindings tests it, because the listener is read
      // at click time and changing it needs no view update.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Bit 0x4 marks position; under mask 0xc it refreshes only the start margin of the root.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1201);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the mask under the lock means a setter called during this pass sets a
    // fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGetOfferPrice = null;
    java.lang.String modelImageUrl = null;
    android.text.SpannableStringBuilder modelApplyTextStyleOfferPriceNUNITOSANSSEMIBOLD = null;
    android.text.SpannableStringBuilder modelApplyTextStyleDescriptionNUNITOSANSREGULAR = null;
    java.lang.String modelDescription = null;
    int modelMultiClipLimit = 0;
    com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
    java.lang.String modelGetOfferPriceModelName = null;
    android.text.SpannableStringBuilder modelApplyTextStyleItemNameNUNITOSANSSEMIBOLD = null;
    java.lang.Integer modelNoOfRewardsRequired = null;
    java.lang.String cardImageUrl = null;
    int safeUnboxModelNoOfRewardsRequired = 0;
    boolean modelIsClipped = false;
    int modelClippedCount = 0;
    boolean modelRewardRefundable = false;
    java.lang.Integer position = mPosition;
    java.lang.Boolean modelRewardRefundable1 = null;
    boolean modelNoOfRewardsRequiredJavaLangObjectNull = false;
    boolean modelRewardsAvailableToRedeem = false;
    int modelTotalClippedCount = 0;
    java.lang.String modelName = null;
    boolean safeUnboxPositionInt0 = false;
    float bindingUtilMarginStart = 0;

    // Mask 0x9 fires when the model changed or a full rebind is pending. When the model is null,
    // every read below keeps its default: null strings, false flags and 0 counts.
    if ((dirtyFlags & 0x9L) != 0) {



        if (model != null) {
          // read model.offerPrice
          modelGetOfferPrice = model.getOfferPrice();
          // read model.isClipped()
          modelIsClipped = model.isClipped();
          // read model.rewardsAvailableToRedeem
          modelRewardsAvailableToRedeem = model.getRewardsAvailableToRedeem();
          // read model.totalClippedCount
          modelTotalClippedCount = model.getTotalClippedCount();
          // read model.multiClipLimit
          modelMultiClipLimit = model.getMultiClipLimit();
          // read model.imageUrl
          modelImageUrl = model.getImageUrl();
          // read model.description
          modelDescription = model.getDescription();
          // read model.getName()
          modelName = model.getName();
          // read model.getNoOfRewardsRequired()
          modelNoOfRewardsRequired = model.getNoOfRewardsRequired();
          // read model.isRewardRefundable()
          modelRewardRefundable1 = model.isRewardRefundable();
          // read model.clippedCount
          modelClippedCount = model.getClippedCount();
        }


        // The styled spans come from the model's applyTextStyle, semi-bold for price and name and
        // regular for the description; with no model they stay null and the text views get null
        // text.
        if (model != null) {
          // read model.applyTextStyle(model.getOfferPrice(),com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD)
          modelApplyTextStyleOfferPriceNUNITOSANSSEMIBOLD = model.applyTextStyle(modelGetOfferPrice, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
          // read model.applyTextStyle(model.description,com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_REGULAR)
          modelApplyTextStyleDescriptionNUNITOSANSREGULAR = model.applyTextStyle(modelDescription, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_REGULAR);
          // read model.applyTextStyle(model.getName(),com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD)
          modelApplyTextStyleItemNameNUNITOSANSSEMIBOLD = model.applyTextStyle(modelName, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
        }


        // read com.gg.uma.base.OfferImageDimension.CARD.getImageUrl(model.imageUrl)
        cardImageUrl = com.gg.uma.base.OfferImageDimension.CARD.getImageUrl(modelImageUrl);
        // read model.getOfferPrice() + model.getName()
        modelGetOfferPriceModelName = modelGetOfferPrice + modelName;


        // read model.getNoOfRewardsRequired() != null
        modelNoOfRewardsRequiredJavaLangObjectNull = (modelNoOfRewardsRequired) != (null);
        // read safeUnbox(model.isRewardRefundable())
        modelRewardRefundable = androidx.databinding.ViewDataBinding.safeUnbox(modelRewardRefundable1);
        if((dirtyFlags & 0x9L) != 0) {
          if(modelNoOfRewardsRequiredJavaLangObjectNull) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
    }
    // Mask 0xc fires on a position change or a full rebind, and safeUnbox turns a null position
    // into 0, so a missing position is treated as the first card. Example: setPosition(0) sets
    // only 0x4; 0x4 & 0xc is nonzero, so the first-card margin is chosen, while 0x4 & 0x9 is 0 and
    // the model views are left alone.
    if ((dirtyFlags & 0xcL) != 0) {

        // read (safeUnbox(position) == (0))
        safeUnboxPositionInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(position)) == (0);
        if((dirtyFlags & 0xcL) != 0) {
          if(safeUnboxPositionInt0) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }

        // the first card uses its own start margin
        if (safeUnboxPositionInt0) {
          bindingUtilMarginStart = mboundView0.getResources().getDimension(R.dimen.reward_card_margin_start_first_card);
        }
        else {
          bindingUtilMarginStart = mboundView0.getResources().getDimension(R.dimen.reward_card_margin_start);
        }
    }

    if ((dirtyFlags & 0x9L) != 0) {
      // A null required-rewards count leaves safeUnboxModelNoOfRewardsRequired at 0, so the
      // stepper receives 0 instead of failing on unboxing.
      if(modelNoOfRewardsRequiredJavaLangObjectNull) {
          // read safeUnbox(model.getNoOfRewardsRequired())
          safeUnboxModelNoOfRewardsRequired = androidx.databinding.ViewDataBinding.safeUnbox(modelNoOfRewardsRequired);
      }
    }
    // Click handlers depend on no variable, so they are attached only on a full rebind, each
    // through the instrumentation wrapper. The card is also marked for button-style accessibility
    // announcements.
    if ((dirtyFlags & 0x8L) != 0) {
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemReward, mCallback370);
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemRewardV2, mCallback371);
      InstrumentationCallbacks.setOnClickListenerCalled(this.rewardStepper, mCallback372);
      InstrumentationCallbacks.setOnClickListenerCalled(this.rewardsCardview, mCallback369);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.rewardsCardview, true);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Button text, background and visibility are delegated to binding adapters that receive the
      // whole model, which may be null.
      com.gg.uma.databinding.DataBindingAdapter.setButtonTextAndBackground(this.btnRedeemReward, model);
      com.gg.uma.databinding.DataBindingAdapter.needXrewardsBtnVisible(this.btnRedeemReward, model);
      this.btnRedeemRewardV2.setBtnState(modelIsClipped);
      com.gg.uma.databinding.DataBindingAdapter.redeemedBtnVisible(this.btnRedeemRewardV2, model, false);
      com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivRewardsImage, cardImageUrl);
      // The stepper gets every count and flag from the same model snapshot before
      // rewardStepperBtnVisible decides whether it shows.
      this.rewardStepper.setClippedCount(modelClippedCount);
      this.rewardStepper.setMultiClipLimit(modelMultiClipLimit);
      this.rewardStepper.setRewardRefundable(modelRewardRefundable);
      this.rewardStepper.setNoOfRewardsRequired(safeUnboxModelNoOfRewardsRequired);
      this.rewardStepper.setItemDescription(modelName);
      this.rewardStepper.setHasEnoughRewards(modelRewardsAvailableToRedeem);
      this.rewardStepper.setTotalClippedCount(modelTotalClippedCount);
      com.gg.uma.databinding.DataBindingAdapter.rewardStepperBtnVisible(this.rewardStepper, model);
      TextViewBindingAdapter.setText(this.tvRewardDesc, modelApplyTextStyleDescriptionNUNITOSANSREGULAR);
      TextViewBindingAdapter.setText(this.tvRewardName, modelApplyTextStyleItemNameNUNITOSANSSEMIBOLD);
      TextViewBindingAdapter.setText(this.tvRewardPrice, modelApplyTextStyleOfferPriceNUNITOSANSSEMIBOLD);
      if (getBuildSdkInt() >= 4) {
        // The description is the offer price followed directly by the item name, with no
        // separator; for example, a price of 500 and a name of Coffee give 500Coffee.
        this.mboundView2.setContentDescription(modelGetOfferPriceModelName);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Applies the margin chosen above to slot 0, the root layout.
      com.gg.uma.databinding.DataBindingAdapter.setStartMargin(this.mboundView0, bindingUtilMarginStart);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads model, listener and position fresh at click time and does nothing when the
    // listener is null; the source ids match those given to the listeners in the constructor.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // model
        RewardsItemUiData model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // unboxed position
        int positionJavaLangObjectNullListenerPosition = 0;
        // listener != null
        boolean listenerModelJavaLangObjectNull = false;
        // listener
        OnClick listener = mListener;



        modelJavaLangObjectNull = (model) != (null);
        listenerModelJavaLangObjectNull = (listener) != (null);
        if (listenerModelJavaLangObjectNull) {



          // This button requires a model as well as a listener. A clipped reward, or one the user
          // lacks enough rewards for, reports REWARD_CARDVIEW just as a card click would.
          if (modelJavaLangObjectNull) {




                        positionJavaLangObjectNullListenerPosition = position;
                        // read model.isClipped()
                        boolean modelIsClipped = model.isClipped();
                        // read model.rewardsAvailableToRedeem
                        boolean modelRewardsAvailableToRedeem = model.getRewardsAvailableToRedeem();
            if(modelIsClipped) {

              listener.onClick(model, positionJavaLangObjectNullListenerPosition, "REWARD_CARDVIEW", callbackArg_0);
            }
            else if(!modelRewardsAvailableToRedeem) {

              listener.onClick(model, positionJavaLangObjectNullListenerPosition, "REWARD_CARDVIEW", callbackArg_0);
            }
            else {

              // Only when the reward is unclipped and redeemable is the tag the localized redeem
              // text, read from the button's resources.
              java.lang.String getStringBtnRedeemRewardGetResourcesRRedeem = btnRedeemReward.getResources().getString(R.string.redeem);

              listener.onClick(model, positionJavaLangObjectNullListenerPosition, getStringBtnRedeemRewardGetResourcesRRedeem, callbackArg_0);
            }
          }
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // model
        RewardsItemUiData model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // unboxed position
        int positionJavaLangObjectNullListenerPosition = 0;
        // listener != null
        boolean listenerModelJavaLangObjectNull = false;
        // listener
        OnClick listener = mListener;



        modelJavaLangObjectNull = (model) != (null);
        listenerModelJavaLangObjectNull = (listener) != (null);
        if (listenerModelJavaLangObjectNull) {



          if (modelJavaLangObjectNull) {




            positionJavaLangObjectNullListenerPosition = position;


            // read model.isClipped()
            boolean modelIsClippedJavaLangObjectNullRewardsCardviewRedeemed = model.isClipped();
            // The second button checks only isClipped: a clipped reward reports REWARD_CARDVIEW,
            // and anything else reports the localized redeem text.
            if(modelIsClippedJavaLangObjectNullRewardsCardviewRedeemed) {

              listener.onClick(model, positionJavaLangObjectNullListenerPosition, "REWARD_CARDVIEW", callbackArg_0);
            }
            else {

              java.lang.String btnRedeemRewardV2GetResourcesRRedeem = btnRedeemRewardV2.getResources().getString(R.string.redeem);

              listener.onClick(model, positionJavaLangObjectNullListenerPosition, btnRedeemRewardV2GetResourcesRRedeem, callbackArg_0);
            }
          }
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // model
        RewardsItemUiData model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // unboxed position
        int positionJavaLangObjectNull = 0;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          positionJavaLangObjectNull = position;

          // The stepper always reports REWARD_STEPPER and, unlike the buttons, does not require a
          // model, so the model passed on may be null.
          listener.onClick(model, positionJavaLangObjectNull, "REWARD_STEPPER", callbackArg_0);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // model
        RewardsItemUiData model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // unboxed position
        int positionJavaLangObjectNull = 0;
        // listener
        OnClick listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          positionJavaLangObjectNull = position;

          // Card clicks always report REWARD_CARDVIEW, again without requiring a model.
          listener.onClick(model, positionJavaLangObjectNull, "REWARD_CARDVIEW", callbackArg_0);
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): listener
      flag 2 (0x4L): position
      flag 3 (0x8L): null
      flag 4 (0x10L): model.getNoOfRewardsRequired() != null ? model.getNoOfRewardsRequired() : 0
      flag 5 (0x20L): model.getNoOfRewardsRequired() != null ? model.getNoOfRewardsRequired() : 0
      flag 6 (0x40L): safeUnbox(position) == 0 ? @dimen/reward_card_margin_start_first_card : @dimen/reward_card_margin_start
      flag 7 (0x80L): safeUnbox(position) == 0 ? @dimen/reward_card_margin_start_first_card : @dimen/reward_card_margin_start
    flag mapping end*/
}
