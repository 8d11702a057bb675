/*
 * Concrete deal card binding. The setters record model (0x1), listener (0x2) or position (0x4) in
 * mDirtyFlags and request a rebind, and invalidateAll in the constructor sets 0x8 for the setup
 * pass. executeBindings takes and clears the flags, derives strings from the model, sets extra
 * bits 0x10 to 0x80 for the branches it chooses, and updates only the views whose bits are set.
 * The result of Utils.isAdaEnabled() decides whether the root layout or the two background views
 * take focus and clicks. Taps reach _internalCallbackOnClick through four numbered callbacks, each
 * of which calls the listener with the model, the position and an action string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.api.util.Utils;
import com.gg.uma.base.OfferImageDimension;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderSeeAllDealItemBindingImpl extends ViewholderSeeAllDealItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every one of the ten mapped views is found through layout tags; none is added by id alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback140;
  @NonNull
  private final android.view.View.OnClickListener mCallback137;
  @NonNull
  private final android.view.View.OnClickListener mCallback138;
  @NonNull
  private final android.view.View.OnClickListener mCallback139;

  public ViewholderSeeAllDealItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the size of the bindings array, and slot 0 holds the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewholderSeeAllDealItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no variable is registered for change events. The slots map as follows: 6 is
    // backgroundView, 8 backgroundViewClip, 7 btnClipDealNew, 9 imageBuyAgain, 1 the reward image,
    // 4 the description, 5 the expiry, 3 the name and 2 the price.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        , (com.dornerel.coreui.customviews.ClipButtonV2) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.backgroundView.setTag(null);
    this.backgroundViewClip.setTag(null);
    this.btnClipDealNew.setTag(null);
    this.imageBuyAgain.setTag(null);
    this.ivRedeemedRewardImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvRedeemedRewardDesc.setTag(null);
    this.tvRedeemedRewardExpiry.setTag(null);
    this.tvRedeemedRewardName.setTag(null);
    this.tvRedeemedRewardPrice.setTag(null);
    setRootTag(root);
    // listeners
    mCallback140 = new OnClickListener(this, 4);
    mCallback137 = new OnClickListener(this, 1);
    mCallback138 = new OnClickListener(this, 2);
    mCallback139 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, but every 0x9 mask below includes it, so the first pass binds the model
        // views too, with null values if no model has been set.
        mDirtyFlags = 0x8L;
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
    // Unknown variable ids return false and leave the binding unchanged.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1201 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Each setter marks only its own bit. Only the model bit 0x1 drives view updates, while
      // listener and position are read when a tap happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1201);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change falls through to false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during this pass
      // schedules another one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DealUiModel model = mModel;
    com.gg.uma.base.listener.OnClick listener = mListener;
    java.lang.Integer position = mPosition;
    java.lang.Boolean modelIsClipped1 = null;
    java.lang.String modelImageUrl = null;
    java.lang.String modelDescription = null;
    java.lang.String modelName = null;
    java.lang.String modelExpiry = null;
    java.lang.String modelPriceUnit = null;
    java.lang.Boolean modelShowBuyAgain = null;
    boolean modelIsClipped = false;
    java.lang.String modelImageUrlTypedValueCARDImageUrl = null;
    java.lang.String imageBuyAgainAndroidStringBuyAgainS = null;
    java.lang.String tvRedeemedRewardExpiryAndroidStringDealRewardExpire = null;
    boolean modelIsBuyAgain = false;
    java.lang.String btnClipDealNewAndroidStringDealAdded = null;
    java.lang.String btnClipDealNewAndroidStringClipDealForS = null;
    java.lang.String btnClipDealNewContentDescription = null;

    // Mask 0x9 is the model bit plus the setup bit. With a null model all reads stay null,
    // safeUnbox turns the null Booleans into false, and String.format receives null for the name
    // and expiry.
    if ((dirtyFlags & 0x9L) != 0) {

			if (model != null) {
				// read model.isClipped()
				modelIsClipped1 = model.isClipped();
				// read model.imageUrl
				modelImageUrl = model.getImageUrl();
				// read model.description
				modelDescription = model.getDescription();
				// read model.name
				modelName = model.getName();
				// read model.expiry
				modelExpiry = model.getExpiry();
				// read model.priceUnit
				modelPriceUnit = model.getPriceUnit();
				// read model.showBuyAgain
				modelShowBuyAgain = model.getShowBuyAgain();
			}
		// read safeUnbox(model.isClipped())
		modelIsClipped = ViewDataBinding.safeUnbox(modelIsClipped1);
		// read OfferImageDimension.CARD.getImageUrl(model.imageUrl)
		modelImageUrlTypedValueCARDImageUrl = OfferImageDimension.CARD.getImageUrl(modelImageUrl);
		// read String.format(imageBuyAgain.getResources().getString(R.string.buy_again_s), model.name)
		imageBuyAgainAndroidStringBuyAgainS = java.lang.String.format(imageBuyAgain.getResources().getString(R.string.buy_again_s), modelName);
		// read String.format(tvRedeemedRewardExpiry.getResources().getString(R.string.deal_reward_expire), model.expiry)
		tvRedeemedRewardExpiryAndroidStringDealRewardExpire = java.lang.String.format(tvRedeemedRewardExpiry.getResources().getString(R.string.deal_reward_expire), modelExpiry);
		// read safeUnbox(model.showBuyAgain)
		modelIsBuyAgain = ViewDataBinding.safeUnbox(modelShowBuyAgain);
	// Bit 0x20 (clipped) or 0x10 (not clipped) is added to the local copy, so only the matching
	// description string is formatted below. For example, isClipped true sets 0x20, and the
	// deal_added text is then built from the name.
	if((dirtyFlags & 0x9L) != 0) {
		if(modelIsClipped) {
				dirtyFlags |= 0x20L;
		}
		else {
				dirtyFlags |= 0x10L;
		}
	}
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The setup pass records Utils.isAdaEnabled() as bit 0x80 when it is false or 0x40 when it
        // is true.
        dirtyFlags |= !Utils.isAdaEnabled() ? 0x80L : 0x40L;
    }
    // At most one of 0x20 and 0x10 is set, so at most one of these two formats runs. A pass
    // without 0x9 runs neither.
    if ((dirtyFlags & 0x20L) != 0) {
        // read String.format(btnClipDealNew.getResources().getString(R.string.deal_added), model.name)
        btnClipDealNewAndroidStringDealAdded = java.lang.String.format(btnClipDealNew.getResources().getString(R.string.deal_added), modelName);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // read String.format(btnClipDealNew.getResources().getString(R.string.clip_deal_for_s), model.name)
        btnClipDealNewAndroidStringClipDealForS = java.lang.String.format(btnClipDealNew.getResources().getString(R.string.clip_deal_for_s), modelName);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // A clipped deal gets the deal_added text for its button description; any other deal gets
        // the clip_deal_for_s text, each formatted with the name.
        btnClipDealNewContentDescription = modelIsClipped ? btnClipDealNewAndroidStringDealAdded : btnClipDealNewAndroidStringClipDealForS;
    }
    // This block runs only in the setup pass. When Utils.isAdaEnabled() is false, backgroundView
    // and backgroundViewClip are visible, focusable and clickable and the root is not. When it is
    // true, both backgrounds are gone and the root takes focus and clicks.
    if ((dirtyFlags & 0x8L) != 0) {

        this.backgroundView.setFocusable(!Utils.isAdaEnabled());
        this.backgroundView.setVisibility(!Utils.isAdaEnabled() ? View.VISIBLE : View.GONE);
        ViewBindingAdapter.setOnClick(this.backgroundView, mCallback138, !Utils.isAdaEnabled());
        this.backgroundViewClip.setClickable(!Utils.isAdaEnabled());
        this.backgroundViewClip.setFocusable(!Utils.isAdaEnabled());
        this.backgroundViewClip.setVisibility(!Utils.isAdaEnabled() ? View.VISIBLE : View.GONE);
        // Both clip targets get the debounced click setter whatever the isAdaEnabled result is.
        // The button also receives fixed resource texts and the margin_30 dimension through
        // setExtraHitArea.
        CustomBindingAdaptersKt.setClickWithDebouncer(this.backgroundViewClip, mCallback140);
        CustomBindingAdaptersKt.setClickWithDebouncer(this.btnClipDealNew, mCallback139);
        this.btnClipDealNew.setAddedItemText(btnClipDealNew.getResources().getString(R.string.clip_added));
        this.btnClipDealNew.setEligibleProductsText(btnClipDealNew.getResources().getString(R.string.offers_details));
        this.btnClipDealNew.setButtonText(btnClipDealNew.getResources().getString(R.string.clip_deal_txt));
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.btnClipDealNew, btnClipDealNew.getResources().getDimension(R.dimen.margin_30));
        this.mboundView0.setFocusable(Utils.isAdaEnabled());
        ViewBindingAdapter.setOnClick(this.mboundView0, mCallback137, Utils.isAdaEnabled());
    }
    // The text fields take the model strings directly. The image loads the URL returned by
    // OfferImageDimension.CARD, and the buy-again icon follows showBuyAgain, which is false when
    // null.
    if ((dirtyFlags & 0x9L) != 0) {

            if (getBuildSdkInt() >= 4) {
                    this.btnClipDealNew.setContentDescription(btnClipDealNewContentDescription);
                    this.imageBuyAgain.setContentDescription(imageBuyAgainAndroidStringBuyAgainS);
            }
        this.btnClipDealNew.setClipped(modelIsClipped);
        DataBindingAdapter.isVisible(this.imageBuyAgain, modelIsBuyAgain);
        DataBindingAdapter.bindImageFromUrl(this.ivRedeemedRewardImage, modelImageUrlTypedValueCARDImageUrl);
        TextViewBindingAdapter.setText(this.tvRedeemedRewardDesc, modelDescription);
        TextViewBindingAdapter.setText(this.tvRedeemedRewardExpiry, tvRedeemedRewardExpiryAndroidStringDealRewardExpire);
        TextViewBindingAdapter.setText(this.tvRedeemedRewardName, modelName);
        TextViewBindingAdapter.setText(this.tvRedeemedRewardPrice, modelPriceUnit);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each tap reads the three fields at that moment. Sources 1 and 2 pass the fixed action
    // OFFER_CARD_DETAILS, while 3 and 4 pass the clip_deal string resource.
    switch(sourceId) {
      case 1: {
        // model
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // The position is unboxed only here, once a non-null listener exists.
            listener.onClick(model, (position.intValue()), "OFFER_CARD_DETAILS", callbackArg_0);
        }
        break;
      }
      case 2: {
        // model
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onClick(model, (position.intValue()), "OFFER_CARD_DETAILS", callbackArg_0);
        }
        break;
      }
      case 3: {
        // model
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // The clip_deal string is looked up through the tapped button's resources, so it
            // follows the current configuration.
            listener.onClick(model, (position.intValue()), btnClipDealNew.getResources().getString(R.string.clip_deal), callbackArg_0);
        }
        break;
      }
      case 4: {
        // model
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // Same action as the clip button, so a tap on backgroundViewClip reaches the listener
            // exactly as a button tap would, apart from the view passed along.
            listener.onClick(model, (position.intValue()), backgroundViewClip.getResources().getString(R.string.clip_deal), callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): listener
      flag 2 (0x4L): position
      flag 3 (0x8L): null
      flag 4 (0x10L): model.isClipped() is false
      flag 5 (0x20L): model.isClipped() is true
      flag 6 (0x40L): Utils.isAdaEnabled() is true
      flag 7 (0x80L): Utils.isAdaEnabled() is false
      flag mapping end*/
}
