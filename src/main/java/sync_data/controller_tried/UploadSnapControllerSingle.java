/*
 * Packs one saved meter reading into a multipart request and sends it asynchronously with
 * Retrofit, reporting back to the ReadingTriedFailActivity that created it. uploadData builds
 * every part from the record, shows a progress dialog, then enqueues the call with this object as
 * the callback. onResponse or onFailure later hides the dialog and hands the outcome to that same
 * activity, so the activity is used after uploadData has returned. The two file helpers work on
 * local storage only and uploadData does not call them.
 */
package sync_data.controller_tried;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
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

import sync_data.view_tried_fail.ReadingTriedFailActivity;

import altelix.db.UploadedRecordsModel;
import altelix.model.MeterUploadResponse;

import utils.AppConstant;

public class UploadSnapControllerSingle implements Callback<MeterUploadResponse>  {

    /**
     * Receives every progress, success and error call; the constructor is the only place it is
     * assigned.
     */
    private ReadingTriedFailActivity mContext = null;
    /**
     * Root that APIService paths are resolved against; each uploadData call builds a fresh
     * Retrofit instance on it.
     */
    private String baseURL = "https://upload-server.example:9090";


    public UploadSnapControllerSingle(ReadingTriedFailActivity mContext) {
        this.mContext = mContext;
    }

    public void uploadData(UploadedRecordsModel mSavedRecord) throws URISyntaxException {

        File file = new File(new URI(mSavedRecord.getReading_photo1().replace(" ","%20")));

        // OkHttp reads the file from disk when the request body is written, so the photo must
        // still exist when the call runs, not only at this point.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part bodyImage1 = MultipartBody.Part.createFormData("readerimage1", file.getName(), requestFile);

        // Both image parts share one RequestBody, so the same photo is sent under readerimage1 and
        // readerimage2.
        MultipartBody.Part bodyImage2 = MultipartBody.Part.createFormData("readerimage2", file.getName(), requestFile);

        RequestBody mConsumer_id = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getCons_id());
        RequestBody mName = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getName());
        RequestBody mMeterReaderName = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getReadername());
        RequestBody mGr_number = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getGrno().trim());
        RequestBody mRdNo = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getRdno());
        RequestBody mLocCode = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getLoccode());
        RequestBody mMeterCondition = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getMetercond());
        RequestBody mTamperStatus = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getMetercond());
        // Location is taken from the shared AppConstant values at upload time, not from the
        // record; a missing coordinate is sent as the text NA, so these parts are never absent.
        RequestBody mLat = null, mLong = null;
        if (AppConstant.GLOBAL_LAT != null) {
            mLat = RequestBody.create(
                    MediaType.parse("text/plain"), AppConstant.GLOBAL_LAT);
        }else{
            mLat = RequestBody.create(
                    MediaType.parse("text/plain"), "NA");
        }
        if (AppConstant.GLOBAL_LONG != null) {
            mLong = RequestBody.create(
                    MediaType.parse("text/plain"), AppConstant.GLOBAL_LONG);
        }else{
            mLong = RequestBody.create(
                    MediaType.parse("text/plain"), "NA");
        }

        // Only an exactly empty reading is replaced by "0"; whitespace or any other text passes
        // through unchanged.
        RequestBody mReadingValue;
        if(!mSavedRecord.getCurrentreading().equals("")){
            mReadingValue = RequestBody.create(
                    MediaType.parse("text/plain"), mSavedRecord.getCurrentreading());
        }else{
            mReadingValue = RequestBody.create(
                    MediaType.parse("text/plain"), "0");
        }

        RequestBody mMeterReaderRemark = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getReaderremark());
        RequestBody mDateSurvey;
        // replace removes every dot, not only the first: a value with three dots comes out three
        // characters shorter. A value without a dot is sent unchanged.
        if(mSavedRecord.getDatesurvey().contains(".")){
            mDateSurvey = RequestBody.create(
                    MediaType.parse("text/plain"), mSavedRecord.getDatesurvey().replace(".", ""));
        }else{
            mDateSurvey = RequestBody.create(
                    MediaType.parse("text/plain"), mSavedRecord.getDatesurvey());
        }
        RequestBody mAddress = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getAddress());
        RequestBody mBillingtype = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getBillingtype());
        RequestBody mMeterReaderId = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getReaderid());
        RequestBody meterstage2 = RequestBody.create(
                MediaType.parse("text/plain"), mSavedRecord.getMeterstage2());

        mContext.showProgressDialogue("Uploading Reading...");

        // Each 120-second timeout applies separately to connecting, reading and writing. Scalars
        // is registered before Gson, so it handles plain String bodies and other types such as
        // MeterUploadResponse fall through to Gson.
        OkHttpClient client = new OkHttpClient();

        /*Creating retrofit object*/
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.newBuilder()
                        .connectTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .build())
                .build();

        /*Creating retrofit service*/
        APIService service = retrofit.create(APIService.class);

        // Java passes these by position, so their order must match the parameter list of
        // uploadReading; a swap would send a value under another part name. enqueue returns at
        // once and the result arrives later on onResponse or onFailure.
        service.uploadReading(bodyImage1, bodyImage2, mConsumer_id, mName, mAddress,
                mBillingtype, mDateSurvey, mMeterReaderName, mMeterReaderId, mLat,
                mLong, mMeterCondition, mTamperStatus, meterstage2, mGr_number, mRdNo,
                mLocCode, mMeterReaderRemark, mReadingValue).enqueue(this);
    }

    /**
     * Only a 2xx status counts as success; any other status shows the same message as a network
     * failure.
     */
    @Override
    public void onResponse(Call<MeterUploadResponse> call, Response<MeterUploadResponse> response) {
        mContext.hideProgressDialog();
        if (response.isSuccessful()) {
            mContext.readingUploadSuccessSingle(response.body());
        } else {
            mContext.showError("Snap Upload Error");
        }

    }

    /**
     * Reached on connection errors, timeouts and bodies that cannot be parsed; the throwable is
     * dropped and only a fixed message is shown.
     */
    @Override
    public void onFailure(Call<MeterUploadResponse> call, Throwable t) {
        mContext.hideProgressDialog();

        mContext.showError("Snap Upload Error");

    }


    /**
     * Shrinks an image in place: reads its size, picks a power-of-two sample factor, decodes at
     * that factor and overwrites the file as PNG. Returns the same File, or null when decoding
     * yields nothing or any exception is thrown.
     */
    public File saveBitmapToFile(File file){
        try {

            BitmapFactory.Options o = new BitmapFactory.Options();
            // inJustDecodeBounds makes this first pass read only the header into outWidth and
            // outHeight without allocating pixels, which is why the stream is reopened for the
            // real decode.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE=50;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles while one more halving still leaves both sides at least 50. For 800x600,
            // scale goes 1, 2, 4, 8; at 8 the test gives 800/8/2=50 and 600/8/2=37, so it stops
            // and decodes at about 100x75.
            while(o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            // Null means the data could not be decoded as an image; the file is left as it was.
            if (selectedBitmap == null) {
                return null;
            }


            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            // PNG is lossless, so the quality value 50 has no effect; the file keeps its name but
            // now holds PNG bytes whatever its earlier format.
            selectedBitmap.compress(Bitmap.CompressFormat.PNG, 50 , outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public void saveExternal(File image) {
        try {

            File myDir =new File(Environment.getExternalStorageDirectory(), "ExportFolder");
            FileOutputStream fos = new FileOutputStream(myDir);
            fos.write("hello world".getBytes());
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
