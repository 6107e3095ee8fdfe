/*
 * Connects the address list screen's views to a MemberAddressListFragment and routes four
 * clickable views to its handler methods. Most lookups are optional: if the layout lacks those
 * ids, the fields stay null and the fragment must check them before use. The four click targets
 * are required lookups and fail binding if absent. Each click view is also stored here, so unbind
 * can remove its listener after it has nulled the fragment fields.
 */
package app.nl.galralix.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nl.galralix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.galralix.inputs.TextInput;

public class MemberAddressListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind nulls it, and uses that to reject a second call.
   */
  private MemberAddressListFragment target;

  /**
   * The four view fields are references used only to detach click listeners in unbind.
   */
  private View view7f0a0237;

  private View view7f0a00bc;

  private View view7f0a00bd;

  private View view7f0a00c4;

  public MemberAddressListFragment_ViewBinding(final MemberAddressListFragment target,
      View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null instead of throwing when the id is absent. For example,
    // a layout without ll_listview_wrapper leaves listViewWrapper null, and binding continues.
    target.listViewWrapper = Utils.findOptionalViewAsType(source, R.id.ll_listview_wrapper, "field 'listViewWrapper'", LinearLayout.class);
    target.swipeMenuListView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'swipeMenuListView'", SwipeMenuListView.class);
    // The description string only shows up in the exception for a missing id. The view is still
    // cast into addAddressFloatingActionButton, so it must be a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.fab_add_address, "method 'showAddPhoneNumberForm'");
    target.addAddressFloatingActionButton = Utils.castView(view, R.id.fab_add_address, "field 'addAddressFloatingActionButton'", FloatingActionButton.class);
    view7f0a0237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddPhoneNumberForm();
      }
    });
    // The two add buttons call separate handlers: btn_add_address goes to
    // onAddAddressButtonClicked, and btn_add_address_2 goes to onAddAddressButtonClicked2.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onAddAddressButtonClicked'");
    target.addAddressButton = Utils.castView(view, R.id.btn_add_address, "field 'addAddressButton'", Button.class);
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address_2, "method 'onAddAddressButtonClicked2'");
    target.addAddressButton2 = Utils.castView(view, R.id.btn_add_address_2, "field 'addAddressButton2'", Button.class);
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressButtonClicked2();
      }
    });
    // This group is optional too, so the empty-state views, the address form and its inputs can
    // each be null on their own.
    target.emptyList = Utils.findOptionalViewAsType(source, R.id.empty_listview, "field 'emptyList'", LinearLayout.class);
    target.emptyViewTextView = Utils.findOptionalViewAsType(source, R.id.txt_empty_view, "field 'emptyViewTextView'", TextView.class);
    target.addressForm = Utils.findOptionalViewAsType(source, R.id.ll_wrapper_address_form, "field 'addressForm'", LinearLayout.class);
    target.addressButtonWrapper = Utils.findOptionalViewAsType(source, R.id.address_button_wrapper, "field 'addressButtonWrapper'", FrameLayout.class);
    target.editAddressButtonTitle = Utils.findOptionalViewAsType(source, R.id.txt_address_edit, "field 'editAddressButtonTitle'", TextView.class);
    target.addressNameInput = Utils.findOptionalViewAsType(source, R.id.input_name, "field 'addressNameInput'", TextInput.class);
    target.streetInput = Utils.findOptionalViewAsType(source, R.id.input_street, "field 'streetInput'", TextInput.class);
    target.numberInput = Utils.findOptionalViewAsType(source, R.id.input_number, "field 'numberInput'", TextInput.class);
    target.postalCodeInput = Utils.findOptionalViewAsType(source, R.id.input_postalcode, "field 'postalCodeInput'", TextInput.class);
    target.cityInput = Utils.findOptionalViewAsType(source, R.id.input_city, "field 'cityInput'", TextInput.class);
    target.countrySelectInput = Utils.findOptionalViewAsType(source, R.id.input_country, "field 'countrySelectInput'", TextInput.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    // btn_address is required but is not stored on the fragment. Its only reference is
    // view7f0a00c4, which unbind needs in order to clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_address, "method 'addOrEditAddress'");
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrEditAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after the field is cleared. A repeat call throws
    // because the field is already null.
    MemberAddressListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewWrapper = null;
    target.swipeMenuListView = null;
    target.addAddressFloatingActionButton = null;
    target.addAddressButton = null;
    target.addAddressButton2 = null;
    target.emptyList = null;
    target.emptyViewTextView = null;
    target.addressForm = null;
    target.addressButtonWrapper = null;
    target.editAddressButtonTitle = null;
    target.addressNameInput = null;
    target.streetInput = null;
    target.numberInput = null;
    target.postalCodeInput = null;
    target.cityInput = null;
    target.countrySelectInput = null;
    target.contentView = null;

    // Listener removal goes through the stored views, since addAddressFloatingActionButton and the
    // button fields were nulled above. btn_address has no fragment field at all.
    view7f0a0237.setOnClickListener(null);
    view7f0a0237 = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
  }
}
