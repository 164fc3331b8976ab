/*
 * Shows upload records in a RecyclerView, one row per UploadedRecordsModel, and sends row button
 * clicks back to ReadingTriedFailActivity. onCreateViewHolder inflates a row, and MyViewHolder
 * looks up its views once. onBindViewHolder fills those views from the record at a position,
 * colours the status row and wires the view-image and upload buttons. The activity receives only
 * the position index, so it and this adapter must keep their lists in the same order.
 */
package sync_data.view_tried_fail;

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

public class TriedFailedReadingAdapter extends RecyclerView.Adapter<TriedFailedReadingAdapter.MyViewHolder> {


    private final ReadingTriedFailActivity mContext;
    private List<UploadedRecordsModel> uploadlist;



    /**
     * The list is kept by reference rather than copied, so changes the caller makes to it appear
     * on the next bind.
     */
    public TriedFailedReadingAdapter(List<UploadedRecordsModel> uploadlist, ReadingTriedFailActivity context) {
        this.uploadlist = uploadlist;
        this.mContext = context;
    }

    /**
     * Only swaps the list reference, so the caller has to notify the adapter afterwards for rows
     * to redraw.
     */
    public void refreshAdapter(List<UploadedRecordsModel> uploadlist){
        this.uploadlist = uploadlist;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uploaded_list_tried_fail, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final UploadedRecordsModel sync = uploadlist.get(position);

        // Prefixing with an empty string shows a null value as the text null instead of throwing.
        holder.mConsumerID.setText("" + sync.getCons_id());
        holder.mConsumerName.setText("" + sync.getName());
        holder.mStatus.setText("" + sync.getStatus());
        holder.mReadingValue.setText("" + sync.getCurrentreading());
        holder.reading_date.setText("" + sync.getDatesurvey());
        holder.group_tb.setText("" + sync.getGrno());
        holder.rd_tb.setText("" + sync.getRdno());

        //Changing status color according to its status
        if (sync.getStatus().equals("METER UPLOADED ONLINE")){
            // Only the exact text METER UPLOADED ONLINE gives green; any other status, including
            // different casing, gives red, and a null status throws before this point.
            holder.mTableRowStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_green));
        }else {
            holder.mTableRowStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
        }


        // Only null counts as missing, so an empty photo value still shows View Image.
        if(sync.getReading_photo1()==null){
            holder.mViewImage.setText(mContext.getResources().getString(R.string.image_not_available));
        }else{
            holder.mViewImage.setText("View Image");
        }


        // The captured position is fixed at bind time, so if the list changes without a rebind, a
        // click resolves to whatever record now sits at that index.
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

    private void viewImage(int position){
        mContext.viewImage(position);
    }

    private void uploadSingle(int position){
        mContext.uploadSingleRecord(position);
    }

    @Override
    public int getItemCount() {
        // Calls size directly, so a null list throws here.
        return uploadlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView
                mConsumerID
                , mConsumerName
                , mStatus
                , mReadingValue
                , reading_type
                , reading_date
                , group_tb
                , rd_tb, mViewImage;
        private final TableRow mTableRowStatus;
        private final Button mUploadSingle;

        /**
         * Views are found once per holder and reused for every record bound to it later.
         */
        public MyViewHolder(View view) {
            super(view);
            mConsumerID = view.findViewById(R.id.consumerID);
            mConsumerName = view.findViewById(R.id.consumer_name);
            mStatus = view.findViewById(R.id.status);
            mReadingValue = view.findViewById(R.id.reading_value);
            reading_type = view.findViewById(R.id.reading_type);
            reading_date = view.findViewById(R.id.reading_date);
            group_tb = view.findViewById(R.id.group_tb);
            rd_tb = view.findViewById(R.id.rd_tb);
            mViewImage = view.findViewById(R.id.view_image);
            mTableRowStatus = view.findViewById(R.id.table_row_status);
            mUploadSingle = view.findViewById(R.id.uploadSingle);

        }
    }

}
