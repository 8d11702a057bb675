/*
 * Binds the FAQ and terms card of the layout from an FPFaqTncUiModel. Its flags pick which
 * container shows, text and icon colors, and help-text visibility. Setters store a value, set a
 * bit in mDirtyFlags and request a rebind; executeBindings takes and clears the bits, applies
 * model-driven views on bits 0x9, and sets click listeners and the header announce only on the 0x8
 * full rebind. Four click listeners share _internalCallbackOnClick, which maps the source id to
 * "FRESH_PASS_FAQ" or "FRESH_PASS_TERMS" and forwards it with the current model and position to
 * the OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderFpFaqTncCardBindingImpl extends ViewholderFpFaqTncCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expression, so they are found by id into slots 12 to
        // 18 and handed to the base class that way.
        sViewsWithIds.put(R.id.lyt_textViewHelp, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.faqTextNew, 14);
        sViewsWithIds.put(R.id.iv_faq_carrot_icon_new, 15);
        sViewsWithIds.put(R.id.view5, 16);
        sViewsWithIds.put(R.id.termsTextNew, 17);
        sViewsWithIds.put(R.id.iv_tnc_carrot_icon_new, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback403;
    @Nullable
    private final android.view.View.OnClickListener mCallback405;
    @Nullable
    private final android.view.View.OnClickListener mCallback402;
    @Nullable
    private final android.view.View.OnClickListener mCallback404;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderFpFaqTncCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 covers slots 0 through 18, the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewholderFpFaqTncCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[4]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[7]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            );
        // mapBindings located these views by their tags; once the views are held in fields the
        // tags are cleared.
        this.faqConstraintLayout.setTag(null);
        this.faqConstraintLayoutNew.setTag(null);
        this.faqText.setTag(null);
        this.ivFaqCarrotIcon.setTag(null);
        this.ivTncCarrotIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.termsConstraintLayout.setTag(null);
        this.termsConstraintLayoutNew.setTag(null);
        this.termsText.setTag(null);
        this.textViewHelp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback403 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback405 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback402 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback404 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Sets only bit 0x8. Because 0x8 & 0x9 is nonzero, the first pass attaches the four
        // listeners and also applies the model, or its defaults when none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 also drops any pending bits; the single bit reruns both the
                // one-time block and the model block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id selects one setter, and a value of the wrong type throws ClassCastException. An
        // unmatched id returns false and changes no field.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Position (0x2) and listener (0x4) match neither mask in executeBindings, so setting them
     * changes no view. Both are read only when a click arrives.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter running during binding
            // sets a fresh bit and causes another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        int modelUnSubscribedUserViewGone = 0;
        boolean modelReviewPlanScreen = false;
        boolean modelUnSubscribedUser = false;
        int modelUnSubscribedUserViewVisible = 0;
        int modelIsThemeColorRequiredIvFaqCarrotIconAndroidColorUmaPrimary1IvFaqCarrotIconAndroidColorUmaBlack = 0;
        java.lang.Integer modelTextColor = null;
        int ivTncCarrotIconAndroidColorUmaPrimary1ModelIsThemeColorRequiredIvTncCarrotIconAndroidColorUmaBlack = 0;
        int colorModelModelTextColorModelTextColorColorOneColorTwo = 0;
        boolean modelIsThemeColorRequired = false;
        int colorModel = 0;
        int modelReviewPlanScreenViewGoneViewVisible = 0;

        // With a null model every flag stays false and textColor stays null. Then mboundView2
        // shows, mboundView9 and textViewHelp are gone, both icons are tinted uma_black, and the
        // text colors are left as they were.
        if ((dirtyFlags & 0x9L) != 0) {
                    if (model != null) {
                        // read model.unSubscribedUser
                        modelUnSubscribedUser = model.isUnSubscribedUser();
                        // read model.textColor
                        modelTextColor = model.getTextColor();
                        // read model.isThemeColorRequired
                        modelIsThemeColorRequired = model.isThemeColorRequired();
                        // read model.reviewPlanScreen
                        modelReviewPlanScreen = model.isReviewPlanScreen();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelUnSubscribedUser) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsThemeColorRequired) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelReviewPlanScreen) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // The help text is visible only for an unsubscribed user; otherwise it is GONE
                    // and takes no space.
                    if(modelUnSubscribedUser) {
                        modelUnSubscribedUserViewGone = android.view.View.VISIBLE;
                    }
                    else {
                        modelUnSubscribedUserViewGone = android.view.View.GONE;
                    }
                    // read safeUnbox(model.textColor)
                    modelIsThemeColorRequiredIvFaqCarrotIconAndroidColorUmaPrimary1IvFaqCarrotIconAndroidColorUmaBlack = androidx.databinding.ViewDataBinding.safeUnbox(modelTextColor);
                    // read model.isThemeColorRequired ? @color/uma_primary_1 : @color/uma_black
                    ivTncCarrotIconAndroidColorUmaPrimary1ModelIsThemeColorRequiredIvTncCarrotIconAndroidColorUmaBlack = ((modelIsThemeColorRequired) ? (getColorFromResource(this.ivTncCarrotIcon, R.color.uma_primary_1)) : (getColorFromResource(this.ivTncCarrotIcon, R.color.uma_black)));
                    // read model.reviewPlanScreen ? View.GONE : View.VISIBLE
                    modelReviewPlanScreenViewGoneViewVisible = ((modelReviewPlanScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.isThemeColorRequired ? @color/uma_primary_1 : @color/uma_black
                    colorModel = ((modelIsThemeColorRequired) ? (getColorFromResource(this.ivFaqCarrotIcon, R.color.uma_primary_1)) : (getColorFromResource(this.ivFaqCarrotIcon, R.color.uma_black)));
                    // read the context color for model.textColor
                    if (modelTextColor != null) {
                        // textColor holds a color resource id that is resolved through the root's
                        // context. When textColor is null the resolve is skipped, and the text
                        // views are not recolored below.
                        colorModelModelTextColorModelTextColorColorOneColorTwo = getRoot().getContext().getColor(modelIsThemeColorRequiredIvFaqCarrotIconAndroidColorUmaPrimary1IvFaqCarrotIconAndroidColorUmaBlack);
                    }
                    // read model.reviewPlanScreen ? View.VISIBLE : View.GONE
                    modelUnSubscribedUserViewVisible = ((modelReviewPlanScreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.faqConstraintLayout, mCallback402);
            // Each row has two clickable containers, the plain one and its New twin, each with its
            // own callback; _internalCallbackOnClick reports the same name for both.
            InstrumentationCallbacks.setOnClickListenerCalled(this.faqConstraintLayoutNew, mCallback404);
            InstrumentationCallbacks.setOnClickListenerCalled(this.termsConstraintLayout, mCallback403);
            InstrumentationCallbacks.setOnClickListenerCalled(this.termsConstraintLayoutNew, mCallback405);
            // Set only on the full-rebind pass because it does not depend on any variable.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewHelp, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            if (modelTextColor != null) {
                // faqText and termsText always take the same resolved color; faqTextNew and
                // termsTextNew are not recolored here.
                this.faqText.setTextColor(colorModelModelTextColorModelTextColorColorOneColorTwo);
                this.termsText.setTextColor(colorModelModelTextColorModelTextColorColorOneColorTwo);
            }
            // reviewPlanScreen gives these two opposite visibilities: true hides mboundView2 and
            // shows mboundView9, false does the reverse, so exactly one shows.
            this.mboundView2.setVisibility(modelReviewPlanScreenViewGoneViewVisible);
            this.mboundView9.setVisibility(modelUnSubscribedUserViewVisible);
            this.textViewHelp.setVisibility(modelUnSubscribedUserViewGone);
            // setImageTintList exists from API 21. Below that, both carrot icons keep the tint
            // from the layout.
            if(getBuildSdkInt() >= 21) {
                this.ivFaqCarrotIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorModel));
                this.ivTncCarrotIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ivTncCarrotIconAndroidColorUmaPrimary1ModelIsThemeColorRequiredIvTncCarrotIconAndroidColorUmaBlack));
            }
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                // read event view name
                java.lang.String viewName_170_false_ = "FRESH_PASS_FAQ";
                java.lang.String viewName_173_false_ = "FRESH_PASS_FAQ";
                java.lang.String viewName_172_false_ = "FRESH_PASS_TERMS";
                java.lang.String viewName_171_false_ = "FRESH_PASS_TERMS";

                java.lang.String viewName = null;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model
        com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // Ids 1 and 3 are the two FAQ containers and report "FRESH_PASS_FAQ"; ids 2 and 4 are the
        // two terms containers and report "FRESH_PASS_TERMS".
        switch(sourceId) {
            case 1: {
                viewName = viewName_170_false_;
                break;
            }
            case 2: {
                viewName = viewName_171_false_;
                break;
            }
            case 3: {
                viewName = viewName_173_false_;
                break;
            }
            case 4: {
                viewName = viewName_172_false_;
                break;
            }
            default: {
                // An id other than 1 to 4 returns without calling the listener.
                return;
            }
        }
        // The fields are read at click time, so a listener set after the last bind still receives
        // clicks. With a null listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(model, position, viewName, callbackArg_0);
        }
    }
}
