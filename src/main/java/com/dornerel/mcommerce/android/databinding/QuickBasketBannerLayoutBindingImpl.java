/*
 * Applies the quick_basket_banner_layout expressions. The empty-cart flag picks the card's
 * elevation, the corner radius and the container's background, the view model's
 * showQuickBasketBanner picks the title typeface, and the CTA's content description is written on
 * full passes only. Each relevant setter or observed change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and recomputes
 * only the groups whose bits are set. The bits are 0x1 for a new view model, 0x2 for the
 * empty-cart flag, 0x10 for showQuickBasketBanner and 0x20 for a full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class QuickBasketBannerLayoutBindingImpl extends QuickBasketBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the subtitle and the list are found by id; slots 1 to 3 are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.quick_basket_subtitle, 4);
        sViewsWithIds.put(R.id.rv_quick_bascket, 5);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public QuickBasketBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three tagged views and two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuickBasketBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model. Slot 2 is the title and slot 3 is the CTA, so
        // the argument order differs from the slot order.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tags of the four views that carry expressions, after mapBindings has used
        // them.
        this.quickBasketBanner.setTag(null);
        this.quickBasketContainer.setTag(null);
        this.quickBasketCta.setTag(null);
        this.quickBasketTitle.setTag(null);
        setRootTag(root);
        // Sets 0x20, which satisfies the 0x22, 0x31 and 0x20 checks, so the first pass applies
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Each known id goes to its setter; any other id returns false and stores nothing.
        if (797 == variableId) {
            setIsFromEmptyCart((java.lang.Boolean) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.ProductBannerListUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromEmptyCart(@Nullable Boolean IsFromEmptyCart) {
        // Bit 0x2 makes the next pass recompute the elevation, the radius and the container
        // background.
        this.mIsFromEmptyCart = IsFromEmptyCart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding for id 797 before the rebind is scheduled.
        notifyPropertyChanged(797);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the value: no dirty bit, no rebind, and executeBindings never reads it.
        this.mListener = Listener;
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.ProductBannerListUiModel UiModel) {
        // Only stores the value; no view depends on it in executeBindings.
        this.mUiModel = UiModel;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Observes the new view model at local field 0 in place of any previous one, so its
        // property changes arrive through onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x1 falls inside the 0x31 mask, so the title typeface is recomputed on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        // 0 means all fields changed, 1600 is showQuickBasketBanner
        if (fieldId == 0) {
            // A whole-object change is handled like replacing the view model, by setting bit 0x1.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1600) {
            // Only the typeface group depends on this property, so only 0x10 is set.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other view-model properties affect none of these views, so false is returned and no
        // rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass uses one consistent snapshot of
        // them.
        java.lang.Boolean isFromEmptyCart = mIsFromEmptyCart;
        boolean isFromEmptyCartBoolean = false;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel = mViewmodel;
        float bannerElevation = 0;
        float bannerRadius = 0;
        android.graphics.drawable.Drawable containerBackground = null;
        boolean viewmodelShowQuickBasketBanner = false;
        java.lang.String titleTypeface = null;

        // Runs when the flag changed or on a full pass. For example, with mIsFromEmptyCart null,
        // safeUnbox gives false, so the card gets the margin_4 elevation and the
        // dashboard_help_card_corner_radius radius, and the container gets no background.
        if ((dirtyFlags & 0x22L) != 0) {

                // read isFromEmptyCart
                isFromEmptyCartBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFromEmptyCart);

            if((dirtyFlags & 0x22L) != 0) {
                if(isFromEmptyCartBoolean) {
                        dirtyFlags |= 0x2280L;
                }
                else {
                        dirtyFlags |= 0x1140L;
                }
            }

                // isFromEmptyCart ? dimen_0_dp : margin_4
                bannerElevation = quickBasketBanner.getResources().getDimension((isFromEmptyCartBoolean) ? (R.dimen.dimen_0_dp) : (R.dimen.margin_4));

                // isFromEmptyCart ? bg_order_details_border : null
                containerBackground = ((isFromEmptyCartBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(quickBasketContainer.getContext(), R.drawable.bg_order_details_border)) : (null));

                // isFromEmptyCart ? reward_carousel_item_radius : dashboard_help_card_corner_radius
                bannerRadius = ((isFromEmptyCartBoolean) ? (quickBasketBanner.getResources().getDimension(R.dimen.reward_carousel_item_radius)) : (quickBasketBanner.getResources().getDimension(R.dimen.dashboard_help_card_corner_radius)));
        }

        // Runs for a new view model, a showQuickBasketBanner change or a full pass. A null view
        // model leaves the flag false, which yields the "normal" typeface.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showQuickBasketBanner
                    viewmodelShowQuickBasketBanner = viewmodel.getShowQuickBasketBanner();
                }

            if((dirtyFlags & 0x31L) != 0) {
                if(viewmodelShowQuickBasketBanner) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                titleTypeface = viewmodelShowQuickBasketBanner ? "bold" : "normal";
        }
        // The three empty-cart values are applied under the same mask that computed them, so they
        // always come from the same pass.
        if ((dirtyFlags & 0x22L) != 0) {
            this.quickBasketBanner.setCardElevation(bannerElevation);
            this.quickBasketBanner.setRadius(bannerRadius);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.quickBasketContainer, containerBackground);
        }
        // Only invalidateAll sets 0x20, so the description is written on the first pass and after
        // a full invalidation, never on a variable change.
        if ((dirtyFlags & 0x20L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The description is the quick_basket_more_items string, resolved from the CTA's
                // own resources, with " Button" appended.
                this.quickBasketCta.setContentDescription(("" + this.quickBasketCta.getResources().getString(R.string.quick_basket_more_items)+" Button"));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Hands the "bold" or "normal" string to the app's setTypeface adapter whenever any
            // 0x31 bit was set.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTypeface(this.quickBasketTitle, titleTypeface);
        }
    }
}
