/*
 * Keeps six composable icon lambdas, each built once, when this object is first used, through
 * composableLambdaInstance with its own fixed integer key and tracked set to false. They come in
 * three minus-then-plus pairs: odd-numbered ones draw minus_outlined_16 and even-numbered ones
 * draw plus_outlined_16. Because they are object properties, every caller that reads one gets the
 * same instance instead of a fresh lambda per composition.
 */
package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R

// Minus/plus icon contents shared by the stepper buttons in AddToCartButton.
object `ComposableSingletons$AddToCartButtonKt` {

    /**
     * Declared var, so code in this module can replace the content, and readers get whatever was
     * assigned last.
     */
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(
            -1848002139,
            false,
            @Composable {
                // painterResource resolves the drawable during composition, so this body can only
                // run inside a composable scope.
                Icon(
                    painter = painterResource(id = R.drawable.minus_outlined_16),
                    contentDescription = ""
                )
            }
        ) as @Composable () -> Unit

    /**
     * Plus counterpart of lambda_1; the two differ only in drawable and key.
     */
    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(
            -1199409369,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.plus_outlined_16),
                    contentDescription = ""
                )
            }
        ) as @Composable () -> Unit

    /**
     * Same minus content as lambda_1 but under a different key, so the two are separate instances.
     */
    internal var lambda_3: @Composable () -> Unit =
        composableLambdaInstance(
            1130019884,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.minus_outlined_16),
                    contentDescription = ""
                )
            }
        ) as @Composable () -> Unit

    internal var lambda_4: @Composable () -> Unit =
        composableLambdaInstance(
            1149561006,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.plus_outlined_16),
                    contentDescription = ""
                )
            }
        ) as @Composable () -> Unit

    internal var lambda_5: @Composable () -> Unit =
        composableLambdaInstance(
            807935261,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.minus_outlined_16),
                    contentDescription = ""
                )
            }
        ) as @Composable () -> Unit

    internal var lambda_6: @Composable () -> Unit =
        composableLambdaInstance(
            -1115315169,
            false,
            @Composable {
                Icon(
                    painter = painterResource(id = R.drawable.plus_outlined_16),
                    contentDescription = ""
                )
            }
        ) as @Composable () -> Unit
}
