/*
 * Connects a MemberPhoneListFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by resource id under the given source view and stores it in a
 * fragment field. It also attaches debounced click listeners that call fragment methods. unbind
 * undoes all of this, and it can run only once. The four private click-view fields exist so unbind
 * can detach those listeners. Views looked up as optional may leave null fields in the fragment,
 * while a missing required view makes the constructor throw.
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

public class MemberPhoneListFragment_ViewBinding implements Unbinder {
  private MemberPhoneListFragment target;

  private View fabAddPhoneNumberClickView;

  private View btnAddPhoneNumberClickView;

  private View btnAddPhoneNumber2ClickView;

  private View btnPhoneClickView;

  /**
   * The source must be a root view that contains these ids. The fragment fields are set from the
   * moment this constructor returns until unbind runs. Lookups run in order, so a missing required
   * view stops binding part way and leaves the earlier fields assigned.
   */
  public MemberPhoneListFragment_ViewBinding(final MemberPhoneListFragment target, View source) {
    this.target = target;

    View view;
    // This lookup is optional: if the layout has no view with this id, the field is set to null
    // instead of throwing. So the fragment must null-check the list wrapper, the list, the
    // empty-state views, the phone form views and the content view.
    target.mListViewWrapper = Utils.findOptionalViewAsType(source, R.id.ll_listview_wrapper, "field 'mListViewWrapper'", LinearLayout.class);
    target.mListView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'mListView'", SwipeMenuListView.class);
    // This lookup is required: Butter Knife throws IllegalStateException if the id is absent,
    // because the click handler needs a view to attach to. The description string only names the
    // handler for that error message.
    view = Utils.findRequiredView(source, R.id.fab_add_phonenumber, "method 'showAddPhoneNumberDialog'");
    // castView reuses the view just found for the field, and it throws IllegalStateException if
    // that view is not a FloatingActionButton.
    target.mFabAddPhoneNumber = Utils.castView(view, R.id.fab_add_phonenumber, "field 'mFabAddPhoneNumber'", FloatingActionButton.class);
    // The view is kept here so unbind can still remove its listener after the fragment field has
    // been cleared.
    fabAddPhoneNumberClickView = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap opens the add dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddPhoneNumberDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_phonenumber, "method 'onAddPhoneButtonClicked'");
    target.mButtonAddPhoneNumber = Utils.castView(view, R.id.btn_add_phonenumber, "field 'mButtonAddPhoneNumber'", Button.class);
    btnAddPhoneNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoneButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_phonenumber_2, "method 'onAddPhoneButtonClicked2'");
    target.mButtonAddPhoneNumber2 = Utils.castView(view, R.id.btn_add_phonenumber_2, "field 'mButtonAddPhoneNumber2'", Button.class);
    btnAddPhoneNumber2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoneButtonClicked2();
      }
    });
    target.mEmptyList = Utils.findOptionalViewAsType(source, R.id.empty_listview, "field 'mEmptyList'", LinearLayout.class);
    target.mNoPhonesMessage = Utils.findOptionalViewAsType(source, R.id.txt_empty_view, "field 'mNoPhonesMessage'", TextView.class);
    target.mPhoneForm = Utils.findOptionalViewAsType(source, R.id.ll_wrapper_phone_form, "field 'mPhoneForm'", LinearLayout.class);
    target.mPhoneWrapper = Utils.findOptionalViewAsType(source, R.id.phone_button_wrapper, "field 'mPhoneWrapper'", FrameLayout.class);
    target.mPhoneEditButton = Utils.findOptionalViewAsType(source, R.id.txt_phone_edit, "field 'mPhoneEditButton'", TextView.class);
    target.mPhoneDescription = Utils.findOptionalViewAsType(source, R.id.input_title, "field 'mPhoneDescription'", TextInput.class);
    target.mPhoneNumberInput = Utils.findOptionalViewAsType(source, R.id.input_phonenumber, "field 'mPhoneNumberInput'", TextInput.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
    // The phone button gets a click handler but no fragment field, so this private field is the
    // only reference to its view.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'addOrEditAddress'");
    btnPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrEditAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local so this.target can be nulled at once, while the fields below
    // are still cleared through the local.
    MemberPhoneListFragment target = this.target;
    // A second unbind call fails here instead of reaching the click-view fields, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewWrapper = null;
    target.mListView = null;
    target.mFabAddPhoneNumber = null;
    target.mButtonAddPhoneNumber = null;
    target.mButtonAddPhoneNumber2 = null;
    target.mEmptyList = null;
    target.mNoPhonesMessage = null;
    target.mPhoneForm = null;
    target.mPhoneWrapper = null;
    target.mPhoneEditButton = null;
    target.mPhoneDescription = null;
    target.mPhoneNumberInput = null;
    target.contentView = null;

    // Removing each listener drops the anonymous class, which holds the captured fragment, so
    // views that live longer than the binding no longer keep the fragment reachable.
    fabAddPhoneNumberClickView.setOnClickListener(null);
    fabAddPhoneNumberClickView = null;
    btnAddPhoneNumberClickView.setOnClickListener(null);
    btnAddPhoneNumberClickView = null;
    btnAddPhoneNumber2ClickView.setOnClickListener(null);
    btnAddPhoneNumber2ClickView = null;
    btnPhoneClickView.setOnClickListener(null);
    btnPhoneClickView = null;
  }
}
