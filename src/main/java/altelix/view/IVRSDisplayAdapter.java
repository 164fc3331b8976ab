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

/**
 * Shows one MasterModel record: a header at position 0, then label/value rows, then a footer with
 * a verify checkbox and a submit button.
 */
public class IVRSDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Bunch> values = new ArrayList<>();
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_FOOTER = 2;
    private MasterModel recordList;
    public IVRSDetailsActivity mContext;

    public IVRSDisplayAdapter(MasterModel recordList, IVRSDetailsActivity activity) {
        this.recordList = recordList;
        insertInSequence();
        this.mContext = activity;
    }

    /**
     * The order of these adds sets the display order. Slot 0 is a blank placeholder because
     * position 0 is drawn as the header and never reads values.
     */
    private void insertInSequence() {
        int i = 0;
        values.add(i++, new Bunch("", ""));
        // Joining with "" turns a null field into the text "null" instead of throwing.
        values.add(i++, new Bunch("Name", "" + this.recordList.getName()));
        values.add(i++, new Bunch("Address", "" + this.recordList.getAddress()));
        values.add(i++, new Bunch("Customer Id", "" + this.recordList.getConsno()));
        values.add(i++, new Bunch("Meter No", "" + this.recordList.getMtrno()));
        values.add(i++, new Bunch("Group No", "" + this.recordList.getGrno()));
        values.add(i++, new Bunch("Rd No", "" + this.recordList.getRdno()));
        values.add(i++, new Bunch("Phase", "" + this.recordList.getPhase()));
        // Amount and unit are joined by a space, e.g. 5 and KW give "5 KW".
        values.add(i++, new Bunch("Sanctioned Load", this.recordList.getSanload() + " " + this.recordList.getLoadunit()));
        values.add(i++, new Bunch("Location Code", "" + this.recordList.getLoccd()));
        values.add(i++, new Bunch("Load Unit", "" + this.recordList.getLoadunit()));
        values.add(i++, new Bunch("Contract Demand", this.recordList.getContdmd() + " " + this.recordList.getContdmdunit()));
        values.add(i++, new Bunch("Tariff Category ", "" + this.recordList.getTrfcatg()));
        values.add(i++, new Bunch("Saral Flag ", "" + this.recordList.getSaralflg()));
        values.add(i++, new Bunch("Billing Type ", "" + this.recordList.getBillingtype()));
    }
    
    /**
     * Only the header reads recordList when binding; the rows in values were copied in the
     * constructor and are not rebuilt here, and nothing is notified.
     */
    public void refreshList(MasterModel recordList) {
        this.recordList = recordList;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int p_iViewType) {
        
        // Any view type other than the three constants gets null; getItemViewType only returns
        // those three.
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
    public void onBindViewHolder(RecyclerView.ViewHolder int_holder, final int position) {
        
        if (int_holder instanceof ListViewHolder) {
            // Rows alternate by position parity, gray for even and white for odd. Both branches
            // set a colour because holders are recycled.
            if (position % 2 == 0) {
                ((ListViewHolder) int_holder).mParentListLayout.setBackgroundColor(mContext.getResources().getColor(R.color.list_gray));
            }else{
                ((ListViewHolder) int_holder).mParentListLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            ListViewHolder viewHolder = (ListViewHolder) int_holder;
            viewHolder.mParameter.setText(values.get(position).getParameter());
            viewHolder.mValue.setText(values.get(position).getValue());
        } else if (int_holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) int_holder).mAddressHeader.setText(("" + this.recordList.getName()).toUpperCase());
            
        } else if (int_holder instanceof FooterViewHolder) {
            ((FooterViewHolder) int_holder).mVerifySubmitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submit calls the activity's moveNext only when the checkbox is ticked.
                    // Otherwise the verify text turns red and a toast asks the user to verify.
                    if(((FooterViewHolder) int_holder).mVerifyCheckBox.isChecked()){
                        moveNext();
                    }else{
                        ((FooterViewHolder)int_holder).mVerifyText.setTextColor(mContext.getResources().getColor(R.color.red));
    
                        Toast.makeText(mContext, "Kindly read and verify details. ", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            
        }
    }
    private void moveNext() {
        mContext.moveNext();
    }
    private void downloadCall(int position) {
        mContext.downloadDataCall(position);
    }
    
    @Override
    public int getItemCount() {
        // One extra position for the footer; the header reuses slot 0 of values. With 16 entries
        // there are 17 items: header at 0, rows 1 to 15, footer at 16.
        return values.size() + 1;
    }
    
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView mAddressHeader;
        private TextView mTitle;
        
        public HeaderViewHolder(View view) {
            super(view);
            mAddressHeader = (TextView) view.findViewById(R.id.address_header);
        }
    }
    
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
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox mVerifyCheckBox;
        private final Button mVerifySubmitBtn;
        private final TextView mVerifyText;
        
        public FooterViewHolder(View view) {
            super(view);
            mVerifyCheckBox = (CheckBox) view.findViewById(R.id.agree_verify_checkbox);
            mVerifySubmitBtn = (Button) view.findViewById(R.id.submit_verify_btn);
            mVerifyText = (TextView) view.findViewById(R.id.verify_text);
            // Tapping the verify text enables the checkbox.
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
        // Position 0 is the header and position values.size(), the last one, is the footer; every
        // position in between is a list row.
        if (position == 0) {
            return TYPE_HEADER;
        }else if(position == values.size()){
            return TYPE_FOOTER;
        }
        return TYPE_LIST;
    }
}
