/*
 * Binds one marketing-titles row by deriving the text, visibility, accessibility descriptions and
 * top margin of eight views from three inputs: a default titles model, a legends model and the
 * product-details view model's warningTextAndIconVisibility. Each setter stores its object, ORs an
 * input bit into mDirtyFlags and requests a rebind. Only the view model is registered as an
 * observable, so its field changes also set bits through onFieldChange. executeBindings later
 * takes and clears the bits under the lock and updates only the views whose inputs changed. The
 * model's name picks the layout: "Market Copy", "From our Expert :", "Product Details", or any
 * other name.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

public class MarketingTitlesRowBindingImpl extends MarketingTitlesRowBinding  {

    /**
     * Both tables are null: the layout includes no other layouts, and no view is located by id, so
     * mapBindings finds all eight views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and returns an array of eight views in slot order, which the
     * private constructor casts and hands to the superclass.
     */
    public MarketingTitlesRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MarketingTitlesRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which setProductDetailViewModel
        // uses at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // After the superclass has assigned the view fields, the tags that mapBindings used to
        // locate each view are cleared.
        this.detailContent.setTag(null);
        this.detailTitle.setTag(null);
        this.keyDescription.setTag(null);
        this.keyTitle.setTag(null);
        this.legendsItem1.setTag(null);
        this.legendsItem2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vDividerLineOne.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then marks everything
        // dirty, so the first executeBindings sets every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it, because 0x10 is part of every mask executeBindings tests
     * (0x1f, 0x1b, 0x16, 0x14, 0x12), so this bit alone forces every view to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock the setters and executeBindings use; it stays true
     * until a pass has cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter, using the same ids the setters pass to
     * notifyPropertyChanged. An unknown id returns false and changes nothing, while a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel.DefaultMarketingTitlesModel) variable);
        }
        else if (1234 == variableId) {
            setProductDetailViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        }
        else if (894 == variableId) {
            setLegendModel((com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel.LegendsMarketingTitlesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is part of masks 0x12, 0x16 and 0x1b, so a new model recomputes texts, every
     * visibility and the margin. The model is not registered as an observable, so changes inside
     * it appear only when it is set again or on invalidateAll.
     */
    @Override
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel.DefaultMarketingTitlesModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) moves observable slot 0 from the previous view model to this one,
     * so its field changes reach onFieldChange with localFieldId 0. Bit 0x1 appears only in mask
     * 0x1b, so only the top margin depends on it.
     */
    @Override
    public void setProductDetailViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ProductDetailViewModel) {
        updateRegistration(0, ProductDetailViewModel);
        this.mProductDetailViewModel = ProductDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1234);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is part of masks 0x16 and 0x14, so a new legend model recomputes the key-row
     * visibility and the two legend texts. Like the model, it is not observed for inner changes.
     */
    @Override
    public void setLegendModel(@Nullable com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel.LegendsMarketingTitlesModel LegendModel) {
        this.mLegendModel = LegendModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(894);
        super.requestRebind();
    }

    /**
     * Only slot 0, the product-details view model, is registered. Returning true tells the base
     * class a rebind is needed, and false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductDetailViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole object changed, so it sets the same bit as reassigning the view
     * model. Field 1905 sets 0x8, which appears only in mask 0x1b, so only the top margin is
     * recomputed. Any other field returns false and causes no rebind.
     */
    private boolean onChangeProductDetailViewModel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ProductDetailViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1905) {
            // warningTextAndIconVisibility changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dirty bits and resets them in one locked step, so a setter that runs during this
     * pass sets fresh bits for the next pass instead of being lost. The rest works on local copies
     * outside the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketingTitlesModel.DefaultMarketingTitlesModel model = mModel;
        ProductDetailsViewModel productDetailViewModel = mProductDetailViewModel;
        MarketingTitlesModel.LegendsMarketingTitlesModel legendModel = mLegendModel;
        int keyRowsVisibility = 0;
        java.lang.String modelName = null;
        boolean modelNameEqMarketCopy = false;
        boolean modelNameNotMarketCopy = false;
        SpannableStringBuilder modelValue = null;
        SpannableStringBuilder legendModelValue = null;

        // A null model or null name leaves every name comparison false, so a missing model is
        // handled exactly like an unrecognised name.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (model != null) {
                // read model.name
                modelName = model.getName();
            }
            if (modelName != null) {
                // read model.name.equals("Market Copy")
                modelNameEqMarketCopy = modelName.equals("Market Copy");
            }
            // Bits from 0x20 upward are not inputs. Each pair records the true or false outcome of
            // a condition, and later blocks test these bits to skip reading values their branch
            // never uses; for example, 0x40 means the name is "Market Copy", so the warning flag
            // must be read.
            if((dirtyFlags & 0x1bL) != 0) {
                if(modelNameEqMarketCopy) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x80000000 marks a changed model whose name is not "Market Copy", which later
            // requires the "From our Expert :" and "Product Details" checks for the detail-content
            // visibility.
            if((dirtyFlags & 0x12L) != 0) {
                if(modelNameEqMarketCopy) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {

                    // read !model.name.equals("Market Copy")
                    modelNameNotMarketCopy = !modelNameEqMarketCopy;
                if((dirtyFlags & 0x12L) != 0) {
                    if(modelNameNotMarketCopy) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(modelNameNotMarketCopy) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // model.value is read only when the model changed or on a full rebind; the legend
            // value below follows the same rule with mask 0x14.
            if ((dirtyFlags & 0x12L) != 0) {
                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if (legendModel != null) {
                    // read legendModel.value
                    legendModelValue = legendModel.getValue();
                }
        }
        boolean modelNameEqFromExpert = false;
        boolean modelNameNotFromExpert = false;
        // 0x94000000 is 0x80000000 | 0x10000000 | 0x4000000, which covers every branch that needs
        // to know whether the name is "From our Expert :".
        if ((dirtyFlags & 0x94000000L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
            if (modelName != null) {
                // read model.name.equals("From our Expert :")
                modelNameEqFromExpert = modelName.equals("From our Expert :");
            }
            if((dirtyFlags & 0x80000000L) != 0) {
                if(modelNameEqFromExpert) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x10000000L) != 0) {

                    // read !model.name.equals("From our Expert :")
                    modelNameNotFromExpert = !modelNameEqFromExpert;
            }
        }
        boolean warningTextAndIconVisibility = false;
        // The warning flag is read only when bit 0x40 shows the name is "Market Copy"; for any
        // other name it stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (productDetailViewModel != null) {
                    // read productDetailViewModel.warningTextAndIconVisibility
                    warningTextAndIconVisibility = productDetailViewModel.getWarningTextAndIconVisibility();
                }
        }
        float detailContentTopMargin = 0.0f;
        // Example: name "Market Copy" with the warning flag true gives padding_16. "Market Copy"
        // with the flag false, or any other name such as "Product Details", gives padding_5.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read (model.name.equals("Market Copy")) ? productDetailViewModel.warningTextAndIconVisibility : false
                boolean marketCopyWithWarning = (modelNameEqMarketCopy) ? warningTextAndIconVisibility : false;
            if((dirtyFlags & 0x1bL) != 0) {
                if(marketCopyWithWarning) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            detailContentTopMargin = marketCopyWithWarning ? this.detailContent.getResources().getDimension(R.dimen.padding_16) : this.detailContent.getResources().getDimension(R.dimen.padding_5);
        }
        boolean fromExpertNotMarketCopy = false;
        // True only for the name "From our Expert :". Its branch bit 0x400000 is the signal to
        // read model.legends just below.
        if ((dirtyFlags & 0x12L) != 0) {

                // read !(model.name.equals("Market Copy")) ? model.name.equals("From our Expert :") : false
                fromExpertNotMarketCopy = (modelNameNotMarketCopy) ? modelNameEqFromExpert : false;
            if((dirtyFlags & 0x12L) != 0) {
                if(fromExpertNotMarketCopy) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        boolean notMarketCopyNotFromExpert = false;
        if ((dirtyFlags & 0x16L) != 0) {

                // read !(model.name.equals("Market Copy")) ? !(model.name.equals("From our Expert :")) : false
                notMarketCopyNotFromExpert = (modelNameNotMarketCopy) ? modelNameNotFromExpert : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(notMarketCopyNotFromExpert) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        boolean modelLegends = false;
        boolean modelNotLegends = false;
        // model.legends is read here only for the "From our Expert :" branch. The block after the
        // detail-title step reads it again for bits 0x100 and 0x1000, so every branch that needs
        // it has it.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (model != null) {
                    // read model.legends
                    modelLegends = model.isLegends();
                }

                // read !model.legends
                modelNotLegends = !modelLegends;
        }
        boolean modelNameEqProductDetails = false;
        boolean modelNameNotProductDetails = false;
        // 0x120000 is 0x100000 | 0x20000: the "Product Details" comparison is needed both for the
        // key-row check and for detail content when the name is not "From our Expert :".
        if ((dirtyFlags & 0x120000L) != 0) {

                // read (model.name.equals("Product Details"))
                modelNameEqProductDetails = (modelName != null) ? modelName.equals("Product Details") : false;
            if((dirtyFlags & 0x100000L) != 0) {

                    // read !(model.name.equals("Product Details"))
                    modelNameNotProductDetails = !modelNameEqProductDetails;
            }
        }
        boolean fromExpertOrProductDetails = false;
        // True for "From our Expert :" or "Product Details", and only evaluated when the name is
        // not "Market Copy".
        if ((dirtyFlags & 0x80000000L) != 0) {

                // read (model.name.equals("From our Expert :")) ? true : model.name.equals("Product Details")
                fromExpertOrProductDetails = (modelNameEqFromExpert) ? true : modelNameEqProductDetails;
            if((dirtyFlags & 0x80000000L) != 0) {
                if(fromExpertOrProductDetails) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // True only when the name is none of the three known names; a null name counts as none.
        boolean noDetailName = false;
        if ((dirtyFlags & 0x16L) != 0) {

                // none of "Market Copy", "From our Expert :" and "Product Details"
                noDetailName = (notMarketCopyNotFromExpert) ? modelNameNotProductDetails : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(noDetailName) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: name "From our Expert :" with model.legends false shows the detail title. The
        // same name with legends true, or any other name, gives GONE.
        int detailTitleVisibility = 0;
        if ((dirtyFlags & 0x12L) != 0) {

                boolean showDetailTitle = (fromExpertNotMarketCopy) ? modelNotLegends : false;
            if((dirtyFlags & 0x12L) != 0) {
                if(showDetailTitle) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            detailTitleVisibility = (showDetailTitle) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1100L) != 0) {

                if (model != null) {
                    // read model.legends
                    modelLegends = model.isLegends();
                }

                // read !model.legends
                modelNotLegends = !modelLegends;
        }
        boolean showDetailContent = false;
        // Example: "Product Details" with legends false yields true here, but with legends true it
        // yields false.
        if ((dirtyFlags & 0x80000000L) != 0) {

                // read (model.name.equals("From our Expert :") || model.name.equals("Product Details")) ? (!model.legends) : false
                showDetailContent = (fromExpertOrProductDetails) ? modelNotLegends : false;
        }
        boolean keyRowsNotLegends = false;
        if ((dirtyFlags & 0x16L) != 0) {

                keyRowsNotLegends = (noDetailName) ? modelNotLegends : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(keyRowsNotLegends) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        int detailContentVisibility = 0;
        // "Market Copy" shows the detail content whatever its legends flag is. The other two known
        // names show it only when model.legends is false, and any other name hides it.
        if ((dirtyFlags & 0x12L) != 0) {

                // read (model.name.equals("Market Copy")) ? true : showDetailContent
                showDetailContent = (modelNameEqMarketCopy) ? true : showDetailContent;
            if((dirtyFlags & 0x12L) != 0) {
                if(showDetailContent) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            detailContentVisibility = (showDetailContent) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        boolean legendModelNotLegends = false;
        // legendModel.legends is read only when bit 0x400 shows the model side already allows the
        // key rows. A null legend model counts as not legends.
        if ((dirtyFlags & 0x400L) != 0) {

                boolean legendModelLegends = false;
                if (legendModel != null) {
                    // read legendModel.legends
                    legendModelLegends = legendModel.isLegends();
                }

                // read !legendModel.legends
                legendModelNotLegends = !legendModelLegends;
        }
        // Example: name "Specs", model.legends false and legendModel.legends false give VISIBLE.
        // If either legends flag is true, or the name is one of the three known names, the result
        // is GONE.
        if ((dirtyFlags & 0x16L) != 0) {

                boolean showKeyRows = (keyRowsNotLegends) ? legendModelNotLegends : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(showKeyRows) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            keyRowsVisibility = (showKeyRows) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The margin is reapplied whenever the view model, the model, the warning field or a full
        // rebind is flagged.
        if ((dirtyFlags & 0x1bL) != 0) {

            CustomBindingAdapters.setTopMargin(this.detailContent, detailContentTopMargin);
        }
        // detailContent and keyDescription both receive model.value, while detailTitle and
        // keyTitle both receive model.name. Hidden views are still given text, so the other set is
        // ready when the name changes.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.detailContent, modelValue);
            this.detailContent.setVisibility(detailContentVisibility);
            TextViewBindingAdapter.setText(this.detailTitle, modelName);
            this.detailTitle.setVisibility(detailTitleVisibility);
            TextViewBindingAdapter.setText(this.keyDescription, modelValue);
            TextViewBindingAdapter.setText(this.keyTitle, modelName);
        // Content descriptions mirror the bound text for accessibility and are only set at build
        // API level 4 or above.
        if (getBuildSdkInt() >= 4) {
                this.detailTitle.setContentDescription(modelName);
                this.keyDescription.setContentDescription(modelValue);
                this.keyTitle.setContentDescription(modelName);
            }
        }
        // keyTitle, keyDescription and the divider share one visibility, so they are always shown
        // or hidden together.
        if ((dirtyFlags & 0x16L) != 0) {

            this.keyDescription.setVisibility(keyRowsVisibility);
            this.keyTitle.setVisibility(keyRowsVisibility);
            this.vDividerLineOne.setVisibility(keyRowsVisibility);
        }
        // Both legend views show the same legend value and description.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.legendsItem1, legendModelValue);
            TextViewBindingAdapter.setText(this.legendsItem2, legendModelValue);
        if (getBuildSdkInt() >= 4) {
                this.legendsItem1.setContentDescription(legendModelValue);
                this.legendsItem2.setContentDescription(legendModelValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productDetailViewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): legendModel
        flag 3 (0x8L): productDetailViewModel.warningTextAndIconVisibility
        flag 4 (0x10L): null
    flag mapping end*/
}
