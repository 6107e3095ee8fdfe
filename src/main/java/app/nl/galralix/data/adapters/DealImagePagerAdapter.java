/*
 * Shows deal images in a ViewPager, one page per string in the content array. Each page is
 * inflated from fragment_deal_image, added to the container, and returned as its own key, which
 * isViewFromObject compares by identity and destroyItem removes. A page shows the placeholder
 * drawable first and then loads its image through ImageLoader. Tapping an image posts a
 * GalleryEvent on the shared bus.
 */
package app.nl.galralix.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.nl.galralix.Application;
import app.nl.galralix.R;
import app.nl.galralix.data.events.GalleryEvent;
import app.nl.galralix.services.BusProvider;
import app.nl.galralix.utils.Tablet;
import app.nl.galralix.utils.imageLoader.ImageLoader;

public class DealImagePagerAdapter extends PagerAdapter {
    private String[] mContent;
    private Context mContext;

    public DealImagePagerAdapter(Context context, String[] content) {
        mContext = context;
        mContent = content;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.fragment_deal_image, container, false);
        final ImageView dealImage = layout.findViewById(R.id.image_deal);
        // Every page posts the same event type with no position, so listeners cannot tell which
        // image was tapped.
        dealImage.setOnClickListener(view -> BusProvider.getInstance().post(new GalleryEvent()));

        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        int displayWidth;
        if (Application.isTablet()) {
            int rotation = mContext.getResources().getConfiguration().orientation;
            displayWidth = Tablet.getDisplayWidth(mContext.getResources().getDisplayMetrics(), rotation);
        } else {
            displayWidth = screenWidth;
        }

        dealImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.placeholder));
        // The load is posted to the image view's message queue, so it runs after this method has
        // added the page to the container.
        dealImage.post(() -> ImageLoader.INSTANCE.loadResizedImage(mContent[position], dealImage, false, true));

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mContent.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
