/*
 * Binds one reward item to its views. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings later reads those bits to decide what to refresh. Only a
 * model change or a full invalidation rewrites the views; position and listener are read only when
 * a click arrives. Each of four clickable views gets an OnClickListener carrying a source id from
 * 1 to 4. _internalCallbackOnClick turns that id into a click-source string and passes it to the
 * listener with the current model and position.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so it can be passed, with a source id, to each OnClickListener
 * made in the constructor. Clicks come back through _internalCallbackOnClick with that id.
 */
public class ViewholderSeeAllRewardItemBindingImpl extends ViewholderSeeAllRewardItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  /**
   * Both are null: the layout has no included layouts and no views found by id alone, so
   * mapBindings finds all ten views by binding tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Root layout at slot 0 and inner layout at slot 2, with no public field. mboundView2 gets the
   * button announcement and the price-and-name content description.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
  /**
   * One per clickable view, made once in the constructor: source id 1 is rewardsCardview, 2 is
   * btnRedeemReward, 3 is btnRedeemRewardV2 and 4 is rewardStepper.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback354;
  @Nullable
  private final android.view.View.OnClickListener mCallback352;
  @Nullable
  private final android.view.View.OnClickListener mCallback353;
  @Nullable
  private final android.view.View.OnClickListener mCallback351;

  /**
   * Has mapBindings collect the layout's views into a ten-slot array, then passes it to the
   * private constructor.
   */
  public ViewholderSeeAllRewardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Slot order decides which view each field gets: 0 root layout, 1 card, 2 inner layout, 3 image,
   * 4 price, 5 name, 6 description, 7 and 8 the redeem buttons, 9 the stepper.
   */
  private ViewholderSeeAllRewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Clears the binding tags mapBindings used to find each view, both layouts included, once they
    // are held in fields.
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
    // Records this binding on the root view so that a later lookup or bind on that root finds it.
    setRootTag(root);
    // listeners
    mCallback354 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
    mCallback352 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    mCallback353 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
    mCallback351 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Called after the callbacks exist, so the full bind it schedules attaches them. It also
    // replaces the all-ones starting value of mDirtyFlags with flag 0x8 alone.
    invalidateAll();
  }

  /**
   * Flag 0x8 means everything: it is in both masks executeBindings tests, 0x8 for the click
   * callbacks and 0x9 for the model-driven views.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * True from any setter or invalidateAll until executeBindings takes and clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Routes by variable id, where each id matches the one its setter passes to
   * notifyPropertyChanged. Any other id returns false with no change of state.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (975 == variableId) {
      setModel((com.gg.uma.feature.reward.uimodel.RewardsItemUiData) variable);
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

  /**
   * Flag 0x1 is the variable bit in the 0x9 mask of executeBindings. A new model therefore
   * rewrites every model-driven view but leaves the click callbacks as they were.
   */
  public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsItemUiData Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }
  /**
   * Flag 0x2 is in no mask that executeBindings tests, so a new position schedules a pass that
   * changes no view; clicks read mPosition directly.
   */
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1201);
    super.requestRebind();
  }
  /**
   * Works like setPosition, with flag 0x4: mListener is read only inside _internalCallbackOnClick.
   */
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }

  /**
   * No observable fields are tracked (local field count 0), so field changes never request a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Example: setModel then setPosition on a clean binding leave dirtyFlags at 0x3. 0x3 & 0x9 is
   * 0x1, so the model views are rewritten. 0x3 & 0x8 is 0, so the click callbacks and the button
   * announcement are not set again.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter that runs during this pass sets
    // its bit again for the next pass rather than losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
    java.lang.Integer position = mPosition;
    com.gg.uma.base.listener.OnClick listener = mListener;
    java.lang.String offerImageDimensionCARDGetImageUrlModelImageUrl = null;
    java.lang.String modelOfferPriceModelName = null;
    int modelMultiClipLimit = 0;
    int androidxDatabindingViewDataBindingSafeUnboxModelNoOfRewardsRequired = 0;
    android.text.SpannableStringBuilder modelApplyTextStyleModelOfferPriceRewardTextStylesNUNITO_SANS_SEMI_BOLD = null;
    android.text.SpannableStringBuilder modelApplyTextStyleModelDescriptionRewardTextStylesNUNITO_SANS_REGULAR = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelRewardRefundable = false;
    boolean modelClipped = false;
    android.text.SpannableStringBuilder modelApplyTextStyleModelNameRewardTextStylesNUNITO_SANS_SEMI_BOLD = null;
    java.lang.String modelImageUrl = null;
    boolean modelRewardsAvailableToRedeem = false;
    java.lang.String modelOfferPrice = null;
    int modelClippedCount = 0;
    java.lang.Integer modelNoOfRewardsRequired = null;
    int modelTotalClippedCount = 0;
    java.lang.String modelDescription = null;
    java.lang.String modelName = null;
    java.lang.Boolean modelRewardRefundable = null;

    // With a null model, every model value read below keeps its default (null text, 0 count, false
    // flag), and those defaults are what the views receive.
    if ((dirtyFlags & 0x9L) != 0) {



            if (model != null) {
                // read model.multiClipLimit
                modelMultiClipLimit = model.getMultiClipLimit();
                // read model.imageUrl
                modelImageUrl = model.getImageUrl();
                // read model.offerPrice
                modelOfferPrice = model.getOfferPrice();
                // read model.description
                modelDescription = model.getDescription();
                // read model.name
                modelName = model.getName();
                // read model.noOfRewardsRequired
                modelNoOfRewardsRequired = model.getNoOfRewardsRequired();
                // read model.rewardRefundable
                modelRewardRefundable = model.isRewardRefundable();
                // read model.clipped
                modelClipped = model.isClipped();
                // read model.rewardsAvailableToRedeem
                modelRewardsAvailableToRedeem = model.getRewardsAvailableToRedeem();
                // read model.clippedCount
                modelClippedCount = model.getClippedCount();
                // read model.totalClippedCount
                modelTotalClippedCount = model.getTotalClippedCount();
            }


            // read OfferImageDimension.CARD.getImageUrl(model.imageUrl)
            offerImageDimensionCARDGetImageUrlModelImageUrl = com.gg.uma.base.OfferImageDimension.CARD.getImageUrl(modelImageUrl);
            // read (model.offerPrice) + (model.name)
            modelOfferPriceModelName = (modelOfferPrice) + (modelName);
            // read ViewDataBinding.safeUnbox(model.noOfRewardsRequired)
            androidxDatabindingViewDataBindingSafeUnboxModelNoOfRewardsRequired = androidx.databinding.ViewDataBinding.safeUnbox(modelNoOfRewardsRequired);
            // read ViewDataBinding.safeUnbox(model.rewardRefundable)
            androidxDatabindingViewDataBindingSafeUnboxModelRewardRefundable = androidx.databinding.ViewDataBinding.safeUnbox(modelRewardRefundable);

            // The styled texts come from the model's own applyTextStyle. With a null model they
            // stay null, and the three text views get null.
            if (model != null) {
                // read model.applyTextStyle(model.offerPrice, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD)
                modelApplyTextStyleModelOfferPriceRewardTextStylesNUNITO_SANS_SEMI_BOLD = model.applyTextStyle(modelOfferPrice, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
                // read model.applyTextStyle(model.description, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_REGULAR)
                modelApplyTextStyleModelDescriptionRewardTextStylesNUNITO_SANS_REGULAR = model.applyTextStyle(modelDescription, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_REGULAR);
                // read model.applyTextStyle(model.name, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD)
                modelApplyTextStyleModelNameRewardTextStylesNUNITO_SANS_SEMI_BOLD = model.applyTextStyle(modelName, com.gg.uma.feature.reward.uimodel.RewardTextStyles.NUNITO_SANS_SEMI_BOLD);
            }
    }
    // Only a full invalidation, as set by the constructor, reaches this block. It attaches the
    // four click callbacks and calls addButtonAnnouncement on the inner layout.
    if ((dirtyFlags & 0x8L) != 0) {

        InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemReward, mCallback352);
        InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemRewardV2, mCallback353);
        CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView2, true);
        InstrumentationCallbacks.setOnClickListenerCalled(this.rewardStepper, mCallback354);
        InstrumentationCallbacks.setOnClickListenerCalled(this.rewardsCardview, mCallback351);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        com.gg.uma.databinding.DataBindingAdapter.setButtonTextAndBackground(this.btnRedeemReward, model);
        com.gg.uma.databinding.DataBindingAdapter.needXrewardsBtnVisible(this.btnRedeemReward, model);
        // The second button's state follows model.clipped alone; whether it shows is left to
        // redeemedBtnVisible.
        this.btnRedeemRewardV2.setBtnState(modelClipped);
        com.gg.uma.databinding.DataBindingAdapter.redeemedBtnVisible(this.btnRedeemRewardV2, model, false);
        com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivRewardsImage, offerImageDimensionCARDGetImageUrlModelImageUrl);
        this.rewardStepper.setClippedCount(modelClippedCount);
        this.rewardStepper.setMultiClipLimit(modelMultiClipLimit);
        // The stepper gets unboxed values, so a null noOfRewardsRequired arrives as 0 and a null
        // rewardRefundable arrives as false.
        this.rewardStepper.setNoOfRewardsRequired(androidxDatabindingViewDataBindingSafeUnboxModelNoOfRewardsRequired);
        this.rewardStepper.setRewardRefundable(androidxDatabindingViewDataBindingSafeUnboxModelRewardRefundable);
        this.rewardStepper.setHasEnoughRewards(modelRewardsAvailableToRedeem);
        this.rewardStepper.setTotalClippedCount(modelTotalClippedCount);
        this.rewardStepper.setItemDescription(modelName);
        com.gg.uma.databinding.DataBindingAdapter.rewardStepperBtnVisible(this.rewardStepper, model);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardDesc, modelApplyTextStyleModelDescriptionRewardTextStylesNUNITO_SANS_REGULAR);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardName, modelApplyTextStyleModelNameRewardTextStylesNUNITO_SANS_SEMI_BOLD);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardPrice, modelApplyTextStyleModelOfferPriceRewardTextStylesNUNITO_SANS_SEMI_BOLD);
        // setContentDescription needs SDK level 4 or higher. The text is offerPrice followed
        // directly by name, so 500 and Coffee give 500Coffee.
        if (getBuildSdkInt() >= 4) {
            this.mboundView2.setContentDescription(modelOfferPriceModelName);
        }
    }
  }
  /**
   * Dispatches a click by source id. Model, position and listener are read at click time, so a
   * click uses the latest values set even if no bind pass has run since.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // model
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // click source
        java.lang.String clickSource = null;



        // A card tap needs only a listener; model and position are passed on even when null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            clickSource = "REWARD_CARDVIEW";
            listener.onClick(model, position, clickSource, callbackArg_0);
        }
        break;
      }
      case 2: {
        // model
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getRewardsAvailableToRedeem()
        boolean modelGetRewardsAvailableToRedeem = false;
        // model.clipped
        boolean modelClipped = false;
        // btnRedeemReward.getResources().getString(...)
        java.lang.String btnReplRedeemReward = null;



        listenerJavaLangObjectNull = (listener) != (null);
        modelJavaLangObjectNull = (model) != (null);
        // A tap on the first button is dropped unless both listener and model are set.
        if ((listenerJavaLangObjectNull) && (modelJavaLangObjectNull)) {




            // read model.clipped
            modelClipped = model.isClipped();

            // The source string is a button label. It is redeemed_btn when the item is clipped, or
            // when it is unclipped with no rewards available to redeem; it is redeem_btn only when
            // unclipped and available.
            if(modelClipped) {
                    // read btnRedeemReward.getResources().getString(R.string.redeemed_btn)
                    btnReplRedeemReward = btnRedeemReward.getResources().getString(R.string.redeemed_btn);
                    listener.onClick(model, position, btnReplRedeemReward, callbackArg_0);
            }
            else {
                // read model.getRewardsAvailableToRedeem()
                modelGetRewardsAvailableToRedeem = model.getRewardsAvailableToRedeem();
                if(!modelGetRewardsAvailableToRedeem) {
                    // read btnRedeemReward.getResources().getString(R.string.redeemed_btn)
                    btnReplRedeemReward = btnRedeemReward.getResources().getString(R.string.redeemed_btn);
                    listener.onClick(model, position, btnReplRedeemReward, callbackArg_0);
                }
                else {
                    // read btnRedeemReward.getResources().getString(R.string.redeem_btn)
                    btnReplRedeemReward = btnRedeemReward.getResources().getString(R.string.redeem_btn);
                    listener.onClick(model, position, btnReplRedeemReward, callbackArg_0);
                }
            }
        }
        break;
      }
      case 3: {
        // model
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.clipped
        boolean modelClipped = false;
        // btnRedeemRewardV2.getResources().getString(...)
        java.lang.String btnRedeemRewardV2GetResourcesGetStringRRedeemedBtn = null;



        listenerJavaLangObjectNull = (listener) != (null);
        modelJavaLangObjectNull = (model) != (null);
        if ((listenerJavaLangObjectNull) && (modelJavaLangObjectNull)) {




            // read model.clipped
            modelClipped = model.isClipped();

            // Unlike source 2, the label here depends on model.clipped alone: redeemed_btn when
            // clipped, otherwise redeem_btn, with no availability check.
            if(modelClipped) {
                    // read btnRedeemRewardV2.getResources().getString(R.string.redeemed_btn)
                    btnRedeemRewardV2GetResourcesGetStringRRedeemedBtn = btnRedeemRewardV2.getResources().getString(R.string.redeemed_btn);
                    listener.onClick(model, position, btnRedeemRewardV2GetResourcesGetStringRRedeemedBtn, callbackArg_0);
            }
            else {
                    // read btnRedeemRewardV2.getResources().getString(R.string.redeem_btn)
                    btnRedeemRewardV2GetResourcesGetStringRRedeemedBtn = btnRedeemRewardV2.getResources().getString(R.string.redeem_btn);
                    listener.onClick(model, position, btnRedeemRewardV2GetResourcesGetStringRRedeemedBtn, callbackArg_0);
            }
        }
        break;
      }
      case 4: {
        // model
        com.gg.uma.feature.reward.uimodel.RewardsItemUiData model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // click source
        java.lang.String clickSource = null;



        listenerJavaLangObjectNull = (listener) != (null);
        // A stepper tap, like a card tap, needs only a listener.
        if (listenerJavaLangObjectNull) {




            clickSource = "REWARD_STEPPER";
            listener.onClick(model, position, clickSource, callbackArg_0);
        }
        break;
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
    flag mapping end*/
}
