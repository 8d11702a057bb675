package com.gg.uma.feature.mylist.model

/**
 * Class that helps to provide input related to Email the List.
 */
data class MyListEmailModel(
    val emailTo: String?,
    val emailSubject: String? ,
    val emailBody: String? ,
    val emailType: String?
)
