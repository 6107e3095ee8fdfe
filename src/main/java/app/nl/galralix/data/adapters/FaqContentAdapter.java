/*
 * Lists a FAQ as one flat ListView. The constructor flattens each section into its label string
 * followed by its FAQItem entries. getView tells the two apart by type: strings become category
 * headers and FAQItems become question rows. shouldShowDivider decides the line under each
 * question from the item that follows it.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nl.galralix.R;
import app.nl.galralix.models.resources.customerservice.FAQItem;
import app.nl.galralix.models.resources.customerservice.FAQResource;
import app.nl.galralix.models.resources.customerservice.FAQSection;

import java.util.ArrayList;

public class FaqContentAdapter extends BaseAdapter {

	private ArrayList<Object> items = new ArrayList<>();
	private final FAQResource faq;
	private final Context mContext;

	public FaqContentAdapter(Context context, FAQResource faq) {
		mContext = context;
		this.faq = faq;

		// With section A holding two questions and B holding one, items becomes "A", q1, q2, "B",
		// q3; the list is built once, so later changes to the FAQ resource do not show.
		for (FAQSection section : this.faq.getSections()) {
			items.add(section.getLabel());
			items.addAll(section.getItems());
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_faq, null);

		TextView txtCategory = (TextView) convertView.findViewById(R.id.txt_category);
		View extraMargin = convertView.findViewById(R.id.extra_margin);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
		LinearLayout titleContainer = (LinearLayout) convertView.findViewById(R.id.title_container);
		View divider = convertView.findViewById(R.id.divider);

		Object item = getItem(position);
		if (item instanceof String) {
			txtCategory.setText((String) item);
			// The first header gets no extra top margin; every later header shows it.
			if (position == 0)
				extraMargin.setVisibility(View.GONE);
			else
				extraMargin.setVisibility(View.VISIBLE);
			txtCategory.setVisibility(View.VISIBLE);
			titleContainer.setVisibility(View.GONE);
		}
		else if (item instanceof FAQItem) {
			FAQItem faqItem = (FAQItem) getItem(position);
			txtTitle.setText(faqItem.getQuestion());
			txtCategory.setVisibility(View.GONE);
			extraMargin.setVisibility(View.GONE);
			titleContainer.setVisibility(View.VISIBLE);
		}
		// Header text views are disabled and lose any click listener on every bind, whichever kind
		// of item the reused view showed before.
		txtCategory.setEnabled(false);
		txtCategory.setOnClickListener(null);

		if (shouldShowDivider(position, item))
			divider.setVisibility(View.VISIBLE);
		else
			divider.setVisibility(View.GONE);


		return convertView;
	}

	/**
	 * Decide if we want a show the divider in the list.
	 * @param position Position of element.
	 * @param item Element itself.
	 * @return Boolean
	 */
	private boolean shouldShowDivider(int position, Object item) {
		// Headers never get a divider, and neither does the last item. A question gets one only
		// when the next item is another question: in "A", q1, q2, "B", q3, only q1 gets a divider.
		if (item instanceof String)
			return false;

		// If its the last element we cannot show a divider for the element after but we can show it for de element before.
		if (position == items.size() - 1)
			return false;

		// If the next element is also not String we can show the divider.
		int itemAfterPosition =  position+ 1;
		if (itemAfterPosition < items.size())
			return (!(items.get(itemAfterPosition) instanceof String));

		return true;
	}
}
