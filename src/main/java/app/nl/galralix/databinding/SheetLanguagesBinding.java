/*
 * Binds the sheet_languages layout: a LinearLayout root holding a container, a ConstraintLayout
 * title section with a title TextView and a close ImageButton, and a ListView. Both inflate
 * overloads end in bind, which finds each view by ID and builds the instance through the private
 * constructor, so its public fields are set once and never reassigned. bind throws on the first
 * missing view, so a returned binding has no null field.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

public final class SheetLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout languagesContainer;

  /**
   * This is the root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout languagesMainView;

  @NonNull
  public final ImageButton languagesSheetContainerCloseButton;

  @NonNull
  public final TextView languagesSheetContainerTitle;

  @NonNull
  public final ConstraintLayout languagesSheetTitleSection;

  @NonNull
  public final ListView listView;

  private SheetLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languagesContainer, @NonNull LinearLayout languagesMainView,
      @NonNull ImageButton languagesSheetContainerCloseButton,
      @NonNull TextView languagesSheetContainerTitle,
      @NonNull ConstraintLayout languagesSheetTitleSection, @NonNull ListView listView) {
    this.rootView = rootView;
    this.languagesContainer = languagesContainer;
    this.languagesMainView = languagesMainView;
    this.languagesSheetContainerCloseButton = languagesSheetContainerCloseButton;
    this.languagesSheetContainerTitle = languagesSheetContainerTitle;
    this.languagesSheetTitleSection = languagesSheetTitleSection;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand lets its type decide the root's layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sheet_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLanguagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // languages_container is checked before the root is cast, so if it is missing the error
      // names it even when the root has the wrong type.
      id = R.id.languages_container;
      LinearLayout languagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (languagesContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a LinearLayout, but only after
      // languages_container was found.
      LinearLayout languagesMainView = (LinearLayout) rootView;

      id = R.id.languages_sheet_container_close_button;
      ImageButton languagesSheetContainerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (languagesSheetContainerCloseButton == null) {
        break missingId;
      }

      id = R.id.languages_sheet_container_title;
      TextView languagesSheetContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (languagesSheetContainerTitle == null) {
        break missingId;
      }

      // For example, if the close button and title exist but the title section does not, id is
      // left at R.id.languages_sheet_title_section and listView is never searched.
      id = R.id.languages_sheet_title_section;
      ConstraintLayout languagesSheetTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (languagesSheetTitleSection == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new SheetLanguagesBinding((LinearLayout) rootView, languagesContainer,
          languagesMainView, languagesSheetContainerCloseButton, languagesSheetContainerTitle,
          languagesSheetTitleSection, listView);
    }
    // id holds the ID of the first failed lookup, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
