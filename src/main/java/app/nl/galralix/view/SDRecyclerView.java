/*
 * Subclasses RecyclerView without adding behaviour. All three constructors pass straight through,
 * so the view can be inflated from XML, styled, or built in code.
 */
package app.nl.galralix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The app's RecyclerView, named in its layouts and bindings. */
public class SDRecyclerView extends RecyclerView {
    public SDRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SDRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
