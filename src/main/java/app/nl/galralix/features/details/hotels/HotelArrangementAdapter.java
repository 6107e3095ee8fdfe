/*
 * Shows hotel arrangements as selectable rows in a RecyclerView. Each row has a radio button, a
 * title, prices, a discount pill, sales text and a wrapping grid of pills. A click on the row or
 * on its radio button passes the item at the holder's current position to the listener. The
 * adapter never changes the selection itself: the caller passes the chosen unique to
 * setSelectedArrangementUnique, and rows show it only when they are bound again. The not-for-sale
 * flag set in the constructor switches bind between a priced layout and a reduced one that hides
 * the details section.
 */
package app.nl.galralix.features.details.hotels;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.data.adapters.PillsGridAdapter;
import app.nl.galralix.features.planning.viewholders.SDViewHolder;
import app.nl.galralix.listener.OnHotelArrangementClickListener;
import app.nl.galralix.models.resources.HotelArrangementResource;
import app.nl.galralix.modules.handler.PillViewHandler;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

public class HotelArrangementAdapter extends SDCustomRecyclerViewAdapter<HotelArrangementAdapter.ArrangementViewHolder> {

  /**
   * When true, stops bind from striking through the title of a non-purchasable arrangement.
   */
  private boolean mDealSoldOut = false;
  /**
   * setContent replaces this reference with the caller's list, so every position lookup reads
   * whatever list was passed last.
   */
  private ArrayList<HotelArrangementResource> mDataList = new ArrayList<>();
  private Context mContext;
  private OnHotelArrangementClickListener listener;
  /**
   * Bind creates a new FlexboxLayoutManager for every row that has pills and stores it here,
   * because each RecyclerView needs its own layout manager instance.
   */
  private FlexboxLayoutManager layoutManager;
  /**
   * Boxed, but it is assigned from a primitive constructor argument, so it is never null when bind
   * unboxes it.
   */
  private Boolean isNotForSale;
  /**
   * Compared with each arrangement's unique in bind; while this is null, no row is checked.
   */
  private String selectedArrangementUnique;

  public HotelArrangementAdapter(Context mContext, boolean isNotForSale, OnHotelArrangementClickListener onHotelArrangementClickListener) {
    this.mContext = mContext;
    this.isNotForSale = isNotForSale;
    this.listener = onHotelArrangementClickListener;
  }

  public int getCount() {
    return this.mDataList.size();
  }

  public HotelArrangementResource getItem(int position) {
    return mDataList.get(position);
  }

  @Override
  public ArrangementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_multideal, parent, false);
    ArrangementViewHolder vhItem = new ArrangementViewHolder(view);

    // The position is read at click time rather than captured at creation, because a recycled
    // holder shows a different item later.
    view.setOnClickListener(v -> {
      int position = vhItem.getLayoutPosition();
      HotelArrangementResource dealItem = mDataList.get(position);
      listener.onHotelArrangementClick(dealItem);
    });

    // The radio button handles its own clicks instead of passing them to the row, so it needs its
    // own listener that reports the same item.
    vhItem.arrangementRadioButton.setOnClickListener(v -> {
      int position = vhItem.getLayoutPosition();
      HotelArrangementResource dealItem = mDataList.get(position);
      listener.onHotelArrangementClick(dealItem);
    });

    return vhItem;
  }

  @Override
  public void onBindViewHolder(ArrangementViewHolder holder, int position) {
    holder.bind(getItem(position));
  }

  @Override
  public int getItemCount() {
    return this.mDataList.size();
  }

  /**
   * Does not notify the adapter; the new selection shows only when rows are bound again, for
   * example after setContent.
   */
  public void setSelectedArrangementUnique(String selectedArrangementUnique) {
    this.selectedArrangementUnique = selectedArrangementUnique;
  }

  /**
   * Redraws every row, which also applies any selection set just before.
   */
  public void setContent(ArrayList<HotelArrangementResource> dataList) {
    mDataList = dataList;
    notifyDataSetChanged();
  }

  /**
   * Inner class so that bind can read the adapter's selection, context and not-for-sale flag.
   */
  protected class ArrangementViewHolder extends SDViewHolder {
    /**
     * Holds the inner container found by id, not the root view passed to the constructor; bind
     * swaps its background to mark the selected row.
     */
    ConstraintLayout itemView;
    TextView titleTextView;
    AppCompatTextView discountTextView;
    TextView soldTextView;
    TextView priceTextView;
    TextView OriginalPriceTextView;
    LinearLayout arrangementDetailsWrapper;
    RadioButton arrangementRadioButton;
    RecyclerView pillsList;

    public ArrangementViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView.findViewById(R.id.cl_hotel_item_container);
      titleTextView = itemView.findViewById(R.id.hotel_multi_deal_title);
      discountTextView = itemView.findViewById(R.id.hotel_multi_deal_discount);
      soldTextView = itemView.findViewById(R.id.tv_multi_deal_sold);
      priceTextView = itemView.findViewById(R.id.tv_current_price);
      OriginalPriceTextView = itemView.findViewById(R.id.tv_original_price);
      // Applied once per holder, so the original price stays struck through on every row the
      // holder later shows.
      OriginalPriceTextView.setPaintFlags(OriginalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      arrangementDetailsWrapper = itemView.findViewById(R.id.ll_deal_item_details);
      arrangementRadioButton = itemView.findViewById(R.id.rb_hotel_item);
      pillsList = itemView.findViewById(R.id.rv_pills);
    }

    public void bind(HotelArrangementResource arrangement) {
      // Set the selected arrangement Radiobutton
      if (arrangement.getUnique().equals(selectedArrangementUnique)) {
        arrangementRadioButton.setChecked(true);
        // Both branches set the checked state and the background, because a recycled holder may
        // still carry the previous row's selection.
        itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_input_focused));
      } else {
        arrangementRadioButton.setChecked(false);
        itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.text_input_default));
      }

      if (!isNotForSale) {
        titleTextView.setText(arrangement.getTitle());
        priceTextView.setText(arrangement.getPriceString());
        OriginalPriceTextView.setText(arrangement.getOriginalPrice());
        // Only a non-purchasable arrangement gets a struck-through title. The else branch clears
        // the flag with AND NOT, which keeps the other paint flags: a title that was struck
        // through on a recycled holder loses only the strike-through bit.
        if (!arrangement.isPurchasable() && !mDealSoldOut) {
          titleTextView.setPaintFlags(titleTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
          titleTextView.setPaintFlags(titleTextView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // In the priced layout the discount is drawn as a styled pill; the not-for-sale branch
        // sets the text directly instead.
        PillViewHandler.INSTANCE.makeDiscountPill(mContext, arrangement.getStatsDiscount(), discountTextView);
        soldTextView.setText(arrangement.getStatsSales());
      } else {
        titleTextView.setText(arrangement.getTitle());
        discountTextView.setText(arrangement.getStatsDiscount());
        soldTextView.setText(arrangement.getStatsSales());
        // Not-for-sale rows drop the whole price section.
        arrangementDetailsWrapper.setVisibility(View.GONE);
      }
      // An empty discount hides the discount view in both layouts.
      discountTextView.setVisibility(arrangement.getStatsDiscount().isEmpty() ? View.GONE : View.VISIBLE);
      // A new pills adapter is attached on every bind, replacing whatever the holder showed for an
      // earlier row.
      PillsGridAdapter mAdapter = new PillsGridAdapter(mContext);
      pillsList.setAdapter(mAdapter);
      if (arrangement.getPills().size() > 0) {
        // The pills flow left to right from the start edge and wrap onto new lines when they fill
        // the row.
        layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        pillsList.setLayoutManager(layoutManager);
        mAdapter.setData(arrangement.getPills());
        pillsList.setVisibility(View.VISIBLE);
      } else {
        pillsList.setVisibility(View.GONE);
      }
    }
  }
}
