/*
 * Supplies a list of strings to a spinner. On every call it inflates a fresh closed-state view
 * from one layout, or a fresh drop-down row from another.
 */
package altelix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavel.newsurvey.R;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    /**
     * Must be an Activity, since both view methods cast it to get a layout inflater.
     */
    Context mContext;
    private Typeface mTypeface;
    List<String> objects;

    public SpinnerAdapter(Context mContext, List<String> objects) {
        this.mContext = mContext;
        this.objects = objects;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        String datum = objects.get(position);
        // The recycled view argument is ignored, and a new view is inflated on every call.
        View layout = ((Activity) mContext).getLayoutInflater().inflate(R.layout.simple_spinner_dropdown_item, viewGroup, false);
        TextView mNameTV = (TextView) layout.findViewById(R.id.name_spins);
        mNameTV.setText(datum);
        return layout;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        View layout = ((Activity) mContext).getLayoutInflater().inflate(R.layout.spin_drop_down, viewGroup, false);
        TextView mLanguageText = layout.findViewById(R.id.languageText);
        mLanguageText.setText(objects.get(position));
        mLanguageText.setTypeface(mTypeface);
        ImageView mSelectedImg = layout.findViewById(R.id.imageSelected);
        return layout;
    }

}
