/*
 * Binds the gallery's image list into the activity and routes clicks on the close button to
 * closeGallery. unbind clears the list field and removes the listener, and throws on a second
 * call.
 */
package app.nl.galralix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DealGalleryActivity_ViewBinding implements Unbinder {
  private DealGalleryActivity target;

  private View view7f0a023a;

  public DealGalleryActivity_ViewBinding(DealGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealGalleryActivity_ViewBinding(final DealGalleryActivity target, View source) {
    this.target = target;

    // Optional: the field stays null if the layout has no such list.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.dealImagesRecycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The close button is required but is only wired to a click handler, not stored in a field.
    view = Utils.findRequiredView(source, R.id.fab_close, "method 'closeGallery'");
    view7f0a023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeGallery();
      }
    });
  }

  @Override
  public void unbind() {
    DealGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
  }
}
