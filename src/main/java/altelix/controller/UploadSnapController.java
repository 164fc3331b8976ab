/*
 * Sends one meter reading and its photo to the upload server as a multipart request, then reports
 * the outcome to the details screen that created it. uploadData builds the image part and the text
 * parts from an UploadedRecordsModel and from the shared GPS values in AppConstant. It then shows
 * a progress dialog and queues the call with this object as the callback. Later, onResponse or
 * onFailure hides that dialog and reports any error. saveBitmapToFile shrinks an image file in
 * place, so it must run before uploadData if a smaller photo is to be sent.
 */
package altelix.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import altelix.db.UploadedRecordsModel;
import altelix.model.MeterUploadResponse;
import altelix.view.IVRSDetailsPage2Activity;

import utils.AppConstant;

/**
 * Acts as its own Retrofit callback, so the same instance that queues a call also handles its
 * reply, and every result goes to mContext.
 */
public class UploadSnapController implements Callback<MeterUploadResponse>{

    /**
     * Screen that owns the progress dialog and the error display; each callback writes to it, so
     * it has to stay usable until the call finishes.
     */
    private IVRSDetailsPage2Activity mContext = null;
    /**
     * Base against which Retrofit resolves the relative path declared on APIService.uploadReading.
     */
    private String baseURL = "https://upload-server.example:9090";
    public UploadSnapController(IVRSDetailsPage2Activity context){
        mContext = context;
    }

    /**
     * Reads each value it needs from the model before the dialog opens, so a null grno,
     * currentreading or datesurvey throws a NullPointerException before anything is shown.
     */
    public void uploadData(File file, UploadedRecordsModel uploadedRecordsModel) throws URISyntaxException {

        // The whole file becomes the image body, and OkHttp reads it when the request is written
        // rather than here.
        RequestBody image1Body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part readerimage1 = MultipartBody.Part.createFormData("readerimage1", file.getName(), image1Body);

        // The same image is sent as both reader images
        MultipartBody.Part readerimage2 = MultipartBody.Part.createFormData("readerimage2", file.getName(), image1Body);

        // Each text part is sent as text/plain, and the argument position in uploadReading, not
        // these variable names, decides which form field it fills.
        RequestBody consId = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getCons_id());
        RequestBody readerName = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getReadername());
        RequestBody consName = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getName());
        RequestBody groupno_tb = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getGrno().trim());
        RequestBody rdno_tb = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getRdno());
        RequestBody loccode = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getLoccode());
        // This part and the next both carry the same getMetercond value, sent as two separate form
        // fields.
        RequestBody tamperstatus = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getMetercond());
        RequestBody neeraj_cond = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getMetercond());
        RequestBody lat;
        // GLOBAL_LAT and GLOBAL_LONG are shared static values set elsewhere; when either is null,
        // the server receives the literal NA instead of a missing part.
        if (AppConstant.GLOBAL_LAT != null){
            lat = RequestBody.create(MediaType.parse("text/plain"), AppConstant.GLOBAL_LAT);
        }else {
            lat = RequestBody.create(MediaType.parse("text/plain"), "NA");
        }

        RequestBody longi;
        if (AppConstant.GLOBAL_LONG != null){
            longi = RequestBody.create(MediaType.parse("text/plain"), AppConstant.GLOBAL_LONG);
        }else {
            longi = RequestBody.create(MediaType.parse("text/plain"), "NA");
        }
        RequestBody reading;
        // An empty reading is sent as 0 so the field is never blank; a null reading would throw
        // here because equals is called on it.
        if (!uploadedRecordsModel.getCurrentreading().equals("")){
            reading = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getCurrentreading());
        }else {
            reading = RequestBody.create(MediaType.parse("text/plain"), "0");
        }
        RequestBody readerremark = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getReaderremark());
        RequestBody datesurvey;
        // Every dot is stripped from the survey date, so a value such as 1.2.3 is sent as 123,
        // while a value without dots is sent unchanged.
        if (uploadedRecordsModel.getDatesurvey().contains(".")){
            datesurvey = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getDatesurvey().replace(".", ""));
        }else {
            datesurvey = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getDatesurvey());
        }
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getAddress());
        RequestBody billingtype = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getBillingtype());
        RequestBody readerid = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getReaderid());
        RequestBody overall_metercond = RequestBody.create(MediaType.parse("text/plain"), uploadedRecordsModel.getMeterstage2());

        // Opened before the client is built so it stays up for the whole call; onResponse and
        // onFailure each close it.
        mContext.showProgressDialogue("Uploading Reading...");

        // A fresh client and Retrofit instance are built for every upload, with separate 120
        // second limits on connecting, reading and writing.
        OkHttpClient client = new OkHttpClient();
        // Retrofit tries converters in the order they are added, so the scalars converter handles
        // plain string types and MeterUploadResponse falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.newBuilder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build())
                .build();
        APIService service = retrofit.create(APIService.class);
        final Call<MeterUploadResponse> userCall = service.uploadReading(
                readerimage1
                , readerimage2
                , consId
                , consName
                , address
                , billingtype
                , datesurvey
                , readerName
                , readerid
                , lat
                , longi
                , neeraj_cond
                , tamperstatus
                , overall_metercond
                , groupno_tb
                , rdno_tb
                , loccode
                , readerremark
                , reading
        );
        // Returns at once; on Android, the reply arrives on the main thread in onResponse or
        // onFailure.
        userCall.enqueue(this);
    }

    /**
     * Any HTTP reply lands here, including error codes, for which Retrofit leaves the body null. A
     * null body or a false flag both count as failure, and a success does nothing beyond closing
     * the dialog.
     */
    @Override
    public void onResponse(Call<MeterUploadResponse> call, Response<MeterUploadResponse> response) {
        mContext.hideProgressDialog();
        if (response.body() == null || !response.body().getFlag()) {
            mContext.uploadError();
        }
    }

    /**
     * Reached when no usable reply was obtained, such as after a timeout or a lost connection; the
     * throwable is dropped and a fixed message is shown.
     */
    @Override
    public void onFailure(Call<MeterUploadResponse> call, Throwable t) {
        mContext.hideProgressDialog();
        mContext.showError("Snap Upload Error");
    }

    /**
     * Shrinks an image file in place and returns the same File. It returns null when the image
     * cannot be decoded or when any exception is thrown. Once writing starts, the original
     * contents are overwritten.
     */
    public File saveBitmapToFile(File file)
    {
        try
        {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight and allocates no pixels.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 50;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles scale while a further halving would keep both sides at 50 or more. For a
            // first pass that reports 400 by 300, scale goes 1, 2, 4 and then stops, because
            // 300/4/2 is 37.
            while(o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE)
            {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // The second pass decodes real pixels, keeping one of every scale pixels along each
            // side.
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            // A null here means the file could not be decoded as an image, and the file is left
            // untouched.
            if (selectedBitmap == null) {
                return null;
            }

            // here i override the original image file
            file.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 50 is ignored, and the size drop comes
                // only from the sampling above.
                selectedBitmap.compress(Bitmap.CompressFormat.PNG, 50 , outputStream);
            }

            return file;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public void saveExternal(File file) {
        try {
            File myFile = new File(Environment.getExternalStorageDirectory(), "TestDoc");
            FileOutputStream fOut = new FileOutputStream(myFile);
            fOut.write("hello world".getBytes());
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
