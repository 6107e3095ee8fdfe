/*
 * One instance per RecyclerView is kept in a static map, so addTo returns the existing instance
 * while its reference is still set. Construction registers a child-attach listener. Children
 * attached later get the shared click listener only while an item listener is set, and
 * setOnItemClickListener updates the children already present. Calling setOnItemClickListener
 * after addTo is therefore what makes clicks report anything.
 */
package app.nl.galralix.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Item clicks for a RecyclerView: addTo attaches one click handler to every child view as it is
 * attached, and reports the clicked adapter position; removeFrom detaches it again.
 */
public class ItemClickSupport {

    /**
     * Keys are weak, so an entry goes once its RecyclerView is otherwise unreachable. The values
     * are weak references too, and a cleared one makes addTo build a new instance.
     */
    private static final Map<RecyclerView, WeakReference<ItemClickSupport>> attached = new WeakHashMap<>();

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener == null) {
                return;
            }
            // getChildViewHolder needs v to be a direct child of recyclerView, which holds because
            // this listener is only set on its children.
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // This is the position within the adapter that bound this holder. It is NO_POSITION,
            // for example for an item being removed, and such clicks are dropped.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Children are recycled and reattached, so each attach sets the listener again. With
            // no item listener, the view keeps whatever click listener it had.
            if (onItemClickListener != null) {
                view.setOnClickListener(onClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        WeakReference<ItemClickSupport> ref = attached.get(view);
        ItemClickSupport support = ref == null ? null : ref.get();
        if (support == null) {
            support = new ItemClickSupport(view);
            attached.put(view, new WeakReference<>(support));
        }
        return support;
    }

    public static ItemClickSupport removeFrom(RecyclerView view) {
        WeakReference<ItemClickSupport> ref = attached.remove(view);
        ItemClickSupport support = ref == null ? null : ref.get();
        if (support != null) {
            view.removeOnChildAttachStateChangeListener(support.attachListener);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Only children attached now are updated here; later ones are handled by attachListener. A
        // null listener clears the click listener of each present child.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(listener == null ? null : onClickListener);
        }
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
