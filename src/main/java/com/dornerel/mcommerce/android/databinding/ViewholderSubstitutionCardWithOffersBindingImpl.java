/*
 * Binds a product substitution card: it turns the row's product model, view model, search-screen
 * flag and position into text, image, prices, margins, selection state and accessibility labels.
 * Setters store a variable, set its bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits in one locked step and reapplies only the views whose inputs
 * changed. The view model is also observed, so its own property changes set bits through
 * onFieldChange. Bits above 0x40 are set only inside executeBindings, to record which side of a
 * condition this pass took.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderSubstitutionCardWithOffersBindingImpl extends ViewholderSubstitutionCardWithOffersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views looked up by id to binding slots 8 and 9; mapBindings fills the remaining
     * slots from the layout's other bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag_past_choice, 8);
        sViewsWithIds.put(R.id.offersView, 9);
    }

    public ViewholderSubstitutionCardWithOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9, the highest slot being offersView at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewholderSubstitutionCardWithOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by mapBindings, for example slot 1 is the radio button and slot 7
        // the selection button; 1 local field is reserved for observing the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.mcommerce.android.customviews.UMACouponSubstitutionView) bindings[9]
            , (android.widget.RadioButton) bindings[1]
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; tagPastChoice and offersView
        // are found by id and are not cleared here.
        this.clSubstitutionCard.setTag(null);
        this.ivSubstitutionImage.setTag(null);
        this.rbSelectedSubstitute.setTag(null);
        this.substitutionSelected.setTag(null);
        this.tvCartPricePerQuantity.setTag(null);
        this.tvSubstitutionDescription.setTag(null);
        this.tvSubstitutionTitleOriginalPrice.setTag(null);
        this.tvSubstitutionTitlePrice.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is the bind-everything bit: every
                // mask tested in executeBindings includes it, apart from the internal branch bits
                // such as 0x400, 0x20000 and 0x40000.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException, and the position path unboxes, so a null position throws. Ids this
        // layout does not declare return false.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (828 == variableId) {
            setIsSearchScreen((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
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
        // Only stored: no dirty bit or rebind follows, and executeBindings never reads mListener.
        mListener = Listener;
    }
    @Override
    public void setIsSearchScreen(@Nullable java.lang.Boolean IsSearchScreen) {
        this.mIsSearchScreen = IsSearchScreen;
        synchronized(this) {
            // Bit 0x4 feeds the masks 0x4d, 0x45 and 0x4c, which recompute the start margins of
            // the card and the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(828);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x8 falls only in the masks 0x4d and 0x4c, so a new position recomputes just the
            // card's start margin.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x10 drives every 0x50 block: text, image, prices, checked state and content
            // descriptions.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel) {
        // Registers the view model as observed field 0 before storing it, so onFieldChange
        // receives its property changes; passing null drops the observer of the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reaches the masks 0x41, 0x61 and 0x4d, so both view model flags are read
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the view model, is observed; returning true makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel, int fieldId) {
        // 0 marks a change of the whole view model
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
        // Any other property id is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsSearchScreen = mIsSearchScreen;
        int Position = mPosition;
        java.lang.String DataModelPriceContentDescriptionGlobalMContext = null;
        com.dornerel.mcommerce.android.model.ProductModel DataModel = mDataModel;
        com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel = mViewModel;
        boolean viewModelProActiveSubsEnabled = false;
        boolean viewModelProActiveSubsEnabledNot = false;
        boolean viewModelSingleSubstitutionScreenEnabled = false;
        boolean isSearchScreenSafeUnbox = false;
        java.lang.String dataModelWeightDescription = null;
        boolean dataModelIsItemSelected = false;
        boolean dataModelIsItemSelectedNot = false;
        java.lang.Double DataModelOriginalPrice = null;
        double dataModelOriginalPriceSafeUnbox = 0.0;
        int dataModelOriginalPriceVisibility = 0;
        java.lang.String substitutionSelectedContentDescription = null;
        java.lang.String rbSelectedSubstituteContentDescription = null;
        java.lang.String dataModelWeightString = null;
        java.lang.String dataModelImageUrl = null;
        boolean dataModelShouldShowOriginalPrice = false;
        float clSubstitutionCardMarginVertical = 0.0f;
        float positionMarginStart = 0.0f;
        float clSubstitutionCardMarginZero = 0.0f;
        float clSubstitutionCardMarginStart = 0.0f;
        float ivSubstitutionImageMarginStart = 0.0f;
        double dataModelPrice = 0.0;
        java.lang.String dataModelDescription = null;

        // 0x4d is 0x40|0x8|0x4|0x1, so a full pass or a change of position, search flag or view
        // model needs the unboxed search flag.
        if ((dirtyFlags & 0x4dL) != 0) {
            // read isSearchScreen
            isSearchScreenSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(IsSearchScreen);
            // On a search screen 0x400 is recorded, and it later forces a read of the proactive
            // flag even when the view model itself did not change.
            if((dirtyFlags & 0x45L) != 0) {
                if(isSearchScreenSafeUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Records 0x40000 (search screen, zero margin) or 0x20000 (position-based margin), so
            // that below only the needed dimension is loaded.
            if((dirtyFlags & 0x4cL) != 0) {
                if(isSearchScreenSafeUnbox) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }


        if ((dirtyFlags & 0x50L) != 0) {

                // With a null model every local keeps its default: null strings, 0.0 prices and
                // unselected.
                if (DataModel != null) {
                    // read DataModel.shouldShowOriginalPrice
                    dataModelShouldShowOriginalPrice = DataModel.shouldShowOriginalPrice();
                    // read DataModel.description
                    dataModelDescription = DataModel.getDescription();
                    // read DataModel.imageUrl
                    dataModelImageUrl = DataModel.getImageUrl();
                    // read DataModel.weightDescription
                    dataModelWeightDescription = DataModel.getWeightDescription();
                    // read DataModel.weightString
                    dataModelWeightString = DataModel.getWeightString();
                    // read DataModel.isItemSelected
                    dataModelIsItemSelected = DataModel.isItemSelected();
                    // read DataModel.price
                    dataModelPrice = DataModel.getPrice();
                    // read DataModel.originalPrice
                    DataModelOriginalPrice = DataModel.getOriginalPrice();
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(dataModelShouldShowOriginalPrice) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(dataModelIsItemSelected) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read DataModel.getPriceContentDescription(context, false)
                DataModelPriceContentDescriptionGlobalMContext = com.dornerel.mcommerce.android.model.ProductModelKt.getPriceContentDescription(DataModel, getRoot().getContext(), false);

                // read dataModelShouldShowOriginalPrice ? View.VISIBLE : View.GONE
                dataModelOriginalPriceVisibility = ((dataModelShouldShowOriginalPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !DataModel.isItemSelected
                dataModelIsItemSelectedNot = !dataModelIsItemSelected;
                // read DataModel.isItemSelected ? @string/fp_selected : @string/select
                substitutionSelectedContentDescription = substitutionSelected.getResources().getString((dataModelIsItemSelected) ? (R.string.fp_selected) : (R.string.select));
                // read DataModel.originalPrice, unboxed
                dataModelOriginalPriceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(DataModelOriginalPrice);
                // read DataModel.getDescription() + "; " + @string/radio_button
                rbSelectedSubstituteContentDescription = dataModelDescription + "; " + rbSelectedSubstitute.getResources().getString(R.string.radio_button);
        }

        // 0x61 is a full pass, a replaced view model, or a change to its property 1663.
        if ((dirtyFlags & 0x61L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.isSingleSubstitutionScreenEnabled()
                    viewModelSingleSubstitutionScreenEnabled = ViewModel.isSingleSubstitutionScreenEnabled();
                }

            // 0x41 leaves out the single-property bit 0x20, so that change reloads neither the
            // proactive flag nor the margins.
            if((dirtyFlags & 0x41L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.isProActiveSubsEnabled()
                    viewModelProActiveSubsEnabled = ViewModel.isProActiveSubsEnabled();
                }
                if(viewModelProActiveSubsEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read !viewModel.isProActiveSubsEnabled()
                viewModelProActiveSubsEnabledNot = !viewModelProActiveSubsEnabled;
                // read viewModel.isProActiveSubsEnabled() ? clSubstitutionCard.getResources().getDimension(R.dimen.margin_4) : 0
                clSubstitutionCardMarginVertical = viewModelProActiveSubsEnabled ? clSubstitutionCard.getResources().getDimension(R.dimen.margin_4) : 0.0f;
            }
        }

        // Set only on the non-search branch; example: position 0 uses uma_margin_normal, and
        // position 3 uses uma_margin_small.
        if ((dirtyFlags & 0x20000L) != 0) {
            if(Position == 0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
                // read Position == 0 ? @dimen/uma_margin_normal : @dimen/uma_margin_small
                positionMarginStart = clSubstitutionCard.getResources().getDimension((Position == 0) ? (R.dimen.uma_margin_normal) : (R.dimen.uma_margin_small));
        }

        // On a search screen the image margin depends on the proactive flag, so the flag is read
        // here even when only the search flag changed and the 0x41 block was skipped.
        if ((dirtyFlags & 0x400L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isProActiveSubsEnabled()
                    viewModelProActiveSubsEnabled = ViewModel.isProActiveSubsEnabled();
                }
            if((dirtyFlags & 0x41L) != 0) {
                if(viewModelProActiveSubsEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read !ViewModel.isProActiveSubsEnabled()
                viewModelProActiveSubsEnabledNot = !viewModelProActiveSubsEnabled;
        }

        // Example: on a search screen with proactive off, the image start margin is
        // uma_margin_small; with proactive on, or off the search screen, it is margin_12.
        if ((dirtyFlags & 0x45L) != 0) {
                    // read isSearchScreen ? !viewModel.isProActiveSubsEnabled() : false
                    boolean useSmallImageMargin = isSearchScreenSafeUnbox ? viewModelProActiveSubsEnabledNot : false;
                    if(useSmallImageMargin) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                    // read ivSubstitutionImage.getResources().getDimension(useSmallImageMargin ? R.dimen.uma_margin_small : R.dimen.margin_12)
                    ivSubstitutionImageMarginStart = ivSubstitutionImage.getResources().getDimension(useSmallImageMargin ? R.dimen.uma_margin_small : R.dimen.margin_12);
        }
        // Loaded only on the search-screen branch, where the card's start margin is margin_0.
        if ((dirtyFlags & 0x40000L) != 0) {
                    // read clSubstitutionCard.getResources().getDimension(R.dimen.margin_0)
                    clSubstitutionCardMarginZero = clSubstitutionCard.getResources().getDimension(R.dimen.margin_0);
        }

        if ((dirtyFlags & 0x4cL) != 0) {
            // read isSearchScreen ? clSubstitutionCard.getResources().getDimension(R.dimen.margin_0) : position based margin
            clSubstitutionCardMarginStart = isSearchScreenSafeUnbox ? clSubstitutionCardMarginZero : positionMarginStart;

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.clSubstitutionCard, clSubstitutionCardMarginStart);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // Content descriptions are set only on API level 4 and above; the other bindings
                // in this block run regardless.
                if (getBuildSdkInt() >= 4) {
                    clSubstitutionCard.setContentDescription(dataModelDescription);
                    rbSelectedSubstitute.setContentDescription(rbSelectedSubstituteContentDescription);
                    substitutionSelected.setContentDescription(substitutionSelectedContentDescription);
                    tvCartPricePerQuantity.setContentDescription(dataModelWeightDescription);
                    tvSubstitutionTitleOriginalPrice.setContentDescription(DataModelPriceContentDescriptionGlobalMContext);
                    tvSubstitutionTitlePrice.setContentDescription(DataModelPriceContentDescriptionGlobalMContext);
                }

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSubstitutionImage, dataModelImageUrl);
            // The radio button and the selection button both follow isItemSelected; the selection
            // button is also disabled once the item is selected.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSelectedSubstitute, dataModelIsItemSelected);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.substitutionSelected, dataModelIsItemSelected);
                        // read !DataModel.isItemSelected()
                        this.substitutionSelected.setEnabled(dataModelIsItemSelectedNot);
                    com.gg.uma.databinding.DataBindingAdapter.checked(this.substitutionSelected, dataModelIsItemSelected);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartPricePerQuantity, dataModelWeightString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitutionDescription, dataModelDescription);
            this.tvSubstitutionTitleOriginalPrice.setVisibility(dataModelOriginalPriceVisibility);

            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvSubstitutionTitleOriginalPrice,
                    dataModelOriginalPriceSafeUnbox,
                    null,
                    true,
                    null,
                    false,
                    false);

            com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvSubstitutionTitlePrice,
                    dataModelPrice,
                    null,
                    false,
                    null,
                    false,
                    false);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setLayoutMarginVertical(this.clSubstitutionCard, clSubstitutionCardMarginVertical);
            // The radio button and the selection button receive opposite values of the proactive
            // flag.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rbSelectedSubstitute, viewModelProActiveSubsEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.substitutionSelected, viewModelProActiveSubsEnabledNot);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.ivSubstitutionImage, ivSubstitutionImageMarginStart);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Clickable only when the single-substitution screen is enabled; a null view model
            // leaves it false.
            this.substitutionSelected.setClickable(viewModelSingleSubstitutionScreenEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only when 0x40 is set, which invalidateAll does, resetting three text views to
            // unselected; a later change to the data model alone does not repeat it.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvCartPricePerQuantity, false);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvSubstitutionDescription, false);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvSubstitutionTitlePrice, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
