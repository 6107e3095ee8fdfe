/*
 * Exposes game state to the UI as LiveData backed by the shared GameViewRepository. getGameView
 * starts the repository's polling loop, updateGameView and getAwardPrize send one-off requests,
 * and stop, pause and resume control that loop directly. Both game-view paths write into the same
 * gameViewResource, so observers see polled and update results in one stream. A failed request
 * arrives as a GameViewResource built from the APIError.
 */
package app.nl.galralix.features.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.nl.galralix.models.resources.APIError
import app.nl.galralix.models.resources.game.Alert
import app.nl.galralix.models.resources.game.AwardResource
import app.nl.galralix.models.resources.game.GameTheme
import app.nl.galralix.models.resources.game.GameViewRequest
import app.nl.galralix.models.resources.game.GameViewResource
import app.nl.galralix.services.RepositoryCallback

class GameViewModel : ViewModel() {
    private val DEFAULT_MATCH_ROUND = 1
    private var gameViewRepository: GameViewRepository = GameViewRepository.getInstance()
    private var gameViewResource: MutableLiveData<GameViewResource> = MutableLiveData()
    private var gameTheme: MutableLiveData<GameTheme> = MutableLiveData()
    private var awardResource: MutableLiveData<AwardResource> = MutableLiveData()
    /**
     * Starts at 1 and then follows match.round of the last distinct game view received.
     */
    var matchRound = DEFAULT_MATCH_ROUND
    var currentAlert: Alert? = null

    fun setCurrentDialog(alert: Alert?) {
        currentAlert = alert
    }

    fun getGameView(): LiveData<GameViewResource> {
        gameViewRepository.getGameView(object : RepositoryCallback<GameViewResource, APIError> {
            override fun onResponse(data: GameViewResource) {
                // A result equal to the current value is dropped, so observers fire only on
                // change; every call returns the same LiveData instance.
                if (gameViewResource.value != data) {

                    gameViewResource.setValue(data)
                    matchRound = data.match.round

                }
            }

            override fun onFailure(error: APIError) {
                gameViewResource.setValue(GameViewResource(error))
            }
        })
        return gameViewResource
    }

    fun updateGameView(request: GameViewRequest): LiveData<GameViewResource> {
        gameViewRepository.updateGameView(request, object : RepositoryCallback<GameViewResource, APIError> {
            override fun onResponse(data: GameViewResource) {
                if (gameViewResource.value != data) {
                    gameViewResource.setValue(data)
                    matchRound = data.match.round
                }
            }

            override fun onFailure(error: APIError) {
                gameViewResource.setValue(GameViewResource(error))
            }
        })
        return gameViewResource
    }

    fun getAwardPrize(): LiveData<AwardResource> {
        gameViewRepository.getAwardPrize(object : RepositoryCallback<AwardResource, APIError> {
            override fun onResponse(data: AwardResource) {
                if (awardResource.value != data) {
                    awardResource.setValue(data)
                }
            }

            override fun onFailure(error: APIError) {
                awardResource.setValue(AwardResource(error))
            }
        })
        return awardResource
    }

    //For keeping up-to-date data
    fun stop() {
        // Ends the polling loop: the next scheduled tick sees stopped and does not re-enqueue.
        gameViewRepository.stop()
    }

    /**
     * Only suppresses delivery of polled results; requests keep running and rescheduling.
     */
    fun pause() {
        gameViewRepository.pause()
    }

    fun resume() {
        gameViewRepository.resume()
    }

}
