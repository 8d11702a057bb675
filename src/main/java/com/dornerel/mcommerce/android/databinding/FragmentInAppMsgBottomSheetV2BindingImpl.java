/*
 * Binds an in-app message bottom sheet layout to a UI model, a fragment, a click listener and a
 * Boolean flag, and sets text, visibility, margins, padding, focus and content descriptions on the
 * sheet's views. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits and recomputes only the groups of
 * views that depend on them. The model drives nearly every view and the Boolean only picks the
 * close icon. The fragment and listener are read only when one of the two buttons is clicked, and
 * all reads and writes of mDirtyFlags are synchronized on the binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2;
import com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV2;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Implements the abstract binding's setters and also receives the clicks of two generated
 * OnClickListener wrappers, each created with a source id that _internalCallbackOnClick switches
 * on.
 */
public class FragmentInAppMsgBottomSheetV2BindingImpl extends FragmentInAppMsgBottomSheetV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only views declared directly in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are registered here with their slot in
        // the bindings array: the header container goes to slot 10 and the barrier to slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btmSheetHeader, 10);
        sViewsWithIds.put(R.id.barrier, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback386;
    /**
     * mCallback385 is attached to btnLearnMore with source id 1, and mCallback386 to
     * buttonSecondary with source id 2.
     */
    private final View.OnClickListener mCallback385;

    public FragmentInAppMsgBottomSheetV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slot 0 is the root ConstraintLayout, slots 1 to 9
        // hold views bound by expressions, and slots 10 and 11 hold the id-only views registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInAppMsgBottomSheetV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has nothing to handle; each array slot is then cast to its view in the order the
        // superclass constructor expects.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Tags left on the bound views by inflation are cleared once the views are mapped, and
        // setRootTag attaches this binding to the root view.
        this.btnLearnMore.setTag(null);
        this.buttonSecondary.setTag(null);
        this.checkbox.setTag(null);
        this.ctaClose.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewBsHandle.setTag(null);
        this.viewDetails.setTag(null);
        this.viewIcon.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback386 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets only the full-rebind bit, so the first executeBindings fills every
        // view and attaches both click wrappers.
        mCallback385 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Assigning it instead of OR-ing it replaces the
                // field's all-ones start value, and the model group (0x11), the closing-sheet
                // group (0x18) and the listener group (0x10) all include it, so every view is
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work until the next executeBindings clears the field,
            // including the fragment bit (0x2) and the listener bit (0x4), which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each variable id matches the one its setter passes to notifyPropertyChanged. An
        // unrecognized id changes nothing and returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV2) variable);
        }
        else if (677 == variableId) {
            setFragment((com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (815 == variableId) {
            setIsMtoDeliClosingSheet((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV2 Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as dirty; together with the full-rebind bit it forms the
            // 0x11 mask that guards nearly every view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2 Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings because the fragment is only read inside
            // _internalCallbackOnClick, so a new fragment takes effect on the next click without
            // changing any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 works the same way: the listener is read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setIsMtoDeliClosingSheet(@Nullable java.lang.Boolean IsMtoDeliClosingSheet) {
        this.mIsMtoDeliClosingSheet = IsMtoDeliClosingSheet;
        synchronized(this) {
            // Bit 0x8 together with 0x10 forms the 0x18 mask, which only changes the close button
            // drawable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(815);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change can never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during binding sets
            // a fresh bit and requests another pass, so its change is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses a single model and a
        // single flag even if a setter replaces them partway through.
        InAppMsgBottomSheetUiModelV2 model = mModel;
        Boolean isMtoDeliClosingSheet = mIsMtoDeliClosingSheet;
        String modelHeaderTitle = null;
        String modelIconContentDescription = null;
        String modelCheckboxText = null;
        String modelSecondBtnText = null;
        String modelTitle = null;
        String modelBtnText = null;
        String secondBtnContentDescription = null;
        boolean showHeaderTitle = false;
        boolean iconShouldHaveFocus = false;
        boolean showIcon = false;
        boolean closeBtnHasContentDescription = false;
        boolean showCheckbox = false;
        boolean showSecondBtn = false;
        int btnLearnMoreVisibility = 0;
        int headerTitleVisibility = 0;
        int bsHandleVisibility = 0;
        int detailsVisibility = 0;
        int titleVisibility = 0;
        int detailsTextAlignment = 0;
        float btnLearnMoreTopMargin = 0f;
        float ctaCloseTopMargin = 0f;
        float bsHandleTopMargin = 0f;
        float titleTopMargin = 0f;
        float detailsTopMargin = 0f;
        float detailsHorizontalMargin = 0f;
        float detailsPadding = 0f;
        if ((dirtyFlags & 0x11L) != 0) {
            Boolean modelShouldShowBsHandleView = null;
            Boolean modelIsDealsOnBoardingFlow = null;
            Boolean modelShouldShowSecondBtn = null;
            Boolean modelShouldShowHeaderTitle = null;
            Boolean modelIconShouldHaveFocus = null;
            Boolean modelShouldShowBtn = null;
            Boolean modelShouldShowDetails = null;
            Boolean modelHasHtmlDetails = null;
            Boolean modelShouldShowIcon = null;
            Boolean modelCloseBtnShouldHaveContentDescription = null;
            Boolean modelIsCustomMarginForDetails = null;
            Boolean modelShouldShowCheckbox = null;
            // With a null model every getter result stays null. safeUnbox then makes every flag
            // false: the handle, header, learn-more button, second button, checkbox, icon and
            // details are hidden, all texts are null, and the title stays visible with a margin_24
            // top margin.
            if (model != null) {
                // read model.headerTitle
                modelHeaderTitle = model.getHeaderTitle();
                // read model.shouldShowBsHandleView
                modelShouldShowBsHandleView = model.getShouldShowBsHandleView();
                // read model.isDealsOnBoardingFlow
                modelIsDealsOnBoardingFlow = model.isDealsOnBoardingFlow();
                // read model.iconContentDescription
                modelIconContentDescription = model.getIconContentDescription();
                // read model.checkboxText
                modelCheckboxText = model.getCheckboxText();
                // read model.shouldShowSecondBtn
                modelShouldShowSecondBtn = model.getShouldShowSecondBtn();
                // read model.secondBtnText
                modelSecondBtnText = model.getSecondBtnText();
                // read model.shouldShowHeaderTitle
                modelShouldShowHeaderTitle = model.getShouldShowHeaderTitle();
                // read model.iconShouldHaveFocus
                modelIconShouldHaveFocus = model.getIconShouldHaveFocus();
                // read model.shouldShowBtn
                modelShouldShowBtn = model.getShouldShowBtn();
                // read model.shouldShowDetails
                modelShouldShowDetails = model.getShouldShowDetails();
                // read model.hasHtmlDetails
                modelHasHtmlDetails = model.getHasHtmlDetails();
                // read model.title
                modelTitle = model.getTitle();
                // read model.shouldShowIcon
                modelShouldShowIcon = model.getShouldShowIcon();
                // read model.closeBtnShouldHaveContentDescription
                modelCloseBtnShouldHaveContentDescription = model.getCloseBtnShouldHaveContentDescription();
                // read model.customMarginForDetails
                modelIsCustomMarginForDetails = model.isCustomMarginForDetails();
                // read model.btnText
                modelBtnText = model.getBtnText();
                // read model.shouldShowCheckbox
                modelShouldShowCheckbox = model.getShouldShowCheckbox();
            }

            // safeUnbox turns a null Boolean into false, so a model that leaves a flag unset
            // behaves as if that flag were false.
            boolean showBsHandle = ViewDataBinding.safeUnbox(modelShouldShowBsHandleView);
            boolean isDealsOnBoardingFlow = ViewDataBinding.safeUnbox(modelIsDealsOnBoardingFlow);
            showSecondBtn = ViewDataBinding.safeUnbox(modelShouldShowSecondBtn);
            // Built by string concatenation. For example, a second button text of "Shop now" gives
            // the description "Shop now link".
            secondBtnContentDescription = modelSecondBtnText + " link";
            showHeaderTitle = ViewDataBinding.safeUnbox(modelShouldShowHeaderTitle);
            iconShouldHaveFocus = ViewDataBinding.safeUnbox(modelIconShouldHaveFocus);
            boolean showBtn = ViewDataBinding.safeUnbox(modelShouldShowBtn);
            boolean showDetails = ViewDataBinding.safeUnbox(modelShouldShowDetails);
            boolean hasHtmlDetails = ViewDataBinding.safeUnbox(modelHasHtmlDetails);
            showIcon = ViewDataBinding.safeUnbox(modelShouldShowIcon);
            closeBtnHasContentDescription = ViewDataBinding.safeUnbox(modelCloseBtnShouldHaveContentDescription);
            boolean isCustomMarginForDetails = ViewDataBinding.safeUnbox(modelIsCustomMarginForDetails);
            showCheckbox = ViewDataBinding.safeUnbox(modelShouldShowCheckbox);

            if ((dirtyFlags & 0x11L) != 0) {
                if (showBsHandle) {
                        dirtyFlags |= 0x10100000L;
                }
                else {
                        dirtyFlags |= 0x8080000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // The deals onboarding flow moves the close button's top margin to margin_10
                // instead of uma_margin_extra_large.
                if (isDealsOnBoardingFlow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (showHeaderTitle) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (showBtn) {
                        dirtyFlags |= 0x1010000L;
                }
                else {
                        dirtyFlags |= 0x808000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (showDetails) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // hasHtmlDetails drives five values below: title top margin (margin_0 or
                // margin_24), details top margin (margin_0 or margin_8), details padding
                // (padding_20 or padding_0), and, further on, title visibility and details text
                // alignment.
                if (hasHtmlDetails) {
                        dirtyFlags |= 0x40500L;
                }
                else {
                        dirtyFlags |= 0x20280L;
                }
            }
            // these two flags choose the close button content description below
            if ((dirtyFlags & 0x11L) != 0) {
                // A true flag sets 0x4000000, so only the model's own close description is
                // fetched. A false flag sets 0x2000000, so only the default string is formatted
                // from the title.
                if (closeBtnHasContentDescription) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // The resolved dimension feeds both the start margin and the end margin of
                // viewDetails, so the details text is inset equally on both sides: margin_20 when
                // the custom flag is set, otherwise margin_54.
                if (isCustomMarginForDetails) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            // read model.shouldShowBsHandleView ? @dimen/refine_coupon_container_top_padding : @dimen/margin_0
            bsHandleTopMargin = showBsHandle ? this.viewBsHandle.getResources().getDimension(R.dimen.refine_coupon_container_top_padding) : this.viewBsHandle.getResources().getDimension(R.dimen.margin_0);
            // read model.shouldShowBsHandleView ? View.VISIBLE : View.GONE
            bsHandleVisibility = showBsHandle ? View.VISIBLE : View.GONE;
            // read model.isDealsOnBoardingFlow ? @dimen/margin_10 : @dimen/uma_margin_extra_large
            ctaCloseTopMargin = isDealsOnBoardingFlow ? this.ctaClose.getResources().getDimension(R.dimen.margin_10) : this.ctaClose.getResources().getDimension(R.dimen.uma_margin_extra_large);
            // read model.shouldShowHeaderTitle ? View.VISIBLE : View.GONE
            headerTitleVisibility = showHeaderTitle ? View.VISIBLE : View.GONE;
            // read model.shouldShowBtn ? View.VISIBLE : View.GONE
            btnLearnMoreVisibility = showBtn ? View.VISIBLE : View.GONE;
            // read model.shouldShowBtn ? @dimen/margin_30 : @dimen/margin_0
            btnLearnMoreTopMargin = showBtn ? this.btnLearnMore.getResources().getDimension(R.dimen.margin_30) : this.btnLearnMore.getResources().getDimension(R.dimen.margin_0);
            // read model.shouldShowDetails ? View.VISIBLE : View.GONE
            detailsVisibility = showDetails ? View.VISIBLE : View.GONE;
            // read model.hasHtmlDetails ? @dimen/margin_0 : @dimen/margin_24
            titleTopMargin = this.viewTitle.getResources().getDimension(hasHtmlDetails ? R.dimen.margin_0 : R.dimen.margin_24);
            // read model.hasHtmlDetails ? @dimen/margin_0 : @dimen/margin_8
            detailsTopMargin = hasHtmlDetails ? this.viewDetails.getResources().getDimension(R.dimen.margin_0) : this.viewDetails.getResources().getDimension(R.dimen.margin_8);
            // read model.hasHtmlDetails ? @dimen/padding_20 : @dimen/padding_0
            detailsPadding = this.viewDetails.getResources().getDimension(hasHtmlDetails ? R.dimen.padding_20 : R.dimen.padding_0);
            // read model.customMarginForDetails ? @dimen/margin_20 : @dimen/margin_54
            detailsHorizontalMargin = isCustomMarginForDetails ? this.viewDetails.getResources().getDimension(R.dimen.margin_20) : this.viewDetails.getResources().getDimension(R.dimen.margin_54);

            // hasHtmlDetails has opposite effects on the title and the details. HTML details hide
            // the title and align the details to the view start; plain details show the title and
            // centre the details.
            if ((dirtyFlags & 0x11L) != 0) {
                if (!hasHtmlDetails) {
                        dirtyFlags |= 0x400040L;
                }
                else {
                        dirtyFlags |= 0x200020L;
                }
            }
            // read model.hasHtmlDetails ? View.GONE : View.VISIBLE
            titleVisibility = hasHtmlDetails ? View.GONE : View.VISIBLE;
            // read model.hasHtmlDetails ? View.TEXT_ALIGNMENT_VIEW_START : View.TEXT_ALIGNMENT_CENTER
            detailsTextAlignment = hasHtmlDetails ? View.TEXT_ALIGNMENT_VIEW_START : View.TEXT_ALIGNMENT_CENTER;
        }
        Drawable closeDrawable = null;
        // Only the closing-sheet flag or a full rebind reaches this block, so a model change alone
        // never reloads the close drawable. A true flag picks ic_uma_close_3, and false or null
        // picks ic_uma_close_2.
        if ((dirtyFlags & 0x18L) != 0) {
                // read Safe.unbox(isMtoDeliClosingSheet)
                boolean mtoDeliClosingSheet = ViewDataBinding.safeUnbox(isMtoDeliClosingSheet);

            if ((dirtyFlags & 0x18L) != 0) {
                if (mtoDeliClosingSheet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read isMtoDeliClosingSheet ? @drawable/ic_uma_close_3 : @drawable/ic_uma_close_2
            closeDrawable = mtoDeliClosingSheet ? AppCompatResources.getDrawable(this.ctaClose.getContext(), R.drawable.ic_uma_close_3) : AppCompatResources.getDrawable(this.ctaClose.getContext(), R.drawable.ic_uma_close_2);
        }
        String defaultCloseContentDescription = null;
        // The info_bottomsheet_close format string receives the model title as its only argument.
        // This runs only when closeBtnHasContentDescription was false in this pass.
        if ((dirtyFlags & 0x2000000L) != 0) {
                // read String.format(@string/info_bottomsheet_close, model.title)
                defaultCloseContentDescription = String.format(this.ctaClose.getResources().getString(R.string.info_bottomsheet_close), modelTitle);
        }
        String modelCloseBtnContentDescription = null;
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (model != null) {
                    // read model.closeBtnContentDescription
                    modelCloseBtnContentDescription = model.getCloseBtnContentDescription();
                }
        }
        String closeContentDescription = null;
        // If the flag is true and the model description is "Close offer", that string is used as
        // is. If the flag is false, the model's description is never read and the formatted title
        // text is used.
        if ((dirtyFlags & 0x11L) != 0) {
                // read model.closeBtnShouldHaveContentDescription ? model.closeBtnContentDescription : formatted default
                closeContentDescription = closeBtnHasContentDescription ? modelCloseBtnContentDescription : defaultCloseContentDescription;
        }

        // Everything in this block depends only on the model, so a model change updates these
        // views and nothing else. Dimensions were resolved to pixels with getDimension, which is
        // why the margin and padding adapters receive floats.
        if ((dirtyFlags & 0x11L) != 0) {
            CustomBindingAdapters.setTopMargin(this.btnLearnMore, btnLearnMoreTopMargin);
            this.btnLearnMore.setVisibility(btnLearnMoreVisibility);
            TextViewBindingAdapter.setText(this.btnLearnMore, modelBtnText);
            DataBindingAdapter.isVisible(this.buttonSecondary, showSecondBtn);
            TextViewBindingAdapter.setText(this.buttonSecondary, modelSecondBtnText);
            TextViewBindingAdapter.setText(this.checkbox, modelCheckboxText);
            DataBindingAdapter.isVisible(this.checkbox, showCheckbox);
            CustomBindingAdapters.setTopMargin(this.ctaClose, ctaCloseTopMargin);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.headerTitle, showHeaderTitle);
            TextViewBindingAdapter.setText(this.headerTitle, modelHeaderTitle);
            this.headerTitle.setVisibility(headerTitleVisibility);
            CustomBindingAdapters.setTopMargin(this.viewBsHandle, bsHandleTopMargin);
            this.viewBsHandle.setVisibility(bsHandleVisibility);
            // The start margin and the end margin both receive detailsHorizontalMargin, through
            // two different adapter classes.
            CustomBindingAdapters.setMarginStart(this.viewDetails, detailsHorizontalMargin);
            CustomBindingAdapters.setTopMargin(this.viewDetails, detailsTopMargin);
            DataBindingAdapter.setLayoutMarginEnd(this.viewDetails, detailsHorizontalMargin);
            this.viewDetails.setVisibility(detailsVisibility);
            ViewBindingAdapter.setPadding(this.viewDetails, detailsPadding);
            // Focusability follows iconShouldHaveFocus, which is false when there is no model or
            // the model leaves it unset.
            this.viewIcon.setFocusable(iconShouldHaveFocus);
            DataBindingAdapter.isVisible(this.viewIcon, showIcon);
            CustomBindingAdapters.setTopMargin(this.viewTitle, titleTopMargin);
            TextViewBindingAdapter.setText(this.viewTitle, modelTitle);
            this.viewTitle.setVisibility(titleVisibility);
            // The two SDK checks compare against API levels 4 and 17, where
            // View.setContentDescription and View.setTextAlignment first exist.
            if(getBuildSdkInt() >= 4) {
                this.buttonSecondary.setContentDescription(secondBtnContentDescription);
                this.ctaClose.setContentDescription(closeContentDescription);
                this.viewIcon.setContentDescription(modelIconContentDescription);
            }
            if(getBuildSdkInt() >= 17) {
                this.viewDetails.setTextAlignment(detailsTextAlignment);
            }
        }
        // The click wrappers and the viewTitle header announcement depend on no variable. They are
        // applied only when the full-rebind bit is set, after construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLearnMore, mCallback385);
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonSecondary, mCallback386);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.viewTitle, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // closeDrawable is only assigned when the 0x18 block above ran, and this update
                // uses the same mask, so a model-only pass never sets the image to null.
                ImageViewBindingAdapter.setImageDrawable(this.ctaClose, closeDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids are the ones given to the wrappers in the constructor: 2 for
        // buttonSecondary and 1 for btnLearnMore. Any other id is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                InAppMsgBottomSheetUiModelV2 model = mModel;
                InAppMsgBottomSheetFragmentV2 fragment = mFragment;
                OnClick listener = mListener;
                // The click is dropped while the listener or the model is unset. The fragment may
                // still be null and is passed as is, with 0 as the second argument and the model's
                // second-button constant as the third.
                if (listener != null && model != null) {
                    listener.onClick(fragment, 0, model.getSecondClickConst(), callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                InAppMsgBottomSheetUiModelV2 model = mModel;
                InAppMsgBottomSheetFragmentV2 fragment = mFragment;
                OnClick listener = mListener;
                if (listener != null && model != null) {
                    // Works like case 2 but passes the model's primary click constant, for
                    // btnLearnMore.
                    listener.onClick(fragment, 0, model.getClickConstant(), callbackArg_0);
                }
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
