/*
 * Binds the associate-offers carousel row. It resolves the row's views from the inflated layout,
 * drives an included see-all header binding, and uses a feature flag to switch between a compose
 * header and a classic header. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. Bit 0x1 tracks the model, 0x4 the listener and 0x8 a full
 * refresh; every branch also accepts 0x8, so the first bind after construction writes everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderAssociateOffersCarouselBindingImpl extends ViewholderAssociateOffersCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all. The include rule puts the layout_see_all binding inside the
        // view at slot 1, the header RelativeLayout, and gives it slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        // The salutation header has no binding expression, so it is found by id and placed in slot
        // 5, the last of the six.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_salutation_header, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final LayoutSeeAllBinding seeAllLayout;

    public ViewholderAssociateOffersCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views and the included binding in slot
        // order. The private constructor then casts them by index, so that order must match the
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAssociateOffersCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.forUTabSectionHeaderComposeView.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seeAllLayout = (LayoutSeeAllBinding) bindings[4];
        // setContainedBinding marks the see-all binding as owned by this one, so this row's
        // binding drives it.
        setContainedBinding(this.seeAllLayout);
        this.rvAssociateOffers.setTag(null);
        setRootTag(root);
        // A full invalidate at the end makes the first executeBindings take the 0x8 path and set
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by 0x8, which
                // alone satisfies every branch of executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        seeAllLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the see-all binding counts too, because executeBindings flushes it at
        // the end.
        if (seeAllLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel) variable);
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

    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Position is only stored. It sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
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
        // Forwarded so the included see-all binding observes with the same lifecycle as this row.
        seeAllLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, since the super call passes a local field count of 0,
     * so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. A setter that runs during this pass then
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // The feature flag is read only on a full refresh. If its value changes later, the header
        // layout stays as it was until invalidateAll runs again.
        if ((dirtyFlags & 0x8L) != 0) {
            // mark which side of the section header feature flag is bound
            if (UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled()) {
                    dirtyFlags |= 0x50L;
            }
            else {
                    dirtyFlags |= 0xa0L;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // With the flag on, the compose header shows, the classic header hides and both top
            // paddings are margin_0. With it off, the classic header shows and the root and list
            // get margin_15 and margin_13.
            CustomBindingAdaptersKt.setVisibility(this.forUTabSectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            CustomBindingAdaptersKt.setVisibility(this.headerLayout, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            ViewBindingAdapter.setPaddingTop(this.rootLayout, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? this.rootLayout.getResources().getDimension(R.dimen.margin_15) : this.rootLayout.getResources().getDimension(R.dimen.margin_0));
            // The see-all colour, underline, CTA text and title depend on no variable, so they are
            // written only on a full refresh.
            this.seeAllLayout.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
            this.seeAllLayout.setUnderline(true);
            this.seeAllLayout.setCtaText(getRoot().getResources().getString(R.string.see_all));
            this.seeAllLayout.setTitle(getRoot().getResources().getString(R.string.associate_offers));
            ViewBindingAdapter.setPaddingTop(this.rvAssociateOffers, !UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() ? this.rvAssociateOffers.getResources().getDimension(R.dimen.margin_13) : this.rvAssociateOffers.getResources().getDimension(R.dimen.margin_0));
            DataBindingAdapter.setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(this.rvAssociateOffers, UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
        }
        // Mask 0xc covers the listener bit 0x4 and the full-refresh bit 0x8. After only setModel
        // the flags are 0x1, and 0x1 & 0xc is 0, so the listener is not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.seeAllLayout.setListener(listener);
        }
        // Mask 0x9 covers the model bit 0x1 and 0x8. The model, null included, is passed straight
        // to the see-all binding.
        if ((dirtyFlags & 0x9L) != 0) {
            this.seeAllLayout.setModel(model);
        }
        // Runs the included binding's pending work now, after its variables were set above, so the
        // header and the row update in the same pass.
        executeBindingsOn(this.seeAllLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
