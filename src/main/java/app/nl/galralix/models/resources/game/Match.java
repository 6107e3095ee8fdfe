package app.nl.galralix.models.resources.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A match as shown on screen. getMatchPlayers always gives the view at least four slots.
 */
public class Match implements Serializable {

    @SerializedName("round")
    protected int round;

    @SerializedName("state")
    protected GameState state;

    @SerializedName("match_players")
    protected ArrayList<MatchPlayer> matchPlayers;

    public Match() {
        // Starts with an empty list so getMatchPlayers also works on a Match built locally as a
        // default.
        matchPlayers = new ArrayList<>(4);
    }

    public int getRound() {
        return round;
    }

    public GameState getState() {
        // A missing state reads as INITIAL, which never comes from JSON by its own wire name.
        return state == null ? GameState.INITIAL : state;
    }

    public ArrayList<MatchPlayer> getMatchPlayers() {
        // A shallow copy. Padding it leaves the stored list unchanged, but the MatchPlayer objects
        // are shared with it.
        ArrayList<MatchPlayer> players = (ArrayList<MatchPlayer>) matchPlayers.clone();

        //If the players are already 4 then there is no need to check more
        if (players.size() == 4) {
            return players;
        }

        // Pads with blank players up to index 3. With two players, i = 2 and i = 3 append blanks,
        // giving four. A list of five or more is returned as it is.
        if (players.size() > 0) {
            for (int i = 0; i < 4; i++) {
                if (i < players.size()) { //If the iterator is within the bounds of the players array

                    //Checks the value of the players at each position of the players list, and replaces a null with a blank
                    if (players.get(i) == null) {
                        players.set(i, new MatchPlayer());
                    }
                } else {
                    //The iterator has exceeded the amount of players in the players list, so it needs to
                    //add a empty position.
                    players.add(i, new MatchPlayer());
                }
            }
        } else {
            //If there are zero players, fill all four positions with blanks
            players.add(0, new MatchPlayer());
            players.add(1, new MatchPlayer());
            players.add(2, new MatchPlayer());
            players.add(3, new MatchPlayer());
        }

        return players;
    }

    /**
     * INITIAL has no SerializedName. It serves as the fallback for a missing state.
     */
    public enum GameState {
        @SerializedName("waiting")
        WAITING,
        @SerializedName("pick-choice")
        PICK_CHOICE,
        @SerializedName("show-choice")
        SHOW_CHOICE,
        @SerializedName("final")
        FINAL,
        INITIAL
    }
}
