package app.nl.galralix.utils
