package nl.galralix.sdcalendar.adapters
