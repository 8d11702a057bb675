/*
 * Binds a ShortcutsUiModel to the shortcut card and routes its clicks. setModel and setListener
 * set dirty bits 0x1 and 0x2 and schedule a rebind. executeBindings then reads the model once and
 * derives visibility, line limits, ellipsizing and accessibility text before writing them to the
 * views. Bit 0x4, set by invalidateAll, additionally attaches the click callbacks and sizes the
 * card. Clicks on the card and on the action button both return through _internalCallbackOnClick,
 * which passes the current model to the current listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderShortcutsBindingImpl extends ViewholderShortcutsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no bound value get slots after the bound ones: shortcut_view at 8
    // and cl_images_row at 9. That makes the 10 slots passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.shortcut_view, 8);
    sViewsWithIds.put(R.id.cl_images_row, 9);
  }
  // listeners
  private final android.view.View.OnClickListener mCallback241;
  /**
   * Both callbacks are built once in the constructor. Source id 1 (mCallback240) is attached to
   * the card and source id 2 (mCallback241) to the action button.
   */
  private final android.view.View.OnClickListener mCallback240;

  public ViewholderShortcutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewholderShortcutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the card root. Slots 1 to 7 are the icon, title, thumbnails one to three, count
    // label and button, reordered here to fit the superclass parameter order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // Clears the mapping tags on the bound views. shortcut_view and cl_images_row are left alone
    // because they were found by id.
    this.btnIrOne.setTag(null);
    this.btnIrThree.setTag(null);
    this.btnIrTwo.setTag(null);
    this.shortcutBtn.setTag(null);
    this.shortcutIcon.setTag(null);
    this.shortcutItem.setTag(null);
    this.shortcutTitle.setTag(null);
    this.tvMoreImagesCount.setTag(null);
    setRootTag(root);
    // listeners
    mCallback241 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    mCallback240 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Comes after the callbacks are created, because the full pass it requests attaches
    // mCallback240 and mCallback241.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x4. This matches both the model mask 0x5 and the
        // listener-setup mask 0x4, so the next pass does everything.
        mDirtyFlags = 0x4L;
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
    // Variable id 970 is routed to setModel and 900 to setListener; any other id returns false.
    if (970 == variableId) {
      setModel((com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel) variable);
    }
    else if (900 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(970);
    super.requestRebind();
  }
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    // Bit 0x2 matches neither 0x5 nor 0x4, so a new listener alone rewrites no view. It still
    // takes effect because the click callbacks read mListener when a click happens.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(900);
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
      // Takes and clears the flags together under the lock, so a change made during binding sets
      // new bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model every value stays at its default. All three thumbnails and the count label
    // get a false visibility flag, and the title gets END ellipsizing and 4 max lines.
    com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel model = mModel;
    boolean modelShortcutTypeIsLastSearch = false;
    java.lang.String modelImageUrl_0 = null;
    java.lang.Integer modelShortcutIcon = null;
    java.lang.String modelExtraProductCount = null;
    java.lang.String modelShortcutActionButtonDescription = null;
    java.lang.String modelExtraProductCountItems = null;
    java.lang.Integer modelTotalProductCount = null;
    java.lang.String modelImageUrl_2 = null;
    int safeUnboxModelTotalProductCount = 0;
    java.util.List<com.dornerel.mcommerce.android.model.ProductModel> modelImageRowProducts = null;
    java.lang.String modelImageUrl_1 = null;
    android.text.TextUtils.TruncateAt modelShortcutTypeIsLastSearchMiddleEnd = null;
    java.lang.String modelButtonText = null;
    int modelImageRowProductsSize = 0;
    boolean modelImageRowProductsSize2 = false;
    boolean modelImageRowProductsSize1 = false;
    java.lang.String modelTitle = null;
    boolean modelImageRowProductsSize0 = false;
    boolean modelTotalProductCount3 = false;
    int modelImageRowProductsSize0Int2Int4 = 0;
    java.lang.String modelImageDescription_1 = null;
    java.lang.String modelImageDescription_0 = null;
    java.lang.String modelImageDescription_2 = null;
    java.lang.String modelShortcutType = null;

    if ((dirtyFlags & 0x5L) != 0) {


        if (model != null) {
          // read model.shortcutType
          modelShortcutType = model.getShortcutType();
          // read model.shortcutIcon
          modelShortcutIcon = model.getShortcutIcon();
          // read model.extraProductCount
          modelExtraProductCount = model.getExtraProductCount();
          // read model.shortcutActionButtonDescription
          modelShortcutActionButtonDescription = model.getShortcutActionButtonDescription();
          // read model.imageUrl(0)
          modelImageUrl_0 = model.imageUrl(0);
          // read model.totalProductCount
          modelTotalProductCount = model.getTotalProductCount();
          // read model.imageUrl(2)
          modelImageUrl_2 = model.imageUrl(2);
          // read model.imageDescription(2)
          modelImageDescription_2 = model.imageDescription(2);
          // read model.imageRowProducts
          modelImageRowProducts = model.getImageRowProducts();
          // read model.imageUrl(1)
          modelImageUrl_1 = model.imageUrl(1);
          // read model.buttonText
          modelButtonText = model.getButtonText();
          // read model.title
          modelTitle = model.getTitle();
          // read model.imageDescription(1)
          modelImageDescription_1 = model.imageDescription(1);
          // read model.imageDescription(0)
          modelImageDescription_0 = model.imageDescription(0);
        }
        // A null shortcutType leaves the flag false, which gives END ellipsizing. Only a
        // case-insensitive match of SHOP_YOUR_LAST_SEARCH gives MIDDLE.
        if (modelShortcutType != null) {
          // read model.shortcutType.equalsIgnoreCase("SHOP_YOUR_LAST_SEARCH")
          modelShortcutTypeIsLastSearch = modelShortcutType.equalsIgnoreCase("SHOP_YOUR_LAST_SEARCH");
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(modelShortcutTypeIsLastSearch) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        // read model.extraProductCount + " items"
        modelExtraProductCountItems = (modelExtraProductCount) + (" items");
        // read safe_unbox(model.totalProductCount)
        safeUnboxModelTotalProductCount = androidx.databinding.ViewDataBinding.safeUnbox(modelTotalProductCount);
        // A null product list leaves the size at 0, so all three thumbnail flags are false. For
        // example, a size of 2 gives true for btnIrOne and btnIrTwo and false for btnIrThree.
        if (modelImageRowProducts != null) {
          // read model.imageRowProducts.size()
          modelImageRowProductsSize = modelImageRowProducts.size();
        }
        // read model.shortcutType.equalsIgnoreCase("SHOP_YOUR_LAST_SEARCH") ? TextUtils.TruncateAt.MIDDLE : TextUtils.TruncateAt.END
        modelShortcutTypeIsLastSearchMiddleEnd = ((modelShortcutTypeIsLastSearch) ? (android.text.TextUtils.TruncateAt.MIDDLE) : (android.text.TextUtils.TruncateAt.END));
        // read safe_unbox(model.totalProductCount) > 3
        modelTotalProductCount3 = (safeUnboxModelTotalProductCount) > (3);
        // read model.imageRowProducts.size() > 0
        modelImageRowProductsSize0 = (modelImageRowProductsSize) > (0);
        // read model.imageRowProducts.size() > 2
        modelImageRowProductsSize2 = (modelImageRowProductsSize) > (2);
        // read model.imageRowProducts.size() > 1
        modelImageRowProductsSize1 = (modelImageRowProductsSize) > (1);
        if((dirtyFlags & 0x5L) != 0) {
          if(modelImageRowProductsSize0) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        // read model.imageRowProducts.size() > 0 ? 2 : 4
        modelImageRowProductsSize0Int2Int4 = ((modelImageRowProductsSize0) ? (2) : (4));
    }
    // Runs after setModel (0x1) or invalidateAll (0x4). Each thumbnail is given both its
    // visibility flag and its image URL, taken from the same index 0, 1 or 2.
    if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnIrOne, modelImageRowProductsSize0);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.btnIrOne, modelImageUrl_0);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnIrThree, modelImageRowProductsSize2);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.btnIrThree, modelImageUrl_2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnIrTwo, modelImageRowProductsSize1);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.btnIrTwo, modelImageUrl_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortcutBtn, modelButtonText);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.shortcutIcon, modelShortcutIcon);
            this.shortcutTitle.setEllipsize(modelShortcutTypeIsLastSearchMiddleEnd);
            // The title gets 2 max lines when the image row holds any product, otherwise 4.
            this.shortcutTitle.setMaxLines(modelImageRowProductsSize0Int2Int4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortcutTitle, modelTitle);
            // The count label's flag is true only when totalProductCount exceeds 3, with null
            // unboxed as 0. For example, 5 gives true and 3 gives false. Its text is
            // extraProductCount unchanged.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvMoreImagesCount, modelTotalProductCount3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreImagesCount, modelExtraProductCount);
        // Content descriptions are set only when the build SDK value is at least 4. The count
        // label's description appends " items" by string concatenation, so "2" becomes "2 items".
        if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {

                this.btnIrOne.setContentDescription(modelImageDescription_0);
                this.btnIrThree.setContentDescription(modelImageDescription_2);
                this.btnIrTwo.setContentDescription(modelImageDescription_1);
                this.shortcutBtn.setContentDescription(modelShortcutActionButtonDescription);
                this.tvMoreImagesCount.setContentDescription(modelExtraProductCountItems);
        }
    }
    // Runs only on a full invalidation, because 0x1 and 0x2 do not match 0x4. The click callbacks,
    // the button announcement flag and the card width derived from the device width are therefore
    // applied once per invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.shortcutBtn, mCallback241);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.shortcutBtn, false);
            InstrumentationCallbacks.setOnClickListenerCalled(this.shortcutItem, mCallback240);
            com.gg.uma.databinding.DataBindingAdapter.setShortcutItemLayoutWidth(this.shortcutItem, com.gg.uma.util.DisplayUtil.INSTANCE.getDeviceWidth(), true);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both sources read mModel and mListener at click time, so the listener receives whatever
    // model is current. A null listener makes the click do nothing, while a null model is passed
    // through as null.
    switch(sourceId) {
        // Source 1 is the card, through mCallback240.
        case 1: {
            com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel model = mModel;
            com.gg.uma.base.listener.OnClick listener = mListener;
            if (listener != null) {
                listener.onClick(callbackArg_0, model);
            }
            break;
        }
        // Source 2 is the action button, through mCallback241.
        case 2: {
            com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel model = mModel;
            com.gg.uma.base.listener.OnClick listener = mListener;
            if (listener != null) {
                listener.onClick(callbackArg_0, model);
            }
            break;
        }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): listener
      flag 2 (0x3L): null
      flag 3 (0x4L): model.shortcutType.equalsIgnoreCase("SHOP_YOUR_LAST_SEARCH") ? TextUtils.TruncateAt.MIDDLE : TextUtils.TruncateAt.END
      flag 4 (0x5L): model.shortcutType.equalsIgnoreCase("SHOP_YOUR_LAST_SEARCH") ? TextUtils.TruncateAt.MIDDLE : TextUtils.TruncateAt.END
      flag 5 (0x6L): model.imageRowProducts.size() > 0 ? 2 : 4
      flag 6 (0x7L): model.imageRowProducts.size() > 0 ? 2 : 4
    flag mapping end*/
}
