/*
 * Wraps fragment_select_language_dialog, whose FrameLayout root holds one RecyclerView. Both
 * inflate overloads end in bind, which looks up that single id and either builds the binding or
 * throws, naming that id.
 */
package app.nl.galralix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nl.galralix.R;

/**
 * A view binding layout for [fragment_select_language_dialog] layout file
 */
@SuppressWarnings({"all", "ConstantConditions"})
public final class FragmentSelectLanguageDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView availableLanguageRecyclerview;

    private FragmentSelectLanguageDialogBinding(@NonNull FrameLayout rootView,
        @NonNull RecyclerView availableLanguageRecyclerview) {
        this.rootView = rootView;
        this.availableLanguageRecyclerview = availableLanguageRecyclerview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root itself for bind; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_language_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectLanguageDialogBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break can only mean that availableLanguageRecyclerview was not
        // found among rootView's descendants.
        missingId: {
            id = R.id.availableLanguageRecyclerview;
            RecyclerView availableLanguageRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (availableLanguageRecyclerview == null) {
                break missingId;
            }

            // The root cast to FrameLayout throws ClassCastException if the layout's root is
            // another type.
            return new FragmentSelectLanguageDialogBinding((FrameLayout) rootView, availableLanguageRecyclerview);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
