package nl.galralix.sdcalendar.models
