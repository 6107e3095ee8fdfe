/*
 * Inflates the travel layout through view binding and hands its root to the fragment system as the
 * fragment's view.
 */
package app.nl.galralix.features.travel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.FragmentTravelBinding

class TravelFragment : SDBaseFragment() {

    var binding: FragmentTravelBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        binding = FragmentTravelBinding.inflate(inflater, container, false)

        return binding?.root
    }

}
