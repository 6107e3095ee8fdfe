package app.nl.galralix.view.daterangeinput
