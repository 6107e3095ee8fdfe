/*
 * Builds a TextInput in a bare activity with only its numeric inputType attribute set, and checks
 * what each mode allows. It covers the keyboard class, the 150-character cap, the password toggle
 * while focused, the dropdown's tap callback and clearing an error by typing. A plain EditText
 * sits beside it only so that focus can be moved away.
 */
package nl.galralix.inputs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import nl.galralix.inputs.interfaces.TextInputListener;

/** TextInput's modes (app:inputType): what the user may type and what a tap or focus does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the rules alone, without the app's start
public class TextInputModesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private EditText other;

    /**
     * Each call replaces the activity's content view and reassigns other. Lookups by id such as
     * til_input then find only the latest input's views.
     */
    private TextInput input(int type) {
        TextInput input = new TextInput(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.inputType, "" + type).build());
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(input);
        screen.addView(other = new EditText(activity));
        activity.setContentView(screen);
        return input;
    }

    @Test
    public void eachModeSetsWhatCanBeTyped() {
        assertEquals(InputType.TYPE_CLASS_NUMBER, input(4).getEditView().getInputType());
        TextInput remark = input(3);
        assertTrue((remark.getEditView().getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);
        // 200 characters go in and 150 are kept.
        remark.setText("x".repeat(200));
        assertEquals("multi-line input keeps 150 characters", 150, remark.getText().length());
        // Modes 2 and 5 take no keyboard input at all: the input type is TYPE_NULL and there is no
        // key listener.
        for (int type : new int[]{2, 5}) {
            TextInput fixed = input(type);
            assertEquals(InputType.TYPE_NULL, fixed.getEditView().getInputType());
            assertNull("no typing into mode " + type, fixed.getEditView().getKeyListener());
        }
    }

    @Test
    public void passwordIsHiddenAndOffersItsToggleWhileFocused() {
        TextInput password = input(1);
        TextInputLayout layout = activity.findViewById(R.id.til_input);
        password.setText("Welkom123!");
        password.getEditView().requestFocus();
        assertEquals(TextInputLayout.END_ICON_PASSWORD_TOGGLE, layout.getEndIconMode());
        assertTrue(password.getEditView().getTransformationMethod() instanceof PasswordTransformationMethod);
        // Focus leaves the password field, and the end icon goes back to none.
        other.requestFocus();
        assertEquals(TextInputLayout.END_ICON_NONE, layout.getEndIconMode());
    }

    @Test
    public void dropdownTapTellsTheListenerAndTypingClearsAnError() {
        TextInput dropdown = input(2);
        List<Boolean> taps = new ArrayList<>();
        dropdown.onClick(taps::add);
        dropdown.getEditView().performClick();
        // One tap gives exactly one callback, and it carries false.
        assertEquals(List.of(false), taps);

        TextInput name = input(0);
        name.setErrorEnabled(true);
        // Setting empty text leaves the error on; the non-empty name below clears it.
        name.setText("");
        assertTrue("empty text keeps the error", name.isErrorEnabled());
        name.setText("Anna");
        assertFalse(name.isErrorEnabled());
    }
}
