/*
 * Gson maps a container's numbered item keys onto nullable properties, several of which share the
 * Item2 type. Any key absent from the JSON leaves its property null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class ContainerConfig(
	@SerializedName("item0"   ) val item0  : Item0?  = null,
	@SerializedName("item1"   ) val item1  : Item1?  = null,
	@SerializedName("item2"  ) val item2  : Item2?  = null,
	@SerializedName("item3"  ) val item3  : Item2?  = null,
	@SerializedName("item8"  ) val item6  : Item2?  = null,
	@SerializedName("item11"  ) val item11  : Item11?  = null,
	@SerializedName("item13"  ) val item13  : Item13?  = null,
	@SerializedName("item15"  ) val item15  : Item15?  = null,
	@SerializedName("item18"  ) val item18  : Item2?  = null,
	@SerializedName("item20"  ) val item20  : Item2?  = null
)
