/*
 * Declares the two states, MAIN and NONAME, for the loyalty view.
 */
package app.nl.galralix.features.loyaltycampaign

enum class LoyaltyViewState{
    MAIN,NONAME
}
