/*
 * Binds a carousel row to a model that supplies a coupon list and a content description, and to a
 * listener that it passes on to an included see-all header binding. A feature flag chooses between
 * a compose header and a classic header layout. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views tied to them. The included binding is fed from here and
 * run at the end of each pass, and it shares this binding's pending state and lifecycle owner.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewholderItemsyoumaylikeCarouselBindingImpl extends ViewholderItemsyoumaylikeCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // View index 1 hosts the included see-all layout, whose binding lands at index 5 of the
        // mapped array, giving six slots in all.
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {R.layout.layout_see_all});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;

    public ViewholderItemsyoumaylikeCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array, which the private
        // constructor casts into the named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderItemsyoumaylikeCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.forUTabSectionHeaderComposeView.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[5];
        // Registers the include as a child of this binding so the two are linked before the first
        // pass runs.
        setContainedBinding(this.mboundView1);
        this.rvOffers.setTag(null);
        this.tvSalutationHeader.setTag(null);
        setRootTag(root);
        // The first pass must see the full-refresh bit, or the feature-flag layout and the fixed
        // see-all styling would never be written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it alone selects the feature-flag branch, and
                // because masks 0x9 and 0xc contain it, it also triggers the model and listener
                // updates.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its views are redone when executeBindingsOn runs at the
        // end of this pass.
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
        // Pending work in the included see-all binding counts as pending here, so a caller waiting
        // for a settled state also waits for the child.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 975, 1201 and 905 map to model, position and listener; any other id returns false so
        // callers can tell the variable does not belong to this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel) variable);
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

    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x9, so the next pass redoes the header text and re-sends
            // the model and title to the see-all binding, but leaves the feature-flag views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc, so only the see-all listener is sent again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gg.uma.feature.deals.uimodel.DealUiModel> couponsList = null;
        com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel model = mModel;
        java.lang.String modelContentDescription = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        int couponsListSize = 0;
        java.lang.String tvSalutationHeaderAndroidStringItemsDealsCountTvSalutationHeaderResourcesGetStringCouponsListSize = null;

        if ((dirtyFlags & 0x9L) != 0) {


                // With a null model both strings stay null and the count stays zero, so the header
                // is still formatted, with a count of zero.
                if (model != null) {
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.couponsList
                    couponsList = model.getCouponsList();
                }
                if (couponsList != null) {
                    // read model.couponsList.size()
                    couponsListSize = couponsList.size();
                }


                // format R.string.items_deals_count with model.couponsList.size()
                tvSalutationHeaderAndroidStringItemsDealsCountTvSalutationHeaderResourcesGetStringCouponsListSize = java.lang.String.format(tvSalutationHeader.getResources().getString(R.string.items_deals_count), couponsListSize);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Exactly one header is visible: the compose view when the flag is on, the classic
            // header layout when it is off. The flag is read only on a full refresh, so a change
            // shows after invalidateAll.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.forUTabSectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerLayout, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            // With the flag off, the root gets favourites_tab_bar_gap top padding and the list
            // gets margin_15; with it on, they get margin_12 and margin_0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, (!UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) ? this.mboundView0.getResources().getDimension(R.dimen.favourites_tab_bar_gap) : this.mboundView0.getResources().getDimension(R.dimen.margin_12));
            // The see-all colour, text and underline never change, so they are written only on a
            // full refresh.
            this.mboundView1.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
            this.mboundView1.setCtaText(getRoot().getResources().getString(R.string.see_all));
            this.mboundView1.setUnderline(true);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rvOffers, (!UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) ? this.rvOffers.getResources().getDimension(R.dimen.margin_15) : this.rvOffers.getResources().getDimension(R.dimen.margin_0));
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(this.rvOffers, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setModel(model);
            this.mboundView1.setTitle(modelContentDescription);
            com.gg.uma.databinding.DataBindingAdapter.setDealsTitleWithCount(this.tvSalutationHeader, modelContentDescription, tvSalutationHeaderAndroidStringItemsDealsCountTvSalutationHeaderResourcesGetStringCouponsListSize);
        }
        // Runs the child's pending bindings after its model, title and listener were set above, so
        // it shows them in this same pass.
        executeBindingsOn(mboundView1);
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
