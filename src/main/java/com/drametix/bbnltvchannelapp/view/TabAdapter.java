/*
 * Pager adapter whose pages are the fragments passed to addFragment, kept in call order with their
 * titles at the same index, so page i uses fragment i and title i. Each fragment receives its
 * channel list as the "channellist" argument.
 */
package com.drametix.bbnltvchannelapp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drametix.bbnltvchannelapp.common.LogUtil;
import com.drametix.bbnltvchannelapp.data.remote.ChannelListResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<ChannelListResponse.BodyBean.ChannelsBean> channelsBeanList = new ArrayList<>();

    TabAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(Fragment fragment, List<ChannelListResponse.BodyBean.ChannelsBean> subscribedChannels , String title) {

        LogUtil.Logs("subscribedList","subscribedList"+subscribedChannels.size());
        Bundle bundle=new Bundle();
        // The cast to Serializable throws ClassCastException if the list's class is not
        // Serializable; an ArrayList passes.
        bundle.putSerializable("channellist", (Serializable) subscribedChannels);
        fragment.setArguments(bundle);
        mFragmentList.add(fragment);
        channelsBeanList.addAll(subscribedChannels);
        mFragmentTitleList.add(title);
    }
    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.Logs("subscribedList","subscribedList"+mFragmentList.get(position));

        // Returns the stored instance rather than a new one, so a page's fragment is the one given
        // to addFragment.
        return mFragmentList.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        LogUtil.Logs("subscribedList","subscribedList"+mFragmentTitleList.get(position));

        return mFragmentTitleList.get(position);
    }
}
