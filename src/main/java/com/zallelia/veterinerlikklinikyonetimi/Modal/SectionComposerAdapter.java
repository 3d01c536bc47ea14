/*
 * Adapter that flattens (section title, rows) pairs into one run of positions for a sectioned list
 * with a pinned header. Each lookup walks the pairs in order, keeping c as the first flat position
 * of the current section, to turn a flat position into a row or section index and back. Row views
 * are inflated or reused and then filled from the ModelRowItem at the given position.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelia.veterinerlikklinikyonetimi.AmazingListView.AmazingAdapter;
import com.zallelia.veterinerlikklinikyonetimi.AmazingListView.ColorUtility;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;
import java.util.List;

public class SectionComposerAdapter extends AmazingAdapter{
    /**
     * Every lookup reads this list; the constructor keeps the caller's list itself, so later
     * changes made to it shift the counts and positions.
     */
    List<Pair<String,List<ModelRowItem>>> all = new ArrayList<>();
    Activity ctx;
    ColorUtility cu;

    public SectionComposerAdapter(List<Pair<String,List<ModelRowItem>>> sections,Activity ctx) {
        this.all=sections;
        this.ctx = ctx;
        cu= new ColorUtility(ctx);
    }

    @Override
    public int getCount() {
        int res = 0;
        for (int i = 0; i < all.size(); i++) {
            res += all.get(i).second.size();
        }
        return res;
    }

    @Override
    public ModelRowItem getItem(int position) {
        // With section sizes 3 and 2, position 4 fails 0<=4<3, c becomes 3, and then 3<=4<5
        // returns row 1 of the second section; positions past the end give null.
        int c = 0;
        for (int i = 0; i < all.size(); i++) {
            if (position >= c && position < c + all.get(i).second.size()) {
                return all.get(i).second.get(position-c);
            }
            c += all.get(i).second.size();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {

        if(displaySectionHeader){
            if(view!=null){
                view.findViewById(R.id.header_title).setVisibility(View.VISIBLE);
                TextView lSectionTitle = view.findViewById(R.id.header_title);

                lSectionTitle.setText(getSections()[getSectionForPosition(position)]);
            }
        } else {
            // Hidden when displaySectionHeader is false, so a recycled view does not keep a title
            // from an earlier position.
            view.findViewById(R.id.header_title).setVisibility(View.GONE);
        }
    }
    public static class ViewHolder {
        public TextView title;
        public TextView description;
        public TextView time;
        public ImageView arrow;
    }
    @Override
    public View getAmazingView(int position, View convertView, ViewGroup parent) {
        View res = convertView;
        ModelRowItem entity;
        ViewHolder holder;

        // Inflates the row layout only when there is no view to reuse, and stores its text views
        // in a ViewHolder tag so later calls skip findViewById.
        if(res==null){
            LayoutInflater inflater = ctx.getLayoutInflater();
            res = inflater.inflate(R.layout.row_pre_scientific_program, null);
            holder=new ViewHolder();

            holder.time = res.findViewById(R.id.timeTextView);
            holder.title = res.findViewById(R.id.programTextView);
            holder.description = res.findViewById(R.id.speakerTextView);

            res.setTag(holder);
        } else {
            holder= (ViewHolder) res.getTag();
        }
        entity = getItem(position);

        // Typeface and description visibility are set in both branches because a reused view may
        // still carry bold text or a visible detail from another row.
        if (entity.isBold){
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            holder.title.setTypeface(Typeface.DEFAULT);
        }
        holder.title.setText(entity.title);

        holder.description.setText(entity.detail);


        if (entity.detail.length() > 0){
            holder.description.setVisibility(View.VISIBLE);
        }else{
            holder.description.setVisibility(View.GONE);
        }
        holder.time.setText(entity.time);


        return res;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        TextView lSectionHeader = (TextView)header;
        lSectionHeader.setText(getSections()[getSectionForPosition(position)]);
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped to the first or last section; with sizes 3 and 2,
        // section 1 or 5 returns 3. With no sections the loop never runs and 0 is returned.
        if (section < 0) section = 0;
        if (section >= all.size()) section = all.size() - 1;
        int c = 0;
        for (int i = 0; i < all.size(); i++) {
            if (section == i) {
                return c;
            }
            c += all.get(i).second.size();
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Same walk as getItem, but returns the section index; a position at or past the total row
        // count returns -1.
        int c = 0;
        for (int i = 0; i < all.size(); i++) {
            if (position >= c && position < c + all.get(i).second.size()) {
                return i;
            }
            c += all.get(i).second.size();
        }
        return -1;
    }

    @Override
    public String[] getSections() {
        // Titles are kept in list order, so index i matches the section index from
        // getSectionForPosition.
        String[] res = new String[all.size()];
        for (int i = 0; i < all.size(); i++) {
            res[i] = all.get(i).first;
        }
        return res;
    }
    @Override
    protected void onNextPageRequested(int page) {
    }
}
