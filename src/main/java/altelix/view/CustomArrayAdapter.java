/*
 * Offers MasterModel records as drop-down suggestions, matched on name. The Filter scans the full
 * list given to the constructor and publishes the matches into a separate suggestions list, which
 * getCount, getItem and getView then read, so the adapter shows nothing until filtering has run
 * once. Each row shows the record's name and, if the layout has one, its address.
 */
package altelix.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.rensavel.newsurvey.R;

import java.util.ArrayList;
import java.util.List;

import velritia.db.MasterModel;

public class CustomArrayAdapter extends ArrayAdapter<MasterModel> {
    /**
     * Must be an Activity, because getView casts it to inflate rows. If the cast fails, the
     * exception is caught there and the unchanged convertView is returned.
     */
    private Context context;
    private int resourceId;
    /**
     * Full list kept for filtering. The superclass also receives it, but getCount and getItem are
     * overridden, so only suggestions decides what is shown.
     */
    private List<MasterModel> items;
    private List<MasterModel> suggestions;
    
    public CustomArrayAdapter(@NonNull Context context, int resourceId, List<MasterModel> objects) {
        super(context, resourceId, objects);
        this.context = context;
        this.resourceId = resourceId;
        items = objects;
        suggestions = new ArrayList<>();
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        try {
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);
            }
    
            MasterModel consumer = getItem(position);
            TextView name = convertView.findViewById(R.id.textView);
            TextView address=convertView.findViewById(R.id.address);
            name.setText(consumer.getName());
            // A row layout with a name view only shows the name.
            if (address != null) {
                address.setText(consumer.getAddress());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }
    
    @Nullable
    @Override
    public MasterModel getItem(int position) {
        return suggestions.get(position);
    }
    
    @Override
    public int getCount() {
        return suggestions.size();
    }
    
    @NonNull
    @Override
    public Filter getFilter() {
        return consumerFilter;
    }
    
    private Filter consumerFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((MasterModel) resultValue).getName();
        }
    
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test, so typing "abc" matches a name
            // "XABCD"; records with a null name are skipped. A null constraint gives empty results
            // with count 0, which clears the suggestions.
            if (constraint != null) {
                ArrayList<MasterModel> found = new ArrayList<>();
                for (MasterModel consumer : items) {
                    if (consumer.getName() != null && consumer.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        found.add(consumer);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }
    
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<MasterModel> filteredList = (ArrayList<MasterModel>) results.values;
            if (results != null && results.count > 0) {
                // getCount() and getItem() read suggestions, so the results go there.
                suggestions.clear();
                for (MasterModel c : filteredList) {
                    suggestions.add(c);
                    notifyDataSetChanged();
                }
            } else {
                suggestions.clear();
                notifyDataSetChanged();
            }
        }
    };
    
    @Override
    public long getItemId(int position) {
        // Ids are positions in the current suggestions, so they change each time the filter
        // publishes.
        return position;
    }
}
