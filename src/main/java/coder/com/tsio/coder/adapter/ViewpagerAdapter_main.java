/*
 * Feeds a ViewPager two fragment pages: getCount fixes the count at 2, and getItem makes
 * frag1_main for position 0 and frag2_main for any other position.
 */
package coder.com.tsio.coder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import coder.com.tsio.coder.ui.frag1_main;
import coder.com.tsio.coder.ui.frag2_main;

/**
 * main's two pages: the tool list, then the user page.
 */
public class ViewpagerAdapter_main extends FragmentPagerAdapter {
    public ViewpagerAdapter_main(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new frag1_main() : new frag2_main();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
