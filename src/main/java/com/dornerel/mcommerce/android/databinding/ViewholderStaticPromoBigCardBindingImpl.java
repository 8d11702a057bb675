/*
 * Binds the large promo card from a PromoLargeCardUiModel: the texts, the banner image URL,
 * focusability and the accessibility descriptions all come from the model. Taps on either the
 * whole card or the coupon button call the item click listener with the model and its CTA link.
 * The model and listener setters OR bits into mDirtyFlags under the binding's lock and request a
 * rebind. executeBindings takes the mask, refreshes the model-driven views when the model bit or
 * the full-rebind bit is set, and attaches the two click wrappers only on a full rebind.
 * setPosition only stores its value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderStaticPromoBigCardBindingImpl extends ViewholderStaticPromoBigCardBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the guideline is found by id, at slot 5; the other five views fill slots 0 to 4.
    sViewsWithIds.put(R.id.gl_aem_for_coupon_code, 5);
  }

  @Nullable
  private final View.OnClickListener mCallback614;

  @Nullable
  private final View.OnClickListener mCallback615;

  public ViewholderStaticPromoBigCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, indices 0 to 5, one for each view handed to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewholderStaticPromoBigCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , bindings[4] == null ? null : (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , bindings[1] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , bindings[0] == null ? null : (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , bindings[2] == null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , bindings[3] == null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.btnAemPromoCouponNavigation.setTag(null);
    this.ivAemPromoBanner.setTag(null);
    this.lytPromoBanner.setTag(null);
    this.tvAemDealBigCardHeader.setTag(null);
    this.tvAemDealBigCardSubHeader.setTag(null);
    setRootTag(root);
    // listeners
    mCallback614 = new OnClickListener(this, 1);
    // Source id 1 is attached to the card root and id 2 to the coupon button in executeBindings,
    // and _internalCallbackOnClick switches on that id.
    mCallback615 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit, and both masks tested in executeBindings include it, so a full
      // rebind refreshes every view.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 975 sets the model, 1201 the position and 851 the listener; any other id returns false.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel) variable);
    }
    else if (1201 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (851 == variableId) {
      setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PromoLargeCardUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // The value is only stored: no dirty bit is set, no rebind is requested, and neither
    // executeBindings nor the click handler reads it.
    this.mPosition = Position;
  }

  @Override
  public void setItemClickListener(@Nullable OnClick ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      // Bit 0x4 is not tested in executeBindings, because the listener is read only when a tap
      // arrives.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(851);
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
    java.lang.String modelImageUrl = null;
    java.lang.String modelImageAda = null;
    boolean modelImageAdaIsEmpty = false;
    java.lang.String modelSubHeader = null;
    com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
    java.lang.String modelCoupon = null;
    java.lang.String modelHeader = null;
    com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
    java.lang.String lytPromoBannerAndroidStringAdaButtonModelHeader = null;

    // 0x9 means a model change (0x1) or a full rebind (0x8). For example, after
    // setItemClickListener alone the mask is 0x4, 0x4 & 0x9 is 0, and nothing is rebound.
    if ((dirtyFlags & 0x9L) != 0) {



        // With a null model every string stays null and is passed as null to the view setters
        // below.
        if (model != null) {
          // read model.imageUrl
          modelImageUrl = model.getImageUrl();
          // read model.imageAda
          modelImageAda = model.getImageAda();
          // read model.subHeader
          modelSubHeader = model.getSubHeader();
          // read model.coupon
          modelCoupon = model.getCoupon();
          // read model.header
          modelHeader = model.getHeader();
        }


        // read model.imageAda.isEmpty(), false when model.imageAda is null
        if (modelImageAda != null) {
          // After the negation below, the flag means the description is not empty. An imageAda of
          // "" gives isEmpty true, then false, so the image is not focusable and gets no button
          // announcement. A null imageAda leaves the flag false, then true, so the image stays
          // focusable with a null description.
          modelImageAdaIsEmpty = modelImageAda.isEmpty();
        }
        // read @string/ada_button formatted with model.header
        lytPromoBannerAndroidStringAdaButtonModelHeader = lytPromoBanner.getResources().getString(R.string.ada_button, modelHeader);

        // read !model.imageAda.isEmpty()
        modelImageAdaIsEmpty = !modelImageAdaIsEmpty;
    }
    if ((dirtyFlags & 0x8L) != 0) {

      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnAemPromoCouponNavigation, mCallback615);
      // Both wrappers are created once in the constructor and are attached again only when the
      // full-rebind bit is set.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.lytPromoBanner, mCallback614);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAemPromoCouponNavigation, modelCoupon);
        this.ivAemPromoBanner.setFocusable(modelImageAdaIsEmpty);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivAemPromoBanner, modelImageAdaIsEmpty);
        com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivAemPromoBanner, modelImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemDealBigCardHeader, modelHeader);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAemDealBigCardSubHeader, modelSubHeader);
        // read androidx.databinding.ViewDataBinding.getBuildSdkInt()
        if(getBuildSdkInt() >= 4) {
        // Content descriptions are set only when getBuildSdkInt() is at least 4. The card's
        // description is the ada_button string formatted with the header, which is null when there
        // is no model.
        this.ivAemPromoBanner.setContentDescription(modelImageAda);
        this.lytPromoBanner.setContentDescription(lytPromoBannerAndroidStringAdaButtonModelHeader);

        }
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;




        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.ctaLink
        java.lang.String modelCtaLink = null;


        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        modelJavaLangObjectNull = (model) != (null);
        // Both the listener and the model must be non-null, or the tap is dropped. The second
        // argument is always 0.
        if (itemClickListenerJavaLangObjectNull&&modelJavaLangObjectNull) {




          modelCtaLink = model.getCtaLink();

          itemClickListener.onClick(model, 0, modelCtaLink, callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel model = mModel;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;




        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.ctaLink
        java.lang.String modelCtaLink = null;


        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        modelJavaLangObjectNull = (model) != (null);
        // This makes the same call as source 1, so the listener can tell the coupon button from
        // the card only by the view passed last.
        if (itemClickListenerJavaLangObjectNull&&modelJavaLangObjectNull) {




          modelCtaLink = model.getCtaLink();

          itemClickListener.onClick(model, 0, modelCtaLink, callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 2 (0x4L): itemClickListener
      flag 3 (0x8L): null
    flag mapping end*/
}
