/*
 * Wraps a result of type T in one of three states: success holding the data, error holding an
 * APIError, or loading with no payload.
 */
package app.nl.galralix.features.search.common

import app.nl.galralix.models.resources.APIError

sealed class Resource<T>  {
    class Success<T>(val data: T): Resource<T>()
    class Error<T>(val error: APIError): Resource<T>()
    class Loading<T>: Resource<T>()
}
