/*
 * Declares the GraphQL object type NutritionInsightsSummary, the type of the query's top-level
 * field.
 */
package com.dornerel.nutrition.type

import com.apollographql.apollo3.api.ObjectType

public class NutritionInsightsSummary {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "NutritionInsightsSummary").build()
  }
}
