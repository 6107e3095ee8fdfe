package app.nl.galralix.extension

import java.util.ArrayList

/** A shortcut for instance cast */
internal inline fun <reified T> Any?._as(): T? = this as? T

/** Checks if this ArrayList contains only objects of the given reified type */
internal inline fun <reified T> ArrayList<*>?.isArrayListof(): Boolean {
    // A null list gives false; an empty list gives true.
    return this?.all { it is T } ?: false
}

/**
 * The block runs only when every argument is non-null; otherwise null is returned without calling
 * it.
 */
internal inline fun <T1 : Any, T2 : Any, R : Any> multiLet(first: T1?, second: T2?, block: (T1, T2) -> R?): R? {
    return if (first != null && second != null) block(first, second) else null
}

internal inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> multiLet(first: T1?, second: T2?, third: T3?, block: (T1, T2, T3) -> R?): R? {
    return if (first != null && second != null && third != null) block(first, second, third) else null
}
