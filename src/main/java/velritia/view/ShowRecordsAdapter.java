/*
 * Binds a list of assignments to RecyclerView rows and hands download and delete taps back to the
 * owning activity. Each row reads its assignment from recordList and its download status from
 * statusList at the same position, so both lists must line up by index. A row with downloaded
 * records shows its count and a delete button; otherwise it shows a download button. The
 * refreshList methods only swap references, so the caller has to notify the adapter before the
 * rows redraw.
 */
package velritia.view;

import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensavel.newsurvey.R;

import java.util.ArrayList;
import java.util.List;

import velritia.model.AssignmentModel;
import velritia.model.RecordInfo;

public class ShowRecordsAdapter extends RecyclerView.Adapter<ShowRecordsAdapter.MyViewHolder> {


    /**
     * Supplies the row count; statusList must have at least this many entries, or binding throws
     * IndexOutOfBoundsException.
     */
    private List<AssignmentModel> recordList;

    private ArrayList<RecordInfo> statusList;
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;

    /**
     * The activity receives callbacks and also supplies string resources during binding.
     */
    public GetAssignmentActivity mContext;

    public ShowRecordsAdapter(ArrayList<AssignmentModel> recordList,GetAssignmentActivity context,ArrayList<RecordInfo> status) {
        this.recordList = recordList;
        this.statusList = status;
        this.mContext = context;
    }

    /**
     * This replaces only the status list, and the assignment list stays unchanged.
     */
    public void refreshList(ArrayList<RecordInfo> status){
        this.statusList = status;
    }
    public void refreshList(ArrayList<AssignmentModel> recordList, GetAssignmentActivity mContext, ArrayList<RecordInfo> status) {
        this.recordList = recordList;
        this.statusList = status;
        this.mContext = mContext;
    }
    /**
     * This caches the row's views once per inflated layout so binding avoids repeated findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mAssignedDate;
        private final TextView mAssignedRD;
        private final TextView mGroup;
        private final TextView mLocationCode;
        private final TextView mReaderID;
        private final LinearLayout mSuperLayout;
        private final Button mBtnDownload;
        private final Button mDeleteBtn;
        private final TextView mTotalDownloads;

        public MyViewHolder(View view) {
            super(view);
            mAssignedDate = (TextView) view.findViewById(R.id.reading_end_date);
            mAssignedRD = (TextView) view.findViewById(R.id.assigned_rd);
            mGroup = (TextView) view.findViewById(R.id.group);
            mLocationCode = (TextView) view.findViewById(R.id.location_code);
            mReaderID = (TextView) view.findViewById(R.id.reader_id);
            mSuperLayout = (LinearLayout) view.findViewById(R.id.super_layout);
            mBtnDownload = (Button) view.findViewById(R.id.btn_download);
            mDeleteBtn = (Button) view.findViewById(R.id.delete_btn);
            mTotalDownloads = (TextView) view.findViewById(R.id.total_downloads);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // layout parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assignment_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        AssignmentModel mModel = recordList.get(position);
        // This entry is read by the same position as the assignment, so it must describe that same
        // assignment.
        final RecordInfo recordInfo = statusList.get(position);
        holder.mAssignedDate.setText("" + mModel.getDateassignment() );
        holder.mAssignedRD.setText("" + mModel.getRdno() );
        holder.mGroup.setText("" + mModel.getGrno() );
        holder.mLocationCode.setText("" + mModel.getLoccode() );
        holder.mReaderID.setText("" + mModel.getMtrrdid() );
        // Both branches set all three views because rows are recycled, and a row that showed
        // delete before must be reset when it is reused for an undownloaded item.
        if(recordInfo.getTotalRecords()>0){
            // This animates the visibility changes within the row's root layout instead of
            // switching them at once.
            TransitionManager.beginDelayedTransition(holder.mSuperLayout);
            holder.mBtnDownload.setVisibility(View.GONE);
            holder.mTotalDownloads.setVisibility(View.VISIBLE);
            holder.mDeleteBtn.setVisibility(View.VISIBLE);
        }else{
            TransitionManager.beginDelayedTransition(holder.mSuperLayout);
            holder.mBtnDownload.setVisibility(View.VISIBLE);
            holder.mTotalDownloads.setVisibility(View.GONE);
            holder.mDeleteBtn.setVisibility(View.GONE);
        }
        // The count text is set even when hidden, so it is already correct if the row later shows
        // it.
        holder.mTotalDownloads.setText(" "+mContext.getString(R.string.total_consumers)+" "+recordInfo.getTotalRecords());
        holder.mBtnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound is passed to the activity, which
                // uses it to pick the assignment.
                downloadCall(position);
            }
        });

        holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCall(position);
            }
        });
    }

    /**
     * These helpers forward to GetAssignmentActivity, which owns the download and delete work.
     */
    private void downloadCall(int position) {
        mContext.downloadDataCall(position);
    }

    private void deleteCall(int position) {
        mContext.deleteDataCall(position);
    }

    @Override
    public int getItemCount() {
        // Only recordList sets the count, so a shorter statusList is never checked here.
        return recordList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
            return TYPE1;
        else
            return TYPE2;
    }
}
