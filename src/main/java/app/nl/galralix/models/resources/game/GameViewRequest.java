/*
 * Wraps one MatchPlayer so Gson writes it under the key current_match_player, the same key
 * GameViewResource reads.
 */
package app.nl.galralix.models.resources.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameViewRequest implements Serializable {

    @SerializedName("current_match_player")
    protected MatchPlayer matchPlayer;

    public GameViewRequest(MatchPlayer matchPlayer) {
        this.matchPlayer = matchPlayer;

    }
}
