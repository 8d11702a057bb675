package com.obdaria.listservices.model.update

/**
 * update response model
 */
data class MyListUpdateResponse (val items: List<UpdateItemResponse>? = null, val errors: List<UpdateItemError>? = null)
