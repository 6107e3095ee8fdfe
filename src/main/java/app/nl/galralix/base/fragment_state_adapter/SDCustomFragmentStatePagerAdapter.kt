/*
 * Gives each pager adapter subclass a getTranslation helper that resolves a key through the
 * LocaleHandler singleton at call time, so all subclasses share one translation source.
 */
package app.nl.galralix.base.fragment_state_adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import app.nl.galralix.utils.localehandler.LocaleHandler

abstract class SDCustomFragmentStatePagerAdapter(
        fragmentManager: FragmentManager, behavior: Int
) : FragmentStatePagerAdapter(fragmentManager, behavior) {

    protected fun getTranslation(unique_key: String): String {
        return LocaleHandler.getInstance().getTranslation(unique_key)
    }

}
