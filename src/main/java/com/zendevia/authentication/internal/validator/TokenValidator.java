/*
 * Single-method contract that judges a TokenResult and answers true when it passes.
 */
package com.zendevia.authentication.internal.validator;

import com.zendevia.authentication.internal.TokenResult;

public interface TokenValidator {
    boolean isValid(TokenResult tokenResult);
}
