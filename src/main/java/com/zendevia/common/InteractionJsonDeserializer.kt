/*
 * Builds an Interaction from a JSON object according to its "__typename" field: "Poll" gives a
 * Poll with one option per entry in "options", "Question" gives a Question, and any other value
 * gives null.
 */
package com.zendevia.common

import com.zendevia.json.Deserializer
import com.zendevia.json.FwJson
import com.zendevia.utility.json.iterator
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

internal object InteractionJsonDeserializer : Deserializer {
    /**
     * The given FwJson is not kept, because every field is read straight from the JSONObject.
     */
    override fun setFwJson(fwJson: FwJson) = Unit

    override fun canDeserialize(type: Type): Boolean {
        return type == Interaction::class.java
    }

    override fun deserialize(type: Type, name: String, jsonObject: JSONObject): Any? {
        // Only the exact Interaction type passes, since canDeserialize compares with ==.
        if (!canDeserialize(type)) return null

        // A missing __typename makes getString throw JSONException instead of returning null.
        val kind = jsonObject.getString("__typename")

        return when (kind) {
            "Poll" -> deserializePoll(jsonObject)
            "Question" -> deserializeQuestion(jsonObject)
            else -> null
        }
    }

    private fun deserializePoll(interactionJsonObject: JSONObject): Interaction.Poll {
        val id = interactionJsonObject.getString("id")
        val prompt = interactionJsonObject.getString("prompt")
        val optionsJsonArray = interactionJsonObject.getJSONArray("options")
        val options = deserializePollOptions(optionsJsonArray)
        return Interaction.Poll(id, prompt, options, 0)
    }

    private fun deserializePollOptions(optionsJsonArray: JSONArray): List<Interaction.Poll.PollOption> {
        val optionsList = mutableListOf<Interaction.Poll.PollOption>()
        optionsJsonArray.iterator().asSequence().forEach {
            // Only "text" is read from each option, and the other two fields start at false and 0;
            // an empty array gives an empty list.
            optionsList.add(Interaction.Poll.PollOption(it.getString("text"), false, 0))
        }
        return optionsList
    }

    private fun deserializeQuestion(interactionJsonObject: JSONObject): Interaction.Question {
        val id = interactionJsonObject.getString("id")
        val prompt = interactionJsonObject.getString("prompt")
        return Interaction.Question(id, prompt)
    }
}
