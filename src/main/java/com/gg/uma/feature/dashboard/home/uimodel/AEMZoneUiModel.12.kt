package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcelable
import com.gg.uma.api.model.aem_parity.AEMParityError
import com.gg.uma.api.model.aem_parity.SponsorshipInfo
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.feature.zones.datamapper.CarouselTypes
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import kotlinx.parcelize.Parcelize

// Parcelable support (CREATOR, writeToParcel) is generated from the constructor's property order.
@Parcelize
data class AEMZoneUiModel(

    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val showHeader: Boolean? = null,
    val headerText: String? = null,
    val position: Int? = null,
    val link: String? = null,
    val imageUrl: String? = null,
    val altText: String? = null,
    val products: List<ProductModel> = emptyList(),
    val label: String? = null,
    val isVisible: Boolean = true,
    val isLoaded: Boolean = false,
    val count: Int? = null,
    val subTitle: String? = null,
    val ctaLink: AEMCTALinkModel? = null,
    val ctaText: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val iconUrl: String? = null,
    val analyticsId: String? = null,
    val analyticsName: String? = null,
    val isSponsored: Boolean = false,
    val sponsorId: String? = null,
    val metrics: PersonalizationAdobeMetrics? = null,
    val tag: String? = null,
    val category: String? = null,
    val region: String? = null,
    val minItems: Int? = null,
    val maxItems: Int? = null,
    val isHidden: Boolean? = null,
    val isRefreshable: Boolean? = null,
    val isDismissible: Boolean? = null,
    val error: AEMParityError? = null,
    val errorMessage: String? = null,
    val sectionTitle: String? = null,

    val carouselType: CarouselTypes? = null,
    val sortOrder: String? = null,
    val deepLink: String? = null,
    val shareUrl: String? = null,
    val children: List<AEMZoneUiModel>? = null,
    val parentId: String? = null,
    val zoneId: String? = null,
    val zoneName: String? = null,
    val parentZone: AEMZoneUiModel? = null,
    
    // Meals
    val recipes: List<MealsRecipeUiModel>? = null,
    val recipeTitle: String? = null,
    val recipeUrl: String? = null,
    
    val footer: String? = null,
    val legalText: String? = null,
    val locale: String? = null,
    val isSecure: Boolean = false,
    val isExpanded: Boolean = false,
    val version: String? = null,
    val tags: List<String>? = null,
    val contentKey: String? = null,
    
    val ad: NativeCustomFormatAd? = null,
    val subZones: List<AEMZoneUiModel>? = null,
    val banners: List<AEMZoneUiModel>? = null,
    val brand: String? = null,
    val variant: String? = null,
    val isTracked: Boolean = false,
    val isPersonalized: Boolean = false,
    val isCached: Boolean = false,
    val isLoggedIn: Boolean = false,
    val isFeatured: Boolean = false,
    val isPromoted: Boolean = false,
    val start: String? = null,
    val end: String? = null,
    val timezone: String? = null,
    val currency: String? = null,
    val price: String? = null,
    val unit: String? = null,
    val items: List<AEMZoneUiModel>? = null,
    val header: String? = null,
    val subHeader: String? = null,
    val caption: String? = null,
    val isClickable: Boolean = false,
    val linkLabel: String? = null,
    val isExternal: Boolean = false,
    val target: String? = null,
    val rel: String? = null,
    val keywords: List<String>? = null,
    val search: String? = null,
    val filter: String? = null,
    val baseModel: BaseUiModel? = null,
    val nextZone: AEMZoneUiModel? = null,
    val deals: List<DealUiModel>? = null,
    val promos: List<DealUiModel>? = null,

    val priority: Int = 0,
    val isActive: Boolean = true,

    val onClick: ((AEMZoneUiModel) -> Unit)? = null,
    val isSelected: Boolean = false,
    val isReadOnly: Boolean = false,
    
    val title: String? = null,
    val description: String? = null,
    val imageAlt: String? = null,
    val showTitle: Boolean = true,
    val showDescription: Boolean = true,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val isOpenInNewTab: Boolean = false,
    val isTitleLinked: Boolean = false,
    val labelText: String? = null,
    val labelColor: String? = null,
    val badge: String? = null,
    val hasBadge: Boolean = false,
    val range: Pair<*, *>? = null,
    val minLabel: String? = null,
    val maxLabel: String? = null,
    val separator: String? = null,
    val rowCount: Int = 0,
    val columnCount: Int = 0,
    val isGrid: Boolean = false,
    val sortIndex: Int? = null,
    val tracking: EventTracking? = null,
    val isEditable: Boolean? = null,
    val isVisibleOnMobile: Boolean? = null,
    val beacons: PlacementBeacons? = null,

    val beaconId: String? = null,
    val beaconUrl: String? = null,
    val beaconType: String? = null,
    val isDisabled: Boolean = false,
    val isRequired: Boolean = false,
    val order: Int? = null,
    val sponsorship: SponsorshipInfo? = null
) : BaseUiModel, Parcelable {

}
