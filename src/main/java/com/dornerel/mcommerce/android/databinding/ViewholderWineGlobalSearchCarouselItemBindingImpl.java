/*
 * Turns the product, view model, data model and click listener into view state for a wine search
 * carousel card. Each setter stores its value, ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The view model is also observed, so a change it reports for field id 0
 * marks it dirty as well. A click on itemParentLayout arrives through the click callback with id 1
 * and is forwarded to the listener with the current data model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderWineGlobalSearchCarouselItemBindingImpl extends ViewholderWineGlobalSearchCarouselItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only image_barrier is looked up by id, into slot 7; the other views fill slots 0 to 6, and
    // the constructor clears their tags after mapping.
    sViewsWithIds.put(R.id.image_barrier, 7);
  }

  /**
   * Slot-3 LinearLayout with no public field; only its focusability is bound.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView3;

  /**
   * Created once in the constructor, so every rebind reuses the same click listener object.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback310;

  /**
   * Bits: 0x1 view model, 0x2 product, 0x4 listener, 0x8 data model, 0x10 full refresh;
   * invalidateAll in the constructor replaces this initial value with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ViewholderWineGlobalSearchCarouselItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers 8 views into an array indexed by slot, which the private constructor
    // casts to each field's type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewholderWineGlobalSearchCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed local fields; only the view model is registered, as local field
    // 0.
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.cardview.setTag(null);
    this.description.setTag(null);
    this.itemParentLayout.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.price.setTag(null);
    this.productImageNewDesign.setTag(null);
    this.tvAvgRating.setTag(null);
    // Tags the root so the binding can be retrieved from the view later.
    setRootTag(root);
    // listeners
    mCallback310 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind, which is the only path that runs the static setup guarded by
    // bit 0x10.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: 0x10 alone enters every branch of executeBindings, because
        // each mask tested there includes it.
        mDirtyFlags = 0x10L;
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
    // Ids are matched by value; an unknown id returns false so the caller can tell that the
    // variable is not part of this layout, while a wrong type for a known id fails at the cast.
    if (1228 == variableId) {
      setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
    }
    else if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (365 == variableId) {
      setDataModel((com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel) variable);
    }
    else if (1888 == variableId) {
      setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
    this.mProduct = Product;
    synchronized(this) {
        // Product feeds both product-only values and view-model answers, so bit 0x2 belongs to
        // masks 0x12 and 0x13.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1228);
    super.requestRebind();
  }
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // No branch of executeBindings tests 0x4; the listener is read only when a click happens,
        // so setting it updates no view.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }
  public void setDataModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel DataModel) {
    this.mDataModel = DataModel;
    synchronized(this) {
        // Bit 0x8 is likewise tested by no branch; the data model matters only at click time.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(365);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
    // Moves observation from the previous view model to the new one, so its later change
    // notifications reach onFieldChange with local id 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
    // Only a change reported for field id 0 marks the view model dirty; other field ids return
    // false, so no rebind follows.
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
    // Taking and clearing the flags under the lock means a setter that races with this call is
    // picked up by the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String productRatingStarDescription = null;
    java.lang.String avgRating = null;
    java.lang.Double price2 = null;
    java.lang.String price2ApproxLabelText = null;
    com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
    com.gg.uma.base.listener.OnClick listener = mListener;
    java.lang.Double priceOrSingle = null;
    com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel = mDataModel;
    com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
    java.lang.String priceUnit = null;
    java.lang.String desc = null;
    int tvAvgRatingGoneUnbox = 0;
    java.lang.String descDescription = null;
    java.lang.String imageUrl = null;
    boolean priceApprox = false;
    boolean viewModelIsToShowProductReviewRating = false;
    boolean isSelectByWeight = false;

    // Mask 0x13 covers view model, product and full refresh. Example: setProduct alone leaves 0x2,
    // and 0x2 & 0x13 is nonzero, so the view model is queried again about the new product.
    if ((dirtyFlags & 0x13L) != 0) {



        // Without a view model the defaults stay: rating GONE and unfocusable, no price,
        // priceApprox false and unit " ea".
        if (viewModel != null) {
            // read viewModel.isToShowProductReviewRating(product)
            viewModelIsToShowProductReviewRating = viewModel.isToShowProductReviewRating(product);
            // read viewModel.getPricePerUnitOrEach(product)
            priceOrSingle = viewModel.getPricePerUnitOrEach(product);
            // read viewModel.isToShowPriceApprox(product)
            priceApprox = viewModel.isToShowPriceApprox(product);
            // read viewModel.isToShowSelectWeightView(product)
            isSelectByWeight = viewModel.isToShowSelectWeightView(product);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            if(viewModelIsToShowProductReviewRating) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            if(isSelectByWeight) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        // read viewModelIsToShowProductReviewRating ? View.VISIBLE : View.GONE
        tvAvgRatingGoneUnbox = ((viewModelIsToShowProductReviewRating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read isSelectByWeight ? "/ lb" : " ea"
        priceUnit = ((isSelectByWeight) ? ("/ lb") : (" ea"));
    }
    // Mask 0x12 is product or full refresh. A null product leaves every product value null, so the
    // text and image are bound with null, and String.format still runs with a null avgRating.
    if ((dirtyFlags & 0x12L) != 0) {



            if (product != null) {
                // read product.getProductAvgRating()
                avgRating = product.getProductAvgRating();
                // read product.getOriginalPrice()
                price2 = product.getOriginalPrice();
                // read product.getDisplayEstimateText()
                price2ApproxLabelText = product.getDisplayEstimateText();
                // read product.getImageUrl()
                imageUrl = product.getImageUrl();
                // read product.getDescription()
                desc = product.getDescription();
            }


            // read String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), avgRating)
            productRatingStarDescription = java.lang.String.format(tvAvgRating.getResources().getString(R.string.product_rating_content_description), avgRating);
            // read Util.getTextAsButton(desc)
            descDescription = com.gg.uma.util.Util.getTextAsButton(desc);
    }
    // Bit 0x10 is set only by invalidateAll, so the click wiring, the ripple and
    // setViewIsVisible(price, false) run on the first bind and after later full invalidations, not
    // on ordinary variable changes.
    if ((dirtyFlags & 0x10L) != 0) {

        InstrumentationCallbacks.setOnClickListenerCalled(this.itemParentLayout, mCallback310);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
        com.dornerel.mcommerce.android.model.ProductModelKt.setViewIsVisible(this.price, false);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // Content descriptions are applied only when the build SDK is at least 4.
        if (getBuildSdkInt() >= 4) {
            this.cardview.setContentDescription(descDescription);
            this.tvAvgRating.setContentDescription(productRatingStarDescription);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, desc);
        this.price.setApproxLabelText(price2ApproxLabelText);
        com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindOriginalPrice(this.price, price2);
        com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImageNewDesign, imageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgRating, avgRating);
    }
    // These views depend on the view model's answers for the product, so they share the 0x13 mask
    // with the computations above.
    if ((dirtyFlags & 0x13L) != 0) {

        this.mboundView3.setFocusable(viewModelIsToShowProductReviewRating);
        // The price view's invisibility follows isToShowPriceApprox directly.
        com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.setInvisible(this.price, priceApprox);
        com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.price, priceOrSingle);
        com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPriceUnit(this.price, priceUnit);
        // Example: isToShowProductReviewRating false gives GONE here and makes mboundView3
        // unfocusable.
        this.tvAvgRating.setVisibility(tvAvgRatingGoneUnbox);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel = mDataModel;
    // sourceId is not checked, because callback id 1 is the only one created.
    com.gg.uma.base.listener.OnClick listener = mListener;

    // With no listener set, a click does nothing.
    if (listener != null) {
        listener.onClick(callbackArg_0, dataModel);
    }
  }

}
