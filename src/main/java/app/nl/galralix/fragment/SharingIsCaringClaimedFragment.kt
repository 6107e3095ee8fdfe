/*
 * Shows the congratulation screen for a claimed sharing-is-caring reward. The bonus and credits
 * from the resource are inserted into a translated message, and a button opens the deals screen.
 * The resource travels in the arguments under one key. It is copied into saved state and restored
 * in onCreate, which reads saved state in preference to the arguments.
 */
package app.nl.galralix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.databinding.FragmentSharingIsCaringClaimedBinding
import app.nl.galralix.models.resources.SharingIsCaringClaimedResource
import app.nl.galralix.utils.Navigate

class SharingIsCaringClaimedFragment : SDBaseFragment() {

    private lateinit var sharingIsCaringResource: SharingIsCaringClaimedResource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is neither saved state nor arguments, the method returns and leaves the
        // resource uninitialised.
        val bundle = savedInstanceState ?: arguments ?: return
        val resource = bundle.getSerializable("claimed_sharing_is_caring") ?: return
        // A missing value or one of another type also leaves the property unset.
        if (resource is SharingIsCaringClaimedResource) {
            sharingIsCaringResource = resource
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check keeps saving from throwing UninitializedPropertyAccessException when onCreate
        // found no resource.
        if (::sharingIsCaringResource.isInitialized) {
            outState.putSerializable("claimed_sharing_is_caring", sharingIsCaringResource)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSharingIsCaringClaimedBinding.inflate(inflater, container, false)
        binding.txtClaimedTitle.text = getTranslation("4704.App_sicCongratulationsTitle")
        // The placeholders are replaced literally. "\\n" is the two characters backslash and n,
        // turned into a real line break, so the translated text can carry escaped newlines.
        binding.txtClaimedMessage.text = getTranslation("4705.App_sicCongratulationsMessage")
                .replace(":bonus", sharingIsCaringResource.bonus)
                .replace(":credits", sharingIsCaringResource.credits)
                .replace("\\n", "\n")
        binding.txtGoToDeals.text = getTranslation("4687.App_sharingIsCaringGoToDeals")
        // The activity is passed as it is, which may be null if the fragment is detached.
        binding.rlBtnGoToDeals.setOnClickListener { Navigate.goToDeals(activity as AppCompatActivity?, null) }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(sharingIsCaringClaimedResource: SharingIsCaringClaimedResource?): SharingIsCaringClaimedFragment {
            val retval = SharingIsCaringClaimedFragment()
            val args = Bundle()
            // A null resource is stored as null, which makes onCreate return before setting the
            // property.
            args.putSerializable("claimed_sharing_is_caring", sharingIsCaringClaimedResource)
            retval.arguments = args
            return retval
        }
    }
}
