package com.obrelia.cpsdk

// Data Structures for a post response
data class PostResponse(val status: String?)
