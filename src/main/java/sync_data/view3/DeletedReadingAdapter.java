/*
 * Binds a list of UploadedRecordsModel rows into RecyclerView rows inflated from
 * uploaded_list_layout2, filling consumer id, name, status, reading value and survey date. The
 * owning ReadingDeleteDataActivity supplies the list and receives clicks. The image label and the
 * per-row upload button forward the bound position to its viewImage and uploadSingleRecord
 * methods, which index the activity's own list, so both lists must stay in the same order.
 * refreshAdapter only swaps the list, so callers must follow it with notifyDataSetChanged.
 */
package sync_data.view3;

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

public class DeletedReadingAdapter extends RecyclerView.Adapter<DeletedReadingAdapter.MyViewHolder> {

    /**
     * Rows currently shown; it is the same list object the caller passed in, replaced only through
     * refreshAdapter.
     */
    private List<UploadedRecordsModel> uploadlist;
    /**
     * Typed as the concrete activity rather than a plain Context because row clicks call its
     * viewImage and uploadSingleRecord, and its resources supply row colours and strings.
     */
    private final ReadingDeleteDataActivity mContext;

    /**
     * Holds one row's views, looked up once when the row is inflated so rebinding during scrolling
     * needs no further findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mConsumerID, mConsumerName, mBillMonth, mStatus, mReadingValue, reading_type, reading_date, mViewImage;
        private final TableRow mTableRowStatus;
        private final Button mUploadSingle;


        public MyViewHolder(View view) {
            super(view);
            mConsumerID = (TextView) view.findViewById(R.id.consumerID);
            mConsumerName = (TextView) view.findViewById(R.id.consumer_name);
            mBillMonth = (TextView) view.findViewById(R.id.bill_month);
            mStatus = (TextView) view.findViewById(R.id.status);
            mReadingValue = (TextView) view.findViewById(R.id.reading_value);
            reading_type = (TextView) view.findViewById(R.id.reading_type);
            reading_date = (TextView) view.findViewById(R.id.reading_date);
            mViewImage = (TextView) view.findViewById(R.id.view_image);
            mTableRowStatus = (TableRow) view.findViewById(R.id.table_row_status);
            mUploadSingle = (Button) view.findViewById(R.id.uploadSingle);
        }
    }


    public DeletedReadingAdapter(List<UploadedRecordsModel> uploadlist, ReadingDeleteDataActivity mContext) {
        this.uploadlist = uploadlist;
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference; RecyclerView is not told, which is why both activities call
     * notifyDataSetChanged right after this.
     */
    public void refreshAdapter(List<UploadedRecordsModel> uploadlist) {
        this.uploadlist = uploadlist;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uploaded_list_layout2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getItemCount bounds position to 0..size-1 of the current list.
        final UploadedRecordsModel model = uploadlist.get(position);


        // Concatenating with an empty string accepts non-String getter results and turns a null
        // field into the text "null" rather than throwing.
        holder.mConsumerID.setText("" + model.getCons_id());
        holder.mConsumerName.setText("" + model.getName());
        holder.mStatus.setText("" + model.getStatus());
        holder.mReadingValue.setText("" + model.getCurrentreading());
        holder.reading_date.setText("" + model.getDatesurvey());


        // Colour depends on the exact status text: only "METER UPLOADED ONLINE" gives green, and
        // every other status gives red.
        if (model.getStatus().equals("METER UPLOADED ONLINE")) {
            holder.mTableRowStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_green));
        } else {
            holder.mTableRowStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
        }
        // A null photo path shows the not-available string, but the click listener below is still
        // attached, so the activity then receives a null path.
        if (model.getReading_photo1() == null) {
            holder.mViewImage.setText(mContext.getResources().getString(R.string.image_not_available));

        } else {
            holder.mViewImage.setText("View Image");
        }

        // The position captured here is the one at bind time; the activity uses it as an index
        // into its own list.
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
        return uploadlist.size();
    }

}
