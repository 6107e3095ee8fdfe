package app.nl.galralix.view.dialog.lmd;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.view.dialog.CustomDialogArrays;
import app.nl.galralix.view.dialog.CustomDialogBaseClass;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LmdDialog extends CustomDialogBaseClass {

    /* Picker */
    private NumberPicker personAmountPicker, datePicker;
    private HashMap<NumberPicker, String[]> pickerDataList = new HashMap<>();

    /* Base */
    private AlertDialog.Builder dialogBuilder;
    private Activity context = null;
    private AlertDialog lmdCustomDialog;

    /* Callback */
    private LmdDialogOnClickListener listener = null;


    /* UI */
    private TextView title_textView;

    /* Optional */
    private LmdDialogState lmdDialogCurrentState;

    /* Input */
    private String[] personAmountArray;
    private String[] dateArray;

    /**
     * Initialize the dialog module
     *
     * @param context context where the dialog will be shown
     */
    public LmdDialog(Activity context) {
        // With a null activity nothing is initialised, and show() does nothing.
        if (context != null) {
            this.context = context;
            dialogBuilder = new AlertDialog.Builder(this.context);
        }
    }

    public LmdDialog(Activity context, LmdDialogState lmdDialogState) {
        if (context != null) {
            this.context = context;
            dialogBuilder = new AlertDialog.Builder(this.context);
            this.lmdDialogCurrentState = lmdDialogState;
        }
    }

    /**
     * Sets the on click listener for this dialog
     *
     * @return LmdDialog instance
     */
    public LmdDialog setOnClickListener(LmdDialogOnClickListener listener) {
        // A null listener leaves any previously set listener in place.
        if (listener != null) this.listener = listener;
        return this;
    }

    public LmdDialog setPersonAmountList(ArrayList<String> personAmountList) {
        // A null or empty list falls back to the default labels. This setter and setDateList must
        // both run before show(), because the pickers read these arrays.
        if (personAmountList == null || personAmountList.size() == 0) {
            personAmountArray = CustomDialogArrays.getDefaultPersonAmountList();
        } else {
            personAmountArray = new String[personAmountList.size()];
            personAmountArray = personAmountList.toArray(personAmountArray);
        }
        return this;
    }

    public LmdDialog setDateList(ArrayList<String> daysAmountList) {
        if (daysAmountList == null || daysAmountList.size() == 0) {
            dateArray = CustomDialogArrays.getDefaultDateList();
        } else {
            dateArray = new String[daysAmountList.size()];
            dateArray = daysAmountList.toArray(dateArray);
        }
        return this;
    }

    /**
     * Initialize and shows the dialog to the user
     */
    public void show() {
        // The dialog is built first and the title set after, because the title reads the picker
        // values that createDialog initialises.
        if (isContextSet()) {
            createDialog();
            updateDialogTitle();
            if (lmdCustomDialog != null) {
                lmdCustomDialog.show();
                // The flags are applied after show(), once the window exists. From then on the
                // window takes no input focus.
                if (lmdCustomDialog.getWindow() != null)
                    lmdCustomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    /**
     * Create and initialize the dialog
     * Set the ui component for the dialog
     */
    private void createDialog() {
        if (context != null) {
            View customView = getDialogCustomView();
            initializeAndSetDialogUIComponents(customView);
            // create() runs after setView in getDialogCustomView, so the built dialog contains the
            // inflated layout.
            lmdCustomDialog = dialogBuilder.create();
        }
    }


    /**
     * Inflates the view and adds it to the dialog
     */
    private View getDialogCustomView() {
        View lmdCustomLayoutView = context.getLayoutInflater().inflate(R.layout.dialog_lmd_view, null);
        dialogBuilder.setView(lmdCustomLayoutView);
        return lmdCustomLayoutView;
    }


    /**
     * Initialize the UI components from the LMD dialog layout
     * Set the button texts and click listeners
     * Initialize the pickers
     */
    private void initializeAndSetDialogUIComponents(View customView) {
        title_textView = customView.findViewById(R.id.lmd_dialog_title_textView);
        Button backButton = customView.findViewById(R.id.lmd_dialog_back_button);
        Button okButton = customView.findViewById(R.id.lmd_dialog_ok_button);

        backButton.setText(getTranslation("3922.App_dialogButtonBack"));
        okButton.setText(getTranslation("3921.App_dialogButtonOK"));

        backButton.setOnClickListener(v -> reportRespond(LmdDialogAction.CANCEL));
        okButton.setOnClickListener(v -> reportRespond(LmdDialogAction.SUBMIT));

        personAmountPicker = customView.findViewById(R.id.personAmountPicker);
        datePicker = customView.findViewById(R.id.date_picker);

        initializeAndSetPickers();
    }

    /**
     * Initializing the picker by adding them to the data list
     * Initializing and setting the values for those pickers
     * Setting the state of the picker when the dialog is shown up
     */
    private void initializeAndSetPickers() {
        // The pickers are keyed by instance. A HashMap gives no iteration order, so the per-picker
        // setup must not depend on order.
        pickerDataList.put(datePicker, dateArray);
        pickerDataList.put(personAmountPicker, personAmountArray);
        // The ranges must be set before the saved state is applied, because NumberPicker clamps
        // setValue to min/max.
        initializePicker();
        setPickerCurrentState();
    }

    /**
     * Initializes all the pickers in the dialog
     * Sets the values and divider thickness of our pickers
     */
    private void initializePicker() {
        for (Map.Entry<NumberPicker, String[]> picker : pickerDataList.entrySet()) {
            NumberPicker numberPicker = picker.getKey();
            // Values are array indices, so 5 labels give the range 0..4.
            int valueCount = picker.getValue().length - 1;
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(valueCount);
            numberPicker.setDisplayedValues(picker.getValue());
            // Without wrap-around, scrolling stops at the first and last labels.
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setOnValueChangedListener((changedPicker, oldVal, newVal) -> updateDialogTitle());
            setOnValueChangedListener(numberPicker);
            setPickerDividerThickness(numberPicker);
        }
    }

    /**
     * Set the picker values based on the previous picker state
     */
    private void setPickerCurrentState() {
        // Only set picker state if the state is and values are valid
        if (lmdDialogCurrentState != null
                && lmdDialogCurrentState.getAmountOfPeople() >= 0
                && lmdDialogCurrentState.getAmountOfDays() >= 0) {
            personAmountPicker.setValue(lmdDialogCurrentState.getAmountOfPeople());
            datePicker.setValue(lmdDialogCurrentState.getAmountOfDays());
        }
    }

    private void setOnValueChangedListener(NumberPicker numberPicker) {
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDialogTitle());
    }

    private void setPickerDividerThickness(NumberPicker picker) {
        /* Set the divider thickness of the NumberPicker via reflection */
        int thickness = (int) context.getResources().getDimension(R.dimen.picker_divider_thickness);
        // The divider height is a private NumberPicker field. If no field with that name exists,
        // the loop ends and the default divider stays.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, thickness);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Updates the dialog title based on the selected picker values
     */
    private void updateDialogTitle() {
        // Each picker value is used as an index into its label array, so the title shows the two
        // selected labels.
        String values = String.format("%s, %s", personAmountArray[personAmountPicker.getValue()], dateArray[datePicker.getValue()]);
        title_textView.setText(values);
    }

    /**
     * Responds to the user action by the user
     */
    private void reportRespond(LmdDialogAction dialogAction) {
        if (listener != null) {
            switch (dialogAction) {
                case SUBMIT:
                    // People are reported by their displayed label, but days only by picker index.
                    listener.onSubmit(personAmountArray[personAmountPicker.getValue()], datePicker.getValue());
                    break;
                case CANCEL:
                    listener.onCancel();
                    break;
            }
        }
        // The dialog closes after either action, even when no listener is set.
        closeDialog();
    }

    /**
     * Closes the dialog and stops the dialog
     */
    private void closeDialog() {
        if (lmdCustomDialog != null) {
            lmdCustomDialog.cancel();
        }
    }

    /**
     * Checks if the context is set and not null
     *
     * @return Context finding result
     */
    private boolean isContextSet() {
        return context != null;
    }
}
