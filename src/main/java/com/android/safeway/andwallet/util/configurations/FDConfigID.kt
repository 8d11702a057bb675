/*
 * FDConfigID holds one fixed set of identifier strings for each environment: PROD, QA and DEV.
 * Callers read the public enrollment and micro-deposit strings directly. The four private per-key
 * maps are filled by the builder functions in FDConfigIDKt and are reached only through the
 * getters below.
 */
package com.android.safeway.andwallet.util.configurations

enum class FDConfigID(
                      val enrollmentManualOnly: String,
                      private val bankEnrollmentKeys: HashMap<String, String>,
                      val enrollmentBankOnly: String,
                      val enrollmentBoth: String,
                      val microDepositWithoutAccount: String,
                      val microDepositWithAccount: String,
                      private val accountValidationKeys: HashMap<String, String>,
                      private val updateAccountKeys: HashMap<String, String>,
                      private val closeAccountKeys: HashMap<String, String>)
{
    PROD("16235fe6-f025-4e88-a098-78b12fc53dc9",
        enrollmentBankOnlyBannerKeysProd(),
        "1202db2d-594a-44bf-9e28-ccec19b4a4c5",
        "1019ecb1-68e3-45ee-bf5b-6e14f714b879",
        "1eed741a-ebcd-433e-ae39-43415218d0dc",
        "0329362a-35cc-418f-9be5-2646ac1738e5",
        accountValidationBannerKeysProd(),
        updateAccountBannerKeysProd(),
        closeAccountBannerKeysProd()),

    QA("056db057-1845-4248-a179-49e2c1ac151c",
        enrollmentBankOnlyBannerKeysQA(),
        "60571a0a-18ef-4a7b-822a-263d169b420e",
        "e351b994-c2e0-438c-89c5-6d8f0001d5c5",
        "ec8f5e9b-cab0-4d4f-bb8a-4e5bfc8a2178",
        "28cf383c-8756-46d1-b4dc-8be237322d5c",
        accountValidationBannerKeysQA(),
        updateAccountBannerKeysQA(),
        closeAccountBannerKeysQA()),

    /**
     * DEV has its own enrollment map, but for account validation, update and close it calls the QA
     * builders. It therefore gets QA's values, held in its own separate map instances.
     */
    DEV("cf5a6930-6048-4ea7-8e79-e55ea7051178",
        enrollmentBankOnlyBannerKeysDev(),
        "1af5b3dd-8e59-490b-8340-9a0071578f75",
        "f8a60a7d-59ea-4b77-bef9-2eb629609618",
        "b6009b8e-c164-4d89-878b-fab20995db95",
        "f1531d28-6042-4195-bcfe-af00e616a015",
        accountValidationBannerKeysQA(),
        updateAccountBannerKeysQA(),
        closeAccountBannerKeysQA());

    /**
     * Every getter looks up only the "obdaria" entry. Each shown builder sets that key, so the
     * literal after ?: is used only if the map lacks it. Each fallback equals the "safeway" entry
     * of the matching Prod builder, whichever environment is selected. For example, DEV falls back
     * to the PROD enrollment value, not DEV's own.
     */
    fun getBankEnrollmentBannerKey() =
        bankEnrollmentKeys["obdaria"]?: "1202db2d-594a-44bf-9e28-ccec19b4a4c5"

    fun getAccountValidationKey() =
        accountValidationKeys["obdaria"] ?: "26644ad8-8d93-4dbc-bc44-7182a80d73f1"

    fun getCloseAccountBannerKey() =
        closeAccountKeys["obdaria"] ?: "e3cfb84f-1935-47b5-a866-2828583712d8"

    fun getUpdateAccountBannerKey() =
        updateAccountKeys["obdaria"] ?: "28808e88-41dd-425f-85f4-4dd681b2c656"
}
