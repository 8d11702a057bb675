/*
 * Holds a status code and message, both non-null and mutable.
 */
package com.obdaria.listservices.model.aislefeedback

data class MyListAisleFeedbackResponse(var statusCode:Int,
                                       var message:String)
