/*
 * Binds a ListItem row showing an icon and one label, with an optional checkmark that bind shows
 * only at position 0.
 */
package app.nl.galralix.view.bottomsheet.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.nl.galralix.R;
import app.nl.galralix.view.bottomsheet.listener.ListItem;
import app.nl.galralix.view.interfaces.OnItemClickListener;

public class ListItemIconTitleBottomSheetViewHolder extends BaseBottomSheetViewHolder<ListItem, OnItemClickListener> {

  private LinearLayout listItem;
  private ImageView itemIcon;
  private TextView itemLabelOne;
  private ImageView checkmark;

  public ListItemIconTitleBottomSheetViewHolder(View itemView) {
    super(itemView);

    listItem = itemView.findViewById(R.id.ll_list_item);
    itemIcon = itemView.findViewById(R.id.iv_list_item_icon);
    itemLabelOne = itemView.findViewById(R.id.tv_label_one);
    itemLabelOne = itemView.findViewById(R.id.tv_label_one);
    checkmark = itemView.findViewById(R.id.activeIcon);
  }

  /**
   * The null check is there because the layout need not contain the activeIcon view; without it,
   * the checkmark is simply never shown.
   */
  public void setCheckmark () {
    if (checkmark != null) {
      checkmark.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void bind(final Context context, final OnItemClickListener listener, final ListItem listItem, final int position) {
    if (listItem != null) {
      this.listItem.setOnClickListener(v -> {
        if (listener != null) {
          listener.onItemClick(v, position, listItem);
        }
      });

      itemLabelOne.setText(listItem.getLabelOne());
      itemLabelOne.setVisibility(listItem.getLabelVisibility(listItem.getLabelOne()));

      // getIconResource() must name a drawable resource, because it is loaded before the icon's
      // visibility is applied.
      itemIcon.setImageDrawable(ContextCompat.getDrawable(context, listItem.getIconResource()));
      itemIcon.setVisibility(listItem.getIconVisibility());
      // Hiding first and then showing only for position 0 means a reused holder keeps the
      // checkmark only at that position. For example, a holder moved from position 0 to position 3
      // loses it.
      if (checkmark != null) {
        checkmark.setVisibility(View.GONE);
      }
      if (position == 0) {
        setCheckmark();
      }
    }
  }
}
