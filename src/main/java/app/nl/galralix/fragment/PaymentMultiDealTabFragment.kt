/*
 * Lists a cart's deal items in a RecyclerView, grouped by category plus one extra group that holds
 * all items. On a click it either shows the item's alert dialog or posts UpdateMultiDealEvent on
 * the bus. newInstance stores the cart in the arguments, onCreate reads it back, and onCreateView
 * builds the adapter before attaching it to the recycler. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package app.nl.galralix.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.nl.galralix.R
import app.nl.galralix.base.fragment.SDBaseFragment
import app.nl.galralix.data.events.UpdateMultiDealEvent
import app.nl.galralix.databinding.FragmentDealMultiBinding
import app.nl.galralix.models.resources.CartResource
import app.nl.galralix.models.resources.DealItemResource
import app.nl.galralix.services.BusProvider
import app.nl.galralix.utils.constant.Alignment
import app.nl.galralix.view.bottomsheet.adapters.BottomSheetArrangementAdapter
import app.nl.galralix.view.interfaces.OnItemClickListener

class PaymentMultiDealTabFragment : SDBaseFragment(), OnItemClickListener<DealItemResource> {
    private var cartResource: CartResource? = null
    private var bottomSheetArrangementAdapter: BottomSheetArrangementAdapter<DealItemResource>? = null
    private var _binding: FragmentDealMultiBinding? = null

    /**
     * Throws if used outside the view's lifetime, after onDestroyView has nulled _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the entry is missing or has another type. In that case no
        // adapter is built, and the recycler receives a null adapter.
        cartResource = arguments?.getSerializable("cart") as? CartResource
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDealMultiBinding.inflate(inflater, container, false)
        val view = binding.root

        cartResource?.let {
            val dealCategoryAndDealItems: LinkedHashMap<String, ArrayList<DealItemResource?>?> = it.multiDealsPerCategory
            // LinkedHashMap keeps insertion order, so a new "all" key lands after every category.
            // If a category already has that name, its value is replaced and it keeps its original
            // position.
            dealCategoryAndDealItems[getTranslation("12179.App_MultiDealTabsButtonAll")] = it.dealItems
            setupMultiTabDeal(dealCategoryAndDealItems)
        }

        // Must follow setupMultiTabDeal, otherwise bottomSheetArrangementAdapter is still null
        // when it is assigned.
        setupRecyclerView()

        return view
    }

    override fun onDestroyView() {
        // The adapter is detached while binding is still non-null. Swapping these two lines would
        // throw.
        binding.recyclerview.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setupMultiTabDeal(dealCategoryAndDealItems: LinkedHashMap<String, ArrayList<DealItemResource?>?>) {
        this.bottomSheetArrangementAdapter = BottomSheetArrangementAdapter<DealItemResource>(this.activity as Context?)
            .setData(dealCategoryAndDealItems)
            .setCallback(this)
            .isLaunchedFromCart(true)
    }

    override fun onResume() {
        super.onResume()
        setWhatsAppButtonAlignment(Alignment.BOTTOM)
        activity?.run {
            // The title is not touched while the activity is finishing.
            if (!isFinishing) {
                this.title = getTranslation("3753.App_selectDealTitleReservations")
            }
        }
    }

    private fun setupRecyclerView() {
        with (binding.recyclerview) {
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(MarginDecoration())

            layoutManager = LinearLayoutManager(activity)
            adapter = bottomSheetArrangementAdapter
        }
    }

    override fun onItemClick(v: View?, position: Int, resource: DealItemResource?) {
        // A dialog needs both an alert and a purchasable item. An item with an alert that is not
        // purchasable falls to the else branch, where takeIf filters it out, so nothing happens.
        if (resource?.alert != null && resource.isPurchasable) {
            with(AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog).apply {
                setTitle(resource.alert.title)
                setMessage(resource.alert.message)
                // A null listener means the button only closes the dialog. The translated OK is
                // used when the alert has no title for the button.
                setPositiveButton(
                    resource.alert.positiveButtonTitle ?: getTranslation("3921.App_dialogButtonOK"),
                    null
                )
            }) { show() }
        } else {
            resource?.takeIf { it.isPurchasable }?.let {
                // The event carries the clicked item together with its adapter position.
                BusProvider.getInstance().post(UpdateMultiDealEvent(it, position))
            }
        }
    }

    companion object {
        fun newInstance(cartResource: CartResource?): PaymentMultiDealTabFragment {
            return PaymentMultiDealTabFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("cart", cartResource)
                }
            }
        }
    }
}
