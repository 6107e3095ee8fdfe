/*
 * Three flags for whether the rock, paper and scissor buttons are disabled.
 */
package app.nl.galralix.models.resources.game;

import java.io.Serializable;

public class GameActionButtonDisabledStates implements Serializable {
    /**
     * No setter exists, so a new instance reports all three as false.
     */
    private boolean rock;
    private boolean paper;
    private boolean scissor;

    public boolean getRock() {
        return rock;
    }

    public boolean getPaper() {
        return paper;
    }

    public boolean getScissor() {
        return scissor;
    }
}
