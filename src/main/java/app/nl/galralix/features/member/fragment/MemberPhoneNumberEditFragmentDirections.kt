/*
 * Supplies the single navigation action out of the phone number edit screen, which leads to the
 * phone number list and passes no arguments.
 */
package app.nl.galralix.features.member.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.nl.galralix.R

class MemberPhoneNumberEditFragmentDirections private constructor() {
    companion object {
        fun actionMemberPhoneNumberEditFragmentToMemberPhoneNumberListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_memberPhoneNumberEditFragment_to_memberPhoneNumberListFragment)
    }
}
