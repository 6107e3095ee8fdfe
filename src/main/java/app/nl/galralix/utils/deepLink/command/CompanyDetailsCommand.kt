/*
 * Deep-link command that reads a company slug from the link's parameter map and fetches that
 * company's details through CompanyViewModel. It then launches CompanyDetailsActivity with the
 * response and its planning list, with LoaderService's loader showing while the fetch runs.
 */
package app.nl.galralix.utils.deepLink.command

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.nl.galralix.features.companyDetails.activity.CompanyDetailsActivity
import app.nl.galralix.features.companyDetails.viewmodel.CompanyViewModel
import app.nl.galralix.services.LoaderService
import app.nl.galralix.utils.deepLink.DeepLinkCommand
import app.nl.galralix.utils.deepLink.DeepLinkParameters

class CompanyDetailsCommand(requiresAuthentication: Boolean) :
    DeepLinkCommand(requiresAuthentication) {

    override fun execute(activity: Activity, deepLinkParameters: DeepLinkParameters) {
        // The loader appears before the slug check; without a text slug it is hidden at once,
        // otherwise inside the fetch callback, after the details screen launches when the details
        // loaded.
        LoaderService.getInstance().show(activity)
        if (deepLinkParameters.params[COMPANY_SLUG] !is String) {
            LoaderService.getInstance().hide(activity)
            return
        }

        // After the type check above, the key is always present, so this branch always runs and
        // the safe cast always yields the slug.
        if (deepLinkParameters.params.containsKey(COMPANY_SLUG)) {
            val slug = deepLinkParameters.params[COMPANY_SLUG] as? String
            // This requires the activity to be an AppCompatActivity, and the view model is scoped
            // to that activity.
            val viewModel = ViewModelProvider(activity as AppCompatActivity).get(
                CompanyViewModel::class.java
            )

            slug?.let {
                // When the callback gives a null response, no screen launches, but the loader is
                // still hidden.
                viewModel.fetchCompanyDetails(slug) { companyDetailsResponse, planningList ->
                    companyDetailsResponse?.let { CompanyDetailsActivity.launch(activity, it, planningList) }
                    LoaderService.getInstance().hide(activity)
                }
            }
        }
    }

    companion object {
        /**
         * This is the key looked up in DeepLinkParameters.params.
         */
        const val COMPANY_SLUG = "company-slug"
    }
}
