package app.nl.galralix.view.multidealcards
