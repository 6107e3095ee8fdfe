package app.nl.galralix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.adapters.FaqContentAdapter
import app.nl.galralix.data.events.FaqItemClosedEvent
import app.nl.galralix.databinding.FragmentFaqcontentlistBinding
import app.nl.galralix.models.resources.customerservice.FAQItem
import app.nl.galralix.models.resources.customerservice.FAQResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.view.ListViewBottomFade

import com.squareup.otto.Subscribe

/**
 * Show customer service list of FAQ.
 */
class FaqContentListFragment : SDBaseFragment(), AdapterView.OnItemClickListener {

	private var mActivity: AppCompatActivity? = null
	var listView: ListViewBottomFade? = null

	private var fragmentContainer: FrameLayout? = null
	private var adapter: FaqContentAdapter? = null
	private lateinit var binding:FragmentFaqcontentlistBinding

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		mActivity = activity as AppCompatActivity?
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
		binding = FragmentFaqcontentlistBinding.inflate(inflater, container, false)

		// Must come before the listener and adapter setup, which both use listView.
		initializeViews()

		// Listview Item Click Listener
		listView?.setOnItemClickListener(this)

		// Init The Adapter
		initializeAdapter()

		return binding.root
	}

	/**
	 * Initialize the views in the fragment
	 */
	private fun initializeViews() {
		listView = binding.listview
		fragmentContainer = binding.fragmentContainer
	}

	/**
	 * FaqItemClosedEvent is received only between this registration and the unregistration in
	 * onPause.
	 */
	override fun onResume() {
		super.onResume()

		// Subscribe to GalraLix events
		BusProvider.getInstance().register(this)
	}

	override fun onPause() {

		super.onPause()

		// Unsubscribe from GalraLix events
		BusProvider.getInstance().unregister(this)
	}

	override fun onDestroy() {

		super.onDestroy()

		// Kept across configuration changes. After this clear, an instance recreated without
		// newInstance shows an empty list.
		if (activity?.isChangingConfigurations != true) {
			Data.clear()
		}

		mActivity = null
		listView = null
		adapter = null
	}

	override fun onItemClick(parent : AdapterView<*>?, view : View, position : Int, id : Long) {

		// getting listitem data
		val item = adapter?.getItem(position)

		// Taps on items that are not FAQItem are ignored.
		if (item is FAQItem) {

			// Hide the listview and show fragment container
			listView?.visibility = View.INVISIBLE
			// INVISIBLE keeps the list's space in the layout. onFaqItemClosedEvent makes the list
			// visible again and hides the container.
			fragmentContainer?.visibility = View.VISIBLE

			// Show the fragment
			val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
			val mainFragment = FaqContentFragment.newInstance(item)

			// Added to the back stack under "FAQ" so that Back removes the detail fragment.
			fragmentTransaction?.addToBackStack("FAQ")
			fragmentTransaction?.replace(R.id.fragment_container, mainFragment, "FAQ_ITEM")
			fragmentTransaction?.commit()
		}
	}

	//region Otto subscribers

	@Subscribe
	fun onFaqItemClosedEvent(event : FaqItemClosedEvent?) {

		// Show the listview and hide fragment container
		listView?.visibility = View.VISIBLE
		fragmentContainer?.visibility = View.GONE
	}

	//endregion

	private fun initializeAdapter() {

		// If no activity was available in onCreate, no adapter is set and the list stays empty.
		if (mActivity != null) {

			adapter = FaqContentAdapter(mActivity, getFAQ())
			listView?.adapter = adapter
		}
	}

	/**
	 * Get the static faq instance, or an empty one if none is set
	 */
	private fun getFAQ(): FAQResource {

		// return static faq instance
		return Data.faq ?: FAQResource()

	}

	/**
	 * Helper class for storing static FAQ object
	 */
	private object Data {

		// Local static instance for the FAQ resource
		var faq: FAQResource? = null

		/**
		 * Set the faq empty
		 */
		fun clear() {

			faq = null
		}
	}

	companion object {

		/**
		 * The FAQ is kept in a static holder rather than in the arguments. It is shared by every
		 * instance and is lost when the process is recreated, in which case getFAQ yields an empty
		 * FAQResource.
		 */
		fun newInstance(faq: FAQResource?): FaqContentListFragment {

			// Set the FAQ static instance
			Data.faq = faq

			// create new instance of the fragment
			return FaqContentListFragment()
		}
	}
}
