package nl.galralix.sdelements.component.banner.dynamic.ui
