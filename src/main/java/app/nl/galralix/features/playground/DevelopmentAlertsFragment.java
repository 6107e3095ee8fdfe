/*
 * A playground screen for trying out alert dialogs. The user edits the title and message, toggles
 * an extra input field and picks one to three buttons, and presentAlert then builds an AlertDialog
 * from those choices. showInput and numberOfButtons are the state shared between the view
 * listeners and presentAlert. Views are bound in onCreateView, and that must happen before any
 * listener or presentAlert touches them.
 */
package app.nl.galralix.features.playground;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.nl.galralix.R;
import app.nl.galralix.data.events.SetTitleEventSD;
import app.nl.galralix.data.events.SetToolAndNavigationBarEvent;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.view.inputs.SDEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class DevelopmentAlertsFragment extends Fragment {

  @BindView(R.id.input_title) SDEditText mInputTitle;
  @BindView(R.id.input_message) SDEditText mInputMessage;
  @BindView(R.id.text_number_of_buttons) TextView numberOfButtonsTextView;
  @BindView(R.id.input_switch) Switch inputSwitch;
  @BindView(R.id.ll_title) LinearLayout titleLinearLayout;
  @BindView(R.id.ll_message) LinearLayout messageLinearLayout;
  @BindView(R.id.ll_buttons) LinearLayout buttonsLinearLayout;
  /**
   * Set from the switch; when true, presentAlert adds an input field to the dialog.
   */
  private boolean showInput = false;
  /**
   * Starts at 2, so by default the dialog has a positive and a negative button.
   */
  private int numberOfButtons = 2;

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  public static DevelopmentAlertsFragment newInstance() {
    DevelopmentAlertsFragment fragment = new DevelopmentAlertsFragment();
    Bundle arguments = new Bundle();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Posted on every resume, so the host shows this screen's title and toolbar settings again
    // after returning to it.
    BusProvider.getInstance().post(new SetTitleEventSD("Alerts"));
    BusProvider.getInstance().post(new SetToolAndNavigationBarEvent(true, false));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_development_alerts, container, false);
    ButterKnife.bind(this, rootView);
    mInputTitle.setHint("Alert title");
    mInputTitle.setText("Dit is de alert title");
    mInputMessage.setHint("Alert message");
    mInputMessage.setText("Dit is de alert message");
    // Reads the switch itself rather than the isChecked parameter; both give the same value.
    inputSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> showInput = inputSwitch.isChecked());
    buttonsLinearLayout.setOnClickListener(view -> presentAmountSelectionDialog());
    return rootView;
  }

  private void presentAmountSelectionDialog() {
    ArrayList<String> items = new ArrayList<>();
    // Builds the options "1", "2" and "3".
    for (int i = 1; i <= 3; i++) {
      items.add(String.valueOf(i));
    }
    ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, items);
    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
            .setTitle("Aantal knoppen")
            .setAdapter(adapter, (dialog, item) -> {
              // The click gives the list index: index 2 reads "3" and sets numberOfButtons to 3.
              this.numberOfButtons = Integer.valueOf(items.get(item));
              numberOfButtonsTextView.setText(String.valueOf(numberOfButtons));
    }).create();

    // Required to hide the bar from AlertDialog show
    alertDialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

    // getActivity() returns null once the fragment is detached, so the dialog is shown only while
    // a live activity hosts it.
    if (getActivity() != null && !getActivity().isFinishing()) {
      alertDialog.show();
      // Required to hide the bar from AlertDialog show
      alertDialog.getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
      // The not-focusable flag is cleared only after the dialog is shown and the activity's
      // visibility flags are copied, so the dialog can take focus from then on.
      alertDialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
    }

  }


  /**
   * Read fresh on every presentAlert call, so edits show up in the next dialog.
   */
  private String getAlertTitle() {
    return mInputTitle.getText().toString();
  }

  private String getAlertMessage() {
    return mInputMessage.getText().toString();
  }

  @OnClick(R.id.btn_present_alert)
  void presentAlert() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);
    alertDialog.setTitle(getAlertTitle());
    alertDialog.setMessage(getAlertMessage());

    if (showInput) {
      // The inflated field is only a placeholder; nothing reads what is typed into it.
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_member_email, null);
      EditText inputEditText = view.findViewById(R.id.input_email);
      inputEditText.setHint("Input placeholder");
      alertDialog.setView(view);
    }

    // Buttons with a null listener just close the dialog. With numberOfButtons at 1 only this
    // button appears; 2 adds negative, 3 adds neutral too.
    alertDialog.setPositiveButton("Positive BTN", null);

    if (numberOfButtons > 1) {
      alertDialog.setNegativeButton("Negative BTN", null);
    }

    if (numberOfButtons > 2) {
      alertDialog.setNeutralButton("Neutral BTN", null);
    }


    alertDialog.show();

  }

}
