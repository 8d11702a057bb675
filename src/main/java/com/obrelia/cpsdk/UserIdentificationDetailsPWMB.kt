package com.obrelia.cpsdk

/**
 * The account identification of a PWMB bank login; the SDK sets none of its fields.
 */
class UserIdentificationDetailsPWMB
