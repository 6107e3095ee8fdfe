/*
 * Pages through coupons, building one fragment per coupon from the stored list and two links.
 * setContent swaps the list and links and notifies the pager, and clicks are forwarded to an
 * optional listener. NullPointerException from the base finishUpdate and destroyItem is caught and
 * printed, and the saved state drops the per-page fragment states.
 */
package app.nl.galralix.data.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.nl.galralix.fragment.VoucherItemFragment;
import app.nl.galralix.models.resources.Coupon;

import java.util.ArrayList;

public class VoucherPagerAdapter extends FragmentStatePagerAdapter implements View.OnClickListener {

    protected ArrayList<Coupon> mContent;
    protected String mVoucherInfoLink;
    protected String mMemberVoucherDetailLink;
    private View.OnClickListener onClickListener;

    public VoucherPagerAdapter(final FragmentManager fm) {
        super(fm);

        // Starting with an empty list and empty links makes getCount return 0 before setContent.
        mContent = new ArrayList<>();
        mVoucherInfoLink = "";
        mMemberVoucherDetailLink = "";
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment receives its coupon and both links; the adapter holds no print link and
        // blocks no voucher on mobile.
        return VoucherItemFragment.Companion.newInstance(
                mContent.get(position),
                false,
                mVoucherInfoLink,
                null,
                mMemberVoucherDetailLink
        );
    }

    @Override
    public int getCount() {
        return mContent.size();
    }

    /**
     * Stores the list itself; it must not be null, since getCount calls size on it.
     */
    public void setContent(final ArrayList<Coupon> contentSet, final String mVoucherInfoLink, final String mMemberVoucherDetailLink) {
        this.mContent = contentSet;
        this.mVoucherInfoLink = mVoucherInfoLink;
        this.mMemberVoucherDetailLink = mMemberVoucherDetailLink;

        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Throws IndexOutOfBoundsException when currentItem is outside the list.
     */
    public Coupon getCurrentCoupon(final int currentItem) {
        return mContent.get(currentItem);
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no listener was set.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException is caught and printed, so the pager update goes on instead of
            // crashing.
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            super.destroyItem(container, position, object);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.destroyItem");
        }
    }


    @Override
    public Parcelable saveState() {
        // The base class gives a Bundle or null; the cast and null check keep the bundle but clear
        // its fragment states.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
        }
        return bundle;
    }
}
