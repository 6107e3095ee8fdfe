/*
 * Feeds the pager from two parallel lists, one of fragments and one of tab titles. Position n
 * gives the nth fragment added and its title, and the page count is the fragment count.
 */
package app.nl.galralix.data.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list of fragments, each with its tab title, in the order they were added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index i here matches index i in titles, because addFragment and clearFragments always change
     * both lists together; getItem and getPageTitle rely on that, and a position outside
     * 0..count-1 throws IndexOutOfBoundsException.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void clearFragments() {
        fragments.clear();
        titles.clear();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
