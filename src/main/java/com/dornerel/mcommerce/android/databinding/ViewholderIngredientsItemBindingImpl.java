/*
 * Binds a product-detail section to an ingredients item view, taking text and visibility from a
 * ProductDetail model and a ProductDetailsViewModel, with an included product_detail_item binding
 * nested inside. Setters and observable callbacks only record changes as bits in mDirtyFlags and
 * ask for a rebind. executeBindings later snapshots those bits, reads just the inputs each bit
 * affects and pushes the results to the views. Bits above 0x40 are set during that pass to pick
 * which branch values still need reading. The view model is observed through local field 1 and the
 * included binding through local field 0.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderIngredientsItemBindingImpl extends ViewholderIngredientsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes table has 16 slots: slot 0, the root, includes the product_detail_item
        // layout, which is bound into slot 8 and becomes nutrientsLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"product_detail_item"},
            new int[] {8},
            new int[] {R.layout.product_detail_item});
        // Views with these ids land in slots 9 to 15 of the bindings array, where the constructor
        // casts each slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ingredients_section_header_compose_view, 9);
        sViewsWithIds.put(R.id.prop_65_warning_image_view, 10);
        sViewsWithIds.put(R.id.prop_65_warning_text, 11);
        sViewsWithIds.put(R.id.chemical_disclosure_warning_image_view, 12);
        sViewsWithIds.put(R.id.chemical_disclosure_warning_text, 13);
        sViewsWithIds.put(R.id.nutrition_compose_view, 14);
        sViewsWithIds.put(R.id.bottom_barrier, 15);
    }
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 included binding changed, 0x2 view
     * model replaced or wholly changed, 0x4 model replaced, 0x8, 0x10 and 0x20 one view-model
     * property each, 0x40 full invalidation. The starting -1 is overwritten by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderIngredientsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-entry array from the inflated root, and the private constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderIngredientsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 is the included nutrientsLayout and field 1 is the
        // view model registered in setViewmodel, and both report through onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.ProductDetailItemBinding) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Each bound view's tag is reset to null once mapBindings has matched it to a slot.
        this.clChemicalDisclosureWarning.setTag(null);
        this.clProp65Warning.setTag(null);
        this.clWarning.setTag(null);
        this.detailContent.setTag(null);
        this.marketingTitles.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the container of nutrientsLayout, so the included views are bound
        // from this binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.nutrientsLayout);
        this.productDetailSeperatingLine.setTag(null);
        this.showMoreLessTxt.setTag(null);
        // Stores this binding on the root view's tag, which the library uses to find a binding
        // from its view.
        setRootTag(root);
        // Opens every dirty route, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every source mask tested in executeBindings, so this one bit forces a
                // full rebind.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, because its views are bound by
        // executeBindingsOn at the end of the same pass.
        nutrientsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (nutrientsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 975 and 1892 are accepted, and any other id returns false. A value of the wrong
        // class for a known id throws ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.ProductDetail) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dornerel.mcommerce.android.model.ProductDetail Model) {
        // Unlike the view model, the model is not registered with updateRegistration, so a rebind
        // for it comes from calls to this setter, which set bit 0x4.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel Viewmodel) {
        // Registering in local field 1 replaces any earlier view model's listener and routes
        // property changes to onChangeViewmodel.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included binding observes with the same owner.
        nutrientsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set and a rebind is wanted, while unknown local
        // fields are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNutrientsLayout((com.dornerel.mcommerce.android.databinding.ProductDetailItemBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNutrientsLayout(com.dornerel.mcommerce.android.databinding.ProductDetailItemBinding NutrientsLayout, int fieldId) {
        // fieldId 0 marks the whole included binding as changed. Bit 0x1 is in none of the masks
        // in executeBindings, so such a pass only reaches executeBindingsOn for the included
        // layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel Viewmodel, int fieldId) {
        // fieldId 0, a change to the whole view model, shares bit 0x2 with setViewmodel. Ids 1905,
        // 325 and 1915 each get their own bit (0x8, 0x10, 0x20), and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1905) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 325) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1915) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits that request another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductDetail model = mModel;
        com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewmodel = mViewmodel;
        android.text.SpannableStringBuilder modelContent = null;
        java.lang.String modelTitle = null;
        boolean prop65WarningAvailable = false;
        boolean chemicalDisclosureWarningAvailable = false;
        boolean modelTitleEquals = false;
        boolean modelTitleEqualsProductDetails = false;
        boolean viewmodelWineWalledGardenProgram = false;
        boolean viewmodelGetDetailContentTextVisibility = false;
        boolean viewmodelMarketingTitlesForWineNullableGetSizeGt0 = false;
        java.util.List<com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel> viewmodelMarketingTitlesForWine = null;
        boolean viewmodelMarketingTitlesForWineNullable = false;
        boolean viewmodelIsCookwareChemicalWarnMsgAvailable = false;
        boolean viewmodelWarningTextAndIconVisibility = false;

        // 0x44 means the model changed or a full invalidation happened, and only then are content
        // and title read. A title of "Ingredients" makes modelTitleEquals true, while a null model
        // or title leaves it false.
        if ((dirtyFlags & 0x44L) != 0) {


                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // read "Ingredients".equals(model.title)
                modelTitleEquals = false;
                if (modelTitle != null) {
                    modelTitleEquals = modelTitle.equals("Ingredients");
            }
        }
        // 0x7e covers every model and view-model bit, and each nested mask reads only the getters
        // its bits affect. After only setModel (0x4), the 0x56, 0x5e and 0x46 blocks run but 0x62
        // and 0x42 do not, so marketingTitles and showMoreLessTxt keep their last state.
        if ((dirtyFlags & 0x7eL) != 0) {


                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getWineWalledGardenProgram()
                            viewmodelWineWalledGardenProgram = viewmodel.getWineWalledGardenProgram();
                        }
                }
                if ((dirtyFlags & 0x56L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isCookwareChemicalWarnMsgAvailable()
                            viewmodelIsCookwareChemicalWarnMsgAvailable = viewmodel.isCookwareChemicalWarnMsgAvailable();
                        }
                        // 0x4000 or 0x2000 records which branch the cookware flag took, and 0x4000
                        // later triggers the title check.
                        if((dirtyFlags & 0x8056L) != 0) {
                            if(viewmodelIsCookwareChemicalWarnMsgAvailable) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x42L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getMarketingTitlesForWine()
                            viewmodelMarketingTitlesForWine = viewmodel.getMarketingTitlesForWine();
                        }


                        // read viewmodel.getMarketingTitlesForWine() != null
                        viewmodelMarketingTitlesForWineNullable = (viewmodelMarketingTitlesForWine) != (null);
                        // 0x1000 or 0x800 records whether the marketing list was non-null.
                        if((dirtyFlags & 0x42L) != 0) {
                            if(viewmodelMarketingTitlesForWineNullable) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                }
                if ((dirtyFlags & 0x5eL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getWarningTextAndIconVisibility()
                            viewmodelWarningTextAndIconVisibility = viewmodel.getWarningTextAndIconVisibility();
                        }
                        // 0x100 (flag true) makes the "Product Details" title check below run, and
                        // 0x80 marks the false branch.
                        if((dirtyFlags & 0x5eL) != 0) {
                            if(viewmodelWarningTextAndIconVisibility) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                }
                if ((dirtyFlags & 0x46L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.getDetailContentTextVisibility(model)
                            viewmodelGetDetailContentTextVisibility = viewmodel.getDetailContentTextVisibility(model);
                        }
                }
        }
        // The title is compared only when the warning visibility flag was true, because
        // prop65WarningAvailable needs the comparison only then.
        if ((dirtyFlags & 0x100L) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // read "Product Details".equals(model.title)
                modelTitleEqualsProductDetails = false;
                if (modelTitle != null) {
                    modelTitleEqualsProductDetails = modelTitle.equals("Product Details");
            }
        }
        // A null list gives false without calling size(), and an empty list also gives false, so
        // showMoreLessTxt is shown only for one or more marketing titles.
        if ((dirtyFlags & 0x42L) != 0) {
                // read viewmodel.getMarketingTitlesForWine() != null ? viewmodel.getMarketingTitlesForWine().size() > 0 : false
                viewmodelMarketingTitlesForWineNullableGetSizeGt0 = ((viewmodelMarketingTitlesForWineNullable) ?
                    (viewmodelMarketingTitlesForWine.size() > 0)
                    : false);
        }
        // prop65WarningAvailable needs both the visibility flag and the title "Product Details".
        // For example, flag true with title "Ingredients" gives false, and a false result sets
        // 0x8000, which sends the pass to re-evaluate the chemical warning.
        if ((dirtyFlags & 0x5eL) != 0) {
                // read viewmodel.getWarningTextAndIconVisibility() ? "Product Details".equals(model.title) : false
                prop65WarningAvailable = viewmodelWarningTextAndIconVisibility ? modelTitleEqualsProductDetails : false;
                if(prop65WarningAvailable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }

        float clProp65WarningPadding = 0;
        // On the 0x8000 path the cookware flag is read again and its branch bit set. A
        // property-only change such as 0x8 skips the 0x56 block that otherwise reads it.
        if ((dirtyFlags & 0x8000L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isCookwareChemicalWarnMsgAvailable()
                    viewmodelIsCookwareChemicalWarnMsgAvailable = viewmodel.isCookwareChemicalWarnMsgAvailable();
                }
                if((dirtyFlags & 0x8056L) != 0) {
                    if(viewmodelIsCookwareChemicalWarnMsgAvailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // When the cookware flag is true, the title is read again here because the 0x100 block may
        // have been skipped.
        if ((dirtyFlags & 0x4000L) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // read "Product Details".equals(model.title)
                modelTitleEqualsProductDetails = false;
                if (modelTitle != null) {
                    modelTitleEqualsProductDetails = modelTitle.equals("Product Details");
            }
        }
        // chemicalDisclosureWarningAvailable is true only when the cookware flag is true and the
        // title is "Product Details".
        if ((dirtyFlags & 0x8056L) != 0) {
                // read viewmodel.isCookwareChemicalWarnMsgAvailable() ? "Product Details".equals(model.title) : false
                chemicalDisclosureWarningAvailable = viewmodelIsCookwareChemicalWarnMsgAvailable ? modelTitleEqualsProductDetails : false;
        }
        // getDimension turns the chosen dimen into a pixel float, read through clWarning's
        // resources, and setPaddingBottom applies it below.
        if ((dirtyFlags & 0x5eL) != 0) {
                // padding is shown when either warning is shown
                boolean warningShown = prop65WarningAvailable || chemicalDisclosureWarningAvailable;
                if(warningShown) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read warningShown ? @dimen/dimen_15_dp : @dimen/dimen_0_dp
                clProp65WarningPadding = clWarning.getResources().getDimension(warningShown ? R.dimen.dimen_15_dp : R.dimen.dimen_0_dp);

        }
        // Each view write runs only under the mask of the inputs it depends on, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0x56L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.clChemicalDisclosureWarning, chemicalDisclosureWarningAvailable);
        }
        if ((dirtyFlags & 0x4eL) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.clProp65Warning, prop65WarningAvailable);
        }
        if ((dirtyFlags & 0x5eL) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.clWarning, clProp65WarningPadding);
        }
        // The nutrients layout root and the separating line are visible only when the model's
        // title is "Ingredients".
        if ((dirtyFlags & 0x44L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailContent, modelContent);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.nutrientsLayout.getRoot(), modelTitleEquals);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productDetailSeperatingLine, modelTitleEquals);
        }
        if ((dirtyFlags & 0x46L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.detailContent, viewmodelGetDetailContentTextVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.marketingTitles, viewmodelWineWalledGardenProgram);
        }
        // This uses the list-size result, not the non-null check alone.
        if ((dirtyFlags & 0x42L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.showMoreLessTxt, viewmodelMarketingTitlesForWineNullableGetSizeGt0);
        }
        // The included binding's pending changes are bound last, in the same pass as this layout.
        executeBindingsOn(nutrientsLayout);
    }
}
