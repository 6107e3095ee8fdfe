package app.nl.galralix.models.resources.game;

/**
 * Defines all the possible button types on the RockPaperScissor game.
 * The type has an effect on the appereance of the button, it automatically determines if the button is active and/or disabled, the button state is changed depending on
 * what type of backend state we have.
 */
public enum ButtonType {
    /**
     * Rock, paper and scissor each have a neutral, active, inactive and disabled variant. waiting
     * belongs to no action and covers every button at once.
     */
    neutral_rock,
    active_rock, //When the user has a match with a rock action, the rock button can be active
    neutral_paper,
    active_paper, //When the user has a match with a paper action, the paper button can be active
    neutral_scissor,
    active_scissor, //When the user has a match with a scissor action, the scissor button can be active
    inactive_rock, //When the user has a match with a rock action and user decides to un-click it
    inactive_paper, //When the user has a match with a paper action and user decides to un-click it
    inactive_scissor, //When the user has a match with a scissor action and user decides to un-click it
    disabled_rock, //Crosses out button based on previous match actions
    disabled_paper, //Crosses out button based on previous match actions
    disabled_scissor, //Crosses out button based on previous match actions
    waiting //Disables all buttons when one or more buttons are provided from backend with state disabled
}
