/*
 * Lists twelve validation rule kinds: a Luhn checksum, pattern and format checks, lengths,
 * required conditions, and cross-field matching.
 */
package com.obrelia.sdk.model

enum class ValidationRuleType {
    Luhn,
    Regex,
    Phone,
    Email,
    MatchField,
    NotMatchField,
    MinLength,
    MaxLength,
    IsRequired,
    IsRequiredIfFieldPresent,
    IsRequiredIfFieldNotEmpty,
    StateMatch
}
