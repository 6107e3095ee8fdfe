package app.nl.galralix.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.nl.galralix.R;

/** Binds every compiled ViewBinding class to the layout it inflates: a layout that lacks a view its binding needs fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewBindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File("target/classes/app/nl/galralix/databinding");
        String[] names = dir.list();
        assertTrue("no binding classes compiled", names != null && names.length > 0);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName("app.nl.galralix.databinding." + name.replace(".class", ""));
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
