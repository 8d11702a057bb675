/*
 * Builds objects from JSON by reflection. fromJson first offers the type to the deserializers in
 * list order. If none takes it, it finds the constructor whose parameters all carry
 * SerializedName, reads each parameter through readValue and convert, and invokes that
 * constructor. convert calls itself for list elements and map values and calls fromJson for nested
 * objects, so nested types also reach the deserializers. Each deserializer is given this instance
 * when the instance is built, so it can hand nested parts back.
 */
package com.zendevia.json

import java.lang.reflect.Constructor
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps JSON onto classes whose constructor parameters all carry [SerializedName]: each parameter
 * is read from the field its annotation names. Types that a registered [Deserializer] can read are
 * handed to it first. A missing or null field gives null (0 or false for primitives).
 */
class FwJson(deserializers: List<Deserializer> = emptyList()) {

    /**
     * This is a copy, so later changes to the caller's list do not change which deserializers are
     * asked.
     */
    private val deserializers: List<Deserializer> = deserializers.toList()

    /**
     * This runs before any fromJson call, so a deserializer can already delegate back to this
     * instance.
     */
    init {
        this.deserializers.forEach { it.setFwJson(this) }
    }

    fun <T : Any> fromJson(json: String, clazz: Class<T>): T? = fromJson(JSONObject(json), clazz)

    fun <T : Any> fromJson(jsonObject: JSONObject, clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return fromJson(jsonObject, clazz as Type, "") as T?
    }

    /**
     * Reads [jsonObject] as [type]; [name] is the field it was read from, "" at the top level.
     */
    fun fromJson(jsonObject: JSONObject, type: Type, name: String): Any? {
        // The first deserializer that accepts the type wins, and later ones are not asked.
        deserializers.firstOrNull { it.canDeserialize(type) }?.let {
            return it.deserialize(type, name, jsonObject)
        }
        val clazz = rawClass(type)
        val constructor = annotatedConstructor(clazz)
            ?: throw IllegalArgumentException("$clazz has no constructor annotated for JSON")
        // annotatedConstructor only returns a constructor whose every parameter carries
        // SerializedName, so first() always finds one here.
        val annotations = constructor.parameterAnnotations.map { parameter ->
            parameter.filterIsInstance<SerializedName>().first()
        }
        val parameterTypes = constructor.genericParameterTypes
        val arguments = arrayOfNulls<Any?>(annotations.size)
        annotations.forEachIndexed { index, annotation ->
            val position = if (annotation.order in annotations.indices) annotation.order else index
            // A value goes to the slot named by order when that is a valid index, else to its own
            // index, and the type is taken from that same slot. With three parameters, order 5
            // falls back to the index. Two parameters with the same order write the same slot: the
            // later one wins and the other slot keeps null.
            arguments[position] = readValue(jsonObject, annotation.name, parameterTypes[position])
        }
        // This lets private constructors be invoked too.
        constructor.isAccessible = true
        return constructor.newInstance(*arguments)
    }

    /**
     * Picks the first declared constructor that has at least one parameter and carries
     * SerializedName on every parameter; a class without such a constructor makes fromJson throw.
     */
    private fun annotatedConstructor(clazz: Class<*>): Constructor<*>? =
        clazz.declaredConstructors.firstOrNull { constructor ->
            constructor.parameterAnnotations.isNotEmpty() &&
                constructor.parameterAnnotations.all { parameter -> parameter.any { it is SerializedName } }
        }

    private fun readValue(jsonObject: JSONObject, name: String, type: Type): Any? {
        val raw = rawClass(type)
        // A missing key and an explicit JSON null read the same: 0, 0L, 0.0, 0f or false for
        // primitive types and null for everything else.
        if (!jsonObject.has(name) || jsonObject.isNull(name)) return defaultValue(raw)
        return convert(jsonObject.get(name), type, name)
    }

    private fun convert(value: Any?, type: Type, name: String): Any? {
        val raw = rawClass(type)
        if (value == null || value == JSONObject.NULL) return defaultValue(raw)
        return when {
            raw == String::class.java -> value.toString()
            // Numbers are narrowed, so 3.7 gives 3. A string such as "42" is parsed, and text that
            // is not a number throws NumberFormatException.
            raw == Int::class.javaPrimitiveType || raw == Int::class.javaObjectType -> (value as? Number)?.toInt() ?: value.toString().toInt()
            raw == Long::class.javaPrimitiveType || raw == Long::class.javaObjectType -> (value as? Number)?.toLong() ?: value.toString().toLong()
            raw == Double::class.javaPrimitiveType || raw == Double::class.javaObjectType -> (value as? Number)?.toDouble() ?: value.toString().toDouble()
            raw == Float::class.javaPrimitiveType || raw == Float::class.javaObjectType -> (value as? Number)?.toFloat() ?: value.toString().toFloat()
            // A value that is not a Boolean is read through its text, so "TRUE" gives true and any
            // other text gives false.
            raw == Boolean::class.javaPrimitiveType || raw == Boolean::class.javaObjectType -> value as? Boolean ?: value.toString().toBoolean()
            // The constant name is matched ignoring case, and no match gives null.
            raw.isEnum -> raw.enumConstants.firstOrNull { (it as Enum<*>).name.equals(value.toString(), ignoreCase = true) }
            // Elements are converted with the list's type argument. mapNotNull drops any element
            // that comes out null, such as a JSON null in a list of a non-primitive type or an
            // enum name with no match.
            List::class.java.isAssignableFrom(raw) || Collection::class.java.isAssignableFrom(raw) -> {
                val elementType = typeArgument(type, 0)
                // A field that is not a JSON array fails this cast with ClassCastException.
                val array = value as JSONArray
                (0 until array.length()).mapNotNull { convert(array.opt(it), elementType, name) }
            }
            // Values are converted with the map's second type argument and keep their nulls; each
            // key is passed on as the name.
            Map::class.java.isAssignableFrom(raw) -> {
                val valueType = typeArgument(type, 1)
                val jsonObject = value as JSONObject
                jsonObject.keys().asSequence().associateWith { convert(jsonObject.opt(it), valueType, it) }
            }
            raw == Any::class.java -> value
            // A JSONObject for any other class is built recursively, and a value of any other
            // shape is returned as it is.
            value is JSONObject -> fromJson(value, type, name)
            else -> value
        }
    }

    private fun defaultValue(raw: Class<*>): Any? = when (raw) {
        Int::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        Double::class.javaPrimitiveType -> 0.0
        Float::class.javaPrimitiveType -> 0f
        Boolean::class.javaPrimitiveType -> false
        else -> null
    }

    private fun typeArgument(type: Type, index: Int): Type {
        // A raw, non-parameterized type yields Any, so its elements pass through unconverted; a
        // wildcard is read as its first upper bound.
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(index) ?: return Any::class.java
        return if (argument is WildcardType) argument.upperBounds.first() else argument
    }

    /**
     * A generic array type resolves to its array class by creating an empty array of the
     * component's raw class; type variables fall back to Any.
     */
    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds.first())
        is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
        else -> Any::class.java
    }
}
