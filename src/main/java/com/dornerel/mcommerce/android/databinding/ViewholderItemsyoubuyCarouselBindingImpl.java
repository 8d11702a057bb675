/*
 * Binds an ItemsYouBuyCarouselUiModel and an OnClick listener into a carousel header, offer list
 * and an included see-all header. The included binding gets title, color, CTA text, underline,
 * listener and model forwarded, and is executed at the end of each pass. The header text joins a
 * title with the coupon count. The section-headers feature flag chooses between the Compose header
 * and the RelativeLayout header and sets the list's top padding and constraint. That flag is read
 * only on a full rebind. Dirty bits: 0x1 model, 0x4 listener, 0x8 full rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderItemsyoubuyCarouselBindingImpl extends ViewholderItemsyoubuyCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the view at index 1 (the header layout) includes layout_see_all,
        // whose binding is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"layout_see_all"}
            , new int[] {5}
            , new int[] {R.layout.layout_see_all});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderItemsyoubuyCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 header layout, 2 title text, 3 Compose header, 4 offer list, 5 included
        // see-all binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderItemsyoubuyCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.forUTabSectionHeaderComposeView.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[5];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView1);
        this.rvOffers.setTag(null);
        this.tvSalutationHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit survives, and every branch in executeBindings tests for
                // it.
                mDirtyFlags = 0x8L;
        }
        // A full rebind also invalidates the included binding.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding counts as pending here too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 975: model, 1201: position, 905: listener
        if (975 == variableId) {
            setModel((ItemsYouBuyCarouselUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ItemsYouBuyCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit, no rebind, and executeBindings never reads it.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String itemsDealsCount = null;
        com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.util.List<com.gg.uma.feature.deals.uimodel.DealUiModel> modelCouponsList = null;
        int modelCouponsListSize = 0;

        // Mask 0x9 means the model changed or a full rebind is due.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.couponsList
                    modelCouponsList = model.getCouponsList();
                }

                // A null model or list leaves the size at 0; three coupons would put 3 into the
                // items_deals_count format.
                if (modelCouponsList != null) {
                    modelCouponsListSize = modelCouponsList.size();
                }

                itemsDealsCount = String.format(tvSalutationHeader.getResources().getString(R.string.items_deals_count), modelCouponsListSize);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        // The flag is checked only here, so a later change of the flag takes effect only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            // The flag makes exactly one of the two headers visible.
            CustomBindingAdaptersKt.setVisibility(this.forUTabSectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            CustomBindingAdaptersKt.setVisibility(this.headerLayout, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.items_you_buy_title));
            this.mboundView1.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
            this.mboundView1.setCtaText(getRoot().getResources().getString(R.string.see_all));
            this.mboundView1.setUnderline(true);
            // Top padding is margin_0 when the flag is on and margin_13 when it is off.
            ViewBindingAdapter.setPaddingTop(this.rvOffers, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? this.rvOffers.getResources().getDimension(R.dimen.margin_0) : this.rvOffers.getResources().getDimension(R.dimen.margin_13));
                com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(this.rvOffers, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        }
        // Mask 0xc means the listener changed or a full rebind is due.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setModel(model);
                // The title and count string are combined into the salutation header's text.
                com.gg.uma.databinding.DataBindingAdapter.setDealsTitleWithCount(this.tvSalutationHeader, tvSalutationHeader.getResources().getString(R.string.items_you_buy_title), itemsDealsCount);
        }
        // Runs the included binding's pending work after this pass has pushed its values into it.
        executeBindingsOn(mboundView1);
    }
}
