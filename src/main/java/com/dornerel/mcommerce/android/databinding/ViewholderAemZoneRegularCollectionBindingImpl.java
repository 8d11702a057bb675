/*
 * Binds an AEMZoneUiModel and an OnClick listener onto a collection zone view holder. The view
 * holder has a canvas area (title, body text, image, CTA arrow), a label banner and four included
 * card layouts. The setters record bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits under the lock, derives values from the model and pushes them into the views
 * and child bindings. Changes in the child bindings arrive through onFieldChange. Clicks on the
 * canvas body and on the CTA arrow go through two callback objects into _internalCallbackOnClick,
 * which hands the clicked view and the current model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneRegularCollectionBindingImpl extends ViewholderAemZoneRegularCollectionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which slots of the 13-entry bindings array are filled by included layouts
     * rather than plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total number of bound slots, indexes 0 to 12, and matches the count passed to
        // mapBindings and the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Inside the view at slot 1 (clCanvasBody), the large banner label layout fills slot 8,
        // which becomes labelLargeBanner.
        sIncludes.setIncludes(1
            , new String[] {"label_layout_large_banner"}
            , new int[] {8}
            , new int[] {com.dornerel.mcommerce.android.R.layout.label_layout_large_banner});
        // Inside the root at slot 0, four copies of the card layout fill slots 9 to 12; the
        // constructor assigns 9 to cardOne, 10 to cardTwo, 11 to cardThree and 12 to cardFour.
        sIncludes.setIncludes(0
            , new String[] {"aem_collection_card_layout", "aem_collection_card_layout", "aem_collection_card_layout", "aem_collection_card_layout"}
            , new int[] {9, 10, 11, 12}
            , new int[] {com.dornerel.mcommerce.android.R.layout.aem_collection_card_layout,
                com.dornerel.mcommerce.android.R.layout.aem_collection_card_layout,
                com.dornerel.mcommerce.android.R.layout.aem_collection_card_layout,
                com.dornerel.mcommerce.android.R.layout.aem_collection_card_layout});
        // No views are mapped by id alone; every slot comes from the include table above or from
        // the layout's own bound views.
        sViewsWithIds = null;
    }
    /**
     * mCallback522 carries source id 2 and is attached to canvasCtaArrow; mCallback521 carries
     * source id 1 and is attached to clCanvasBody.
     */
    @NonNull
    private final View.OnClickListener mCallback522;
    @NonNull
    private final View.OnClickListener mCallback521;
    /**
     * Pending-work bits, read and written only under synchronized(this); the mapping comment at
     * the end of the class names each bit. The constructor's invalidateAll call overwrites the
     * starting value of -1.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAemZoneRegularCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the root view into the 13-slot array, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneRegularCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields: the five child bindings, which
        // onFieldChange handles as ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBinding) bindings[12]
            , (com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBinding) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBinding) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LabelLayoutLargeBannerBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.backgroundCardCollection.setTag(null);
        this.canvasBackground.setTag(null);
        this.canvasCtaArrow.setTag(null);
        // Registers each included binding as a child, so that its changes are reported to this
        // binding through onFieldChange.
        setContainedBinding(this.cardFour);
        setContainedBinding(this.cardOne);
        setContainedBinding(this.cardThree);
        setContainedBinding(this.cardTwo);
        this.clCanvasBody.setTag(null);
        this.ivCanvas.setTag(null);
        setContainedBinding(this.labelLargeBanner);
        this.regularCollectionParent.setTag(null);
        this.txCanvasBody.setTag(null);
        this.txCanvasTitle.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback522 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback521 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so that the first executeBindings also attaches the click
        // callbacks, which only the 0x80 bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough for a full bind: the masks 0xc0, 0x80 and 0xa0 in
                // executeBindings all include it.
                mDirtyFlags = 0x80L;
        }
        // Each child binding is invalidated too, so the included layouts also rebind fully.
        labelLargeBanner.invalidateAll();
        cardOne.invalidateAll();
        cardTwo.invalidateAll();
        cardThree.invalidateAll();
        cardFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first; after that, any child with pending work
            // makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelLargeBanner.hasPendingBindings()) {
            return true;
        }
        if (cardOne.hasPendingBindings()) {
            return true;
        }
        if (cardTwo.hasPendingBindings()) {
            return true;
        }
        if (cardThree.hasPendingBindings()) {
            return true;
        }
        if (cardFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 905 is the id that setListener reports through notifyPropertyChanged, and 365 is the id
        // that setDataModel reports. Any other id returns false, meaning this layout has no such
        // variable.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (365 == variableId) {
            setDataModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which executeBindings tests only through mask 0xa0 to pass the listener down
     * to the children. The canvas click callbacks read mListener at click time instead.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40, which falls inside mask 0xc0, so every model-derived value is recomputed and
     * pushed again on the next pass.
     */
    public void setDataModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every included binding, so the children observe with the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        labelLargeBanner.setLifecycleOwner(lifecycleOwner);
        cardOne.setLifecycleOwner(lifecycleOwner);
        cardTwo.setLifecycleOwner(lifecycleOwner);
        cardThree.setLifecycleOwner(lifecycleOwner);
        cardFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children in this order: 0 cardFour, 1 cardThree, 2
        // labelLargeBanner, 3 cardTwo, 4 cardOne. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardFour((com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCardThree((com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLabelLargeBanner((com.dornerel.mcommerce.android.databinding.LabelLayoutLargeBannerBinding) object, fieldId);
            case 3 :
                return onChangeCardTwo((com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBinding) object, fieldId);
            case 4 :
                return onChangeCardOne((com.dornerel.mcommerce.android.databinding.AemCollectionCardLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardFour(AemCollectionCardLayoutBinding CardFour, int fieldId) {
        // Only a BR._all change counts. It sets this child's bit (0x1) and returns true; any other
        // field id returns false.
        switch (fieldId) {
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardThree(AemCollectionCardLayoutBinding CardThree, int fieldId) {
        switch (fieldId) {
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLabelLargeBanner(LabelLayoutLargeBannerBinding LabelLargeBanner, int fieldId) {
        switch (fieldId) {
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardTwo(AemCollectionCardLayoutBinding CardTwo, int fieldId) {
        switch (fieldId) {
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardOne(AemCollectionCardLayoutBinding CardOne, int fieldId) {
        switch (fieldId) {
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter that runs during binding sets
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataModelDesignType = null;
        java.lang.Integer dataModelBackgroundColor = null;
        java.lang.String dataModelCollectionsImage = null;
        java.lang.Integer dataModelFontColor = null;
        int dataModelFontColorUnboxed = 0;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean dataModelPersonalizedComponent = false;
        boolean dataModelPersonalizedComponentInverse = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        java.util.List<com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel> dataModelCards = null;
        boolean dataModelCheckCardVisibilityCardThree = false;
        boolean dataModelCheckCardVisibilityCardOne = false;
        int dataModelCardsSize = 0;
        java.lang.String dataModelCtaAltContentDescription = null;
        float dataModelHasTitleSupSubTagsTxCanvasBodyAndroidDimenPadding2TxCanvasBodyAndroidDimenPadding0 = 0f;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardsCard1 = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardsCard3 = null;
        java.lang.CharSequence dataModelSubTextFromHTML = null;
        java.lang.CharSequence dataModelTitleFromHTML = null;
        boolean dataModelHasTitleSupSubTags = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardsCard0 = null;
        float dataModelHasTitleSupSubTagsTxCanvasTitleAndroidDimenPadding8TxCanvasTitleAndroidDimenPadding0 = 0f;
        boolean dataModelCheckCardVisibilityCardFour = false;
        java.lang.String dataModelCanvasContentDescription = null;
        boolean dataModelCheckCardVisibilityCardTwo = false;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel cardsCard2 = null;
        boolean dataModelDisclaimerBanner = false;

        // 0xc0 covers setDataModel (0x40) and invalidateAll (0x80); every model-derived value
        // below is computed only in those cases.
        if ((dirtyFlags & 0xc0L) != 0) {



                // With a null model every local keeps its default: null strings and colors, false
                // flags, card count 0. All four cards are then null and hidden, and both paddings
                // use padding_0.
                if (dataModel != null) {
                    // read dataModel.designType
                    dataModelDesignType = dataModel.getDesignType();
                    // read dataModel.collectionsImage
                    dataModelCollectionsImage = dataModel.getCollectionsImage();
                    // read dataModel.disclaimerBanner
                    dataModelDisclaimerBanner = dataModel.isDisclaimerBanner();
                    // read dataModel.ctaAltContentDescription()
                    dataModelCtaAltContentDescription = dataModel.ctaAltContentDescription();
                    // read dataModel.cards
                    dataModelCards = dataModel.getCards();
                    // read dataModel.canvasContentDescription()
                    dataModelCanvasContentDescription = dataModel.canvasContentDescription();
                    // read dataModel.titleFromHTML
                    dataModelTitleFromHTML = dataModel.getTitleFromHTML();
                    // read dataModel.checkCardVisibility(2)
                    dataModelCheckCardVisibilityCardThree = dataModel.checkCardVisibility(2);
                    // read dataModel.checkCardVisibility(0)
                    dataModelCheckCardVisibilityCardOne = dataModel.checkCardVisibility(0);
                    // read dataModel.backgroundColor
                    dataModelBackgroundColor = dataModel.getBackgroundColor();
                    // read dataModel.checkCardVisibility(1)
                    dataModelCheckCardVisibilityCardTwo = dataModel.checkCardVisibility(1);
                    // read dataModel.fontColor
                    dataModelFontColor = dataModel.getFontColor();
                    // read dataModel.subTextFromHTML
                    dataModelSubTextFromHTML = dataModel.getSubTextFromHTML();
                    // read dataModel.personalizedComponent
                    dataModelPersonalizedComponent = dataModel.isPersonalizedComponent();
                    // read dataModel.hasTitleSupSubTags()
                    dataModelHasTitleSupSubTags = dataModel.hasTitleSupSubTags();
                    // read dataModel.checkCardVisibility(3)
                    dataModelCheckCardVisibilityCardFour = dataModel.checkCardVisibility(3);
                }
            // These branch bits are kept only in the local copy of the flags. The padding values
            // themselves are picked by the hasTitleSupSubTags test below.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (dataModelHasTitleSupSubTags) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
            }


                // read !dataModel.personalizedComponent
                dataModelPersonalizedComponentInverse = !dataModelPersonalizedComponent;
                // When the title has sup/sub tags, the body gets padding_2 on top and the title
                // gets padding_8 at the bottom; otherwise both use padding_0.
                if(dataModelHasTitleSupSubTags) {
                    dataModelHasTitleSupSubTagsTxCanvasBodyAndroidDimenPadding2TxCanvasBodyAndroidDimenPadding0 = txCanvasBody.getResources().getDimension(R.dimen.padding_2);
                    dataModelHasTitleSupSubTagsTxCanvasTitleAndroidDimenPadding8TxCanvasTitleAndroidDimenPadding0 = txCanvasTitle.getResources().getDimension(R.dimen.padding_8);
                }
                else {
                    dataModelHasTitleSupSubTagsTxCanvasBodyAndroidDimenPadding2TxCanvasBodyAndroidDimenPadding0 = txCanvasBody.getResources().getDimension(R.dimen.padding_0);
                    dataModelHasTitleSupSubTagsTxCanvasTitleAndroidDimenPadding8TxCanvasTitleAndroidDimenPadding0 = txCanvasTitle.getResources().getDimension(R.dimen.padding_0);
                }

            // read safeUnbox(dataModelFontColor)
            dataModelFontColorUnboxed = ViewDataBinding.safeUnbox(dataModelFontColor);
            // The size stays 0 when the list is null, so all four size tests below are false and
            // no card is read. For example, with size 2, Gt0 and Gt1 are true and Gt2 and Gt3 are
            // false, so cards 0 and 1 are read and cards 2 and 3 stay null.
            if (dataModelCards != null) {
                // read dataModel.cards.size()
                dataModelCardsSize = dataModelCards.size();
            }


                // read dataModel.cards.size() > 0
                boolean dataModelCardsSizeGt0 = (dataModelCardsSize) > (0);
                // read dataModel.cards.size() > 1
                boolean dataModelCardsSizeGt1 = (dataModelCardsSize) > (1);
                // read dataModel.cards.size() > 2
                boolean dataModelCardsSizeGt2 = (dataModelCardsSize) > (2);
                // read dataModel.cards.size() > 3
                boolean dataModelCardsSizeGt3 = (dataModelCardsSize) > (3);
            // Each size test sets either its TRUE bit or its FALSE bit. The TRUE bits gate the get
            // calls below, so get(i) runs only when size > i.
            if((dirtyFlags & 0xc0L) != 0) {
                if(dataModelCardsSizeGt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(dataModelCardsSizeGt1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(dataModelCardsSizeGt2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(dataModelCardsSizeGt3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // cards are only read when the list is large enough
            if (((dirtyFlags & 0x20000L) != 0) && (dataModelCards != null)) {
                // read Card_1
                cardsCard1 = ((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel)dataModelCards.get(1));
            }


            // Card_3 is read only when 0x8000 is set, that is, when the list holds more than three
            // entries.
            if (((dirtyFlags & 0x8000L) != 0) && (dataModelCards != null)) {
                // read Card_3
                cardsCard3 = ((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel)dataModelCards.get(3));
            }


            // Card_0 is read only when 0x800 is set, that is, when the list has at least one
            // entry.
            if (((dirtyFlags & 0x800L) != 0) && (dataModelCards != null)) {
                // read Card_0
                cardsCard0 = ((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel)dataModelCards.get(0));
            }


            // Card_2 is read only when 0x80000 is set, that is, when the list holds more than two
            // entries.
            if (((dirtyFlags & 0x80000L) != 0) && (dataModelCards != null)) {
                // read Card_2
                cardsCard2 = ((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel)dataModelCards.get(2));
            }


                // read dataModelCardsSizeGt0 ? Card_0 : null
                cardsCard0 = dataModelCardsSizeGt0 ? cardsCard0 : null;
                // read dataModelCardsSizeGt3 ? Card_3 : null
                cardsCard3 = dataModelCardsSizeGt3 ? cardsCard3 : null;
                // read dataModelCardsSizeGt1 ? Card_1 : null
                cardsCard1 = dataModelCardsSizeGt1 ? cardsCard1 : null;
                // read dataModelCardsSizeGt2 ? Card_2 : null
                cardsCard2 = dataModelCardsSizeGt2 ? cardsCard2 : null;
        }

        if ((dirtyFlags & 0xc0L) != 0) {

            // The same model background color is applied to both the collection card background
            // and the canvas background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundCardCollection, androidx.databinding.adapters.Converters.convertColorToDrawable(dataModelBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.canvasBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(dataModelBackgroundColor));
            // Each card gets the inverse of personalizedComponent as its transform flag, its list
            // entry (cardOne gets index 0, cardTwo 1, cardThree 2, cardFour 3) and the shared font
            // color. Visibility comes from checkCardVisibility with the same index.
            this.cardFour.setIsTransformRequired(dataModelPersonalizedComponentInverse);
            this.cardFour.setDataModel(cardsCard3);
            this.cardFour.setFontColor(dataModelFontColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cardFour.getRoot(), dataModelCheckCardVisibilityCardFour);
            this.cardOne.setIsTransformRequired(dataModelPersonalizedComponentInverse);
            this.cardOne.setDataModel(cardsCard0);
            this.cardOne.setFontColor(dataModelFontColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cardOne.getRoot(), dataModelCheckCardVisibilityCardOne);
            this.cardThree.setDataModel(cardsCard2);
            this.cardThree.setFontColor(dataModelFontColor);
            this.cardThree.setIsTransformRequired(dataModelPersonalizedComponentInverse);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cardThree.getRoot(), dataModelCheckCardVisibilityCardThree);
            this.cardTwo.setIsTransformRequired(dataModelPersonalizedComponentInverse);
            this.cardTwo.setDataModel(cardsCard1);
            this.cardTwo.setFontColor(dataModelFontColor);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.cardTwo.getRoot(), dataModelCheckCardVisibilityCardTwo);
            // The canvas image is loaded from the collectionsImage URL, with designType passed as
            // well.
            com.gg.uma.databinding.DataBindingAdapter.setAEMCanvasCollectionImageFromUrl(this.ivCanvas, dataModelCollectionsImage, dataModelDesignType);
            // The banner's visibility follows disclaimerBanner, and the banner receives the whole
            // zone model rather than a single card.
            this.labelLargeBanner.setIsVisible(dataModelDisclaimerBanner);
            this.labelLargeBanner.setModel(dataModel);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.txCanvasBody,     dataModelHasTitleSupSubTagsTxCanvasBodyAndroidDimenPadding2TxCanvasBodyAndroidDimenPadding0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txCanvasBody, dataModelSubTextFromHTML);
            // Text colors use the unboxed font color, so a null fontColor becomes 0 here. The
            // cards and the arrow tint receive the boxed value instead.
            this.txCanvasBody.setTextColor(dataModelFontColorUnboxed);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.txCanvasTitle,     dataModelHasTitleSupSubTagsTxCanvasTitleAndroidDimenPadding8TxCanvasTitleAndroidDimenPadding0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txCanvasTitle, dataModelTitleFromHTML);
            this.txCanvasTitle.setTextColor(dataModelFontColorUnboxed);
            // The content descriptions are set only on API 4 and above; the arrow tint below is
            // applied only on API 21 and above.
            if(getBuildSdkInt() >= 4) {

                this.canvasCtaArrow.setContentDescription(dataModelCtaAltContentDescription);
                this.clCanvasBody.setContentDescription(dataModelCanvasContentDescription);
            }
            if(getBuildSdkInt() >= 21) {

                this.canvasCtaArrow.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataModelFontColor));
            }
        }
        // The click callbacks are attached only on a full invalidation. They are fixed objects
        // that read the listener and the model when clicked, so they need no rebinding when those
        // change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.canvasCtaArrow, this.mCallback522);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clCanvasBody, this.mCallback521);
        }
        // 0xa0 covers setListener (0x20) and invalidateAll (0x80); the same listener goes to all
        // four cards and to the banner.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.cardFour.setListener(listener);
            this.cardOne.setListener(listener);
            this.cardThree.setListener(listener);
            this.cardTwo.setListener(listener);
            this.labelLargeBanner.setListener(listener);
        }
        // The children run their own pending bindings after this pass has pushed new values into
        // them, so they bind in the same frame.
        executeBindingsOn(labelLargeBanner);
        executeBindingsOn(cardOne);
        executeBindingsOn(cardTwo);
        executeBindingsOn(cardThree);
        executeBindingsOn(cardFour);
    }
    /**
     * Source id 1 comes from clCanvasBody and source id 2 from canvasCtaArrow. Both pass the
     * clicked view and the current model, which may be null, to listener.onClick. A click does
     * nothing while the listener is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        // The fields are read once into locals, so a concurrent setter cannot change them between
        // the null check and the call.
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean listenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, dataModel);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, dataModel);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): cardFour
        flag 1 (0x2L): cardThree
        flag 2 (0x4L): labelLargeBanner
        flag 3 (0x8L): cardTwo
        flag 4 (0x10L): cardOne
        flag 5 (0x20L): listener
        flag 6 (0x40L): dataModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): dataModel.hasTitleSupSubTags()? @dimen/padding_2 : @dimen/padding_0 - FALSE
        flag 9 (0x200L): dataModel.hasTitleSupSubTags()? @dimen/padding_2 : @dimen/padding_0 - TRUE
        flag 10 (0x400L): dataModel.cards.size() > 0 ? Card_0 : null - FALSE
        flag 11 (0x800L): dataModel.cards.size() > 0 ? Card_0 : null - TRUE
        flag 12 (0x1000L): dataModel.hasTitleSupSubTags()? @dimen/padding_8 : @dimen/padding_0 - FALSE
        flag 13 (0x2000L): dataModel.hasTitleSupSubTags()? @dimen/padding_8 : @dimen/padding_0 - TRUE
        flag 14 (0x4000L): dataModel.cards.size() > 3 ? Card_3 : null - FALSE
        flag 15 (0x8000L): dataModel.cards.size() > 3 ? Card_3 : null - TRUE
        flag 16 (0x10000L): dataModel.cards.size() > 1 ? Card_1 : null - FALSE
        flag 17 (0x20000L): dataModel.cards.size() > 1 ? Card_1 : null - TRUE
        flag 18 (0x40000L): dataModel.cards.size() > 2 ? Card_2 : null - FALSE
        flag 19 (0x80000L): dataModel.cards.size() > 2 ? Card_2 : null - TRUE
    flag mapping end*/
}
