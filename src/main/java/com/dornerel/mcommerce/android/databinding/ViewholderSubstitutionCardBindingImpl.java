/*
 * Binds a substitution product card to four variables: a product model, a view model, a list
 * position and a search-screen flag. Each setter stores its value, sets a bit in mDirtyFlags and
 * asks for a rebind. Property changes inside the observed view model reach onFieldChange and set
 * bits too. executeBindings takes and clears the bits under the lock and recomputes only the
 * groups whose inputs changed. It also adds local bits for the branches it picked, then pushes the
 * results into the views through binding adapters. Bit 0x40 is the full-refresh bit and belongs to
 * each variable-keyed mask, so invalidateAll reruns all of them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Fills the view fields of the superclass card binding and keeps the dirty-bit bookkeeping that
 * decides which bindings run on each pass.
 */
public class ViewholderSubstitutionCardBindingImpl extends ViewholderSubstitutionCardBinding {

    /**
     * Null because the card layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view tagged tag_past_choice has an id but no binding expression, so mapBindings
        // finds it by id and puts it in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag_past_choice, 8);
    }
    // bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree into 9 slots: slot 0 is the root and slots 1 to 7 are
     * the tagged views. Slot 8 is the id-only view from sViewsWithIds.
     */
    public ViewholderSubstitutionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderSubstitutionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed field, slot 0, which setViewModel uses. Each cast
        // must match the slot mapBindings gave that view, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the marker tags that mapBindings used to find these views, which leaves each
        // view's tag free for other code.
        this.clSubstitutionCard.setTag(null);
        this.ivSubstitutionImage.setTag(null);
        this.rbSelectedSubstitute.setTag(null);
        this.substitutionSelected.setTag(null);
        this.tvCartPricePerQuantity.setTag(null);
        this.tvSubstitutionDescription.setTag(null);
        this.tvSubstitutionTitleOriginalPrice.setTag(null);
        this.tvSubstitutionTitlePrice.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled from its variables' values even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x40 by itself passes every variable-keyed
                // check in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means at least one group is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter and returns false for an unknown id. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (828 == variableId) {
            setIsSearchScreen((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            // A null Integer throws NullPointerException when it is unboxed for setPosition(int),
            // so this variable must not be null.
            setPosition((java.lang.Integer) variable);
        }
        else if (365 == variableId) {
            setDataModel((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the listener; it sets no dirty bit and requests no rebind.
        this.mListener = Listener;
    }
    @Override
    public void setIsSearchScreen(@Nullable java.lang.Boolean IsSearchScreen) {
        this.mIsSearchScreen = IsSearchScreen;
        synchronized(this) {
            // Bit 0x4 feeds the groups under masks 0x4d, 0x45 and 0x4c, which cover the image
            // margin and the card's start margin.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(828);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x8 only reaches mask 0x4c, the card's start margin.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x10 reaches mask 0x50, which covers every text, image, price and selection
            // binding taken from the product.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel) {
        // Stops observing the previous view model in slot 0 and observes the new one, so its later
        // property changes reach onFieldChange.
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
        // Slot 0 is the only observed field; changes on any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel, int fieldId) {
        // Field id 0 is the data binding library's id for the whole object changing, so it is
        // treated like setting a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1663) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property change returns false and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step. A setter that runs during the
            // pass then sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so that one pass works with a single set of values.
        java.lang.Boolean isSearchScreen = mIsSearchScreen;
        int position = mPosition;
        com.dornerel.mcommerce.android.model.ProductModel dataModel = mDataModel;
        com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewModel = mViewModel;
        float substitutionCardMargin = 0f;
        boolean dataModelShouldShowOriginalPrice = false;
        boolean isSearchScreenBoolean = false;
        java.lang.Double dataModelGetOriginalPrice = null;
        boolean isProActiveSubsEnabled = false;
        boolean isProActiveSubsEnabledNot = false;
        boolean singleSubstitutionScreenEnabled = false;
        java.lang.String priceContentDescription = null;
        java.lang.String radioButtonContentDescription = null;
        java.lang.String substitutionSelectButtonDescription = null;
        java.lang.String substitutionSelectedContentDescription = null;
        java.lang.String dataModelGetDescription = null;
        java.lang.String dataModelGetImageUrl = null;
        int originalPriceVisibility = 0;
        boolean dataModelIsItemSelected = false;
        boolean dataModelIsItemSelectedNot = false;
        java.lang.String dataModelGetWeightDescription = null;
        java.lang.String dataModelGetWeightString = null;
        double dataModelGetPrice = 0;
        double dataModelGetOriginalPriceUnboxed = 0;
        float positionMarginStart = 0f;
        float substitutionImageMarginStart = 0f;
        float clSubstitutionCardGetResourcesGetDimension4 = 0f;

        // Runs for a change to the view model, the search flag or the position, or for a full
        // refresh. A null flag unboxes to false.
        if ((dirtyFlags & 0x4dL) != 0) {

                // read isSearchScreen
                isSearchScreenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSearchScreen);
            // On a search screen, bit 0x1000 makes the block that starts at the 0x1000 check load
            // the pro-active flag, which the image margin needs.
            if ((dirtyFlags & 0x45L) != 0) {
                if (isSearchScreenBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Off a search screen, bit 0x20000 makes the position-based margin get computed. On a
            // search screen the card start margin is margin_0.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (isSearchScreenBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // With a null model every value keeps its default: not selected, original price
                // hidden, price 0 and null texts.
                if (dataModel != null) {
                    // read dataModel.shouldShowOriginalPrice()
                    dataModelShouldShowOriginalPrice = dataModel.shouldShowOriginalPrice();
                    // read dataModel.description
                    dataModelGetDescription = dataModel.getDescription();
                    // read dataModel.imageUrl
                    dataModelGetImageUrl = dataModel.getImageUrl();
                    // read dataModel.weightDescription
                    dataModelGetWeightDescription = dataModel.getWeightDescription();
                    // read dataModel.weightString
                    dataModelGetWeightString = dataModel.getWeightString();
                    // read dataModel.isItemSelected()
                    dataModelIsItemSelected = dataModel.isItemSelected();
                    // read dataModel.price
                    dataModelGetPrice = dataModel.getPrice();
                    // read dataModel.originalPrice
                    dataModelGetOriginalPrice = dataModel.getOriginalPrice();
                }
                if (dataModelShouldShowOriginalPrice) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // Bit 0x80 (not selected) is the only case that builds the select-button
                // description further down.
                if (dataModelIsItemSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                priceContentDescription = com.dornerel.mcommerce.android.model.ProductModelKt.getPriceContentDescription(dataModel, getRoot().getContext(), false);
                // read dataModel.shouldShowOriginalPrice() ? View.VISIBLE : View.INVISIBLE
                originalPriceVisibility = ((dataModelShouldShowOriginalPrice) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !dataModel.isItemSelected()
                dataModelIsItemSelectedNot = !dataModelIsItemSelected;
                // A null original price unboxes to 0.0.
                dataModelGetOriginalPriceUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataModelGetOriginalPrice);
                // read (dataModel.description + "; ") + (rbSelectedSubstitute.getResources().getString(R.string.radio_button))
                radioButtonContentDescription = (dataModelGetDescription + "; ") + (rbSelectedSubstitute.getResources().getString(R.string.radio_button));
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // A null view model leaves the flag false, so the select button is made not
                // clickable.
                if (viewModel != null) {
                    singleSubstitutionScreenEnabled = viewModel.isSingleSubstitutionScreenEnabled();
                }
            if ((dirtyFlags & 0x41L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProActiveSubsEnabled()
                        isProActiveSubsEnabled = viewModel.isProActiveSubsEnabled();
                    }
                    if (isProActiveSubsEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    isProActiveSubsEnabledNot = !isProActiveSubsEnabled;
                    // Pro-active substitutions give the card a vertical margin of margin_4;
                    // otherwise it gets 0.
                    substitutionCardMargin = ((isProActiveSubsEnabled) ? (clSubstitutionCard.getResources().getDimension(R.dimen.margin_4)) : (0f));
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // For example, an unselected item described as Milk fills the
                // substitution_select_button template's placeholder with Milk.
                substitutionSelectButtonDescription = java.lang.String.format(substitutionSelected.getResources().getString(R.string.substitution_select_button), dataModelGetDescription);
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                // Position 0 gets uma_margin_normal and any other position, such as 3, gets
                // uma_margin_small, so the first card starts further in.
                boolean positionIsFirst = position == 0;
                if (positionIsFirst) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                positionMarginStart = ((positionIsFirst) ? (clSubstitutionCard.getResources().getDimension(R.dimen.uma_margin_normal)) : (clSubstitutionCard.getResources().getDimension(R.dimen.uma_margin_small)));
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // Re-reads the pro-active flag, so it is also available when only the search
                    // flag changed and the 0x41 group did not run.
                    isProActiveSubsEnabled = viewModel.isProActiveSubsEnabled();
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (isProActiveSubsEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                isProActiveSubsEnabledNot = !isProActiveSubsEnabled;
        }
        // A selected item announces its plain description; an unselected one announces the
        // formatted select-button text.
        if ((dirtyFlags & 0x50L) != 0) {
                // read dataModel.isItemSelected() ? dataModel.description : substitution select button text
                substitutionSelectedContentDescription = ((dataModelIsItemSelected) ? (dataModelGetDescription) : (substitutionSelectButtonDescription));
        }
        if ((dirtyFlags & 0x45L) != 0) {

                // Only a search screen without pro-active substitutions gets uma_margin_small. For
                // example, search true with pro-active false gives uma_margin_small, and every
                // other mix gives margin_12.
                boolean smallImageMargin = isSearchScreenBoolean && isProActiveSubsEnabledNot;
                if (smallImageMargin) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                substitutionImageMarginStart = ((smallImageMargin) ? (ivSubstitutionImage.getResources().getDimension(R.dimen.uma_margin_small)) : (ivSubstitutionImage.getResources().getDimension(R.dimen.margin_12)));
        }
        if ((dirtyFlags & 0x4cL) != 0) {
                // The search screen overrides the position margin with margin_0.
                clSubstitutionCardGetResourcesGetDimension4 = ((isSearchScreenBoolean) ? (clSubstitutionCard.getResources().getDimension(R.dimen.margin_0)) : (positionMarginStart));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginVertical(this.clSubstitutionCard, substitutionCardMargin);
            // The radio button and the select button take opposite visibility, so exactly one of
            // them is shown for a given pro-active value.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rbSelectedSubstitute, isProActiveSubsEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.substitutionSelected, isProActiveSubsEnabledNot);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.clSubstitutionCard, clSubstitutionCardGetResourcesGetDimension4);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // DONUT is API level 4, so this branch runs on any device at that level or later.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                this.clSubstitutionCard.setContentDescription(dataModelGetDescription);
                this.rbSelectedSubstitute.setContentDescription(radioButtonContentDescription);
                this.substitutionSelected.setContentDescription(substitutionSelectedContentDescription);
                this.tvCartPricePerQuantity.setContentDescription(dataModelGetWeightDescription);
                this.tvSubstitutionTitleOriginalPrice.setContentDescription(priceContentDescription);
                this.tvSubstitutionTitlePrice.setContentDescription(priceContentDescription);
            }
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSubstitutionImage, dataModelGetImageUrl);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSelectedSubstitute, dataModelIsItemSelected);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.substitutionSelected, dataModelIsItemSelected);
            // The select button is enabled only while the item is not selected.
            this.substitutionSelected.setEnabled(dataModelIsItemSelectedNot);
            com.gg.uma.databinding.DataBindingAdapter.checked(this.substitutionSelected, dataModelIsItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartPricePerQuantity, dataModelGetWeightString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitutionDescription, dataModelGetDescription);
            this.tvSubstitutionTitleOriginalPrice.setVisibility(originalPriceVisibility);
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvSubstitutionTitleOriginalPrice, dataModelGetOriginalPriceUnboxed, null, true, null, false, false);
            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvSubstitutionTitlePrice, dataModelGetPrice, null, false, null, false, false);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.ivSubstitutionImage, substitutionImageMarginStart);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The click state follows only the single-substitution-screen flag, which is re-read
            // when the view model or its field 1663 changes.
            this.substitutionSelected.setClickable(singleSubstitutionScreenEnabled);
        }
        // Bit 0x40 is set only by invalidateAll, so these three text views are reset to not
        // selected only on a full refresh, including the first bind.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvCartPricePerQuantity, false);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvSubstitutionDescription, false);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvSubstitutionTitlePrice, false);
        }
    }
}
