/*
 * Binds a substitution-preference section view holder. The setters store a
 * CartSubstitutionPreferenceUiModel, a SubstitutionV2FlowViewModel, a click listener, a position
 * and a scroll-animation flag, and each one sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads only the model values the set bits
 * need, and pushes text, visibility, colours, sizes, margins and the substitution list into the
 * views. The view model is also observed, so its property changes set bits through onFieldChange.
 * Three click callbacks read the listener, model and position at click time and forward a fixed
 * action string to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so the three OnClickListener instances can route their clicks
 * back into _internalCallbackOnClick by source id.
 */
public class ViewholderSubstitutionSectionBindingImpl extends ViewholderSubstitutionSectionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 14 to 18 of the bindings array for views that carry no binding
        // expression: two barriers, the empty icon and message, and the progress dialog;
        // mapBindings fills the other slots from the layout's own views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier14, 14);
        sViewsWithIds.put(R.id.iv_empty_icon, 15);
        sViewsWithIds.put(R.id.tv_empty_message, 16);
        sViewsWithIds.put(R.id.barrier15, 17);
        sViewsWithIds.put(R.id.uma_progress_dialog, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback609;
    @Nullable
    private final android.view.View.OnClickListener mCallback610;
    @Nullable
    private final android.view.View.OnClickListener mCallback611;

    public ViewholderSubstitutionSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-element array, one slot per view index 0 to 18, which the private
        // constructor then casts into the typed view fields of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewholderSubstitutionSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model registered in
        // setViewModel, which is why onFieldChange handles only id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[18]
            , (android.view.View) bindings[12]
            );
        // Clears the tag each view carried for mapping once it has been assigned to its field.
        this.cvSubstitutionList.setTag(null);
        this.group2.setTag(null);
        this.ivSubstitutionHeaderImage.setTag(null);
        this.llProressWrapper.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is kept here from slot
        // 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbDontSubstitute.setTag(null);
        this.tvFindSubstitution.setTag(null);
        this.tvLowStockHeading.setTag(null);
        this.tvPickYourOwn.setTag(null);
        this.tvReplaceWith.setTag(null);
        this.tvSubstitutionHeaderPrice.setTag(null);
        this.tvSubstitutionHeaderQty.setTag(null);
        this.tvSubstitutionHeaderTitle.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback609 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback610 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback611 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass fills all views and attaches
        // the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings and is the only bit
                // that reattaches the click handlers, so assigning it alone is enough for a full
                // rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or observed change until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are compared against fixed values; an unknown id returns false so the caller knows
        // this layout has no such variable. A wrong object type throws ClassCastException, and a
        // null position or scroll flag throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((int) variable);
        }
        else if (1473 == variableId) {
            setShouldShowScrollAnimation((boolean) variable);
        }
        else if (365 == variableId) {
            setDataModel((com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is tested by no mask in executeBindings, so no view is refreshed; the new listener
     * is read from mListener only when a click arrives.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Like the listener bit, 0x4 refreshes no view; the position is only passed to the listener on
     * click.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls only in masks 0x59 and 0x79, so a change re-reads isProActiveSubsEnabled and
     * the list and rebinds the recycler view with the new animation flag.
     */
    public void setShouldShowScrollAnimation(boolean ShouldShowScrollAnimation) {
        this.mShouldShowScrollAnimation = ShouldShowScrollAnimation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1473);
        super.requestRebind();
    }
    /**
     * Bit 0x10 lies in masks 0x50, 0x51, 0x59 and 0x79, so a new data model refreshes header
     * texts, image, progress visibility, price and the list, but not the styling chosen from the
     * view model.
     */
    public void setDataModel(@Nullable com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    /**
     * updateRegistration observes the new view model in local slot 0 in place of the previous one,
     * so its notifications reach onFieldChange; bit 0x1 then refreshes every binding that reads
     * the view model.
     */
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel) {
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
        // Only slot 0 exists, so any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change of the whole object and maps to the same bit as a new view
        // model; id 1663 sets 0x20, which only mask 0x61 tests, so just the enabled state of the
        // three controls is refreshed.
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
        // Returning false for other property ids tells the base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock so that a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works from one set of values.
        com.gg.uma.base.listener.OnClick listener = mListener;
        int position = mPosition;
        boolean shouldShowScrollAnimation = mShouldShowScrollAnimation;
        com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel dataModel = mDataModel;
        com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewModel = mViewModel;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> dataModelCartSubsPreferenceData = null;
        java.lang.String dataModelPriceUnit = null;
        java.lang.String priceTextUnit = null;
        boolean dataModelShowProgress = false;
        boolean dataModelShowProgressNot = false;
        java.lang.String dataModelSubstitutionTitle = null;
        java.lang.String dataModelPriceDescription = null;
        java.lang.String dataModelSubstitutionImage = null;
        int dataModelProductQty = 0;
        java.lang.String quantityContentDescription = null;
        java.lang.String subsQtyText = null;
        double dataModelProductPrice = 0.0;
        boolean viewModelIsProActiveSubsEnabled = false;
        boolean viewModelIsProActiveSubsEnabledNot = false;
        boolean viewModelIsSingleSubstitutionScreenEnabled = false;
        int headerPriceTextColor = 0;
        int headerTitleMaxLines = 0;
        int headerTitleTextColor = 0;
        float headerTitleTextSize = 0.0f;
        float headerTitleMarginStart = 0.0f;
        float headerPriceTextSize = 0.0f;
        float dividerTopMargin = 0.0f;
        float dontSubstituteTopMargin = 0.0f;

        // Mask 0x59 groups the inputs read below: view model 0x1, scroll flag 0x8, data model 0x10
        // and full invalidation 0x40.
        if ((dirtyFlags & 0x59L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                // With a null data model the defaults stand: progress false, so the list shows and
                // the progress wrapper hides; texts and image null; quantity 0.
                if (dataModel != null) {
                    // read dataModel.showProgress
                    dataModelShowProgress = dataModel.getShowProgress();
                    // read dataModel.substitutionTitle
                    dataModelSubstitutionTitle = dataModel.getSubstitutionTitle();
                    // read dataModel.priceDescription
                    dataModelPriceDescription = dataModel.getPriceDescription();
                    // read dataModel.productQty
                    dataModelProductQty = dataModel.getProductQty();
                    // read dataModel.substitutionImage
                    dataModelSubstitutionImage = dataModel.getSubstitutionImage();
                }
                // read !dataModel.showProgress
                dataModelShowProgressNot = !dataModelShowProgress;
                // read @string/quantity
                quantityContentDescription = tvSubstitutionHeaderQty.getResources().getString(R.string.quantity, dataModelProductQty);
                // read @string/subs_qty
                subsQtyText = tvSubstitutionHeaderQty.getResources().getString(R.string.subs_qty, dataModelProductQty);
            }
            // The price also depends on the view model bit, because whether a unit is shown with
            // it follows the pro-active flag.
            if ((dirtyFlags & 0x51L) != 0) {
                // read dataModel.productPrice
                dataModelProductPrice = safeUnbox((dataModel != null) ? dataModel.getProductPrice() : null);
            }
        }
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // Read under mask 0x61, which also includes bit 0x20 from the view model's
                // observed property 1663.
                if (viewModel != null) {
                    // read viewModel.isSingleSubstitutionScreenEnabled
                    viewModelIsSingleSubstitutionScreenEnabled = viewModel.isSingleSubstitutionScreenEnabled();
                }
            }
            if ((dirtyFlags & 0x59L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isProActiveSubsEnabled
                    viewModelIsProActiveSubsEnabled = viewModel.isProActiveSubsEnabled();
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(viewModelIsProActiveSubsEnabled) {
                            dirtyFlags |= 0x1545500L;
                    }
                    else {
                            dirtyFlags |= 0xaa2a80L;
                    }
                }
                // Bit 0x8000 is added when pro-active substitution is off, the only case in which
                // the price unit is read and shown.
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelIsProActiveSubsEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // All styling below switches on the same flag: when true, the title allows 2 lines
                // in uma_neutral_n700 at small_card_label_text_size with margin_12, and the
                // divider and the don't-substitute button use uma_margin_normal; when false, the
                // title is one line in uma_primary_2 at sub_head_text_size with uma_margin_small,
                // and the top margins use margin_8.
                if((dirtyFlags & 0x41L) != 0) {
                    // read !viewModel.isProActiveSubsEnabled
                    viewModelIsProActiveSubsEnabledNot = !viewModelIsProActiveSubsEnabled;
                    // read viewModel.isProActiveSubsEnabled ? @color/uma_neutral_n700 : @color/uma_primary_2
                    headerPriceTextColor = ((viewModelIsProActiveSubsEnabled) ? (getColorFromResource(tvSubstitutionHeaderPrice, R.color.uma_neutral_n700)) : (getColorFromResource(tvSubstitutionHeaderPrice, R.color.uma_primary_2)));
                    // read viewModel.isProActiveSubsEnabled ? 2 : 1
                    headerTitleMaxLines = ((viewModelIsProActiveSubsEnabled) ? (2) : (1));
                    // read viewModel.isProActiveSubsEnabled ? @color/uma_neutral_n700 : @color/uma_primary_2
                    headerTitleTextColor = ((viewModelIsProActiveSubsEnabled) ? (getColorFromResource(tvSubstitutionHeaderTitle, R.color.uma_neutral_n700)) : (getColorFromResource(tvSubstitutionHeaderTitle, R.color.uma_primary_2)));
                    // read viewModel.isProActiveSubsEnabled ? @dimen/small_card_label_text_size : @dimen/sub_head_text_size
                    headerTitleTextSize = ((viewModelIsProActiveSubsEnabled) ? (tvSubstitutionHeaderTitle.getResources().getDimension(R.dimen.small_card_label_text_size)) : (tvSubstitutionHeaderTitle.getResources().getDimension(R.dimen.sub_head_text_size)));
                    // read viewModel.isProActiveSubsEnabled ? @dimen/margin_12 : @dimen/uma_margin_small
                    headerTitleMarginStart = tvSubstitutionHeaderTitle.getResources().getDimension((viewModelIsProActiveSubsEnabled) ? (R.dimen.margin_12) : (R.dimen.uma_margin_small));
                    // read viewModel.isProActiveSubsEnabled ? @dimen/small_card_label_text_size : @dimen/sub_head_text_size
                    headerPriceTextSize = ((viewModelIsProActiveSubsEnabled) ? (tvSubstitutionHeaderPrice.getResources().getDimension(R.dimen.small_card_label_text_size)) : (tvSubstitutionHeaderPrice.getResources().getDimension(R.dimen.sub_head_text_size)));
                    // read viewModel.isProActiveSubsEnabled ? @dimen/uma_margin_normal : @dimen/margin_8
                    dividerTopMargin = ((viewModelIsProActiveSubsEnabled) ? (viewDivider.getResources().getDimension(R.dimen.uma_margin_normal)) : (viewDivider.getResources().getDimension(R.dimen.margin_8)));
                    // read viewModel.isProActiveSubsEnabled ? @dimen/uma_margin_normal : @dimen/margin_8
                    dontSubstituteTopMargin = ((viewModelIsProActiveSubsEnabled) ? (rbDontSubstitute.getResources().getDimension(R.dimen.uma_margin_normal)) : (rbDontSubstitute.getResources().getDimension(R.dimen.margin_8)));
                }
                // The list depends on the pro-active flag, so it is re-read whenever the view
                // model, data model or scroll flag changes; with a null data model it stays null.
                if (dataModel != null) {
                    // read dataModel.getCartSubsPreferenceData(viewModel.isProActiveSubsEnabled)
                    dataModelCartSubsPreferenceData = dataModel.getCartSubsPreferenceData(viewModelIsProActiveSubsEnabled);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // Example: a new data model with the flag false gives bits 0x10 and 0x8000, so the
            // unit is read and becomes priceTextUnit; with the flag true the unit is skipped and
            // priceTextUnit is null.
            if (dataModel != null) {
                // read dataModel.priceUnit
                dataModelPriceUnit = dataModel.getPriceUnit();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // read viewModel.isProActiveSubsEnabled ? null : dataModel.priceUnit
            priceTextUnit = ((viewModelIsProActiveSubsEnabled) ? (null) : (dataModelPriceUnit));
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 4
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cvSubstitutionList, dataModelShowProgressNot);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSubstitutionHeaderImage, dataModelSubstitutionImage);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.llProressWrapper, dataModelShowProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitutionHeaderQty, subsQtyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitutionHeaderTitle, dataModelSubstitutionTitle);
            // The price uses the model's price description, and the quantity uses the quantity
            // string rather than the displayed subs_qty text.
            if (getBuildSdkInt() >= 4) {
                this.tvSubstitutionHeaderPrice.setContentDescription(dataModelPriceDescription);
                this.tvSubstitutionHeaderQty.setContentDescription(quantityContentDescription);
            }
        }
        // Reruns on any change to the view model, data model or scroll flag, or on invalidation,
        // passing the list, the view model, a constant false and the scroll flag.
        if ((dirtyFlags & 0x59L) != 0) {
            // api target 1
            com.gg.uma.databinding.DataBindingAdapter.setCartSubstitutionListItemRecyclerViewProperties(this.cvSubstitutionList, dataModelCartSubsPreferenceData, viewModel, false, shouldShowScrollAnimation);
        }
        // Pro-active mode shows group2, the low-stock heading, pick-your-own, replace-with and the
        // quantity text, and hides find-substitution, which uses the negated flag.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group2, viewModelIsProActiveSubsEnabled);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.rbDontSubstitute, dontSubstituteTopMargin);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvFindSubstitution, viewModelIsProActiveSubsEnabledNot);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvLowStockHeading, viewModelIsProActiveSubsEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvPickYourOwn, viewModelIsProActiveSubsEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvReplaceWith, viewModelIsProActiveSubsEnabled);
            this.tvSubstitutionHeaderPrice.setTextColor(headerPriceTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSubstitutionHeaderPrice, headerPriceTextSize);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSubstitutionHeaderQty, viewModelIsProActiveSubsEnabled);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.tvSubstitutionHeaderTitle, headerTitleMarginStart);
            this.tvSubstitutionHeaderTitle.setMaxLines(headerTitleMaxLines);
            this.tvSubstitutionHeaderTitle.setTextColor(headerTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSubstitutionHeaderTitle, headerTitleTextSize);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.viewDivider, dividerTopMargin);
        }
            // Bit 0x20 arrives here without 0x1, so only these enabled states follow the observed
            // property while the styling above stays untouched.
            if((dirtyFlags & 0x61L) != 0) {
                rbDontSubstitute.setEnabled(viewModelIsSingleSubstitutionScreenEnabled);
                tvFindSubstitution.setEnabled(viewModelIsSingleSubstitutionScreenEnabled);
                tvPickYourOwn.setEnabled(viewModelIsSingleSubstitutionScreenEnabled);
            }
        // The callbacks are final, so the debounced click handlers and button announcements are
        // attached only on a pass that follows invalidateAll, such as the first pass after
        // construction.
        if((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.rbDontSubstitute, mCallback610);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvFindSubstitution, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvFindSubstitution, mCallback611);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvPickYourOwn, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvPickYourOwn, mCallback609);
        }
            // Runs after view model or data model changes, so the price follows both the product
            // price and the flag that decides whether a unit is shown.
            if((dirtyFlags & 0x51L) != 0) {
                // api target 1
                    com.gg.uma.databinding.DataBindingAdapter.setPriceTextForValue(this.tvSubstitutionHeaderPrice, dataModelProductPrice, priceTextUnit, false, null, false, false);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 3 send the same action string and differ only in the clicked view passed
        // last; case 2 sends the don't-substitute action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dataModel
                com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel dataModel = mDataModel;
                // position
                int position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // A click with no listener set is ignored; the model, which may be null, and the
                // position are those current at click time.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClick(dataModel, position, "SUBSTITUTION_OTHER_OPTIONS", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // position
                int position = mPosition;
                // dataModel
                com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel dataModel = mDataModel;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClick(dataModel, position, "DONT_SUBSTITUTION_CLICKED", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // dataModel
                com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel dataModel = mDataModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(dataModel, position, "SUBSTITUTION_OTHER_OPTIONS", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
