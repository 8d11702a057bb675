/*
 * Names two kinds of delivery proof: an image or a coordinate.
 */
package com.gg.uma.feature.orderdetail.model

enum class OrderDetailsProofOfDelivery {
	DELIVERED_IMAGE,
	DELIVERED_COORDINATE
}
