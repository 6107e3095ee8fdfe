/*
 * Supplies the navigation action from the address edit screen back to the address list; it carries
 * no arguments.
 */
package app.nl.galralix.features.member.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.nl.galralix.R

class MemberAddressEditFragmentDirections private constructor() {
    companion object {
        fun actionMemberAddressEditFragmentToMemberAddressListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_memberAddressEditFragment_to_memberAddressListFragment)
    }
}
