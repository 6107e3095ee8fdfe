/*
 * Shows a generic ListItem row with an icon, a disclosure icon and up to three labels, and
 * forwards taps to an OnItemClickListener. bind copies the texts and lets the ListItem decide each
 * view's visibility, with each label's visibility derived from that label's own text.
 */
package app.nl.galralix.view.bottomsheet.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.view.bottomsheet.listener.ListItem;
import app.nl.galralix.view.interfaces.OnItemClickListener;

public class ListItemBottomSheetViewHolder extends BaseBottomSheetViewHolder<ListItem, OnItemClickListener> {

  private LinearLayout listItem;
  private ImageView itemIcon;
  private ImageView disclosureIcon;
  private TextView itemLabelOne;
  private TextView itemLabelTwo;
  private TextView itemLabelThree;

  public ListItemBottomSheetViewHolder(View itemView) {
    super(itemView);

    listItem = itemView.findViewById(R.id.ll_list_item);
    itemIcon = itemView.findViewById(R.id.iv_list_item_icon);
    disclosureIcon = itemView.findViewById(R.id.iv_list_item_disclosure);
    itemLabelOne = itemView.findViewById(R.id.tv_label_one);
    itemLabelTwo = itemView.findViewById(R.id.tv_label_two);
    itemLabelThree = itemView.findViewById(R.id.tv_label_three);
  }


  @Override
  public void bind(final Context context, final OnItemClickListener listener, final ListItem listItem, final int position) {
    // A null item leaves the row untouched, so it keeps the texts and click listener from its
    // previous binding.
    if (listItem != null) {
      // The tapped view, not the item view, is passed to the listener. A null listener makes taps
      // do nothing.
      this.listItem.setOnClickListener(v -> {
        if (listener != null) {
          listener.onItemClick(v, position, listItem);
        }
      });
       itemLabelOne.setText(listItem.getLabelOne());
       itemLabelTwo.setText(listItem.getLabelTwo());
      itemLabelThree.setText(listItem.getLabelThree());

      // The strike-through is only cleared here and never set by this holder, so a reused row
      // always shows the first label plain.
      itemLabelOne.setPaintFlags(itemLabelOne.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

      itemIcon.setVisibility(listItem.getIconVisibility());
      disclosureIcon.setVisibility(listItem.getDisclosureIconVisibility());

       itemLabelOne.setVisibility(listItem.getLabelVisibility(listItem.getLabelOne()));
      itemLabelTwo.setVisibility(listItem.getLabelVisibility(listItem.getLabelTwo()));
      itemLabelThree.setVisibility(listItem.getLabelVisibility(listItem.getLabelThree()));

    }
  }
}
