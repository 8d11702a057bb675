/*
 * Binds one home-dashboard zone layout (a header image, salutation title and subtitle texts, a
 * subtitle call-to-action, tab segments, carousel background images, Compose hosts and an included
 * "see all" binding) to an AEMZoneUiModel and six flag variables plus a click listener. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and computes margins, paddings, colors and visibilities from the
 * dirty inputs. It then writes only the view properties whose inputs changed, and finally runs the
 * included binding's own pass. Two click listeners forward to the same listener with the current
 * model when the header image or the subtitle text is tapped.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModelKt;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.List;

/**
 * Implementing the callback Listener lets both click listeners created in the constructor report
 * back to _internalCallbackOnClick with their own source id, so no per-click lambdas are needed.
 */
public class ViewholderAemZoneBindingImpl extends ViewholderAemZoneBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 13 bound views, so every bindings array produced by mapBindings has 13
        // slots; the include of layout_see_all sits inside the view at slot 4 (the parentLayout
        // RelativeLayout) and its binding lands in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"layout_see_all"},
            new int[] {12},
            new int[] { com.dornerel.mcommerce.android.R.layout.layout_see_all});
        // Null means no view is looked up by id alone; all 13 slots are filled from the tags that
        // the layout puts on its views.
        sViewsWithIds = null;
    }
    /**
     * Source id 1 in _internalCallbackOnClick; attached to ivCarouselHeaderView in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    /**
     * Source id 2 in _internalCallbackOnClick; attached to tvSubtitleCta in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback96;

    public ViewholderAemZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in the slot order that
        // the private constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the included layoutSeeAll
        // binding, which is field id 0 in onFieldChange. The casts must match the slot each view
        // was given in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clearing the tags that mapBindings used keeps those tag values from being seen later as
        // view tags by other code.
        this.cvAemZone.setTag(null);
        this.horizontalProductCardComposeView.setTag(null);
        this.ivCarouselBackground.setTag(null);
        this.ivCarouselBackgroundImage.setTag(null);
        this.ivCarouselHeaderView.setTag(null);
        // Registers the included binding as a child so its lifecycle owner and field change
        // notifications pass through this binding.
        setContainedBinding(this.layoutSeeAll);
        this.parentLayout.setTag(null);
        this.salutationHeader.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        this.tabSegments.setTag(null);
        this.tvSalutationHeader.setTag(null);
        this.tvSalutationWish.setTag(null);
        this.tvSubtitleCta.setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback95 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Both listeners are created once and never replaced; they read mListener and mModel only
        // at click time, so later setListener or setModel calls take effect without
        // re-registering.
        mCallback96 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings pass writes every view
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 means "rebind all": every write block in executeBindings tests a mask
                // that includes 0x100, so a full pass rewrites every view. The second word is
                // cleared because only derived bits live there.
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included binding must be invalidated too, since its own flags are kept separately
        // from these two words.
        layoutSeeAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both flag words count, because either can hold leftover bits; the included binding
            // is asked last because its pending state is not part of these words.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (layoutSeeAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are the binding-resource ids of the layout variables; each maps to exactly
        // one setter below, and a wrong value type throws ClassCastException from the cast.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1010 == variableId) {
            setNewDSSectionHeaderEnabled((java.lang.Boolean) variable);
        }
        else if (736 == variableId) {
            setHideAemZoneHeaderView((java.lang.Boolean) variable);
        }
        else if (840 == variableId) {
            setIsToDisplayCarouselProduct((java.lang.Boolean) variable);
        }
        else if (801 == variableId) {
            setIsFromMto((java.lang.Boolean) variable);
        }
        else if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (833 == variableId) {
            setIsShowSeeAllCta((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2; only the included layoutSeeAll listener depends on it, through the 0x102 block.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the variable changed, then schedules
        // executeBindings on the next frame rather than binding now.
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Bit 0x4; a null value is read as false through safeUnbox, so null and FALSE give the same
     * layout.
     */
    public void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean NewDSSectionHeaderEnabled) {
        this.mNewDSSectionHeaderEnabled = NewDSSectionHeaderEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1010);
        super.requestRebind();
    }
    /**
     * Bit 0x8; only parentLayout's visibility depends on it.
     */
    public void setHideAemZoneHeaderView(@Nullable java.lang.Boolean HideAemZoneHeaderView) {
        this.mHideAemZoneHeaderView = HideAemZoneHeaderView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(736);
        super.requestRebind();
    }
    /**
     * Bit 0x10; feeds the salutation header, the card view and the header visibility rules.
     */
    public void setIsToDisplayCarouselProduct(@Nullable java.lang.Boolean IsToDisplayCarouselProduct) {
        this.mIsToDisplayCarouselProduct = IsToDisplayCarouselProduct;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(840);
        super.requestRebind();
    }
    /**
     * Bit 0x20; changes the see-all text color, the title style and the included binding's own
     * flag.
     */
    public void setIsFromMto(@Nullable java.lang.Boolean IsFromMto) {
        this.mIsFromMto = IsFromMto;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(801);
        super.requestRebind();
    }
    /**
     * Bit 0x40; almost every derived text, color and margin is read from the model, so this bit
     * triggers most of executeBindings.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Bit 0x80; only the included see-all root's visibility depends on it.
     */
    public void setIsShowSeeAllCta(@Nullable java.lang.Boolean IsShowSeeAllCta) {
        this.mIsShowSeeAllCta = IsShowSeeAllCta;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(833);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so any LiveData it observes follows the same
        // lifecycle.
        layoutSeeAll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included layoutSeeAll binding, the one observed field
                // declared in the constructor.
                return onChangeLayoutSeeAll((com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSeeAll(com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding LayoutSeeAll, int fieldId) {
        // Field id 0 is the "all properties" id; only that notification marks bit 0x1, and any
        // other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // No write block below tests bit 0x1, so this change only makes
                    // hasPendingBindings true and leads to the final executeBindingsOn call for
                    // the included binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so that a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The variables are copied into locals once so that the whole pass uses one consistent set
        // of values, even if a setter runs on another thread meanwhile.
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean newDSSectionHeaderEnabled = mNewDSSectionHeaderEnabled;
        java.lang.Boolean hideAemZoneHeaderView = mHideAemZoneHeaderView;
        java.lang.Boolean isToDisplayCarouselProduct = mIsToDisplayCarouselProduct;
        java.lang.Boolean isFromMto = mIsFromMto;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        java.lang.Boolean isShowSeeAllCta = mIsShowSeeAllCta;
        // The low nine bits of dirtyFlags are inputs. Higher bits in both words are added during
        // this pass to record which side of a condition was taken, so that a later step computes
        // only the values the chosen side needs, much like a lazily evaluated "? :" or "||".
        float cvAemZoneTopMargin = 0.0F;
        boolean sectionHeaderEnabled;
        boolean notSectionHeaderEnabled;
        float tvSalutationHeaderPaddingBottom;
        float tabSegmentsTopMargin;
        float salutationHeaderBottomMargin;
        // 0x154 is the section-header flag plus the display-product flag, the model or a full
        // rebind; every value derived from the section-header flag is computed only in that case.
        if ((dirtyFlags & 0x154L) != 0) {
            sectionHeaderEnabled = ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled);
            if ((dirtyFlags & 0x104L) != 0) {
                if (sectionHeaderEnabled) {
                    // These bits record the true or false side for later steps; for example
                    // 0x20000000 in the second word (false side) later asks for the subtitle-empty
                    // test.
                    dirtyFlags |= 0x4000010000L;
                    dirtyFlags_1 |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x2000008000L;
                    dirtyFlags_1 |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x154L) != 0) {
                if (sectionHeaderEnabled) {
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags_1 |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlags_1 |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x104L) != 0) {
                // Example: with the section header enabled, the salutation header gets a
                // dimen_4_dp bottom margin, the tabs get a dimen_0_dp top margin and the header
                // text gets padding_4; when it is disabled, the values are dimen_5_dp, dimen_8_dp
                // and padding_3.
                salutationHeaderBottomMargin = ((sectionHeaderEnabled) ? (salutationHeader.getResources().getDimension(R.dimen.dimen_4_dp)) : (salutationHeader.getResources().getDimension(R.dimen.dimen_5_dp)));
                tabSegmentsTopMargin = ((sectionHeaderEnabled) ? (tabSegments.getResources().getDimension(R.dimen.dimen_0_dp)) : (tabSegments.getResources().getDimension(R.dimen.dimen_8_dp)));
                tvSalutationHeaderPaddingBottom = tvSalutationHeader.getResources().getDimension(sectionHeaderEnabled ? R.dimen.padding_4 : R.dimen.padding_3);
            }
            else {
                tabSegmentsTopMargin = 0.0F;
                tvSalutationHeaderPaddingBottom = 0.0F;
                salutationHeaderBottomMargin = 0.0F;
            }
            if ((dirtyFlags & 0x114L) != 0) {
                // With the section header off, 0x1000000000000000 is set and the display-product
                // flag is read again later for the salutation-header visibility.
                notSectionHeaderEnabled = !sectionHeaderEnabled;
                if ((dirtyFlags & 0x800L) != 0) {
                    if (notSectionHeaderEnabled) {
                        dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x114L) != 0) {
                    dirtyFlags |= notSectionHeaderEnabled ? 0x1000000000000000L : 0x800000000000000L;
                }
            }
            else {
                // These zero and false placeholders are safe because each value is written to a
                // view only under the same mask that computed it.
                notSectionHeaderEnabled = false;
            }
        }
        else {
            tabSegmentsTopMargin = 0.0F;
            tvSalutationHeaderPaddingBottom = 0.0F;
            salutationHeaderBottomMargin = 0.0F;
            sectionHeaderEnabled = false;
            notSectionHeaderEnabled = false;
        }
        long hideHeaderDirty = dirtyFlags & 0x108L;
        int parentLayoutVisibility;
        if (hideHeaderDirty != 0) {
            // safeUnbox turns a null Boolean into false, so an unset hide flag keeps the zone
            // visible.
            boolean hideHeader = ViewDataBinding.safeUnbox(hideAemZoneHeaderView);
            if (hideHeaderDirty != 0) {
                dirtyFlags |= hideHeader ? 0x10000000000000L : 0x8000000000000L;
            }
            parentLayoutVisibility = hideHeader ? View.GONE : View.VISIBLE;
        }
        else {
            // 0 equals View.VISIBLE, but it is never applied, because parentLayout's visibility is
            // written only under the same 0x108 mask.
            parentLayoutVisibility = 0;
        }
        boolean displayCarouselProduct;
        boolean notDisplayCarouselProduct;
        if ((dirtyFlags & 0x110L) != 0) {
            // notDisplayCarouselProduct drives both the card-view visibility and the
            // salutation-header rule.
            displayCarouselProduct = ViewDataBinding.safeUnbox(isToDisplayCarouselProduct);
            notDisplayCarouselProduct = !displayCarouselProduct;
        }
        else {
            displayCarouselProduct = false;
            notDisplayCarouselProduct = false;
        }
        long fromMtoDirty = dirtyFlags & 0x160L;
        boolean fromMto;
        if (fromMtoDirty != 0) {
            // A fromMto of true sets 0x40000, false sets 0x20000; only the false side later
            // computes the normal see-all color, because the MTO color replaces it anyway.
            fromMto = ViewDataBinding.safeUnbox(isFromMto);
            if (fromMtoDirty != 0) {
                if (fromMto) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            fromMto = false;
        }
        Integer wishDefaultColor = null;
        float salutationHeaderTopMargin;
        SpannableString subTitleUnderLine;
        boolean showCarouselBackgroundImage;
        boolean segmentedCarousel;
        String backgroundImage;
        CharSequence subTextFromHTML;
        boolean simpleCarouselWithHeroIntro;
        boolean fromDfta;
        boolean showCarouselBackground;
        boolean isDietaryPref;
        boolean tabbedProductCarousel;
        String dataDriven;
        int backgroundImageVisibility;
        CharSequence titleFromHTML;
        float parentPaddingBottom;
        float parentPaddingTop;
        boolean modelSegmentedCarousel;
        String ctaText;
        String title;
        // 0x144 covers the model and the section-header flag, since the card margins and header
        // constraints need the model's carousel type even when only the flag changed.
        if ((dirtyFlags & 0x144L) != 0) {
            if (model != null) {
                // Both carousel types fall back to false for a null model, so a null model gives
                // the plain layout.
                modelSegmentedCarousel = model.isSegmentedCarousel();
                tabbedProductCarousel = model.isTabbedProductCarousel();
            }
            else {
                modelSegmentedCarousel = false;
                tabbedProductCarousel = false;
            }
            if ((dirtyFlags_1 & 0x2000000L) != 0) {
                // A segmented model later asks for uma_primary_1 rather than uma_primary_2 in the
                // wish and see-all colors.
                dirtyFlags |= modelSegmentedCarousel ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (modelSegmentedCarousel) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    // A non-segmented model sets 0x800000, which later makes the tabbed type get
                    // read for the header constraint.
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags_1 & 0x800000L) != 0) {
                if (modelSegmentedCarousel) {
                    dirtyFlags_1 |= 0x40000L;
                }
                else {
                    dirtyFlags_1 |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (tabbedProductCarousel) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    // A non-tabbed model sets 0x800, which later enables the section-header and
                    // background-image rules for the card top margin; a tabbed model skips them
                    // and uses margin_8.
                    dirtyFlags |= 0x800L;
                }
            }
            long modelDirty = dirtyFlags & 0x140L;
            if (modelDirty != 0) {
                // The second-word bit 0x4 (tabbed) asks for the container-item count that is used
                // by the product-card top margin.
                dirtyFlags_1 |= tabbedProductCarousel ? 0x4L : 0x2L;
            }
            if (modelDirty != 0) {
                // Every text, image and style field is read in one go here because they all depend
                // on bit 0x40 or a full rebind.
                if (model != null) {
                    ctaText = model.getCtaText();
                    backgroundImage = model.getBackgroundImage();
                    dataDriven = model.getDataDriven();
                    titleFromHTML = model.getTitleFromHTML();
                    title = model.getTitle();
                    segmentedCarousel = model.isSegmentedCarousel();
                    fromDfta = model.isFromDfta();
                    showCarouselBackground = model.showCarouselBackground();
                    showCarouselBackgroundImage = model.showCarouselBackgroundImage();
                    subTextFromHTML = model.getSubTextFromHTML();
                    simpleCarouselWithHeroIntro = model.isSimpleCarouselWithHeroIntro();
                    subTitleUnderLine = model.getSubTitleUnderLine();
                }
                else {
                    // A null model yields null texts and false flags, which the text adapters show
                    // as empty and the visibility rules treat as hidden.
                    dataDriven = null;
                    ctaText = null;
                    backgroundImage = null;
                    titleFromHTML = null;
                    title = null;
                    subTextFromHTML = null;
                    subTitleUnderLine = null;
                    segmentedCarousel = false;
                    fromDfta = false;
                    showCarouselBackground = false;
                    showCarouselBackgroundImage = false;
                    simpleCarouselWithHeroIntro = false;
                }
                if (modelDirty != 0) {
                    // A non-segmented model sets 0x80000000000, which asks for the tabbed type
                    // later when deciding whether tabs may show.
                    dirtyFlags |= segmentedCarousel ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    // fromDfta is read straight from the model here; it is later OR-ed with the
                    // section-header and empty-subtitle tests.
                    if (fromDfta) {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags_1 |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags_1 |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (showCarouselBackground) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags_1 |= 0x1L;
                    }
                    else {
                        // Without the solid background, one bit asks later whether the background
                        // image should count toward the background rule, and another stands for
                        // the false side.
                        dirtyFlags |= 0x8000000200000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000000000L) != 0) {
                    if (showCarouselBackgroundImage) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                long bindModelDirty = dirtyFlags & 0x140L;
                if (bindModelDirty != 0) {
                    if (showCarouselBackgroundImage) {
                        dirtyFlags_1 |= 0x100L;
                    }
                    else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
                if (dataDriven != null) {
                    // Example: a dataDriven of "DIETARYPREF" matches because the test ignores
                    // case, and it switches the header, wish, CTA and see-all texts to the dietary
                    // colors.
                    isDietaryPref = dataDriven.equalsIgnoreCase("dietarypref");
                }
                else {
                    isDietaryPref = false;
                }
                if (bindModelDirty != 0) {
                    if (isDietaryPref) {
                        // The dietary side sets bits that ask for the neutral-brown or
                        // colorOnPrimary fallbacks, while the default side asks for the
                        // uma_primary_2 or segment-color fallbacks.
                        dirtyFlags |= 0x50000000L;
                        dirtyFlags_1 |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x28000000L;
                        dirtyFlags_1 |= 0x8000L;
                    }
                }
                // These bits are needed only when the see-all color is not overridden by MTO, the
                // fromMto-false bit 0x20000.
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (isDietaryPref) {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                // Example: a DFTA model gets margin_0 on top of the salutation header and margin_2
                // of bottom padding, otherwise dimen_6_dp and dimen_8_dp; a model that shows the
                // background gets padding_12 on top, otherwise dimen_0_dp.
                salutationHeaderTopMargin = salutationHeader.getResources().getDimension(fromDfta ? R.dimen.margin_0 : R.dimen.dimen_6_dp);
                parentPaddingBottom = ((fromDfta) ? (parentLayout.getResources().getDimension(R.dimen.margin_2)) : (parentLayout.getResources().getDimension(R.dimen.dimen_8_dp)));
                parentPaddingTop = ((showCarouselBackground) ? (parentLayout.getResources().getDimension(R.dimen.padding_12)) : (parentLayout.getResources().getDimension(R.dimen.dimen_0_dp)));
                // This visibility uses only the model's own background-image flag, unlike the
                // broader background rule further down.
                backgroundImageVisibility = showCarouselBackgroundImage ? View.VISIBLE : View.GONE;
            }
            else {
                parentPaddingBottom = 0.0F;
                parentPaddingTop = 0.0F;
                salutationHeaderTopMargin = 0.0F;
                ctaText = null;
                titleFromHTML = null;
                title = null;
                backgroundImage = null;
                subTextFromHTML = null;
                subTitleUnderLine = null;
                simpleCarouselWithHeroIntro = false;
                backgroundImageVisibility = 0;
                isDietaryPref = false;
                segmentedCarousel = false;
                fromDfta = false;
                showCarouselBackground = false;
                showCarouselBackgroundImage = false;
                dataDriven = null;
            }
        }
        else {
            // Neither the model nor the section-header flag is dirty, so no model-derived value is
            // written this pass.
            parentPaddingBottom = 0.0F;
            parentPaddingTop = 0.0F;
            salutationHeaderTopMargin = 0.0F;
            ctaText = null;
            titleFromHTML = null;
            title = null;
            backgroundImage = null;
            dataDriven = null;
            subTextFromHTML = null;
            subTitleUnderLine = null;
            simpleCarouselWithHeroIntro = false;
            backgroundImageVisibility = 0;
            modelSegmentedCarousel = false;
            tabbedProductCarousel = false;
            isDietaryPref = false;
            segmentedCarousel = false;
            fromDfta = false;
            showCarouselBackground = false;
            showCarouselBackgroundImage = false;
        }
        long seeAllDirty = dirtyFlags & 0x180L;
        int seeAllVisibility;
        if (seeAllDirty != 0) {
            // A null see-all flag unboxes to false, which hides the included see-all layout.
            boolean showSeeAllCta = ViewDataBinding.safeUnbox(isShowSeeAllCta);
            if (seeAllDirty != 0) {
                dirtyFlags_1 |= showSeeAllCta ? 0x40L : 0x20L;
            }
            seeAllVisibility = showSeeAllCta ? View.VISIBLE : View.GONE;
        }
        else {
            seeAllVisibility = 0;
        }
        // The display-product flag is read again here only when a later section-header rule needs
        // it and the first read was skipped because bit 0x10 was clean.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            displayCarouselProduct = ViewDataBinding.safeUnbox(isToDisplayCarouselProduct);
            notDisplayCarouselProduct = !displayCarouselProduct;
        }
        boolean hasMultipleContainerItems;
        boolean sectionHeaderOrNoSubtitle;
        boolean modelTabbedCarousel;
        // This block runs only when some recorded side needs the container-item count, the dietary
        // test outside the model block, the empty-subtitle test, the tabbed type or the background
        // image.
        if ((dirtyFlags & 0x8000080000020000L) == 0 && (dirtyFlags_1 & 0x20000004L) == 0) {
            hasMultipleContainerItems = false;
            modelTabbedCarousel = false;
            sectionHeaderOrNoSubtitle = false;
        }
        else {
            if ((dirtyFlags_1 & 0x4L) != 0) {
                List<AEMZoneUiModel> containerItems;
                if (model != null) {
                    containerItems = model.getContainerItems();
                }
                else {
                    containerItems = null;
                }
                // Example: two or more container items set this true, while null, empty or
                // single-item lists give false.
                hasMultipleContainerItems = containerItems != null && containerItems.size() > 1;
            }
            else {
                hasMultipleContainerItems = false;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                // This repeats the dietary test for passes in which the model block did not run
                // but the see-all color still has to be chosen.
                String modelDataDriven = model != null ? model.getDataDriven() : dataDriven;
                if (modelDataDriven != null) {
                    isDietaryPref = modelDataDriven.equalsIgnoreCase("dietarypref");
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (isDietaryPref) {
                        dirtyFlags |= 0x50000000L;
                        dirtyFlags_1 |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x28000000L;
                        dirtyFlags_1 |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (isDietaryPref) {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            }
            // The subtitle-empty test runs only on the section-header-off side; a null model
            // counts as an empty subtitle.
            sectionHeaderOrNoSubtitle = (dirtyFlags_1 & 0x20000000L) != 0 ? TextUtils.isEmpty(model != null ? model.getSubTitle() : null) : false;
            if ((dirtyFlags & 0x80000000000L) != 0 && model != null) {
                modelTabbedCarousel = model.isTabbedProductCarousel();
            }
            else {
                modelTabbedCarousel = false;
            }
            // With no solid background, the background-image flag is read so that either of the
            // two can make the background visible.
            if ((dirtyFlags & 0x8000000000000000L) != 0) {
                if (model != null) {
                    showCarouselBackgroundImage = model.showCarouselBackgroundImage();
                }
                if ((dirtyFlags & 0x400000000000000L) != 0) {
                    if (showCarouselBackgroundImage) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (showCarouselBackgroundImage) {
                        dirtyFlags_1 |= 0x100L;
                    }
                    else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
            }
        }
        long notSectionHeaderDirty = dirtyFlags & 0x800L;
        if (notSectionHeaderDirty != 0) {
            // Recomputing this here covers the case where bit 0x800 was set by the model block
            // after the first section-header step had already run.
            notSectionHeaderEnabled = !sectionHeaderEnabled;
            if (notSectionHeaderDirty != 0) {
                if (notSectionHeaderEnabled) {
                    dirtyFlags |= 0x400000000000000L;
                }
                else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
            if ((dirtyFlags & 0x114L) != 0) {
                dirtyFlags |= notSectionHeaderEnabled ? 0x1000000000000000L : 0x800000000000000L;
            }
        }
        long carouselDirty = dirtyFlags & 0x140L;
        boolean segmentedOrTabbed;
        float productCardTopMargin;
        int backgroundVisibility;
        if (carouselDirty != 0) {
            // Tabs may show only for a segmented or tabbed carousel, and then only if the model
            // also allows the carousel tab.
            segmentedOrTabbed = segmentedCarousel || modelTabbedCarousel;
            boolean showBackground = showCarouselBackground || showCarouselBackgroundImage;
            if (!tabbedProductCarousel) {
                // Multiple container items matter only for a tabbed carousel; for any other type
                // the count is ignored.
                hasMultipleContainerItems = false;
            }
            if (carouselDirty != 0) {
                dirtyFlags |= segmentedOrTabbed ? 0x100000000000000L : 0x80000000000000L;
            }
            long backgroundDirty = dirtyFlags & 0x140L;
            if (backgroundDirty != 0) {
                dirtyFlags_1 |= showBackground ? 0x10L : 0x8L;
            }
            if (backgroundDirty != 0) {
                dirtyFlags |= hasMultipleContainerItems ? 0x400000000000L : 0x200000000000L;
            }
            backgroundVisibility = showBackground ? View.VISIBLE : View.GONE;
            if (hasMultipleContainerItems) {
                // Example: a tabbed carousel with three container items puts the product-card
                // Compose view at margin_52 from the top, while any other case uses no_margin.
                productCardTopMargin = horizontalProductCardComposeView.getResources().getDimension(R.dimen.margin_52);
            }
            else {
                productCardTopMargin = horizontalProductCardComposeView.getResources().getDimension(R.dimen.no_margin);
            }
        }
        else {
            productCardTopMargin = 0.0F;
            backgroundVisibility = 0;
            segmentedOrTabbed = false;
        }
        long headerDirty = dirtyFlags & 0x154L;
        boolean sectionHeaderAndNotDisplayed;
        if (headerDirty != 0) {
            // The section-header Compose view shows for an enabled section header without the
            // product carousel; otherwise the tabbed type is checked.
            sectionHeaderAndNotDisplayed = sectionHeaderEnabled && notDisplayCarouselProduct;
            if (sectionHeaderEnabled) {
                // From here on this flag is true if the section header is enabled, or else if the
                // subtitle is empty.
                sectionHeaderOrNoSubtitle = true;
            }
            if (headerDirty != 0) {
                dirtyFlags |= sectionHeaderAndNotDisplayed ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x154L) != 0) {
                dirtyFlags |= sectionHeaderOrNoSubtitle ? 0x1000000000000L : 0x800000000000L;
            }
        }
        else {
            sectionHeaderOrNoSubtitle = false;
            sectionHeaderAndNotDisplayed = false;
        }
        // The display-product flag is needed again for the salutation-header visibility on the
        // section-header-off side.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            displayCarouselProduct = ViewDataBinding.safeUnbox(isToDisplayCarouselProduct);
            notDisplayCarouselProduct = !displayCarouselProduct;
        }
        Integer fontColor;
        boolean showCarouselTab;
        boolean hasFontColor;
        // This block resolves the carousel-tab flag, a deferred fromDfta read, the model font
        // color and a deferred background-image read, but only when some recorded side needs one
        // of them.
        if ((dirtyFlags & 0x6500800078200000L) == 0 && (dirtyFlags_1 & 0x18000L) == 0) {
            fontColor = null;
            showCarouselTab = false;
            hasFontColor = false;
        }
        else {
            // The model's tab flag is read only when the carousel is segmented or tabbed, because
            // the tabs stay hidden otherwise.
            showCarouselTab = (dirtyFlags & 0x100000000000000L) != 0 && model != null ? model.getShowCarouselTab() : false;
            if ((dirtyFlags & 0x200000L) != 0 && model != null) {
                modelTabbedCarousel = model.isTabbedProductCarousel();
            }
            // fromDfta is read here only when neither the section header nor an empty subtitle has
            // already decided that the wish text hides.
            if ((dirtyFlags & 0x800000000000L) != 0) {
                if (model != null) {
                    fromDfta = model.isFromDfta();
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (fromDfta) {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags_1 |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags_1 |= 0x2000L;
                    }
                }
            }
            // The font color is needed only when some fallback color was requested; a non-null
            // font color then replaces every default or dietary resource color.
            if ((dirtyFlags & 0x6000000078000000L) == 0 && (dirtyFlags_1 & 0x18000L) == 0) {
                fontColor = null;
                hasFontColor = false;
            }
            else {
                // A null model or a null font color leaves hasFontColor false, so each color below
                // falls back to its resource.
                fontColor = model != null ? model.getFontColor() : null;
                hasFontColor = fontColor != null;
                if ((dirtyFlags & 0x4000000000000000L) != 0) {
                    dirtyFlags |= hasFontColor ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x10000000L) != 0) {
                    dirtyFlags |= hasFontColor ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x8000000L) != 0) {
                    dirtyFlags |= hasFontColor ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x20000000L) != 0) {
                    dirtyFlags |= hasFontColor ? 0x40000000000000L : 0x20000000000000L;
                }
                if ((dirtyFlags_1 & 0x10000L) != 0) {
                    if (hasFontColor) {
                        dirtyFlags_1 |= 0x1000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    dirtyFlags_1 |= hasFontColor ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x2000000000000000L) != 0) {
                    if (hasFontColor) {
                        dirtyFlags_1 |= 0x1000000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x800000L;
                    }
                }
                if ((dirtyFlags_1 & 0x8000L) != 0) {
                    if (hasFontColor) {
                        dirtyFlags_1 |= 0x4000000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x2000000L;
                    }
                }
            }
            long backgroundImageDirty = dirtyFlags & 0x400000000000000L;
            if (backgroundImageDirty != 0) {
                if (model != null) {
                    showCarouselBackgroundImage = model.showCarouselBackgroundImage();
                }
                if (backgroundImageDirty != 0) {
                    if (showCarouselBackgroundImage) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (showCarouselBackgroundImage) {
                        dirtyFlags_1 |= 0x100L;
                    }
                    else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
            }
        }
        long sectionHeaderDirty = dirtyFlags & 0x154L;
        boolean sectionHeaderComposeVisible;
        if (sectionHeaderDirty != 0) {
            sectionHeaderComposeVisible = sectionHeaderAndNotDisplayed || modelTabbedCarousel;
            if (sectionHeaderOrNoSubtitle) {
                // After this line fromDfta means "section header enabled, or subtitle empty, or
                // model from DFTA", which is the first half of the wish-hiding rule.
                fromDfta = true;
            }
            if (sectionHeaderDirty != 0) {
                dirtyFlags_1 |= fromDfta ? 0x10000000L : 0x8000000L;
            }
        }
        else {
            fromDfta = false;
            sectionHeaderComposeVisible = false;
        }
        // Example: a segmented model with getShowCarouselTab() true shows the tabs; with it false
        // the tabs stay hidden whatever the carousel type.
        boolean tabSegmentsVisible = (dirtyFlags & 0x140L) != 0 && segmentedOrTabbed && showCarouselTab;
        // The salutation header shows only when the section header is off and the product carousel
        // is not displayed.
        boolean salutationHeaderVisible = (dirtyFlags & 0x114L) != 0 && notSectionHeaderEnabled && notDisplayCarouselProduct;
        Integer seeAllDietaryColor;
        if ((dirtyFlags & 0x4000000000000000L) != 0) {
            // The dietary see-all color uses the font color, or else neutral_brown_text_color
            // resolved against the root view.
            seeAllDietaryColor = hasFontColor ? fontColor : getColorFromResource(getRoot(), R.color.neutral_brown_text_color);
        }
        else {
            seeAllDietaryColor = null;
        }
        Integer ctaDietaryColor;
        if ((dirtyFlags & 0x10000000L) != 0) {
            // The CTA falls back to colorOnPrimary for dietary zones and to uma_primary_2
            // otherwise.
            ctaDietaryColor = hasFontColor ? fontColor : getColorFromResource(tvSubtitleCta, R.color.colorOnPrimary);
        }
        else {
            ctaDietaryColor = null;
        }
        Integer ctaDefaultColor;
        if ((dirtyFlags & 0x8000000L) != 0) {
            ctaDefaultColor = hasFontColor ? fontColor : getColorFromResource(tvSubtitleCta, R.color.uma_primary_2);
        }
        else {
            ctaDefaultColor = null;
        }
        int wishSegmentColor;
        int seeAllSegmentColor;
        float cvAemZoneMargin;
        // The colors for the non-dietary wish and see-all and the card margin for the
        // no-background-image case are computed only if one of those sides was taken.
        if ((dirtyFlags & 0x8000000000L) == 0 && (dirtyFlags_1 & 0xa800000L) == 0) {
            cvAemZoneMargin = 0.0F;
            wishSegmentColor = 0;
            seeAllSegmentColor = 0;
        }
        else {
            if ((dirtyFlags_1 & 0xa800000L) != 0) {
                if (model != null) {
                    modelSegmentedCarousel = model.isSegmentedCarousel();
                }
                if ((dirtyFlags_1 & 0x2000000L) != 0) {
                    dirtyFlags |= modelSegmentedCarousel ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x144L) != 0) {
                    if (modelSegmentedCarousel) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags_1 & 0x800000L) != 0) {
                    if (modelSegmentedCarousel) {
                        dirtyFlags_1 |= 0x40000L;
                    }
                    else {
                        dirtyFlags_1 |= 0x20000L;
                    }
                }
                if ((dirtyFlags_1 & 0x2000000L) != 0) {
                    // The default wish color is uma_primary_1 for a segmented carousel and
                    // uma_primary_2 otherwise.
                    wishSegmentColor = ((modelSegmentedCarousel) ? (getColorFromResource(tvSalutationWish, R.color.uma_primary_1)) : (getColorFromResource(tvSalutationWish, R.color.uma_primary_2)));
                }
                else {
                    wishSegmentColor = 0;
                }
                if ((dirtyFlags_1 & 0x800000L) != 0) {
                    seeAllSegmentColor = getColorFromResource(getRoot(), modelSegmentedCarousel ? R.color.uma_primary_1 : R.color.uma_primary_2);
                }
                else {
                    seeAllSegmentColor = 0;
                }
            }
            else {
                wishSegmentColor = 0;
                seeAllSegmentColor = 0;
            }
            long subtitleDirty = dirtyFlags & 0x8000000000L;
            if (subtitleDirty != 0) {
                // A null model counts as "no subtitle".
                boolean hideSubtitle = !(model != null ? model.showSubtitle() : false);
                if (subtitleDirty != 0) {
                    dirtyFlags |= hideSubtitle ? 0x1000000000L : 0x800000000L;
                }
                // Example: a zone without subtitle and without background image, not tabbed and
                // without the section header, gets a margin_13 top margin on the card view,
                // otherwise carousel_margin_top.
                cvAemZoneMargin = cvAemZone.getResources().getDimension(hideSubtitle ? R.dimen.margin_13 : R.dimen.carousel_margin_top);
            }
            else {
                cvAemZoneMargin = 0.0F;
            }
        }
        Integer headerDefaultColor;
        if ((dirtyFlags & 0x20000000L) != 0) {
            headerDefaultColor = hasFontColor ? fontColor : getColorFromResource(tvSalutationHeader, R.color.uma_primary_2);
        }
        else {
            headerDefaultColor = null;
        }
        Integer wishDietaryColor;
        if ((dirtyFlags_1 & 0x10000L) != 0) {
            wishDietaryColor = hasFontColor ? fontColor : getColorFromResource(tvSalutationWish, R.color.neutral_brown_text_color);
        }
        else {
            wishDietaryColor = null;
        }
        Integer headerDietaryColor;
        if ((dirtyFlags & 0x40000000L) != 0) {
            headerDietaryColor = hasFontColor ? fontColor : getColorFromResource(tvSalutationHeader, R.color.neutral_brown_text_color);
        }
        else {
            headerDietaryColor = null;
        }
        long textColorDirty = dirtyFlags & 0x140L;
        int ctaTextColor;
        int headerTextColor;
        if (textColorDirty != 0) {
            // A null chosen color unboxes to 0, but when this block runs the chosen side was
            // always computed, either as the font color or as a resource color.
            headerTextColor = ViewDataBinding.safeUnbox(isDietaryPref ? headerDietaryColor : headerDefaultColor);
            ctaTextColor = ViewDataBinding.safeUnbox(isDietaryPref ? ctaDietaryColor : ctaDefaultColor);
        }
        else {
            headerTextColor = 0;
            ctaTextColor = 0;
        }
        // When the background image shows, aem_zone_carousel_margin_top replaces the
        // subtitle-based margin; when this step's condition bit is clear the margin resets to 0
        // before the later rules apply.
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            if (showCarouselBackgroundImage) {
                cvAemZoneMargin = cvAemZone.getResources().getDimension(R.dimen.aem_zone_carousel_margin_top);
            }
        }
        else {
            cvAemZoneMargin = 0.0F;
        }
        Integer seeAllDefaultColor;
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
            // The default see-all color is the font color if present, else uma_primary_1 for
            // segmented or uma_primary_2 for other carousels.
            seeAllDefaultColor = hasFontColor ? fontColor.intValue() : seeAllSegmentColor;
        }
        else {
            seeAllDefaultColor = null;
        }
        if ((dirtyFlags_1 & 0x8000L) != 0) {
            wishDefaultColor = hasFontColor ? fontColor.intValue() : wishSegmentColor;
        }
        long wishDirty = dirtyFlags & 0x154L;
        boolean dftaOrSegmented;
        if (wishDirty != 0) {
            // The wish text hides if fromDfta (now the combined flag) or the carousel is
            // segmented; otherwise the display-product flag decides.
            dftaOrSegmented = fromDfta || modelSegmentedCarousel;
            if (wishDirty != 0) {
                dirtyFlags_1 |= dftaOrSegmented ? 0x400L : 0x200L;
            }
        }
        else {
            dftaOrSegmented = false;
        }
        // An enabled section header forces a dimen_0_dp card top margin over the background and
        // subtitle rules, but only on the non-tabbed side.
        if ((dirtyFlags & 0x800L) != 0) {
            if (!notSectionHeaderEnabled) {
                cvAemZoneMargin = cvAemZone.getResources().getDimension(R.dimen.dimen_0_dp);
            }
        }
        else {
            cvAemZoneMargin = 0.0F;
        }
        int seeAllTextColor;
        if ((dirtyFlags & 0x20000L) != 0) {
            seeAllTextColor = ViewDataBinding.safeUnbox(isDietaryPref ? seeAllDietaryColor : seeAllDefaultColor);
        }
        else {
            seeAllTextColor = 0;
        }
        // The wish color uses the same dietary or default choice as the header and CTA.
        int wishTextColor = textColorDirty != 0 ? ViewDataBinding.safeUnbox(isDietaryPref ? wishDietaryColor : wishDefaultColor) : 0;
        long topMarginDirty = dirtyFlags & 0x144L;
        // The overall top-margin precedence is: tabbed gives margin_8, then the section header
        // gives dimen_0_dp, then the background image gives aem_zone_carousel_margin_top, then the
        // subtitle rule gives margin_13 or carousel_margin_top.
        if (topMarginDirty != 0) {
            if (tabbedProductCarousel) {
                cvAemZoneMargin = cvAemZone.getResources().getDimension(R.dimen.margin_8);
            }
            cvAemZoneTopMargin = cvAemZoneMargin;
        }
        // An MTO zone always uses uma_primary_500 for the see-all text, overriding the dietary,
        // font and segment colors.
        if ((dirtyFlags & 0x160L) != 0) {
            if (fromMto) {
                seeAllTextColor = getColorFromResource(getRoot(), R.color.uma_primary_500);
            }
        }
        else {
            seeAllTextColor = 0;
        }
        // The display-product flag is read here only if the wish-hiding test needed it; otherwise
        // the earlier value is used.
        boolean displayCarouselProductForHeader = (dirtyFlags_1 & 0x200L) != 0 ? ViewDataBinding.safeUnbox(isToDisplayCarouselProduct) : displayCarouselProduct;
        boolean tabbedCarouselForHeader = (dirtyFlags & 0x800000L) != 0 && model != null ? model.isTabbedProductCarousel() : modelTabbedCarousel;
        // The card view's header constraint uses "segmented or tabbed", with the tabbed type read
        // only for non-segmented models.
        boolean segmentedOrTabbedHeader = topMarginDirty != 0 && (modelSegmentedCarousel || tabbedCarouselForHeader);
        int wishVisibility;
        if (wishDirty != 0) {
            // Example: a segmented model, or a zone whose subtitle is empty, hides the wish text
            // even when the product carousel is off.
            boolean hideWish = dftaOrSegmented || displayCarouselProductForHeader;
            if (wishDirty != 0) {
                if (hideWish) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            wishVisibility = hideWish ? View.GONE : View.VISIBLE;
        }
        else {
            wishVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x144L) != 0) {
            // The card view's top margin and section-header constraint are written together
            // because they share the 0x144 inputs.
            CustomBindingAdapters.setTopMargin(this.cvAemZone, cvAemZoneTopMargin);
            DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvAemZone, sectionHeaderEnabled, true, segmentedOrTabbedHeader);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The card view hides when the product carousel is displayed, and the product-card
            // Compose view gets the matching constraint.
            CustomBindingAdapters.setVisibility(this.cvAemZone, notDisplayCarouselProduct);
            DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.horizontalProductCardComposeView, displayCarouselProductForHeader, false, false);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            CustomBindingAdapters.setTopMargin(this.horizontalProductCardComposeView, productCardTopMargin);
            // Every model-derived property is written here in one block because all of them depend
            // on the model or a full rebind.
            this.ivCarouselBackground.setVisibility(backgroundVisibility);
            this.ivCarouselBackgroundImage.setVisibility(backgroundImageVisibility);
            DataBindingAdapter.isVisible(this.ivCarouselHeaderView, simpleCarouselWithHeroIntro);
            ProductModelKt.setProductImageUrl(this.ivCarouselHeaderView, backgroundImage);
            // The included binding receives the model, title, CTA text and underline flag; they
            // are applied by executeBindingsOn at the end of this pass.
            this.layoutSeeAll.setModel(model);
            this.layoutSeeAll.setTitle(title);
            this.layoutSeeAll.setCtaText(ctaText);
            this.layoutSeeAll.setUnderline(modelSegmentedCarousel);
            ViewBindingAdapter.setPaddingBottom(this.parentLayout, parentPaddingBottom);
            ViewBindingAdapter.setPaddingTop(this.parentLayout, parentPaddingTop);
            CustomBindingAdapters.setTopMargin(this.salutationHeader, salutationHeaderTopMargin);
            DataBindingAdapter.isVisible(this.tabSegments, tabSegmentsVisible);
            TextViewBindingAdapter.setText(this.tvSalutationHeader, titleFromHTML);
            this.tvSalutationHeader.setTextColor(headerTextColor);
            TextViewBindingAdapter.setText(this.tvSalutationWish, subTextFromHTML);
            this.tvSalutationWish.setTextColor(wishTextColor);
            CustomBindingAdapters.setSpannableText(this.tvSubtitleCta, subTitleUnderLine);
            this.tvSubtitleCta.setTextColor(ctaTextColor);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The click listeners are attached only on a full rebind, since the listener objects
            // never change after construction.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivCarouselHeaderView, this.mCallback95);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvSubtitleCta, this.mCallback96);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSubtitleCta, true);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The see-all listener is passed on as it is, so a null listener reaches the included
            // binding too.
            this.layoutSeeAll.setListener(listener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The included binding receives the raw Boolean, while the title style receives the
            // unboxed value.
            this.layoutSeeAll.setIsFromMto(isFromMto);
            DataBindingAdapter.setCarouselTitleCustomStyle(this.tvSalutationHeader, fromMto);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // This color combines the dietary, font, segment and MTO rules computed above; setting
            // it on a clean pass is avoided by the 0x160 mask.
            this.layoutSeeAll.setTextColor(seeAllTextColor);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Only the included root's visibility is set; its inner views are left to its own
            // binding.
            this.layoutSeeAll.getRoot().setVisibility(seeAllVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.parentLayout.setVisibility(parentLayoutVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // These four writes depend only on the section-header flag or a full rebind.
            CustomBindingAdapters.setBottomMargin(this.salutationHeader, salutationHeaderBottomMargin);
            CustomBindingAdapters.setTopMargin(this.tabSegments, tabSegmentsTopMargin);
            DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.tabSegments, sectionHeaderEnabled);
            ViewBindingAdapter.setPaddingBottom(this.tvSalutationHeader, tvSalutationHeaderPaddingBottom);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // The salutation-header visibility depends on the section-header and display-product
            // flags or a full rebind.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.salutationHeader, salutationHeaderVisible);
        }
        if ((dirtyFlags & 0x154L) != 0) {
            // The section-header Compose view and the wish text share the 0x154 inputs, since both
            // read the section-header, display-product and model values.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, sectionHeaderComposeVisible);
            this.tvSalutationWish.setVisibility(wishVisibility);
        }
        // The included binding runs its own pending pass last, so it sees every variable set on it
        // above in this same pass.
        executeBindingsOn(layoutSeeAll);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        // Both source ids do the same thing: the current listener receives the tapped view and the
        // current model, and the click is dropped when no listener is set.
        switch(sourceId) {
            case 1: {
                // listener != null
                boolean flag = false;
                // The listener is read from a local copy, so a concurrent setListener(null) cannot
                // change it between this null check and the call.
                flag = (listener) != null;

                if (flag) {
                    // listener.onClick(view, model)
                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
            // Source id 2 is the subtitle CTA; it forwards to the same onClick as the header
            // image, so the listener must tell the two apart by the view.
            case 2: {
                // listener != null
                boolean flag_1 = false;
                flag_1 = (listener) != null;

                if (flag_1) {
                    // listener.onClick(view, model)
                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start all-set, and invalidateAll at the end of construction replaces them with
     * the single rebind-all bit; the first word holds input bits and the second holds only derived
     * bits.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
