/*
 * Shows one consumer record as a vertical list: a header with the upper-cased name, one
 * parameter/value row per field, and a footer with a verification checkbox and a submit button.
 * The constructor copies the record's fields into labelled pairs once. getItemViewType maps
 * position 0 to the header, position values.size() to the footer and every position between to a
 * row. Submitting with the box checked hands control to the owning activity's moveNext; otherwise
 * the footer text turns red and a toast asks the user to verify.
 */
package altelix.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.newsurvey.R;

import java.util.ArrayList;

import velritia.db.MasterModel;

import altelix.model.Bunch;

public class IVRSDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Labelled rows in display order. Slot 0 holds a blank placeholder so that list positions and
     * indexes line up; position 0 is drawn as the header and never reads it.
     */
    ArrayList<Bunch> values = new ArrayList<>();
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_FOOTER = 2;
    private MasterModel record;
    /**
     * Supplies resources for colours and toasts, and receives moveNext when verification succeeds.
     */
    public IVRSDetailsActivity mContext;

    public IVRSDisplayAdapter(MasterModel record, IVRSDetailsActivity activity) {
        this.record = record;
        insertInSequence();
        this.mContext = activity;
    }

    /**
     * Each value is built with "" + getter, so a null field shows as the text "null". Sanctioned
     * load and contract demand join amount and unit with a space, for example 5 and KW give "5
     * KW". The order here is the order on screen.
     */
    private void insertInSequence() {
        int i = 0;
        values.add(i++, new Bunch("", ""));
        values.add(i++, new Bunch("Name", "" + this.record.getName()));
        values.add(i++, new Bunch("Address", "" + this.record.getAddress()));
        values.add(i++, new Bunch("Customer Id", "" + this.record.getConsno()));
        values.add(i++, new Bunch("Meter No", "" + this.record.getMtrno()));
        values.add(i++, new Bunch("Group No", "" + this.record.getGrno()));
        values.add(i++, new Bunch("Rd No", "" + this.record.getRdno()));
        values.add(i++, new Bunch("Phase", "" + this.record.getPhase()));
        values.add(i++, new Bunch("Sanctioned Load", this.record.getSanload() + " " + this.record.getLoadunit()));
        values.add(i++, new Bunch("Location Code", "" + this.record.getLoccd()));
        values.add(i++, new Bunch("Load Unit", "" + this.record.getLoadunit()));
        values.add(i++, new Bunch("Contract Demand", this.record.getContdmd() + " " + this.record.getContdmdunit()));
        values.add(i++, new Bunch("Tariff Category ", "" + this.record.getTrfcatg()));
        values.add(i++, new Bunch("Saral Flag ", "" + this.record.getSaralflg()));
        values.add(i++, new Bunch("Billing Type ", "" + this.record.getBillingtype()));
    }
    
    /**
     * Only the header reads record when binding; the rows in values were copied in the
     * constructor and are not rebuilt here, and nothing is notified.
     */
    public void refreshList(MasterModel record) {
        this.record = record;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int p_iViewType) {
        
        // View types come from getItemViewType, which returns only these three constants, so the
        // null at the end is not reached through it.
        switch (p_iViewType) {
            case TYPE_HEADER:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ivrs_row1, viewGroup, false);
                return new HeaderViewHolder(view);
            case TYPE_LIST:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.type2, viewGroup, false);
                return new ListViewHolder(view2);
            case TYPE_FOOTER:
                View view3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.type_footer, viewGroup, false);
                return new FooterViewHolder(view3);
        }
        return null;
    }
    
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        
        if (holder instanceof ListViewHolder) {
            // Rows are striped by adapter position: even positions are gray and odd ones white, so
            // the first row at 1 is white and the next at 2 gray.
            if (position % 2 == 0) {
                ((ListViewHolder) holder).mParentListLayout.setBackgroundColor(mContext.getResources().getColor(R.color.list_gray));
            }else{
                ((ListViewHolder) holder).mParentListLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            ListViewHolder viewHolder = (ListViewHolder) holder;
            viewHolder.mParameter.setText(values.get(position).getParameter());
            viewHolder.mValue.setText(values.get(position).getValue());
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).mAddressHeader.setText(("" + this.record.getName()).toUpperCase());
            
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).mVerifySubmitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox is read when the button is clicked, not when it is bound, so
                    // ticking it after binding still lets submit through. The listener is set
                    // again on every bind and replaces the previous one.
                    if(((FooterViewHolder) holder).mVerifyCheckBox.isChecked()){
                        moveNext();
                    }else{
                        ((FooterViewHolder)holder).mVerifyText.setTextColor(mContext.getResources().getColor(R.color.red));
    
                        Toast.makeText(mContext, "Kindly read and verify details. ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            
        }
    }
    /**
     * Reached only from the footer's submit, and only when the box is checked.
     */
    private void moveNext() {
        mContext.moveNext();
    }
    private void downloadCall(int position) {
        mContext.downloadDataCall(position);
    }
    
    @Override
    public int getItemCount() {
        // One extra position for the footer; the header reuses slot 0 of values. With 15 entries
        // there are 16 items: header at 0, rows 1 to 14, footer at 15.
        return values.size() + 1;
    }
    
    /**
     * Holds the header's title view; only the record's name is bound into it.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView mAddressHeader;
        private TextView mTitle;
        
        public HeaderViewHolder(View view) {
            super(view);
            mAddressHeader = (TextView) view.findViewById(R.id.address_header);
        }
    }
    
    /**
     * Row views: a parameter label, its value, and the parent layout that takes the stripe colour.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mDescription;
        private final TextView mParameter;
        private final TextView mValue;
        public LinearLayout mParentListLayout;

        public ListViewHolder(View view) {
            super(view);
            mParentListLayout = view.findViewById(R.id.parent_layout);
            mParameter = (TextView) view.findViewById(R.id.paramter);
            mValue = (TextView) view.findViewById(R.id.value);
            
        }
    }
    /**
     * Footer controls for the verify step. Tapping the verify text enables the checkbox, so after
     * that tap the box can be switched whatever its initial state in the layout.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox mVerifyCheckBox;
        private final Button mVerifySubmitBtn;
        private final TextView mVerifyText;
        
        public FooterViewHolder(View view) {
            super(view);
            mVerifyCheckBox = (CheckBox) view.findViewById(R.id.agree_verify_checkbox);
            mVerifySubmitBtn = (Button) view.findViewById(R.id.submit_verify_btn);
            mVerifyText = (TextView) view.findViewById(R.id.verify_text);
            mVerifyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVerifyCheckBox.setEnabled(true);
                }
            });
        }
        
        
    }

    
    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so the blank entry in values is never bound as a row.
        if (position == 0) {
            return TYPE_HEADER;
        }else if(position == values.size()){
            return TYPE_FOOTER;
        }
        return TYPE_LIST;
    }
}
