/*
 * Binds the related-categories zone of a home view holder: an AEMZoneUiModel, an OnClick listener
 * and four Boolean switches drive a carousel, a legacy header holding an included see-all layout,
 * two ComposeViews, a divider and a title. Each setter stores its value, sets one bit in
 * mDirtyFlags (model 0x2, listener 0x4, L2 authorable 0x8, compose migration 0x10, new section
 * header 0x20, marketplace landing 0x40) and requests a rebind, and invalidateAll sets 0x80.
 * executeBindings then takes and clears those bits under the object lock. It derives visibilities,
 * margins and paddings only for groups whose bits are set, writes them to the views, and runs the
 * included see-all binding last.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Concrete binding for the layout; the view fields and variable fields it writes come from
 * ViewholderAemZoneRelatedCategoriesBinding, because none are declared here.
 */
public class ViewholderAemZoneRelatedCategoriesBindingImpl extends ViewholderAemZoneRelatedCategoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has eight bound slots, indexes 0 to 7. View index 1, the header
        // RelativeLayout, hosts an include of layout_see_all whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_see_all"}, new int[]{7}, new int[]{R.layout.layout_see_all});
        // No extra views are looked up by id alone; every reference comes from the indexed slots.
        sViewsWithIds = null;
    }

    public ViewholderAemZoneRelatedCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 8-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneRelatedCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included see-all binding,
        // whose changes arrive in onFieldChange. The casts must follow the superclass parameter
        // order exactly.
        super(bindingComponent, root, 1
            , (CarouselView) bindings[4]
            , (View) bindings[6]
            , (RelativeLayout) bindings[1]
            , (LayoutSeeAllBinding) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ComposeView) bindings[5]
            , (ComposeView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers left on the views by inflation.
        this.cvRelatedCategories.setTag(null);
        this.dividerLine.setTag(null);
        this.headerView.setTag(null);
        // Ties the included see-all binding to this one as its container.
        setContainedBinding(this.layoutSeeAllBrowseCategory);
        this.parentLayout.setTag(null);
        this.relatedCategoriesComposeView.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        this.tvCategoryTitle.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all-dirty bit, and every mask built from the setter bits in
                // executeBindings includes it, so a full invalidation reruns every group.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so its own views are rebound as well.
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
        if (layoutSeeAllBrowseCategory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (808 == variableId) {
            setIsL2AuthorableCategoryEnabled((Boolean) variable);
        }
        else if (805 == variableId) {
            setIsHomeComponentComposeMigrationEnabled((Boolean) variable);
        }
        else if (1010 == variableId) {
            setNewDSSectionHeaderEnabled((Boolean) variable);
        }
        else if (787 == variableId) {
            setIsForMkpLanding((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setIsL2AuthorableCategoryEnabled(@Nullable Boolean IsL2AuthorableCategoryEnabled) {
        this.mIsL2AuthorableCategoryEnabled = IsL2AuthorableCategoryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(808);
        super.requestRebind();
    }
    @Override
    public void setIsHomeComponentComposeMigrationEnabled(@Nullable Boolean IsHomeComponentComposeMigrationEnabled) {
        this.mIsHomeComponentComposeMigrationEnabled = IsHomeComponentComposeMigrationEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(805);
        super.requestRebind();
    }
    @Override
    public void setNewDSSectionHeaderEnabled(@Nullable Boolean NewDSSectionHeaderEnabled) {
        this.mNewDSSectionHeaderEnabled = NewDSSectionHeaderEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1010);
        super.requestRebind();
    }
    @Override
    public void setIsForMkpLanding(@Nullable Boolean IsForMkpLanding) {
        this.mIsForMkpLanding = IsForMkpLanding;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(787);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSeeAllBrowseCategory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSeeAllBrowseCategory((LayoutSeeAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSeeAllBrowseCategory(LayoutSeeAllBinding LayoutSeeAllBrowseCategory, int fieldId) {
        // Only a whole-object change (fieldId 0) is recorded, as bit 0x1, and returns true;
        // property-level changes return false.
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
        // The bits are copied and reset together under the lock, so a setter running during
        // binding sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AEMZoneUiModel model = mModel;
        OnClick listener = mListener;
        Boolean isL2AuthorableCategoryEnabled = mIsL2AuthorableCategoryEnabled;
        Boolean isHomeComponentComposeMigrationEnabled = mIsHomeComponentComposeMigrationEnabled;
        Boolean newDSSectionHeaderEnabled = mNewDSSectionHeaderEnabled;
        Boolean isForMkpLanding = mIsForMkpLanding;
        boolean modelShowCategoriesCarouselSeeAllCta = false;
        String modelGetCtaText = null;
        String modelGetTitle = null;

        // Title, CTA text and the see-all flag are read only when the model or everything changed.
        // A null model leaves both texts null and the see-all flag false.
        if ((dirtyFlags & 0x82L) != 0 && model != null) {
            modelShowCategoriesCarouselSeeAllCta = model.showCategoriesCarouselSeeAllCta();
            modelGetCtaText = model.getCtaText();
            modelGetTitle = model.getTitle();
        }

        boolean l2AuthorableEnabled = false;
        // 0x98 covers L2, compose migration and all. safeUnbox turns null into false, and a true
        // L2 flag sets 0x80000000 so the compose flag is read later for the divider.
        if ((dirtyFlags & 0x98L) != 0) {
            l2AuthorableEnabled = ViewDataBinding.safeUnbox(isL2AuthorableCategoryEnabled);
            if (l2AuthorableEnabled) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
        }

        boolean sectionHeaderEnabled = false;
        boolean sectionHeaderDisabled = false;
        // 0xba spans every input of the header group. The new section header flag picks 0x2000 or
        // 0x1000 and its negation picks 0x8000 or 0x4000, so a null flag selects the legacy
        // header.
        if ((dirtyFlags & 0xbaL) != 0) {
            sectionHeaderEnabled = ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled);
            dirtyFlags |= sectionHeaderEnabled ? 0x2000L : 0x1000L;
            sectionHeaderDisabled = !sectionHeaderEnabled;
            dirtyFlags |= sectionHeaderDisabled ? 0x8000L : 0x4000L;
        }

        float parentPaddingBottom = 0;
        float parentTopMargin = 0;
        float parentPaddingTop = 0;
        // With marketplace landing true, the parent gets top padding dimen_24_dp, bottom padding
        // padding_12 and top margin dimen_0_dp. With false, the 24dp spacing moves from top
        // padding to top margin and the bottom padding is zero.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean forMkpLanding = ViewDataBinding.safeUnbox(isForMkpLanding);
            dirtyFlags |= forMkpLanding ? 0xa000200L : 0x5000100L;
            // read isForMkpLanding ? @dimen/padding_12 : @dimen/dimen_0_dp
            parentPaddingBottom = forMkpLanding ? parentLayout.getResources().getDimension(R.dimen.padding_12) : parentLayout.getResources().getDimension(R.dimen.dimen_0_dp);
            // read isForMkpLanding ? @dimen/dimen_0_dp : @dimen/dimen_24_dp
            parentTopMargin = forMkpLanding ? parentLayout.getResources().getDimension(R.dimen.dimen_0_dp) : parentLayout.getResources().getDimension(R.dimen.dimen_24_dp);
            // read isForMkpLanding ? @dimen/dimen_24_dp : @dimen/dimen_0_dp
            parentPaddingTop = forMkpLanding ? parentLayout.getResources().getDimension(R.dimen.dimen_24_dp) : parentLayout.getResources().getDimension(R.dimen.dimen_0_dp);
        }

        boolean composeMigrationDisabled = false;
        // Either 0x2000 or 0x8000 is set whenever the header block ran, so the compose flag is
        // always available for the header combinations below.
        if ((dirtyFlags & 0xa000L) != 0) {
            // read !isHomeComponentComposeMigrationEnabled
            composeMigrationDisabled = !ViewDataBinding.safeUnbox(isHomeComponentComposeMigrationEnabled);
        }

        boolean newHeaderWithLegacyViews = false;
        boolean legacyHeaderWithLegacyViews = false;
        float carouselTopMargin = 0;
        // Both header modes exist only with compose migration off. newHeaderWithLegacyViews also
        // needs the new header flag true, and legacyHeaderWithLegacyViews needs it false; with
        // compose on, both stay false.
        if ((dirtyFlags & 0xbaL) != 0) {
            newHeaderWithLegacyViews = sectionHeaderEnabled ? composeMigrationDisabled : false;
            legacyHeaderWithLegacyViews = sectionHeaderDisabled ? composeMigrationDisabled : false;
            dirtyFlags |= newHeaderWithLegacyViews ? 0x200000L : 0x100000L;
            if ((dirtyFlags & 0xb0L) != 0) {
                dirtyFlags |= newHeaderWithLegacyViews ? 0x20000000L : 0x10000000L;
            }
            dirtyFlags |= legacyHeaderWithLegacyViews ? 0x80000L : 0x40000L;
            if ((dirtyFlags & 0xb0L) != 0) {
                // The carousel sits flush (dimen_0_dp) under the new header in legacy mode and
                // dimen_12_dp below otherwise.
                carouselTopMargin = newHeaderWithLegacyViews ? cvRelatedCategories.getResources().getDimension(R.dimen.dimen_0_dp) : cvRelatedCategories.getResources().getDimension(R.dimen.dimen_12_dp);
            }
        }

        boolean modelShowTitle = false;
        // 0x280000 is set only when one of the two legacy header modes is on, so showTitle is
        // consulted just then.
        if ((dirtyFlags & 0x280000L) != 0 && model != null) {
            // read model.showTitle()
            modelShowTitle = model.showTitle();
        }

        boolean legacyHeaderTitleShown = false;
        boolean newHeaderTitleShown = false;
        if ((dirtyFlags & 0xbaL) != 0) {
            legacyHeaderTitleShown = legacyHeaderWithLegacyViews ? modelShowTitle : false;
            newHeaderTitleShown = newHeaderWithLegacyViews ? modelShowTitle : false;
            dirtyFlags |= legacyHeaderTitleShown ? 0x800000L : 0x400000L;
            dirtyFlags |= newHeaderTitleShown ? 0x800L : 0x400L;
        }

        boolean l2AuthorableDisabled = false;
        // 0x800800 means one header would show its title; only then is the L2 flag needed to
        // decide whether that header stays hidden.
        if ((dirtyFlags & 0x800800L) != 0) {
            l2AuthorableEnabled = ViewDataBinding.safeUnbox(isL2AuthorableCategoryEnabled);
            if ((dirtyFlags & 0x98L) != 0) {
                if (l2AuthorableEnabled) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            l2AuthorableDisabled = !l2AuthorableEnabled;
        }

        boolean headerViewVisible = false;
        boolean sectionHeaderComposeViewVisible = false;
        // Example: new header off, compose off, showTitle true and L2 off make headerView visible
        // and sectionHeaderComposeView hidden; turning L2 on hides both.
        if ((dirtyFlags & 0xbaL) != 0) {
            sectionHeaderComposeViewVisible = newHeaderTitleShown ? l2AuthorableDisabled : false;
            headerViewVisible = legacyHeaderTitleShown ? l2AuthorableDisabled : false;
        }

        // When L2 is on, the divider needs the compose flag even if the header path did not read
        // it.
        if ((dirtyFlags & 0x80000000L) != 0) {
            composeMigrationDisabled = !ViewDataBinding.safeUnbox(isHomeComponentComposeMigrationEnabled);
        }
        int dividerLineVisibility = 0;
        // Example: L2 on with compose migration off shows the divider; any other combination sets
        // GONE.
        if ((dirtyFlags & 0x98L) != 0) {
            // divider shows only for authorable L2 categories on the legacy (non-compose) layout
            boolean showDividerLine = l2AuthorableEnabled ? composeMigrationDisabled : false;
            dirtyFlags |= showDividerLine ? 0x20000L : 0x10000L;
            dividerLineVisibility = showDividerLine ? View.VISIBLE : View.GONE;
        }

        // From here on, each view is written only when its own inputs or 0x80 are dirty, so
        // unchanged views are left alone.
        if ((dirtyFlags & 0xb0L) != 0) {
            CustomBindingAdapters.setTopMargin(this.cvRelatedCategories, carouselTopMargin);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The carousel's constraints switch on the new section header flag alone.
            DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvRelatedCategories, sectionHeaderEnabled, false, false);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.dividerLine.setVisibility(dividerLineVisibility);
        }
        if ((dirtyFlags & 0xbaL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.headerView, headerViewVisible);
            CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, sectionHeaderComposeViewVisible);
        }
        // The see-all include gets the model, its CTA text and its visibility, and the title text
        // follows the same model bit.
        if ((dirtyFlags & 0x82L) != 0) {
            this.layoutSeeAllBrowseCategory.setCtaText(modelGetCtaText);
            DataBindingAdapter.isVisible(this.layoutSeeAllBrowseCategory.getRoot(), modelShowCategoriesCarouselSeeAllCta);
            this.layoutSeeAllBrowseCategory.setModel(model);
            TextViewBindingAdapter.setText(this.tvCategoryTitle, modelGetTitle);
        }
        // The listener is passed only to the included see-all binding.
        if ((dirtyFlags & 0x84L) != 0) {
            this.layoutSeeAllBrowseCategory.setListener(listener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            CustomBindingAdapters.setTopMargin(this.parentLayout, parentTopMargin);
            ViewBindingAdapter.setPaddingTop(this.parentLayout, parentPaddingTop);
            ViewBindingAdapter.setPaddingBottom(this.parentLayout, parentPaddingBottom);
        }
        // The compose carousel's visibility follows the raw migration flag, handed over as a
        // nullable Boolean.
        if ((dirtyFlags & 0x90L) != 0) {
            CustomBindingAdapters.setVisibility(this.relatedCategoriesComposeView, isHomeComponentComposeMigrationEnabled);
        }
        // Runs last, after setCtaText, setModel and setListener have marked the child dirty, so
        // its views pick up this pass's values.
        executeBindingsOn(layoutSeeAllBrowseCategory);
    }
    // all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
