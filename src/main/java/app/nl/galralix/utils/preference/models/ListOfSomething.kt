/*
 * Describes the generic type List<T> at runtime, with T given as a Class, for reflection-based
 * code that needs a ParameterizedType.
 */
package app.nl.galralix.utils.preference.models

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListOfSomething<X>(private val wrapped: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = arrayOf(wrapped)
    override fun getOwnerType(): Type? = null
    override fun getRawType(): Type = List::class.java
}
