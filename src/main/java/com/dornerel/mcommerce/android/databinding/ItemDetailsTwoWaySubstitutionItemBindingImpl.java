/*
 * Binds one substitution row of an item-details list. It fills the original-item views and the
 * replacement list from an ItemDetailsSubstitutionsUiModel, and routes five click sources back to
 * a listener or a view model. Each setter stores its variable, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The two view models are registered as observed objects, so their change
 * events come back through onFieldChange and set the same bits. Clicks arrive in
 * _internalCallbackOnClick with a source id from 1 to 5 and read the fields current at click time,
 * not values captured during binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ItemDetailsTwoWaySubstitutionItemBindingImpl extends ItemDetailsTwoWaySubstitutionItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids to their slots, 21 to 25, in the bindings array so that mapBindings can
     * place those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.substituteImage, 21);
        sViewsWithIds.put(R.id.substituteLine, 22);
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.leftMargin, 24);
        sViewsWithIds.put(R.id.rightMargin, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0 and 10 are not passed to the base constructor, so this class keeps the root layout
     * and this Group itself; the Group's visibility follows showSubstitutedWith.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    // variables
    private final android.view.View.OnClickListener mCallback641;
    /**
     * These listeners are final and built once in the constructor, so the same objects stay
     * attached across every rebind.
     */
    private final android.view.View.OnClickListener mCallback642;
    private final android.view.View.OnClickListener mCallback643;
    private final android.view.View.OnClickListener mCallback639;
    private final android.view.View.OnClickListener mCallback640;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's views into a 26-slot array (indices 0 to 25), which the private
     * constructor then casts into typed fields.
     */
    public ItemDetailsTwoWaySubstitutionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the count of observed local fields, matching the two ids later given to
     * updateRegistration (0 for the item-details view model, 1 for the activity view model).
     */
    private ItemDetailsTwoWaySubstitutionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            );
        // Tags are cleared on each view that mapBindings located, while the root instead receives
        // this binding through setRootTag below.
        this.btnApprove.setTag(null);
        this.imageButtonDecline.setTag(null);
        this.imageButtonTwoWayChat.setTag(null);
        this.itemNameQty.setTag(null);
        this.itemNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.originalItemClickView.setTag(null);
        this.originalItemImage.setTag(null);
        this.originalItemPrice.setTag(null);
        this.originalItemPriceQuantityAda.setTag(null);
        this.recyclerViewReplacementItem.setTag(null);
        this.substituteTextView.setTag(null);
        this.textDoNotSub.setTag(null);
        this.textTwoWayChat.setTag(null);
        this.tvSubstitutionApproved.setTag(null);
        this.tvSubtitle.setTag(null);
        this.viewDeclineClick.setTag(null);
        this.viewDivider.setTag(null);
        this.viewProductClick.setTag(null);
        this.viewTwoWayChatClick.setTag(null);
        // Storing the binding on the root lets a later lookup on the same view find this instance.
        setRootTag(root);
        // listeners
        mCallback641 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback642 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback643 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback639 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback640 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; without it no view would be filled until some setter ran.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x20, the one-time setup flag. The masks 0x24 and 0x25 both contain
     * 0x20, so the next executeBindings also refreshes every model-driven view and the replacement
     * list. No setter ever sets 0x20, so the listener setup block runs only after a call here.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is always read and written under this object's monitor, shared with the
        // setters and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. executeBindings resets the bits to 0, so this becomes
     * false once a bind has run and no setter has fired since.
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
     * Sends a variable id to its typed setter and returns false for ids this layout does not
     * declare, leaving that call a no-op. A known id given an object of the wrong type fails at
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else if (856 == variableId) {
            setItemDetailsViewModel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass reread every model property and the replacement list. The model
     * is not registered for observation, so changes inside the same model object show only after
     * this setter or invalidateAll runs again.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's own property, separately from the rebind request
        // that follows.
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * No block of executeBindings tests bit 0x8, so no view is rewritten; the stored listener is
     * read only when a click arrives for sources 2 to 5.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Registering as local field 0 starts observing the new view model and drops the previous one,
     * so its change events reach onFieldChange as case 0. Bit 0x1 affects only the 0x25 block,
     * which rebinds the replacement list with this view model.
     */
    @Override
    public void setItemDetailsViewModel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel ItemDetailsViewModel) {
        updateRegistration(0, ItemDetailsViewModel);
        this.mItemDetailsViewModel = ItemDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(856);
        super.requestRebind();
    }
    /**
     * Position triggers no view update because bit 0x10 is never tested; it is read only by click
     * source 1 when opening product details.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Observed as local field 1. executeBindings never tests bit 0x2, so this view model is used
     * only at click time by source 1.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Dispatches change events from the observed objects by the local field id given to
     * updateRegistration. Any other id returns false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailsViewModel((com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this view model dirty and returns true; events carrying any other
     * property id are ignored.
     */
    private boolean onChangeItemDetailsViewModel(com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel ItemDetailsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the activity view model: fieldId 0 sets bit 0x2 and returns true, although no
     * block of executeBindings reads that bit.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the bits and reads each model property once into locals, then runs three blocks
     * keyed by masks: 0x20 for one-time listener setup, 0x24 for model-driven views, and 0x25 for
     * the replacement list. Example: after only setItemDetailsViewModel the bits are 0x1. 0x1 &
     * 0x24 is 0, so only the replacement list is rebound, with the items reread from the current
     * model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing at the start means a setter that runs during this pass sets fresh bits, and the
        // next pass handles them instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so that one pass works on a single consistent set of
        // values even if a setter replaces a field meanwhile.
        com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
        boolean modelShowApproveSubCTA = false;
        boolean modelWasApproved = false;
        java.util.List<com.gg.uma.base.BaseUiModel> modelReplacementItems = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelSubstitutionPreference = 0;
        float tvSubtitleAndroidDimenMargin_8 = 0f;
        boolean modelWasApproved1 = false;
        com.gg.uma.base.listener.OnClickAction listener = mListener;
        com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel itemDetailsViewModel = mItemDetailsViewModel;
        boolean modelIsMinimalPDPEnabled = false;
        java.lang.Object modelContentDescriptionForPriceQuantity = null;
        boolean modelIsFirstItem = false;
        int modelVisibilityGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsMinimalPDPEnabled = false;
        java.lang.String modelDisplayQuantity = null;
        java.lang.String modelSubstituteItemTotalFormat = null;
        boolean modelShowTwoWayChatIcon = false;
        java.lang.String modelOriginalItemDescription = null;
        java.lang.String modelSubsText = null;
        boolean modelShowApprovedText = false;
        java.lang.Boolean modelIsMinimalPDPEnabled1 = null;
        java.lang.Integer modelSubstitutionPreference = null;
        java.lang.String modelOriginalImageUrl = null;
        boolean modelPriceVisibility = false;
        java.lang.String modelContentDescriptionForNormalItem = null;
        boolean modelShowSubstitutedWith = false;
        java.lang.String modelContentDescriptionForMinimalPDPClick = null;
        boolean modelNavigateToPDP = false;
        boolean modelShowSubTitle = false;

        // 0x25 is the model bit, the item-details view model bit and the setup bit together; the
        // replacement list depends on both the model and that view model.
        if ((dirtyFlags & 0x25L) != 0) {

            // Every property is first reset to its default. A null model therefore leaves every
            // boolean false and every text null for the views below.
            if ((dirtyFlags & 0x24L) != 0) {
                    // read model.reviewedSubstitution
                    modelWasApproved = false;
                    // read model.contentDescriptionForNormalItem
                    modelContentDescriptionForNormalItem = null;

                    // read model.firstItem
                    modelIsFirstItem = false;
                    // read model.minimalPDPEnabled
                    modelIsMinimalPDPEnabled1 = null;
                    // read model.substituteItemTotalFormat
                    modelSubstituteItemTotalFormat = null;
                    // read model.showSubTitle
                    modelShowSubTitle = false;
                    // read model.priceVisibility
                    modelPriceVisibility = false;
                    // read model.contentDescriptionForPriceQuantity
                    modelContentDescriptionForPriceQuantity = null;
                    // read model.showApproveSubCTA
                    modelShowApproveSubCTA = false;
                    // read model.navigateToPDP
                    modelNavigateToPDP = false;
                    // read model.showTwoWayChatIcon
                    modelShowTwoWayChatIcon = false;
                    // read model.originalItemDescription
                    modelOriginalItemDescription = null;
                    // read model.showApprovedText
                    modelShowApprovedText = false;
                    // read model.showSubstitutedWith
                    modelShowSubstitutedWith = false;
                    // read model.originalImageUrl
                    modelOriginalImageUrl = null;
                    // read model.substitutionPreference
                    modelSubstitutionPreference = null;
                    // read model.contentDescriptionForMinimalPDPClick
                    modelContentDescriptionForMinimalPDPClick = null;
                    // read model.subsText
                    modelSubsText = null;
                    // read model.getDisplayQuantity()
                    modelDisplayQuantity = null;
                // A non-null model overwrites the defaults. isMinimalPDPEnabled and
                // getSubstitutionPreference return boxed values that may be null, and safeUnbox
                // below turns null into false and 0.
                if (model != null) {
                    // read model.reviewedSubstitution
                    modelWasApproved = model.isReviewedSubstitution();
                    // read model.contentDescriptionForNormalItem
                    modelContentDescriptionForNormalItem = model.getContentDescriptionForNormalItem();

                    // read model.firstItem
                    modelIsFirstItem = model.isFirstItem();
                    // read model.minimalPDPEnabled
                    modelIsMinimalPDPEnabled1 = model.isMinimalPDPEnabled();
                    // read model.substituteItemTotalFormat
                    modelSubstituteItemTotalFormat = model.getSubstituteItemTotalFormat();
                    // read model.showSubTitle
                    modelShowSubTitle = model.showSubTitle();
                    // read model.priceVisibility
                    modelPriceVisibility = model.priceVisibility();
                    // read model.contentDescriptionForPriceQuantity
                    modelContentDescriptionForPriceQuantity = model.getContentDescriptionForPriceQuantity();
                    // read model.showApproveSubCTA
                    modelShowApproveSubCTA = model.showApproveSubCTA();
                    // read model.navigateToPDP
                    modelNavigateToPDP = model.navigateToPDP();
                    // read model.showTwoWayChatIcon
                    modelShowTwoWayChatIcon = model.showTwoWayChatIcon();
                    // read model.originalItemDescription
                    modelOriginalItemDescription = model.getOriginalItemDescription();
                    // read model.showApprovedText
                    modelShowApprovedText = model.showApprovedText();
                    // read model.showSubstitutedWith
                    modelShowSubstitutedWith = model.showSubstitutedWith();
                    // read model.originalImageUrl
                    modelOriginalImageUrl = model.getOriginalImageUrl();
                    // read model.substitutionPreference
                    modelSubstitutionPreference = model.getSubstitutionPreference();
                    // read model.contentDescriptionForMinimalPDPClick
                    modelContentDescriptionForMinimalPDPClick = model.getContentDescriptionForMinimalPDPClick();
                    // read model.subsText
                    modelSubsText = model.getSubsText();
                    // read model.getDisplayQuantity()
                    modelDisplayQuantity = model.getDisplayQuantity();
                }


                if((dirtyFlags & 0x24L) != 0) {
                    // isFirstItem also drives the values computed next. The first row gets an
                    // INVISIBLE divider and a margin_0 top margin on the subtitle; any later row
                    // gets a VISIBLE divider and margin_8.
                    if(modelIsFirstItem) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }
                    // read !model.reviewedSubstitution
                    modelWasApproved1 = !modelWasApproved;
                    // read model.firstItem ? View.INVISIBLE : View.VISIBLE
                    modelVisibilityGone = ((modelIsFirstItem) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read model.firstItem ? @dimen/margin_0 : @dimen/margin_8
                    tvSubtitleAndroidDimenMargin_8 = ((modelIsFirstItem) ? (tvSubtitle.getResources().getDimension(R.dimen.margin_0)) : (tvSubtitle.getResources().getDimension(R.dimen.margin_8)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isMinimalPDPEnabled)
                    modelIsMinimalPDPEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelIsMinimalPDPEnabled1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.getSubstitutionPreference())
                    androidxDatabindingViewDataBindingSafeUnboxModelSubstitutionPreference = androidx.databinding.ViewDataBinding.safeUnbox(modelSubstitutionPreference);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(model.isMinimalPDPEnabled)
                    androidxDatabindingViewDataBindingSafeUnboxModelIsMinimalPDPEnabled = !modelIsMinimalPDPEnabled;
            }
            // read model.getReplacementItems()
            if (model != null) {
                // Read whenever 0x25 matches, including a pass caused only by the item-details
                // view model, because the list adapter needs both values.
                modelReplacementItems = model.getReplacementItems();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Click listeners and fixed attributes are attached once here: btnApprove takes source
            // 3 directly, and the decline area takes source 5 directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnApprove, mCallback641);
            com.gg.uma.databinding.DataBindingAdapter.setEllipsizeOrderDetails(this.itemNameTextView, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewDeclineClick, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.viewDeclineClick, mCallback643);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewProductClick, true);
            // The product area (source 2) and the chat area (source 4) take their callbacks
            // through setClickWithDebouncer instead of a plain click listener.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewProductClick, mCallback640);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewTwoWayChatClick, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewTwoWayChatClick, mCallback642);
        }
        // Runs when the model changed or after invalidateAll. Every value comes from the locals
        // above, so a null model passes false and null to all of these views.
        if ((dirtyFlags & 0x24L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnApprove, modelShowApproveSubCTA);
            // The decline button, the decline click area and the do-not-substitute text all
            // receive the inverse of isReviewedSubstitution, so the three switch together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageButtonDecline, modelWasApproved1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageButtonTwoWayChat, modelShowTwoWayChatIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameQty, modelDisplayQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTextView, modelOriginalItemDescription);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView10, modelShowSubstitutedWith);
            // originalItemClickView is enabled only when navigateToPDP is true, and setOnClick
            // below passes the same flag as its clickable state. Its visibility gets the inverse
            // of isMinimalPDPEnabled, while viewProductClick and originalItemPriceQuantityAda get
            // the boxed value itself, so the two click areas receive opposite values.
            this.originalItemClickView.setEnabled(modelNavigateToPDP);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.originalItemClickView, androidxDatabindingViewDataBindingSafeUnboxModelIsMinimalPDPEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.originalItemClickView, mCallback639, modelNavigateToPDP);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.originalItemImage, modelOriginalImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalItemPrice, modelSubstituteItemTotalFormat);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.originalItemPrice, modelPriceVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.originalItemPriceQuantityAda, modelIsMinimalPDPEnabled1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.substituteTextView, modelSubsText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textDoNotSub, modelWasApproved1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textTwoWayChat, modelShowTwoWayChatIcon);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSubstitutionApproved, modelShowApprovedText);
                // The margin is a pixel dimension read from tvSubtitle's resources earlier in this
                // pass.
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.tvSubtitle, tvSubtitleAndroidDimenMargin_8);
            // The preference is passed as an int, so TextView treats it as a string resource id,
            // not as text.
            this.tvSubtitle.setText(androidxDatabindingViewDataBindingSafeUnboxModelSubstitutionPreference);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSubtitle, modelShowSubTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewDeclineClick, modelWasApproved1);
            this.viewDivider.setVisibility(modelVisibilityGone);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.viewProductClick, modelIsMinimalPDPEnabled1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewTwoWayChatClick, modelShowTwoWayChatIcon);
            // setContentDescription exists from API level 4, so the check keeps the calls off
            // older platforms. The price-quantity description is held as Object and is cast to
            // CharSequence here.
            if (getBuildSdkInt() >= 4) {
                this.originalItemClickView.setContentDescription(modelContentDescriptionForNormalItem);
                this.originalItemPriceQuantityAda.setContentDescription((java.lang.CharSequence) modelContentDescriptionForPriceQuantity);
                this.viewProductClick.setContentDescription(modelContentDescriptionForMinimalPDPClick);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Both the list and the item-details view model may be null here if they have not been
            // set yet.
            com.gg.uma.databinding.DataBindingAdapter.setItemDetailsSubSections(this.recyclerViewReplacementItem, modelReplacementItems, itemDetailsViewModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from originalItemClickView. It opens product details only when both
            // the activity view model and the model are set; otherwise the click does nothing.
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // position
                int position = mPosition;
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (viewModel) != (null);
                // model != null
                boolean modelJavaLangObjectNull1 = false;
                modelJavaLangObjectNull1 = (model) != (null);
                if ((modelJavaLangObjectNull) && (modelJavaLangObjectNull1)) {



                    viewModel.openProductDetails(model.convertOriginalItemToProductModel(),position, false,model.isProductFromWineOrder());
                }
                break;
            }
            // Source 2 comes from viewProductClick. Cases 2 to 5 check only the listener, so a
            // null model is passed through to onClickAction along with the action string for that
            // source.
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel modelInstance = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener
                com.gg.uma.base.listener.OnClickAction listenerInstance = mListener;

                // null checks
                if (listenerInstance != null) {
                    // model
                    modelInstance = model;
                    // listener
                    listenerInstance = listener;

                    // callback
                    listenerInstance.onClickAction(modelInstance, "ITEM_DETAILS_PRODUCT_CLICK");
                }
                break;
            }
            // Source 3 comes from btnApprove.
            case 3: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel modelInstance = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener
                com.gg.uma.base.listener.OnClickAction listenerInstance = mListener;

                // null checks
                if (listenerInstance != null) {
                    // model
                    modelInstance = model;
                    // listener
                    listenerInstance = listener;

                    // callback
                    listenerInstance.onClickAction(modelInstance, "ITEM_DETAILS_SUB_APPROVE");
                }
                break;
            }
            // Source 4 comes from the two-way chat click area, viewTwoWayChatClick.
            case 4: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel modelInstance = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener
                com.gg.uma.base.listener.OnClickAction listenerInstance = mListener;

                // null checks
                if (listenerInstance != null) {
                    // model
                    modelInstance = model;
                    // listener
                    listenerInstance = listener;

                    // callback
                    listenerInstance.onClickAction(modelInstance, "ITEM_DETAILS_TWO_WAY_CHAT");
                }
                break;
            }
            // Source 5 comes from the decline click area, viewDeclineClick.
            case 5: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel model = mModel;
                // model
                com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel modelInstance = mModel;
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener
                com.gg.uma.base.listener.OnClickAction listenerInstance = mListener;

                // null checks
                if (listenerInstance != null) {
                    // model
                    modelInstance = model;
                    // listener
                    listenerInstance = listener;

                    // callback
                    listenerInstance.onClickAction(modelInstance, "ITEM_DETAILS_SUB_DECLINE");
                }
                break;
            }
            // Source ids other than 1 to 5 are ignored.
            default:
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemDetailsViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): model
        flag 3 (0x8L): listener
        flag 4 (0x10L): position
        flag 5 (0x20L): null
    flag mapping end*/
}
