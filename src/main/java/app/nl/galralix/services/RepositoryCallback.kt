package app.nl.galralix.services

/**
 * Generic callback that delivers data of type T or an error of type U.
 */
interface RepositoryCallback<T, U> {
    fun onResponse(data: T)
    fun onFailure(error: U)
}
