/*
 * Serves a fixed list of fragments to a ViewPager by position. The page count is the list's size,
 * and getItem returns the list entry at that position.
 */
package com.gd5184.exam.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.isEmpty() ? 0 : fragments.size();
	}
}
