/*
 * Combines Outcome values. Pairs, triples and lists succeed only when every input succeeded.
 * Otherwise the first failure's value is rewrapped in a new Failure, so the success type can
 * change.
 */
package me.lanleza.internal.infra.utils.core

/**
 * Wraps the receiver in a successful outcome.
 */
internal fun <S, F : Exception> S.toOutcomeSuccess(): Outcome<S, F> = Outcome.Success(this)

/**
 * Success with both values when both succeeded, otherwise the first failure.
 */
@JvmName("combineOutcomesWith")
internal infix fun <A, B, F : Exception> Outcome<A, F>.combineOutcomes(other: Outcome<B, F>): Outcome<Pair<A, B>, F> =
    combineOutcomes(this, other)

/**
 * second is checked only when first succeeded. If both fail, first's error wins.
 */
internal fun <A, B, F : Exception> combineOutcomes(first: Outcome<A, F>, second: Outcome<B, F>): Outcome<Pair<A, B>, F> =
    when (first) {
        is Outcome.Failure -> Outcome.Failure(first.value)
        is Outcome.Success -> when (second) {
            is Outcome.Failure -> Outcome.Failure(second.value)
            is Outcome.Success -> Outcome.Success(first.value to second.value)
        }
    }

/**
 * Builds on the pair version, so a failure in first or second wins over one in third.
 */
internal fun <A, B, C, F : Exception> combineOutcomes(
    first: Outcome<A, F>,
    second: Outcome<B, F>,
    third: Outcome<C, F>,
): Outcome<Triple<A, B, C>, F> =
    combineOutcomes(first, second).let { pair ->
        when (pair) {
            is Outcome.Failure -> Outcome.Failure(pair.value)
            is Outcome.Success -> when (third) {
                is Outcome.Failure -> Outcome.Failure(third.value)
                is Outcome.Success -> Outcome.Success(Triple(pair.value.first, pair.value.second, third.value))
            }
        }
    }

/**
 * All values in order when every outcome succeeded, otherwise the first failure.
 */
internal fun <S, F : Exception> List<Outcome<S, F>>.combineOutcomes(): Outcome<List<S>, F> {
    // Returns at the first failure without looking at later outcomes. An empty list gives Success
    // with an empty list.
    val values = ArrayList<S>(size)
    for (outcome in this) {
        when (outcome) {
            is Outcome.Failure -> return Outcome.Failure(outcome.value)
            is Outcome.Success -> values.add(outcome.value)
        }
    }
    return Outcome.Success(values)
}
