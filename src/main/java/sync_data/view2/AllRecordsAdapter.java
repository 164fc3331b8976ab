/*
 * Binds uploaded meter records to rows of a RecyclerView: each row shows the consumer id, name,
 * status, reading and survey date, tints its status row green or red by status, and labels an
 * image link by whether a photo path exists. Clicks on the image link or the single-upload button
 * pass the row position back to UploadedDataActivity, which looks the record up in its own list,
 * so that list and this adapter's list must stay in the same order.
 */
package sync_data.view2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.rensavel.newsurvey.R;

import java.util.List;

import altelix.db.UploadedRecordsModel;

public class AllRecordsAdapter extends RecyclerView.Adapter<AllRecordsAdapter.MyViewHolder> {
    /**
     * Typed as the activity rather than a plain Context so clicks can call its viewImage and
     * uploadSingleRecord, and colours and strings are read from its resources.
     */
    private final UploadedDataActivity mContext;
    private List<UploadedRecordsModel> uploadlist;

    public AllRecordsAdapter(List<UploadedRecordsModel> uploadlist, UploadedDataActivity mContext) {
        this.uploadlist = uploadlist;
        this.mContext = mContext;
    }

    /**
     * Only swaps the list; the caller must then call notifyDataSetChanged, as UploadedDataActivity
     * does, or visible rows keep showing the old records.
     */
    public void refreshAdapter(List<UploadedRecordsModel> uploadlist) {
        this.uploadlist = uploadlist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mConsumerID;
        public TextView mConsumerName;
        public TextView mStatus;
        public TextView mReadingValue;
        public TextView reading_date;
        public TextView mViewImage;
        private final TableRow mTableRowStatus;
        private final Button mUploadSingle;

        public MyViewHolder(View view) {
            super(view);
            mConsumerID = (TextView) view.findViewById(R.id.consumerID);
            mConsumerName = (TextView) view.findViewById(R.id.consumer_name);
            mStatus = (TextView) view.findViewById(R.id.status);
            mReadingValue = (TextView) view.findViewById(R.id.reading_value);
            reading_date = (TextView) view.findViewById(R.id.reading_date);
            mViewImage=(TextView)view.findViewById(R.id.view_image);
            mTableRowStatus=(TableRow)view.findViewById(R.id.table_row_status);
            mUploadSingle=(Button)view.findViewById(R.id.uploadSingle);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uploaded_list_layout2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The "" + prefix turns each value into text, so a null field shows as the word null
        // instead of throwing.
        UploadedRecordsModel model = uploadlist.get(position);
        holder.mConsumerID.setText(""+ model.getCons_id());
        holder.mConsumerName.setText(""+ model.getName());
        holder.mStatus.setText(""+ model.getStatus());
        holder.mReadingValue.setText(""+model.getCurrentreading());
        holder.reading_date.setText(""+ model.getDatesurvey());

        // The exact status string decides the colour, and any other value, including one with
        // different case, gives red; getStatus() must be non-null because equals is called on it.
        if(model.getStatus().equals("METER UPLOADED ONLINE")) {
            holder.mTableRowStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_green));
        }else {
            holder.mTableRowStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
        }

        // Only a null photo path gives the not-available label; an empty string still reads View
        // Image.
        if (model.getReading_photo1() == null) {
            holder.mViewImage.setText(mContext.getResources().getString(R.string.image_not_available));
        } else {
            holder.mViewImage.setText("View Image");
        }

        // The position is the one captured when this row was bound; notifyDataSetChanged after a
        // list swap rebinds visible rows, so their listeners get the new positions.
        holder.mViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewImage(position);
            }
        });

        holder.mUploadSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadSingle(position);
            }
        });
    }

    private void viewImage(int position) {
        mContext.viewImage(position);
    }

    private void uploadSingle(int position) {
        mContext.uploadSingleRecord(position);
    }

    @Override
    public int getItemCount() {
        // The count is taken from the current list, so the list given to the constructor or
        // refreshAdapter must be non-null.
        return uploadlist.size();
    }
}
