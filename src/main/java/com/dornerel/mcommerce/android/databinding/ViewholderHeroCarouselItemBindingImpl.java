/*
 * Binds a hero carousel card layout to a zone model and a click listener, holding a FrameLayout
 * root, an included label layout and two click callbacks. Setters record which inputs changed as
 * bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits, clears
 * them, and then pushes text, image, visibility and click handlers only into the views whose
 * inputs changed. The included label binding gets the same model and listener, and is invalidated,
 * rebound and given the lifecycle owner along with this one. Clicks on the banner or its CTA
 * button arrive in _internalCallbackOnClick as ids 1 and 2 and go to the listener with the current
 * model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderHeroCarouselItemBindingImpl extends ViewholderHeroCarouselItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots in total. Slot 1, the banner ConstraintLayout, contains the
        // included label_layout, whose binding is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"label_layout"},
            new int[] {7},
            new int[] { com.dornerel.mcommerce.android.R.layout.label_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider Guideline has an id but no bound values, so it is mapped to slot 8 and
        // passed to the superclass without a tag reset.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.heroCarouselBannerDivider, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.LabelLayoutBinding mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback148;
    private final android.view.View.OnClickListener mCallback147;

    public ViewholderHeroCarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array using the include and id tables
        // above, and the private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderHeroCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[6]
            );
        // Each bound view's tag is cleared once the view has been found and stored from the
        // bindings array.
        this.clHeroCarouselBanner.setTag(null);
        this.heroCarouselBannerBody.setTag(null);
        this.heroCarouselBannerTitle.setTag(null);
        this.heroCarouselCTAButton.setTag(null);
        this.ivHeroCarouselBannerImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LabelLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback147 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces a full first bind, so every view gets its values and click handlers on the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full rebind. 0x4 & 0x5 and 0x4 & 0x6 are both
                // nonzero, so the model and listener blocks run, along with the 0x4-only block
                // that attaches click handlers.
                mDirtyFlags = 0x4L;
        }
        // The label binding is invalidated as well, because its model and listener are supplied
        // from this binding.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has unflushed dirty bits or if the included label
            // binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches the 0x5 checks but not 0x4 or 0x6. A new model therefore refreshes texts,
     * image, visibilities and the label model, but leaves click handlers and the label listener
     * alone.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is matched only by the 0x6 check, so a new listener is only handed to the label
     * binding. The click callbacks read mListener at click time, so they need no rebind.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included label binding shares this binding's lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setter racing with this pass either
        // lands in this snapshot or marks a fresh rebind afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.CharSequence modelSubTextFromHTML = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelBannerImage = null;
        boolean modelShowCtaText = false;
        boolean modelShowShimmer = false;
        java.lang.CharSequence modelTitleFromHTML = null;
        java.lang.String modelCtaText = null;
        boolean modelShowShimmerViewGONE = false;

        // With a null model every value keeps its default: texts null, showCtaText and showShimmer
        // false, and therefore the banner's visibility flag true.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.subTextFromHTML
                    modelSubTextFromHTML = model.getSubTextFromHTML();
                    // read model.showCtaText
                    modelShowCtaText = model.showCtaText();
                    // read model.ctaText
                    modelCtaText = model.getCtaText();
                    // read model.titleFromHTML
                    modelTitleFromHTML = model.getTitleFromHTML();
                    // read model.showShimmer
                    modelShowShimmer = model.getShowShimmer();
                    // read model.bannerImage
                    modelBannerImage = model.getBannerImage();
                }


                // read !model.showShimmer
                modelShowShimmerViewGONE = !modelShowShimmer;
        }
        // Click handlers and the role description depend on neither the model nor the listener, so
        // they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clHeroCarouselBanner, mCallback147);
            com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionForViewpage(this.clHeroCarouselBanner, clHeroCarouselBanner.getResources().getString(R.string.button_description));
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.heroCarouselCTAButton, mCallback148);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The banner receives the negation of showShimmer while shimmerView receives
            // showShimmer itself, so exactly one of the two gets a true visibility flag.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.clHeroCarouselBanner, modelShowShimmerViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselBannerBody, modelSubTextFromHTML);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselBannerTitle, modelTitleFromHTML);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.heroCarouselCTAButton, modelShowCtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroCarouselCTAButton, modelCtaText);
            com.gg.uma.databinding.DataBindingAdapter.setHeroCarouselImageFromUrl(this.ivHeroCarouselBannerImage, modelBannerImage);
            // The label binding shares the model and is flushed by executeBindingsOn at the end of
            // this pass.
            this.mboundView1.setModel(model);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.shimmerView, modelShowShimmer);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setListener(listener);
        }
        // This runs after the label binding's model and listener have been set above, so it binds
        // with the current values.
        executeBindingsOn(mboundView1);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // banner (1) and CTA button (2) both forward the click with the model
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener makes the click a no-op.
        if (listenerJavaLangObjectNull) {




            // The clicked view and the model are passed together, so the banner and the CTA button
            // are told apart only by the view argument.
            listener.onClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
