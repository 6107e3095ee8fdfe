/*
 * Keeps a process-wide cache of languages fetched from the REST service and returns it through a
 * callback. Empty or failed responses are logged via MightBeBug with the language-list link, and
 * the callback is then never called.
 */
package app.nl.galralix.features.language

import app.nl.galralix.models.resources.MightBeBugType
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.MightBeBug
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LanguageRepository {

  private val languageList = arrayListOf<Language>()

  // Serves the cached list unless it is empty or a reload is forced
  fun getLanguages(force: Boolean = false, callback: (ArrayList<Language>) -> Unit) {
    // The cached list itself is passed, not a copy, so a caller that mutates it changes the cache.
    if(languageList.isNotEmpty() && !force) callback(languageList)
    else {
      RestService.getSDEndPoint().languageList.enqueue(object: Callback<ArrayList<Language>> {
        override fun onResponse(
          call: Call<ArrayList<Language>>,
          response: Response<ArrayList<Language>>
        ) {
          val body = response.body() ?: let {
            fireMightBeBug(MightBeBugType.EMPTY_RESPONSE)
            return
          }

          if(body.isEmpty()) fireMightBeBug(MightBeBugType.EMPTY_RESPONSE)
          else {
            // The cache is cleared only after a non-empty body arrives, so a failed forced reload
            // keeps the old list.
            languageList.clear()
            languageList.addAll(body)

            callback(languageList)
          }
        }

        override fun onFailure(call: Call<ArrayList<Language>>, t: Throwable) {
          fireMightBeBug(MightBeBugType.API_EXCEPTION)
        }

      })
    }
  }

  private fun fireMightBeBug(type: MightBeBugType) =
    MightBeBug
      .Log(type)
      .setLink("/configuration/language-list/")
      .post()
}
