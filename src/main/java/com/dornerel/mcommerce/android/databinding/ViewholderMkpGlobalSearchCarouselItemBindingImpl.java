/*
 * Binds a seller card in the global search carousel to a GlobalSellerUiModel and an OnClick
 * listener. setDataModel and setListener set bits in mDirtyFlags and request a rebind. On a model
 * change or a full refresh, executeBindings reads the product list, seller name and seller image,
 * formats four content descriptions from the product count, and loads the seller image. The click
 * listener on the card root is attached only on a full refresh, and each click reads the current
 * listener and model at that moment. No observable fields are registered, so later changes inside
 * the model are not rebound until setDataModel is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Implementation class for data binding
 */
public class ViewholderMkpGlobalSearchCarouselItemBindingImpl extends ViewholderMkpGlobalSearchCarouselItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The two title texts have no binding tag and are mapped by id to indexes 5 and 6.
    sViewsWithIds.put(R.id.tv_mkp_card_title, 5);
    sViewsWithIds.put(R.id.tv_mkp_card_result_count, 6);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback382;

  /**
   * Starts with every bit set so the binding counts as pending, until invalidateAll sets it to
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public ViewholderMkpGlobalSearchCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
          @Nullable android.view.View root) {
      // Seven slots: 0 is the CardView root, 1 the title icon, 2 to 4 the card images, and 5 and 6
      // the title and count texts.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
              sIncludes, sViewsWithIds));
  }
  private ViewholderMkpGlobalSearchCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
          android.view.View root, Object[] bindings) {
      // Zero observed-field slots, because nothing is registered for change callbacks.
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[2]
          , (android.widget.ImageView) bindings[3]
          , (android.widget.ImageView) bindings[4]
          , (android.widget.ImageView) bindings[1]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[5]
          );
    this.ivMkpCard1.setTag(null);
    this.ivMkpCard2.setTag(null);
    this.ivMkpCard3.setTag(null);
    this.ivMkpCardTitleIcon.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback382 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. It passes both the 0x5 mask and the 0x4 check, so the first
        // pass sets the descriptions, the image and the click listener.
        mDirtyFlags = 0x4L;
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
    // Returns false for any other variable id; a value of the wrong type fails the cast.
    if (365 == variableId) {
      setDataModel((com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel) variable);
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
  public void setDataModel(@Nullable com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel DataModel) {
    this.mDataModel = DataModel;
    synchronized(this) {
      // Bit 0x1 lies inside the 0x5 mask, so the next pass reformats the descriptions and reloads
      // the image.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(365);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 is in neither mask, so the rebind it requests changes no view. The click callback
      // reads mListener itself.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(905);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since this binding registers no observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.util.List<com.gg.uma.feature.marketplace.model.ProductsItem> dataModelProdImages = null;
    java.lang.String dataModelSellerImage = null;
    java.lang.String dataModelSellerName = null;
    com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel dataModel = mDataModel;
    com.gg.uma.base.listener.OnClick listener = mListener;
    java.lang.String ivMkpCard3AndroidStringGlobalSearchMarketplaceContentDescriptionCard3ProdImagesSize = null;
    int prodImagesSize = 0;
    java.lang.String mboundView0AndroidStringGlobalSearchSellerCarouselCardAdaProdImagesSizeDataModelSellerName = null;
    java.lang.String ivMkpCard2AndroidStringGlobalSearchMarketplaceContentDescriptionCard2ProdImagesSize = null;
    java.lang.String ivMkpCard1AndroidStringGlobalSearchMarketplaceContentDescriptionCard1ProdImagesSize = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x5L) != 0) {

        // A null model leaves the list, name and image null.
        if (dataModel != null) {
          // read dataModel.prodImages
          dataModelProdImages = dataModel.getProdImages();
          // read dataModel.sellerName
          dataModelSellerName = dataModel.getSellerName();
          // read dataModel.sellerImage
          dataModelSellerImage = dataModel.getSellerImage();
        }

        // A null list leaves the count at 0. For example, a list of three products formats 3 into
        // all four descriptions.
        if (dataModelProdImages != null) {
          // read dataModel.prodImages.size()
          prodImagesSize = dataModelProdImages.size();
        }

        // read @string/global_search_marketplace_content_description_card3
        ivMkpCard3AndroidStringGlobalSearchMarketplaceContentDescriptionCard3ProdImagesSize = ivMkpCard3.getResources().getString(R.string.global_search_marketplace_content_description_card3, java.lang.Integer.valueOf(prodImagesSize));
        // read @string/global_search_seller_carousel_card_ada
        mboundView0AndroidStringGlobalSearchSellerCarouselCardAdaProdImagesSizeDataModelSellerName = mboundView0.getResources().getString(R.string.global_search_seller_carousel_card_ada, java.lang.Integer.valueOf(prodImagesSize), dataModelSellerName);
        // read @string/global_search_marketplace_content_description_card2
        ivMkpCard2AndroidStringGlobalSearchMarketplaceContentDescriptionCard2ProdImagesSize = ivMkpCard2.getResources().getString(R.string.global_search_marketplace_content_description_card2, java.lang.Integer.valueOf(prodImagesSize));
        // read @string/global_search_marketplace_content_description_card1
        ivMkpCard1AndroidStringGlobalSearchMarketplaceContentDescriptionCard1ProdImagesSize = ivMkpCard1.getResources().getString(R.string.global_search_marketplace_content_description_card1, java.lang.Integer.valueOf(prodImagesSize));
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Content descriptions are set only when the SDK level is at least 4.
        if(getBuildSdkInt() >= 4) {
            this.ivMkpCard1.setContentDescription(ivMkpCard1AndroidStringGlobalSearchMarketplaceContentDescriptionCard1ProdImagesSize);
            this.ivMkpCard2.setContentDescription(ivMkpCard2AndroidStringGlobalSearchMarketplaceContentDescriptionCard2ProdImagesSize);
            this.ivMkpCard3.setContentDescription(ivMkpCard3AndroidStringGlobalSearchMarketplaceContentDescriptionCard3ProdImagesSize);
            this.mboundView0.setContentDescription(mboundView0AndroidStringGlobalSearchSellerCarouselCardAdaProdImagesSizeDataModelSellerName);
        }
        // Passes the seller image value, possibly null, with a null third argument to
        // bindHomeAisleImage for the title icon.
        com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.ivMkpCardTitleIcon, dataModelSellerImage, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached only on a full refresh, because the callback object never changes after
        // construction.
        InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback382);
    }
  }

  /**
   * sourceId is not checked because this binding creates only one callback, id 1.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // dataModel
    com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel dataModel = mDataModel;
    // listener
    com.gg.uma.base.listener.OnClick listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    // Local copies keep the null check and the call on the same listener even if setListener runs
    // in between. With no listener the click is ignored, and the model passed may be null.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {

      listener.onClick(callbackArg_0, dataModel);
    }
  }
}
