/*
 * Serves a fixed, prebuilt list of QuestionFragment pages to a ViewPager.
 * FragmentStatePagerAdapter saves and removes the fragments that move out of range.
 */
package com.zallelia.veterinerlikklinikyonetimi.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zallelia.veterinerlikklinikyonetimi.Fragment.QuestionFragment;
import com.zallelia.veterinerlikklinikyonetimi.Modal.Survey;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The constructor replaces this with the caller's list, so the page count follows that
         * list.
         */
        private ArrayList<QuestionFragment> QuestionFragmentList = new ArrayList<>();
        private ArrayList<Survey> QuestionList;
        private Context context;

        public ViewPagerAdapter(FragmentManager fm, Context context, ArrayList<Survey> QuestionList, ArrayList<QuestionFragment> QuestionFragmentList) {
            super(fm);
            this.context = context;
            this.QuestionList = QuestionList;
            this.QuestionFragmentList = QuestionFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the already-built fragment at position instead of creating a new one, so
            // each page keeps the index and question it was given.
            return QuestionFragmentList.get(position);
        }

        @Override
        public int getCount() {
                // The count comes from the fragment list, not the question list, so the two must
                // match in size.
                return QuestionFragmentList.size();
            }
    }
