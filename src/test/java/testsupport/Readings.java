package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.rensavel.newsurvey.GlobalApplication;
import com.rensavel.newsurvey.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import altelix.db.UploadedRecordsModel;
import altelix.db.UploadedRecordsModelDao;

/** Stored readings (which no screen writes), their photos, and the rows that list them. */
public final class Readings {

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private Readings() {
    }

    public static UploadedRecordsModelDao dao(Context context) {
        return ((GlobalApplication) context.getApplicationContext()).getDaoSession().getUploadedRecordsModelDao();
    }

    /** Stores a reading of reader 1001 as a reading screen would have saved it. */
    public static UploadedRecordsModel store(Context context, String consId, String name, String grno, String rdno,
                                             String reading, String status, String photo) {
        UploadedRecordsModel r = new UploadedRecordsModel();
        r.setCons_id(consId);
        r.setName(name);
        r.setAddress("Vijay Nagar Indore");
        r.setBillingtype("NORMAL");
        r.setDatesurvey("05.03.2024");
        r.setReadername("Ramesh Patel");
        r.setReaderid("1001");
        r.setLat("22.75");
        r.setLng("75.89");
        r.setMetercond("OK");
        r.setMeterdeftype("NA");
        r.setMeterstage2("NA");
        r.setGrno(grno);
        r.setRdno(rdno);
        r.setLoccode("3425101");
        r.setReaderremark("read");
        r.setCurrentreading(reading);
        r.setStatus(status);
        r.setReading_photo1(photo);
        dao(context).insert(r);
        return r;
    }

    /** A meter photo in the app's files, as the file: URI string the readings keep. */
    public static String photo(Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        return file.toURI().toString();
    }

    /** A row of a list as its adapter makes it, by the consumer id it shows. */
    public static View row(RecyclerView list, String consId) {
        for (View row : rows(list)) {
            if (consId.equals(((TextView) row.findViewById(R.id.consumerID)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(consId + " is not listed");
    }

    /** The consumer ids the list holds, in its order. */
    public static String shown(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        for (View row : rows(list)) {
            TextView id = row.findViewById(R.id.consumerID);
            ids.append(ids.length() == 0 ? "" : " ").append(id.getText());
        }
        return ids.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }
}
