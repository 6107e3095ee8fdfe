/*
 * Talks to the game REST endpoints and keeps the game view fresh by polling: getGameView starts a
 * loop in which each successful response schedules a clone of the same call after the interval in
 * that response's body. The paused flag suppresses delivery of polled results while updateGameView
 * or getAwardPrize is in flight, and stopped ends the loop at its next tick. updateGameView and
 * getAwardPrize share currentCallHashCode, so only the most recently started of them delivers a
 * response. getInstance hands out one shared instance, which keeps this state common to all
 * callers.
 */
package app.nl.galralix.features.game

import android.os.Handler

import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.game.AwardResource
import app.nl.galralix.models.resources.game.GameTheme
import app.nl.galralix.models.resources.game.GameViewRequest
import app.nl.galralix.models.resources.game.GameViewResource
import app.nl.galralix.services.RepositoryCallback
import app.nl.galralix.services.rest.service.RestService
import app.nl.galralix.utils.gametheme.DownloadCallback
import app.nl.galralix.utils.gametheme.ThemeResourceDownloader

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameViewRepository {
    /**
     * Handler() binds to the creating thread's Looper, so the polling runnable runs on that
     * thread.
     */
    private val handler = Handler()
    private lateinit var runnable: Runnable
    /**
     * Replaced on every getCallback; a response reaching a callback that is no longer this one is
     * dropped, while null (after stop) lets any response through.
     */
    private var gameCallback: Callback<GameViewResource?>? = null
    private var currentCallHashCode = 0
    private var stopped = false
    private var paused = false

    fun getGameTheme(callback: RepositoryCallback<GameTheme, APIError>) {
        val gameThemeResource = RestService.getGameEndPoint().gameTheme
        gameThemeResource.enqueue(object : Callback<GameTheme> {
            override fun onResponse(call: Call<GameTheme>, response: Response<GameTheme>) {
                val gameTheme = response.body()
                if (gameTheme != null) {
                    val theme = gameTheme.theme
                    if (theme != null) {
                        // The theme is reported only once all its resources download; a download
                        // failure, or a body without a theme, reports THEME_DOWNLOAD_ERROR.
                        ThemeResourceDownloader().resources(theme.getResources()).callback(object : DownloadCallback {
                            override fun onSuccess() {
                                callback.onResponse(gameTheme)
                            }

                            override fun onFailure() {
                                callback.onFailure(APIError(APIError.ApiErrorType.THEME_DOWNLOAD_ERROR))
                            }
                        }).execute()
                    } else {
                        callback.onFailure(APIError(APIError.ApiErrorType.THEME_DOWNLOAD_ERROR))
                    }
                } else {
                    val error = response.errorBody()
                    if (error != null) {
                        // An error body that cannot be converted falls back to GENERIC_RPS.
                        callback.onFailure(RestService.convertAPIError(error) ?: APIError(APIError.ApiErrorType.GENERIC_RPS))
                    }
                }
            }

            override fun onFailure(call: Call<GameTheme>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
            }
        })
    }

    fun getGameView(callback: RepositoryCallback<GameViewResource, APIError>) {
        val gameViewResource: Call<GameViewResource?> = RestService.getGameEndPoint().gameView
        // Clearing both flags and removing the pending runnable lets a fresh loop start even after
        // stop or pause.
        stopped = false
        paused = false
        if (::runnable.isInitialized) handler.removeCallbacks(runnable)
        gameViewResource.enqueue(getCallback(callback))
    }

    fun updateGameView(request: GameViewRequest, callback: RepositoryCallback<GameViewResource, APIError>) {
        val gameViewResourceResponse = RestService.getGameEndPoint().updateGameView(request)

        // Cache hashcode for current call
        currentCallHashCode = gameViewResourceResponse.hashCode()
        // Pausing keeps poll responses that arrive during the update from overwriting its result;
        // resume runs on both success and failure.
        pause()
        gameViewResourceResponse.enqueue(object : Callback<GameViewResource?> {
            override fun onResponse(call: Call<GameViewResource?>, response: Response<GameViewResource?>) {

                // Return response if the current call is the same as the response call
                if (currentCallHashCode == call.hashCode()) {
                    if (response.body() != null) {
                        callback.onResponse(response.body() ?: GameViewResource())
                    } else if (response.errorBody() != null) {
                        val error: APIError = (RestService.convertAPIError(response.errorBody())
                                ?: APIError(APIError.ApiErrorType.GENERIC_RPS))
                        callback.onFailure(error)
                    }
                }
                resume()
            }

            override fun onFailure(call: Call<GameViewResource?>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
                resume()
            }
        })
    }

    fun getAwardPrize(callback: RepositoryCallback<AwardResource, APIError>) {
        val awardPrizeResource = RestService.getGameEndPoint().awardPrize

        // Cache hashcode for current call
        currentCallHashCode = awardPrizeResource.hashCode()
        pause()
        awardPrizeResource.enqueue(object : Callback<AwardResource?> {
            override fun onResponse(call: Call<AwardResource?>, response: Response<AwardResource?>) {

                // Return response if the current call is the same as the response call
                if (currentCallHashCode == call.hashCode()) {

                    if (response.body() != null) {
                        callback.onResponse(response.body() ?: AwardResource())
                    } else if (response.errorBody() != null) {

                        val error: APIError = (RestService.convertAPIError(response.errorBody())
                                ?: APIError(APIError.ApiErrorType.GENERIC_RPS))
                        callback.onFailure(error)
                    }
                }
                resume()
            }

            override fun onFailure(call: Call<AwardResource?>, t: Throwable) {
                callback.onFailure(APIError(t.message ?: ""))
                resume()
            }
        })
    }

    private fun reQueueCallback(call: Call<GameViewResource?>, callback: RepositoryCallback<GameViewResource, APIError>) {
        // A Retrofit call runs only once, so the same request is repeated through clone, with a
        // new callback that becomes the current one.
        call.clone().enqueue(getCallback(callback))
    }

    fun getCallback(callback: RepositoryCallback<GameViewResource, APIError>): Callback<GameViewResource?> {
        gameCallback = object : Callback<GameViewResource?> {
            override fun onResponse(call: Call<GameViewResource?>, response: Response<GameViewResource?>) {
                // A response from a loop replaced by a later getGameView call is ignored.
                if (gameCallback != null && gameCallback !== this) return
                if (!paused) {
                    if (response.body() != null) {
                        callback.onResponse(response.body() ?: GameViewResource())
                    } else if (response.errorBody() != null) {
                        // An error body pauses delivery and, having no body, schedules no next
                        // poll, so the loop ends until getGameView is called again.
                        pause()
                        val error = RestService.convertAPIError(response.errorBody())
                                ?: APIError(APIError.ApiErrorType.GENERIC_RPS)
                        callback.onFailure(error)
                    }
                }

                // Define query
                runnable = Runnable {
                    if (stopped) {
                        handler.removeCallbacks(runnable)
                    } else {
                        reQueueCallback(call, callback)
                    }
                }

                // Start query with interval time received
                if (response.body() != null) {
                    // interval is taken as milliseconds: an interval of 5000 re-enqueues the call
                    // five seconds after this response.
                    handler.postDelayed(runnable, response.body()!!.interval.toLong())
                }
            }

            override fun onFailure(call: Call<GameViewResource?>, t: Throwable) {
                // A transport failure schedules no next poll, so the loop ends; the throwable's
                // message is not passed on.
                callback.onFailure(APIError(APIError.ApiErrorType.GENERIC_RPS))
            }
        }
        return gameCallback!!
    }

    fun stop() {
        // Takes effect at the next tick, whose runnable sees stopped and does not re-enqueue; a
        // request already sent can still deliver.
        stopped = true
        gameCallback = null
    }

    fun resume() {
        paused = false
    }

    fun pause() {
        paused = true
    }

    companion object {
        private var INSTANCE: GameViewRepository? = null
        /**
         * Created on the first call and reused afterwards, so every GameViewModel shares the same
         * polling state.
         */
        fun getInstance(): GameViewRepository {
            if (INSTANCE == null) {
                INSTANCE = GameViewRepository()
            }
            return INSTANCE!!
        }
    }
}
