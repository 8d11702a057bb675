/*
 * Binds a home-screen aisle carousel row. It takes a HomeBrowseByAisleUiData model, an OnClick
 * listener and a nullable new-section-header flag, and pushes them into the header text, the
 * included see-all layout and the margins of the carousel and the row. Each setter sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, and updates only the views whose inputs changed. The included see-all binding is
 * owned here: it is invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAisleCarouselBindingImpl extends ViewholderAisleCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six bound views in all. The view at index 1, the header RelativeLayout,
        // includes layout_see_all, and that binding lands in slot 5 of the bindings array handed
        // to the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_see_all});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderAisleCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six views at the indexes that
        // the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAisleCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the included see-all binding,
        // whose changes come back through onFieldChange. Arguments must follow the parent
        // constructor's order, so the array indexes here (4, 1, 5, 3, 2) are not sequential.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cvBrowseByAisle.setTag(null);
        this.headerView.setTag(null);
        // Registers the included binding, so its changes and pending state are tracked through
        // this parent.
        setContainedBinding(this.layoutSeeAllBrowseCategory);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        this.tvBrowseByAisle.setTag(null);
        setRootTag(root);
        // Starts with every input marked dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone is enough because it is part of the
                // 0x22, 0x30 and 0x24 masks tested in executeBindings, so a full invalidation
                // refreshes every block.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated as well, because its views are bound by its own
        // binding.
        layoutSeeAllBrowseCategory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included see-all binding also counts, so a caller checking this
        // binding sees the state of both.
        if (layoutSeeAllBrowseCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. Ids not handled here return false, so the caller can tell
        // that the variable does not belong to this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1792 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1010 == variableId) {
            setNewDSSectionHeaderEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model. Together with 0x20 it forms the 0x22 mask that drives the
            // title, color and see-all updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 marks the listener. It only triggers the 0x24 block, which forwards the
            // listener to the see-all layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }
    public void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean NewDSSectionHeaderEnabled) {
        this.mNewDSSectionHeaderEnabled = NewDSSectionHeaderEnabled;
        synchronized(this) {
            // Bit 0x10 marks the header flag. Together with 0x20 it forms the 0x30 mask that gates
            // the margin and header-visibility updates.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1010);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSeeAllBrowseCategory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included see-all binding, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSeeAllBrowseCategory((com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSeeAllBrowseCategory(com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding LayoutSeeAllBrowseCategory, int fieldId) {
        // Field id 0 is taken as a general change of the included binding and sets 0x1. No mask in
        // executeBindings tests 0x1, so only the trailing executeBindingsOn call acts on it.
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
        // Takes a snapshot of the shared flags and clears them under the lock. A setter call that
        // arrives during this run therefore marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData model = mModel;
        java.lang.String modelTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled = false;
        boolean modelShowSeeAll = false;
        boolean modelTitleJavaLangObjectNull = false;
        int modelColorVal = 0;
        int contextCompatGetColorModelColorVal = 0;
        float commonMarginMarginTop = 0;
        int viewVISIBLEViewGONE = 0;
        com.gg.uma.base.listener.OnClick listener = mListener;
        float commonMarginMarginBottom = 0;
        float androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabledMboundView0MarginTopDimenDimen8DpMboundView0MarginTopDimenMargin6 = 0;
        java.lang.String layoutSeeAllBrowseCategoryTitleAndroidStringBrowseAisleCategoriesModelTitle = null;
        java.lang.String tvBrowseByAisleAndroidStringBrowseAisleCategoriesModelTitle = null;
        java.lang.Boolean newDSSectionHeaderEnabled = mNewDSSectionHeaderEnabled;

        if ((dirtyFlags & 0x22L) != 0) {



                // A null model leaves showSeeAll false, color 0 and title null. The see-all layout
                // is then hidden and the default heading is used.
                if (model != null) {
                    // read model.showSeeAll
                    modelShowSeeAll = model.getShowSeeAll();
                    // read model.color
                    modelColorVal = model.getColor();
                    // read model.title
                    modelTitle = model.getTitle();
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(modelShowSeeAll) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // Example: showSeeAll true gives View.VISIBLE for the see-all root, and false gives
            // View.GONE.
            viewVISIBLEViewGONE = ((modelShowSeeAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The model color is treated as a color resource id and resolved against the root
            // view's context.
            contextCompatGetColorModelColorVal = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelColorVal);
            modelTitleJavaLangObjectNull = (modelTitle) == (null);

            if ((dirtyFlags & 0x22L) != 0) {
                if(modelTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8800L;
                }
                else {
                        dirtyFlags |= 0x4400L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled)
                androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled = androidx.databinding.ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled) {
                        dirtyFlags |= 0x22080L;
                }
                else {
                        dirtyFlags |= 0x11040L;
                }
            }
            // The carousel's top margin is margin_8 with the new header and
            // aisle_carousel_margin_top without it. Its bottom margin is always margin_0.
            commonMarginMarginTop = this.cvBrowseByAisle.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled ? com.dornerel.mcommerce.android.R.dimen.margin_8 : com.dornerel.mcommerce.android.R.dimen.aisle_carousel_margin_top);
            notAndroidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled = !androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled;
            // Row top margin is dimen_8_dp with the new header and margin_6 without it.
            androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabledMboundView0MarginTopDimenDimen8DpMboundView0MarginTopDimenMargin6 = this.mboundView0.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled ? com.dornerel.mcommerce.android.R.dimen.dimen_8_dp : com.dornerel.mcommerce.android.R.dimen.margin_6);
            commonMarginMarginBottom = this.cvBrowseByAisle.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_0);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // fall back to the default heading when the model has no title
            tvBrowseByAisleAndroidStringBrowseAisleCategoriesModelTitle = ((modelTitleJavaLangObjectNull) ? (this.tvBrowseByAisle.getResources().getString(com.dornerel.mcommerce.android.R.string.browse_aisle_categories)) : (modelTitle));
            // The see-all layout gets the same fallback title, resolved through the root view's
            // resources.
            layoutSeeAllBrowseCategoryTitleAndroidStringBrowseAisleCategoriesModelTitle = ((modelTitleJavaLangObjectNull) ? (getRoot().getResources().getString(com.dornerel.mcommerce.android.R.string.browse_aisle_categories)) : (modelTitle));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.cvBrowseByAisle, commonMarginMarginTop);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBottomMargin(this.cvBrowseByAisle, commonMarginMarginBottom);
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvBrowseByAisle, androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled, false, false);
            // headerView receives the negated flag, while the Compose header receives the raw
            // Boolean. A true flag gives false to the old header and true to the new one. A null
            // flag reaches the Compose view as null while the old header gets true.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.headerView, notAndroidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabledMboundView0MarginTopDimenDimen8DpMboundView0MarginTopDimenMargin6);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.sectionHeaderComposeView, newDSSectionHeaderEnabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Visibility is set on the included root, so the see-all section is shown or hidden as
            // a whole.
            this.layoutSeeAllBrowseCategory.getRoot().setVisibility(viewVISIBLEViewGONE);
            this.layoutSeeAllBrowseCategory.setModel(model);
            this.layoutSeeAllBrowseCategory.setTitle(layoutSeeAllBrowseCategoryTitleAndroidStringBrowseAisleCategoriesModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrowseByAisle, tvBrowseByAisleAndroidStringBrowseAisleCategoriesModelTitle);
            this.tvBrowseByAisle.setTextColor(contextCompatGetColorModelColorVal);
        }
        // Only a listener change or a full invalidation forwards the listener. A model change
        // alone leaves it as it was.
        if ((dirtyFlags & 0x24L) != 0) {

            this.layoutSeeAllBrowseCategory.setListener(listener);
        }
        // This runs on every pass whatever the flags, so pending changes in the included binding,
        // including those flagged by 0x1 or set by setModel above, are applied in the same pass.
        executeBindingsOn(layoutSeeAllBrowseCategory);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
