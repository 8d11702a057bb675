/*
 * Keeps a refund order row's views in step with its item model and the shared refund-order view
 * model. Changed inputs are tracked in a bit mask, and only the affected views are refreshed. Each
 * setter stores its value, sets a bit (model 0x2, view model 0x1) and requests a rebind; the
 * observed view model also sets bits through onFieldChange. executeBindings takes and clears the
 * mask under the lock, reads the model, resolves the image URL through the view model's item code
 * map and writes the views. Row taps reach _internalCallbackOnClick, which hands the model's
 * missing item to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class LayoutRefundOrderItemsBindingImpl extends LayoutRefundOrderItemsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback197;

  public LayoutRefundOrderItemsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and collects six views at indexes 0 to 5, which the private
    // constructor then casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutRefundOrderItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observable slot 0 is reserved for the view model. The array indexes follow layout order, so
    // the name view is index 4 and the price view is index 3, not parameter order.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the views' tags after mapping; setRootTag then marks the root as belonging to this
    // binding.
    this.mboundView0.setTag(null);
    this.refundItemCheckBox.setTag(null);
    this.refundItemImageView.setTag(null);
    this.refundItemNameTextView.setTag(null);
    this.refundItemPriceTextView.setTag(null);
    this.refundItemQuantityTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback197 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Sets the full-refresh bit, so the first pass runs every block, including the one-time click
    // and accessibility setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of ORing into it. Nothing pending is lost, because 0x8 alone
        // passes both the 0xa and 0xf tests in executeBindings.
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
    // Dispatches by variable id: 975 goes to setModel and 1888 to setViewModel. Any other id
    // changes nothing and returns false.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderItemUiModel) variable);
    }
    else if (1888 == variableId) {
      setViewModel((com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderItemUiModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Sets only the model bit, so the next pass refreshes the 0xa and 0xf blocks but skips the
      // one-time setup under 0x8.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(975);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel ViewModel) {
    // Registers the new view model in observable slot 0, replacing any earlier registration there,
    // so its later property changes arrive through onFieldChange.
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
    // Slot 0 is the only registered slot, so any other slot returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel ViewModel, int fieldId) {
    // Field id 0 is marked like a new view model (bit 0x1). Id 852 sets 0x4, which executeBindings
    // only tests inside 0xf, so it refreshes the item code lookup and image URL but no text. Other
    // ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 852) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask under the lock means a setter that runs during this pass
      // sets fresh bits for the next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelItemChecked = false;
    android.text.SpannableString modelFormattedQty = null;
    android.graphics.drawable.Drawable modelItemCheckBackgroundDrawable = null;
    com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderItemUiModel model = mModel;
    java.lang.String modelItemDescription = null;
    java.lang.String modelPrice = null;
    com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel viewModel = mViewModel;
    java.lang.String modelMissingItemDescription = null;
    java.lang.String modelQuantitySubstring = null;
    boolean modelQuantitySubstringNull = false;
    java.lang.String modelItemDescriptionOrEmpty = null;
    java.lang.String modelPriceOrEmpty = null;
    java.lang.String quantityContentDescription = null;
    boolean modelPriceNull = false;
    boolean modelItemDescriptionNull = false;
    java.lang.String modelImageUrl = null;
    java.util.Map<java.lang.String,java.lang.String> viewModelItemCodeMap = null;
    java.lang.String modelQuantity = null;
    java.lang.String modelItemCode = null;
    java.lang.String viewModelItemCodeMapModelItemCode = null;

    // 0xf covers all four input bits, so any change recomputes the image URL. 0xa is set only by a
    // model change or a full refresh.
    if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {
                    // A null model leaves every value at its default (unchecked, null drawable,
                    // null texts), so the views below are cleared, not skipped.
                    if (model != null) {
                        modelItemChecked = model.isItemChecked();
                        modelFormattedQty = model.getFormattedQty(false);
                        modelItemCheckBackgroundDrawable = model.getItemCheckBackgroundDrawable();
                        modelItemDescription = model.getItemDescription();
                        modelPrice = model.getPrice();
                        modelMissingItemDescription = model.getMissingItemDescription();
                        modelQuantity = model.getQuantity();
                    }


                    // These null checks feed the empty-string fallbacks below, so a null
                    // description or price shows as blank text.
                    modelItemDescriptionNull = (modelItemDescription) == (null);
                    modelPriceNull = (modelPrice) == (null);
                    if((dirtyFlags & 0xaL) != 0) {
                        if(modelItemDescriptionNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xaL) != 0) {
                        if(modelPriceNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // A quantity shorter than three characters makes substring throw. A null
                    // quantity leaves the substring null, and the content description then gets an
                    // empty string.
                    if (modelQuantity != null) {
                        // drop the first three characters of the quantity text
                        modelQuantitySubstring = modelQuantity.substring(3);
                    }
                    modelQuantitySubstringNull = (modelQuantitySubstring) == (null);
                    if((dirtyFlags & 0xaL) != 0) {
                        if(modelQuantitySubstringNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
            }
            if (model != null) {
                modelItemCode = model.getItemCode();
            }


            // The value mapped to the model's item code is passed to getImageUrl. A missing view
            // model, map or key passes null instead.
            if (viewModel != null) {
                viewModelItemCodeMap = viewModel.getItemCodeMap();
            }

            if (viewModelItemCodeMap != null) {
                viewModelItemCodeMapModelItemCode = viewModelItemCodeMap.get(modelItemCode);
            }

            if (model != null) {
                modelImageUrl = model.getImageUrl(viewModelItemCodeMapModelItemCode);
            }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        modelItemDescriptionOrEmpty = ((modelItemDescriptionNull) ? ("") : (modelItemDescription));
        modelPriceOrEmpty = ((modelPriceNull) ? ("") : (modelPrice));
        quantityContentDescription = this.refundItemQuantityTextView.getResources().getString(R.string.refund_order_item_quantity_desc, ((modelQuantitySubstringNull) ? ("") : (modelQuantitySubstring)));
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Content descriptions are set only when the build SDK level is at least 4. The row root
        // gets the missing item description.
        if(getBuildSdkInt() >= 4) {
                // api target 4

                mboundView0.setContentDescription(modelMissingItemDescription);
                this.refundItemQuantityTextView.setContentDescription(quantityContentDescription);
        }
        // Runs on every model change or full refresh, so a null model resets the radio button to
        // unchecked and the texts to empty.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.refundItemCheckBox, modelItemChecked);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.refundItemCheckBox, modelItemCheckBackgroundDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundItemNameTextView, modelItemDescriptionOrEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundItemPriceTextView, modelPriceOrEmpty);
        CustomBindingAdapters.setSpannableTextWithoutLink(this.refundItemQuantityTextView, modelFormattedQty);
    }
    // Only the 0x8 bit from invalidateAll reaches this block. So the debounced click,
    // announcement, ripple and extra radio-button hit area (sized from a dimension resource) are
    // applied on full refreshes, not on ordinary setter calls.
    if ((dirtyFlags & 0x8L) != 0) {
        // api target 1
        CustomBindingAdaptersKt.setClickWithDebouncer(this.mboundView0, mCallback197);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.mboundView0, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(this.refundItemCheckBox, this.refundItemCheckBox.getResources().getDimension(R.dimen.margin_30));
    }
    // Runs on any input change, so the image follows both model changes and changes to the view
    // model's item code map.
    if ((dirtyFlags & 0xfL) != 0) {
        // api target 1
        com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.refundItemImageView, modelImageUrl);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the fields at tap time, not binding time, so the latest model and view model are used.
    // sourceId is not checked.
    com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderItemUiModel model = mModel;
    com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel viewModel = mViewModel;
    boolean javaLangObjectNull = false;



    javaLangObjectNull = (viewModel) != (null) && (model) != (null);
    // The tap is ignored unless both the view model and the model are set.
    if (javaLangObjectNull) {



        viewModel.onMissingItemClick(model.getMissingItem());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): model
      flag 2 (0x4L): viewModel.onMissingItemClick
      flag 3 (0x8L): null
      flag 4 (0x10L): model.getQuantity().substring(3) != null
      flag 5 (0x20L): model.getQuantity().substring(3) == null
      flag 6 (0x40L): model.getItemDescription() != null
      flag 7 (0x80L): model.getItemDescription() == null
      flag 8 (0x100L): model.getPrice() != null
      flag 9 (0x200L): model.getPrice() == null
    flag mapping end*/
}
