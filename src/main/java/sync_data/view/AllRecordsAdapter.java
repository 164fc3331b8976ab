/*
 * Shows saved upload records as rows of a RecyclerView and sends each row's upload button back to
 * SyncDataActivity with the row index. The activity owns the list: it swaps a new one in with
 * refreshAdapter and then calls notifyDataSetChanged itself, because refreshAdapter only replaces
 * the reference.
 */
package sync_data.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.rensavel.newsurvey.R;

import java.util.List;

import altelix.db.UploadedRecordsModel2;

public class AllRecordsAdapter extends RecyclerView.Adapter<AllRecordsAdapter.MyViewHolder> {

    /**
     * Replaced wholesale by refreshAdapter; the adapter neither copies nor edits it.
     */
    private List<UploadedRecordsModel2> uploadlist;
    private final SyncDataActivity mContext;

    public AllRecordsAdapter(List<UploadedRecordsModel2> uploadlist, SyncDataActivity context) {
        this.uploadlist = uploadlist;
        mContext = context;
    }

    /**
     * Does not redraw anything; the caller must notify the adapter after this.
     */
    public void refreshAdapter(List<UploadedRecordsModel2> uploadlist){
        this.uploadlist = uploadlist;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uploaded_list_layout, parent , false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final UploadedRecordsModel2 model = uploadlist.get(position);

        // Prefixing "" turns each value into text, so a null field shows as the word null instead
        // of throwing.
        holder.mConsumerID.setText(""+model.getConsumerno());
        holder.mConsumerName.setText(""+model.getConsumername());
        holder.mStatus.setText(""+model.getStatus());
        // The reading column is always left blank in this list.
        holder.mReadingValue.setText("");
        holder.reading_date.setText(""+ model.getDate_uploaded());
        holder.group_tb.setText(""+model.getGroupno());
        holder.rd_tb.setText(""+model.getRdno());
        // Only the exact status METER UPLOADED ONLINE colours the row green; every other status,
        // SAVED_OFFLINE included, gets red.
        if(model.getStatus().equals("METER UPLOADED ONLINE")){
            holder.mTableRowStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_green));
        }else{
            holder.mTableRowStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
        }

        // position is fixed when the row is bound. The activity looks it up in a freshly queried
        // offline list, so it names the intended record only while both lists keep the same order.
        holder.mUploadSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSingle(position);
            }
        });

    }

    private void uploadSingle(int position) {
        mContext.uploadSingleRecord(position);
    }


    @Override
    public int getItemCount() {
        // Size of whichever list refreshAdapter last supplied, or the constructor's list before
        // that.
        return uploadlist.size();
    }

    /**
     * Holds the row's views found once per inflated layout, so binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mConsumerID, mConsumerName, mStatus, mReadingValue;
        public TextView reading_date;
        public TextView group_tb;
        public TextView rd_tb;
        private final Button mViewImage;
        private final TableRow mTableRowStatus;
        private final Button mUploadSingle;

        public MyViewHolder(View view) {
            super(view);
            mConsumerID = (TextView) view.findViewById(R.id.consumerID);
            mConsumerName = (TextView) view.findViewById(R.id.consumer_name);
            mStatus = (TextView) view.findViewById(R.id.status);
            mReadingValue = (TextView) view.findViewById(R.id.reading_value);
            reading_date = (TextView) view.findViewById(R.id.reading_date);
            group_tb = (TextView) view.findViewById(R.id.group_tb);
            rd_tb = (TextView) view.findViewById(R.id.rd_tb);
            mViewImage = (Button) view.findViewById(R.id.view_image);
            mTableRowStatus = (TableRow) view.findViewById(R.id.table_row_status);
            mUploadSingle = (Button) view.findViewById(R.id.uploadSingle);
        }
    }

    private void viewImage(int position) {
    }

}
