package app.nl.galralix.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

/** Binds every compiled ViewBinding class to the layout it inflates: a layout that lacks a view its binding needs fails. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File("target/classes/app/nl/galralix/databinding");
        String[] names = dir.list();
        assertTrue("no binding classes compiled", names != null && names.length > 0);
        // An activity, so that fragment containers in the layouts can add a fragment; the fragments
        // themselves are not under test here, so each container gets a plain one.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                return new Fragment();
            }
        });
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName("app.nl.galralix.databinding." + name.replace(".class", ""));
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
            } catch (InvocationTargetException e) {
                Throwable root = e.getCause();
                while (root.getCause() != null) root = root.getCause();
                failures.add(cls.getSimpleName() + ": " + e.getCause() + " <- " + root);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
