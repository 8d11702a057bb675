/*
 * Concrete binding for the deals card: it maps the inflated views into the base class fields and
 * writes the deal's offer title, price and regular price into three text views. Setting the model
 * only marks dirty bit 0x1 and requests a rebind; a full invalidation marks 0x2, which also sets
 * three accessibility action labels from string resources. No observers are registered, so a
 * change inside a LocationBasedDeal shows only after setModel is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class IsmDealsCardItemBindingImpl extends IsmDealsCardItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Views with ids take slots 6 to 15 and tagged views take 0 to 5, all within the 16 slots
    // passed to mapBindings.
    sViewsWithIds.put(R.id.ism_deals_label, 6);
    sViewsWithIds.put(R.id.deals_image, 7);
    sViewsWithIds.put(R.id.deals_price_layout, 8);
    sViewsWithIds.put(R.id.deals_desc, 9);
    sViewsWithIds.put(R.id.clipped_parent_rl, 10);
    sViewsWithIds.put(R.id.expiry_date, 11);
    sViewsWithIds.put(R.id.clip_icon, 12);
    sViewsWithIds.put(R.id.clipped_layout, 13);
    sViewsWithIds.put(R.id.clipped_icon, 14);
    sViewsWithIds.put(R.id.clipped_text, 15);
  }

  public IsmDealsCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private IsmDealsCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 0 because nothing here is observed, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.clipLayout.setTag(null);
    this.dealsTextLayout.setTag(null);
    this.dealsTitle.setTag(null);
    this.ismDealsConstraintLayout.setTag(null);
    this.tvDealPrice.setTag(null);
    this.tvOriginalPrice.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first pass writes both the action labels and the model texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only variable id 975 is accepted; other ids return false without changing anything.
    if (975 == variableId) {
      setModel((com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal Model) {
    // Unlike a view model binding, no updateRegistration is made, so edits to fields of the same
    // model object leave the views stale until a new call.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(975);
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
      // Reading and clearing the flags together under the lock keeps a change arriving during
      // binding from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelOfferObjectRegularPrice = null;
    java.lang.String modelOfferObjectPrice = null;
    java.lang.String modelOfferObjectTitle = null;
    com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal model = mModel;
    com.dornerel.mcommerce.android.model.OfferObject modelOfferObject = null;

    // 0x3 covers a new model or a full refresh. If the model or its offerObject is null, all three
    // strings stay null and the text views are cleared.
    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.offerObject
                    modelOfferObject = model.getOfferObject();
                }


                if (modelOfferObject != null) {
                    // read model.offerObject.price
                    modelOfferObjectPrice = modelOfferObject.getPrice();
                    // read model.offerObject.title
                    modelOfferObjectTitle = modelOfferObject.getTitle();
                    // read model.offerObject.regularPrice
                    modelOfferObjectRegularPrice = modelOfferObject.getRegularPrice();
                }
    }
    // The action labels come only from resources and not from the model, so they are set only on a
    // full refresh (0x2); a new model alone (0x1) skips them.
    if ((dirtyFlags & 0x2L) != 0) {
      com.gg.uma.databinding.DataBindingAdapter.setDynamicAction(this.clipLayout, clipLayout.getResources().getString(R.string.clip));
      com.gg.uma.databinding.DataBindingAdapter.setDynamicAction(this.dealsTextLayout, dealsTextLayout.getResources().getString(R.string.open));
      com.gg.uma.databinding.DataBindingAdapter.setDynamicAction(this.ismDealsConstraintLayout, ismDealsConstraintLayout.getResources().getString(R.string.lbd_item_card_talk_back_action));
    }
    // All three texts are rewritten together on any refresh, even if only one value changed.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealsTitle, modelOfferObjectTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealPrice, modelOfferObjectPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, modelOfferObjectRegularPrice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
