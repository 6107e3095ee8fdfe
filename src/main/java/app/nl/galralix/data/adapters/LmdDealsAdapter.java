/*
 * Shows the last-minute deal list as a RecyclerView made of banner, filter, section-title and deal
 * rows. getItemViewType picks the row kind from each item's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts both the holder and the item back to
 * fill the row. setData supplies the list together with the selected date and the party size. Both
 * of those fields are read again when a nested time is tapped, so a later setData changes what
 * that tap posts. Deal rows turn taps into LmdPaymentEvent or LmdDaySelectedEvent on the bus,
 * while the filter row reports day and party-size taps to LmdFilterAdapterListener.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nl.galralix.R;
import app.nl.galralix.base.adapters.SDCustomRecyclerViewAdapter;
import app.nl.galralix.data.events.LmdDaySelectedEvent;
import app.nl.galralix.data.events.LmdPaymentEvent;
import app.nl.galralix.models.resources.AvailabilityFilterResource;
import app.nl.galralix.models.resources.LmdDealResource;
import app.nl.galralix.models.resources.LmdListBannerResource;
import app.nl.galralix.models.resources.LmdListFilterResource;
import app.nl.galralix.models.resources.LmdListResource;
import app.nl.galralix.models.resources.LmdListSectionTitleResource;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.ItemClickSupport;
import app.nl.galralix.utils.Utils;
import app.nl.galralix.utils.imageLoader.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter to show Last Minute Deals inside a RecyclerView
 *
 */

public class LmdDealsAdapter extends SDCustomRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LmdListResource> mList;
    private Date mSelectedDate;
    /**
     * Selected date as a yyyy-MM-dd string; this exact text is the key passed to the deal's
     * availability lookups and carried in payment events.
     */
    private String mSelectedDateString;
    /**
     * Static, so every instance of this adapter shares one formatter; it writes a four-digit year,
     * then a two-digit month and day, joined by hyphens, in the locale from getLocale.
     */
    private final static DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getLocale());
    /**
     * Party size from the last setData call; it is passed to every availability lookup and every
     * posted event.
     */
    private int mNumberOfPersons;

    /**
     * Also the fallback: any item that is not a banner, filter or section-title resource gets this
     * type and is later cast to LmdDealResource.
     */
    public final static int TYPE_DEAL = 1;
    private final static int TYPE_BANNER = 2;
    private final static int TYPE_FILTER = 3;
    public final static int TYPE_SECTION_TITLE = 4;

    /**
     * Receives the filter row's day and party-size taps; the adapter only forwards them and does
     * not rebuild its own list.
     */
    private LmdFilterAdapterListener mFilterListener;

    public LmdDealsAdapter(
            Context context,
            LmdFilterAdapterListener filterListener
    ) {
        mContext = context;
        mFilterListener = filterListener;

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_YEAR, 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Stores the given list itself rather than a copy and refreshes every row. The date is
     * formatted here once, so each bind and each click reuses the same string.
     */
    public void setData(List<LmdListResource> data, Date from, int numberOfPersons) {
        mList = data;
        mSelectedDate = from;
        mSelectedDateString = sdf.format(mSelectedDate);
        mNumberOfPersons = numberOfPersons;
        notifyDataSetChanged();
    }

    /**
     * Any view type other than banner, filter or section title, including TYPE_DEAL, gets the deal
     * layout and a DealViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_BANNER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_lmd_banner, parent, false);
            return new BannerViewHolder(v);
        } else if (viewType == TYPE_FILTER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_lmd_filter_section, parent, false);
            return new FilterViewHolder(v);
        } else if (viewType == TYPE_SECTION_TITLE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_lmd_list_section, parent, false);
            return new SectionViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_lmd_deal, parent, false);
            return new DealViewHolder(v);
        }
    }

    /**
     * The checks run in the order banner, filter, section title. mList is only read here once
     * setData has run, because getItemCount reports no rows before then.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.get(position) instanceof LmdListBannerResource) {
            return TYPE_BANNER;
        } else if (mList.get(position) instanceof LmdListFilterResource) {
            return TYPE_FILTER;
        } else if (mList.get(position) instanceof LmdListSectionTitleResource) {
            return TYPE_SECTION_TITLE;
        }

        return TYPE_DEAL;
    }

    /**
     * Dispatches on the holder class created in onCreateViewHolder, so the item cast in each
     * branch matches the type getItemViewType chose for that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DealViewHolder) {
            final DealViewHolder dealViewHolder = (DealViewHolder) holder;

            final LmdDealResource deal = (LmdDealResource) mList.get(position);
            // Holders are recycled, so the placeholder is set first to clear the previous deal's
            // picture before the new one loads.
            dealViewHolder.dealImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.placeholder));

            // Queued with post, so the load starts after this bind returns rather than inside it;
            // the last argument tells the loader whether the deal is for sale.
            dealViewHolder.dealImage.post(() -> ImageLoader.INSTANCE.loadResizedImage(
                    deal.getImage(),
                    dealViewHolder.dealImage,
                    true,
                    deal.isForSale()
            ));

            // Show / hide new today tag
            if (deal.isNewToday()){
                dealViewHolder.newTodayTextView.setVisibility(View.VISIBLE);
                dealViewHolder.newTodayTextView.setText(getTranslation("4377.App_newLMDDeal").toUpperCase());

            } else {
                dealViewHolder.newTodayTextView.setVisibility(View.GONE);
            }

            // Show / hide fully booked tag
            if (!deal.hasTimes()) {
                dealViewHolder.dayFullTextView.setVisibility(View.VISIBLE);
                dealViewHolder.dayFullTextView.setText(getTranslation("4386.App_fullyBooked").toUpperCase());
            } else {
                dealViewHolder.dayFullTextView.setVisibility(View.GONE);
            }

            dealViewHolder.title.setText(deal.getTitle());
            dealViewHolder.company.setText(deal.getCompanyName());
            dealViewHolder.city.setText(deal.getCityName());

            // Show/hide discount markers depending on data
            // Discount percentage, original price, etc
            if (deal.getSaved() > 0) {
                // The saved value is rounded to no decimals, e.g. 25.4 becomes "25%" and 25.5
                // becomes "26%".
                dealViewHolder.discount.setText(String.format("%.0f%%", deal.getSaved()));
                dealViewHolder.discount.setVisibility(View.VISIBLE);
                dealViewHolder.originalPrice.setVisibility(View.VISIBLE);
            } else {
                dealViewHolder.discount.setVisibility(View.INVISIBLE);
                dealViewHolder.originalPrice.setVisibility(View.INVISIBLE);
            }

            // Discount price
            if (deal.getForceDiscount() == 0) {
                // With no forced discount, the prices come straight from the deal's own strings.
                dealViewHolder.originalPrice.setText(deal.getFrom());
                dealViewHolder.price.setText(deal.getSuperPrice());
                dealViewHolder.subPrice.setText(deal.getSubPrice());
                // Repeats the visibility choice made above for the original price, so the two
                // checks agree.
                dealViewHolder.originalPrice.setVisibility(deal.getSaved() > 0 ? View.VISIBLE : View.INVISIBLE);
                // The strike flag is OR-ed onto the existing flags, so applying it on every bind
                // leaves it set once; it is never cleared.
                dealViewHolder.originalPrice.setPaintFlags(dealViewHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                dealViewHolder.originalPrice.setText(deal.getFrom());
                dealViewHolder.price.setText("");
                // Fills the sub-price with the translated text after replacing ":num" with the
                // rounded saved value, e.g. 30.0 gives "30".
                dealViewHolder.subPrice.setText(getTranslation("4439.App_freeDiscount").replace(":num", String.format("%.0f", deal.getSaved())));
                // Overrides the VISIBLE or INVISIBLE set above; GONE also removes the view's space
                // from the layout.
                dealViewHolder.originalPrice.setVisibility(View.GONE);
            }

            // Show times or dates depending on deal
            // For dates see if there are times to display
            if (deal.hasTimes()) {
                // Times are looked up for the selected date and party size. The final list is
                // captured by the click lambda, so a tap's position indexes exactly the list this
                // row shows.
                final ArrayList<AvailabilityFilterResource> availability = deal.getAvailabilityTimeData(mSelectedDateString, mNumberOfPersons);

                AvailabilityFilterAdapter adapter =
                        new AvailabilityFilterAdapter(availability, mContext, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

                dealViewHolder.availabilityRecyclerView.setLayoutManager(layoutManager);
                dealViewHolder.availabilityRecyclerView.setAdapter(adapter);
                dealViewHolder.availabilityRecyclerView.setVisibility(View.VISIBLE);

                // When clicking a time, go directly to the payment event
                ItemClickSupport.addTo(dealViewHolder.availabilityRecyclerView).setOnItemClickListener((recyclerView, position1, v) ->
                        BusProvider.getInstance().post(
                                new LmdPaymentEvent(deal,
                                        mSelectedDateString,
                                        availability.get(position1).title(),
                                        mNumberOfPersons
                                )));

            } else {
                // Without times the row shows days instead; this lookup takes party size first and
                // date second, the reverse of getAvailabilityTimeData.
                final ArrayList<AvailabilityFilterResource> availability = deal.getAvailabilityDaysData(mNumberOfPersons, mSelectedDateString);

                AvailabilityFilterAdapter adapter =
                        new AvailabilityFilterAdapter(availability, mContext, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

                dealViewHolder.availabilityRecyclerView.setLayoutManager(layoutManager);
                dealViewHolder.availabilityRecyclerView.setAdapter(adapter);
                dealViewHolder.availabilityRecyclerView.setVisibility(View.VISIBLE);

                // The day list works as a two-step picker: tapping a day swaps the nested list for
                // that day's times, and tapping a time then posts the payment event.
                ItemClickSupport.addTo(dealViewHolder.availabilityRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, final int position, View v) {

                        // Disabled days are ignored, so no time list is shown for them.
                        if (!availability.get(position).isEnabled()) {
                            return; // Don't do anything if the date is not enabled
                        }

                        // Only items that carry a Date react; a tap on any other item makes no
                        // change.
                        if (availability.get(position).getObject() != null &&
                                availability.get(position).getObject() instanceof Date) {


                            // This tapped date, not mSelectedDateString, is converted to a string
                            // for both the time lookup and the later payment event.
                            Date date = (Date)availability.get(position).getObject();

                            // Pick new times for this date
                            final ArrayList<AvailabilityFilterResource> dateTimes = deal.getAvailabilityTimeData(
                                    Utils.convertDateToString(date),
                                    mNumberOfPersons
                            );

                            // Update with new times
                            AvailabilityFilterAdapter adapter =
                                    new AvailabilityFilterAdapter(dateTimes, mContext, false);
                            // Only the adapter is swapped; the horizontal layout manager set above
                            // stays. The listener set next makes later taps index into dateTimes
                            // and post a payment event.
                            dealViewHolder.availabilityRecyclerView.setAdapter(adapter);

                            // When clicking on a time, go directly to the payment event
                            ItemClickSupport.addTo(dealViewHolder.availabilityRecyclerView).setOnItemClickListener((recyclerView12, position12, v1) -> BusProvider.getInstance().post(
                                    new LmdPaymentEvent(
                                            deal,
                                            Utils.convertDateToString(date),
                                            dateTimes.get(position12).title(),
                                            mNumberOfPersons)));
                        }

                    }
                });
            }

            dealViewHolder.moreInfoButton.setText(getTranslation("3594.App_moreInformationLabel"));
            // Posts the deal's firstAvailableDate rather than the date selected in the filter,
            // together with the current party size.
            dealViewHolder.moreInfoButton.setOnClickListener(v ->
                    BusProvider.getInstance().post(new LmdDaySelectedEvent(
                            deal,
                            deal.firstAvailableDate,
                            mNumberOfPersons
                    )));
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            LmdListBannerResource banner = (LmdListBannerResource) mList.get(position);
            bannerViewHolder.titleTextView.setText(banner.getTitle());
            bannerViewHolder.subtitleTextView.setText(banner.getSubtitle());

        } else if (holder instanceof FilterViewHolder) {
            FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            final LmdListFilterResource filter = (LmdListFilterResource) mList.get(position);

            // A new days adapter is built on every bind from the filter resource, so the selection
            // shown always comes from filter.getSelectedDate.
            final DaysAdapterSD daysAdapter = new DaysAdapterSD(mContext);
            daysAdapter.setData(filter.getDays());
            daysAdapter.setSelectedDay(filter.getSelectedDate());

            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.HORIZONTAL,
                    false
            );

            filterViewHolder.daysRecyclerView.setLayoutManager(layoutManager);
            filterViewHolder.daysRecyclerView.setAdapter(daysAdapter);

            // The list scrolls to the selected index only when that index lies within the
            // adapter's range; a negative or past-end index leaves the list at its start.
            int position3 = daysAdapter.getSelecteDateIndex();
            if (position3 >= 0 && position3 < daysAdapter.getItemCount()) {
                layoutManager.scrollToPosition(position3);
            }

            ItemClickSupport.addTo(filterViewHolder.daysRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(final RecyclerView recyclerView, final int position, View v) {
                    // The selection is updated in the days adapter first, so getSelectedDay
                    // returns the tapped day, which is then handed to the listener.
                    daysAdapter.setSelectedDay(position);
                    Date date = daysAdapter.getSelectedDay();

                    mFilterListener.didSelectDate(date);
                }
            });

            filterViewHolder.numberOfPersonsTextView.setText(filter.getNumberOfPersonsTitle());
            // The adapter never changes the party size itself; the listener handles the tap.
            filterViewHolder.numberOfPersonsContainer.setOnClickListener(view -> mFilterListener.didSelectNumberOfPersonsButton());
        } else if (holder instanceof SectionViewHolder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            LmdListSectionTitleResource section = (LmdListSectionTitleResource) mList.get(position);
            sectionViewHolder.sectionTitleTextView.setText(section.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData provides a list, so the position-based lookups above are
        // never reached while the list is null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up each child view once, when the row is inflated, so binds only set content.
     */
    public static class DealViewHolder extends RecyclerView.ViewHolder {
        View cv;
        ImageView dealImage;
        TextView title;
        TextView price;
        TextView subPrice;
        TextView company;
        TextView city;
        TextView originalPrice;
        TextView discount;
        TextView newTodayTextView;
        TextView dayFullTextView;
        RecyclerView availabilityRecyclerView;
        Button moreInfoButton;

        DealViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            dealImage = itemView.findViewById(R.id.image_deal);
            title = itemView.findViewById(R.id.txt_title);
            price = itemView.findViewById(R.id.txt_price);
            subPrice = itemView.findViewById(R.id.txt_price_sub);
            company = itemView.findViewById(R.id.txt_company);
            city = itemView.findViewById(R.id.txt_city);
            originalPrice = itemView.findViewById(R.id.txt_original_price);
            dealImage = itemView.findViewById(R.id.image_deal);
            discount = itemView.findViewById(R.id.txt_discount);
            newTodayTextView = itemView.findViewById(R.id.txt_new_today);
            dayFullTextView = itemView.findViewById(R.id.txt_day_full);
            availabilityRecyclerView = itemView.findViewById(R.id.rv_availability);
            moreInfoButton = itemView.findViewById(R.id.btn_more_info);
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView, subtitleTextView;

        BannerViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.txt_banner_title);
            subtitleTextView = itemView.findViewById(R.id.txt_banner_subtitle);
        }
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        RecyclerView daysRecyclerView;
        TextView numberOfPersonsTextView;
        LinearLayout numberOfPersonsContainer;

        FilterViewHolder(View itemView) {
            super(itemView);
            daysRecyclerView = itemView.findViewById(R.id.rv_days);
            numberOfPersonsTextView = itemView.findViewById(R.id.txt_number_of_persons);
            numberOfPersonsContainer = itemView.findViewById(R.id.btn_change_number_of_persons);
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView sectionTitleTextView;

        SectionViewHolder(View itemView) {
            super(itemView);
            sectionTitleTextView = itemView.findViewById(R.id.txt_section_title);
        }
    }
}
