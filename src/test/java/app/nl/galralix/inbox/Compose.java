package app.nl.galralix.inbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The user's part on a Compose screen (an activity, or any window's root view such as a dialog's), through its semantics
 * tree: the texts shown, a tap, typing into the text field.
 */
public final class Compose {
    private Compose() {
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static String texts(View root) {
        List<String> t = new ArrayList<>();
        for (SemanticsNode n : nodes(root)) t.addAll(own(n));
        return String.join(" | ", t);
    }

    /** Taps the clickable element showing this text; false when none is shown. */
    public static boolean tap(Activity a, String text) {
        return tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the clickable element showing this text under a window's root view; false when none is shown. */
    @SuppressWarnings("unchecked")
    public static boolean tap(View root, String text) {
        for (SemanticsNode n : nodes(root)) {
            AccessibilityAction<Function0<Boolean>> click = n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (click != null && subtree(n).contains(text)) return click.getAction().invoke();
        }
        return false;
    }

    /** Types into the first text field. */
    public static void type(Activity a, String text) {
        for (SemanticsNode n : nodes(a.getWindow().getDecorView())) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> set = n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
            if (set != null) {
                set.getAction().invoke(new AnnotatedString.Builder(text).toAnnotatedString());
                return;
            }
        }
        throw new AssertionError("no text field on " + texts(a));
    }

    private static List<String> own(SemanticsNode n) {
        List<String> t = new ArrayList<>();
        List<AnnotatedString> s = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (s != null) for (AnnotatedString x : s) t.add(x.getText());
        return t;
    }

    private static List<String> subtree(SemanticsNode n) {
        List<SemanticsNode> all = new ArrayList<>();
        walk(n, all);
        List<String> t = new ArrayList<>();
        for (SemanticsNode c : all) t.addAll(own(c));
        return t;
    }

    /**
     * The semantics nodes of the screen's Compose views, after the layout pass that a device runs when it draws a frame
     * (Robolectric draws no frames, so a changed composition is measured and placed here, as Compose's test rule does).
     */
    private static List<SemanticsNode> nodes(View root) {
        List<ViewRootForTest> roots = new ArrayList<>();
        roots(root, roots);
        for (int pass = 0; pass < 3; pass++) {
            for (ViewRootForTest r : roots) r.measureAndLayoutForTest();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<SemanticsNode> out = new ArrayList<>();
        for (ViewRootForTest r : roots) walk(r.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    /** The Compose views the user sees (not those of hidden tabs or pages). */
    private static void roots(View v, List<ViewRootForTest> out) {
        if (!v.isShown()) return;
        if (v instanceof ViewRootForTest) out.add((ViewRootForTest) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) roots(((ViewGroup) v).getChildAt(i), out);
    }

    private static void walk(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) walk(c, out);
    }
}
