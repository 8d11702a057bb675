package com.gg.uma.api.model.reward

/**
 * The paging block of the rewards history response. Nothing in it is read.
 */
class Pageable
