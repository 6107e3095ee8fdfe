// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served by the registry): remembers which adapter rows are open
// and puts each bound row's SwipeLayout in that state.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Only open, close and setMode by position are offered; the library's manager also has isOpen,
 * getOpenItems and closeAllExcept, which this stub lacks.
 */
public class SwipeItemMangerImpl {
    private final BaseSwipeAdapter adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Map<SwipeLayout, Integer> boundPositions = new WeakHashMap<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemMangerImpl(BaseSwipeAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
    }

    public void bind(View view, int position) {
        View found = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout layout = (SwipeLayout) found;
        if (!boundPositions.containsKey(layout)) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout swiped) {
                    Integer at = boundPositions.get(swiped);
                    if (at != null && !openPositions.contains(at)) {
                        openItem(at);
                    }
                }

                @Override
                public void onClose(SwipeLayout swiped) {
                    Integer at = boundPositions.get(swiped);
                    if (at != null) {
                        openPositions.remove(at);
                    }
                }
            });
        }
        boundPositions.put(layout, position);
        if (openPositions.contains(position)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void openItem(int position) {
        if (mode == Attributes.Mode.Single) {
            openPositions.clear();
        }
        openPositions.add(position);
        adapter.notifyDataSetChanged();
    }

    public void closeItem(int position) {
        openPositions.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void closeAllItems() {
        openPositions.clear();
        adapter.notifyDataSetChanged();
    }
}
