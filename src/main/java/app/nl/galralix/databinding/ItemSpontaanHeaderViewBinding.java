/*
 * Gives typed access to the fifteen child views of the item_spontaan_header_view layout, whose
 * root is a RelativeLayout. Both inflate overloads create the view tree and pass it to bind. bind
 * finds each child by id, in the same order as the fields, and hands all of them to the private
 * constructor. No field aliases the root: every public field comes from its own id lookup. A
 * missing id stops bind at the first miss and raises an exception naming that id, so a half-filled
 * instance is never returned.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;
import app.nl.galralix.view.imageview.HighlightableImageView;

public final class ItemSpontaanHeaderViewBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnLocation;

  @NonNull
  public final LinearLayout buttonLmd;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final RelativeLayout dateButton;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgNumOfPerson;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayoutCompat menuOption;

  /**
   * Uses the project's HighlightableImageView, so the layout must declare that class or a subclass
   * under my_location for the assignment in bind to succeed.
   */
  @NonNull
  public final HighlightableImageView myLocation;

  @NonNull
  public final RelativeLayout numOfPeopleButton;

  @NonNull
  public final TextView searchBarLocationTitle;

  @NonNull
  public final RelativeLayout searchBarView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNumOfPerson;

  private ItemSpontaanHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnLocation, @NonNull LinearLayout buttonLmd,
      @NonNull ImageView categoryImage, @NonNull RelativeLayout dateButton, @NonNull View divider,
      @NonNull ImageView imgDate, @NonNull ImageView imgNumOfPerson, @NonNull ImageView imgSearch,
      @NonNull LinearLayoutCompat menuOption, @NonNull HighlightableImageView myLocation,
      @NonNull RelativeLayout numOfPeopleButton, @NonNull TextView searchBarLocationTitle,
      @NonNull RelativeLayout searchBarView, @NonNull TextView txtDate,
      @NonNull TextView txtNumOfPerson) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.buttonLmd = buttonLmd;
    this.categoryImage = categoryImage;
    this.dateButton = dateButton;
    this.divider = divider;
    this.imgDate = imgDate;
    this.imgNumOfPerson = imgNumOfPerson;
    this.imgSearch = imgSearch;
    this.menuOption = menuOption;
    this.myLocation = myLocation;
    this.numOfPeopleButton = numOfPeopleButton;
    this.searchBarLocationTitle = searchBarLocationTitle;
    this.searchBarView = searchBarView;
    this.txtDate = txtDate;
    this.txtNumOfPerson = txtNumOfPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpontaanHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpontaanHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spontaan_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpontaanHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block without reaching the return, landing on the error code with id
    // set to the failed lookup.
    missingId: {
      id = R.id.btn_location;
      // Each result is checked for null before the next lookup. id is updated first so the error
      // path knows which lookup failed.
      RelativeLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.button_lmd;
      LinearLayout buttonLmd = ViewBindings.findChildViewById(rootView, id);
      if (buttonLmd == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.dateButton;
      RelativeLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_date;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.img_num_of_person;
      ImageView imgNumOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgNumOfPerson == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.menu_option;
      LinearLayoutCompat menuOption = ViewBindings.findChildViewById(rootView, id);
      if (menuOption == null) {
        break missingId;
      }

      id = R.id.my_location;
      // A view with this id but of another class fails the implicit cast with ClassCastException,
      // not with the missing-view error.
      HighlightableImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.numOfPeopleButton;
      RelativeLayout numOfPeopleButton = ViewBindings.findChildViewById(rootView, id);
      if (numOfPeopleButton == null) {
        break missingId;
      }

      id = R.id.search_bar_location_title;
      TextView searchBarLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLocationTitle == null) {
        break missingId;
      }

      id = R.id.search_bar_view;
      RelativeLayout searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_num_of_person;
      TextView txtNumOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfPerson == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemSpontaanHeaderViewBinding((RelativeLayout) rootView, btnLocation, buttonLmd,
          categoryImage, dateButton, divider, imgDate, imgNumOfPerson, imgSearch, menuOption,
          myLocation, numOfPeopleButton, searchBarLocationTitle, searchBarView, txtDate,
          txtNumOfPerson);
    }
    // Turns the stored id into its full resource name. For example, a missing txt_num_of_person
    // gives <package>:id/txt_num_of_person, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers handling
    // missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
