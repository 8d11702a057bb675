package com.obrelia.cpsdk

/**
 * One URL entry of a bank in the bank list; the SDK reads none of its fields.
 */
class Url
