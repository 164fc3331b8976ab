/*
 * Sends a single saved meter reading and its photo to the upload endpoint as a multipart request,
 * from a screen that uploads one record at a time. uploadData turns the record's fields into text
 * parts, shows a fixed progress message and queues the Retrofit call with this object as callback.
 * Both callbacks hide the dialog; only a failed HTTP status or a transport error reaches the
 * activity, as an error message. A successful upload produces no further call to the screen. The
 * class also offers in-place image shrinking and a helper that strips spaces from an image path on
 * disk.
 */
package sync_data.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

import sync_data.view.SyncDataActivity;

import altelix.db.UploadedRecordsModel;
import altelix.model.MeterUploadResponse;

import utils.AppConstant;

/**
 * Each uploadData call enqueues one request whose result is handled by this object's onResponse or
 * onFailure.
 */
public class UploadSnapControllerSingle implements Callback<MeterUploadResponse>{

    /**
     * Assigned once by the constructor; the callbacks use it to hide the dialog and show errors.
     */
    private SyncDataActivity mContext = null;
    private String baseURL = "https://meter-upload.example:9090";

    public UploadSnapControllerSingle(SyncDataActivity mContext){
        this.mContext = mContext;
    }

    /**
     * Throws URISyntaxException before showing any dialog or making a request if the stored photo
     * path is not a valid URI after spaces are escaped.
     */
    public void uploadData(UploadedRecordsModel takeReadingModel) throws URISyntaxException, UnsupportedEncodingException {
        File readingImageFile = new File(new URI(takeReadingModel.getReading_photo1().replace(" ","%20")));
        //send it to server
        //create request body instance
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), readingImageFile);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part readingImage1 =
                MultipartBody.Part.createFormData("readerimage1", readingImageFile.getName(), requestFile);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part readingImage2 =
                MultipartBody.Part.createFormData("readerimage2", readingImageFile.getName(), requestFile);
        RequestBody consid =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getCons_id());
        RequestBody conname =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getName());
        RequestBody readername =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getReadername());
        // The group number is trimmed of surrounding whitespace before sending; the other fields
        // go as stored.
        RequestBody grno =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getGrno().trim());
        RequestBody rdno  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getRdno());
        RequestBody locCode  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getLoccode());
        RequestBody conditon  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getMetercond());

        RequestBody conditionstage2  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getMetercond());

        // Latitude and longitude are read from static AppConstant fields shared across the app. A
        // null value is sent as NA.
        RequestBody lat  =
                AppConstant.GLOBAL_LAT != null ? RequestBody.create(MediaType.parse("text/plain"), AppConstant.GLOBAL_LAT): RequestBody.create(MediaType.parse("text/plain"), "NA");

        RequestBody longitude  =
                AppConstant.GLOBAL_LONG != null ? RequestBody.create(MediaType.parse("text/plain"), AppConstant.GLOBAL_LONG): RequestBody.create(MediaType.parse("text/plain"), "NA");

        // A blank reading is replaced by 0. A null reading would throw here, since equals is
        // called on the getter's result.
        RequestBody readings  =
                ! takeReadingModel.getCurrentreading().equals("") ? RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getCurrentreading()): RequestBody.create(MediaType.parse("text/plain"), "0");

        RequestBody remarks  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getReaderremark());

        //have to remove the dot  eg.. 21.06.2019 -> 21062019
        RequestBody surveyDate  =
                takeReadingModel.getDatesurvey().contains(".") ? RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getDatesurvey().replace(".","")):
                        RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getDatesurvey());

        RequestBody address  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getAddress());
        RequestBody billingCode  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getBillingtype());
        RequestBody readerid  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getReaderid());
        RequestBody stage2meter  =
                RequestBody.create(MediaType.parse("text/plain"), takeReadingModel.getMeterstage2());
        // The message carries no record count, unlike the batch upload; it stays visible until a
        // callback hides it.
        mContext.showProgressDialogue("Uploading Reading...");
        // A new OkHttp client is built for each upload, with 120-second connect, read and write
        // timeouts. The scalars converter is listed ahead of Gson, so Retrofit tries it first for
        // each type.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        //dynamic retrofit with url initialized
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build()
                        .newBuilder()
                        .connectTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120,TimeUnit.SECONDS)
                        .writeTimeout(120,TimeUnit.SECONDS)
                        .build())
                .build();
        // Multipart arguments are matched to uploadReading by position, so reordering them changes
        // which form field each value fills.
        APIService uploadAPIs = retrofit.create(APIService.class);
        // finally, execute the request
        Call<MeterUploadResponse> call = uploadAPIs.uploadReading(readingImage1, readingImage2, consid, conname,
                address, billingCode, surveyDate, readername, readerid, lat, longitude, conditon,conditionstage2,stage2meter,
                grno,rdno,locCode,remarks,readings);
        // The request runs in the background; Retrofit on Android posts the callback to the main
        // thread.
        call.enqueue(this);

    }

    @Override
    public void onResponse(Call<MeterUploadResponse> call, Response<MeterUploadResponse> response) {
        //if server responded
        mContext.hideProgressDialog();
        // A 2xx response ends silently with the dialog hidden and the body unused. Any other
        // status shows the error message.
        if (!response.isSuccessful()) {
            mContext.showError("Snap Upload Error");
        }
    }

    @Override
    public void onFailure(Call<MeterUploadResponse> call, Throwable t) {
        // Covers connection errors, timeouts and body-conversion errors alike, all with one
        // message.
        mContext.hideProgressDialog();
        mContext.showError("Snap Upload Error");
    }

    /**
     * Downsizes the image, rewrites it as PNG over the same file, and returns that File. It
     * returns null when the pixels cannot be decoded or any step throws.
     */
    public File saveBitmapToFile(File file){
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A bounds-only pass: no bitmap is allocated, and only outWidth and outHeight are
            // filled in.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE=50;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // The scale stays a power of two. It doubles while both halved sides remain at least
            // 50. Bounds of 1200 by 800 give 2, 4, 8, then stop, because 800/8/2 is 50 but
            // 800/16/2 is 25.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            // The second pass reopens the file because the first stream was consumed and closed.
            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            // Returning before the output stream is opened keeps an undecodable file intact.
            if (selectedBitmap == null) {
                return null;
            }



            int compressQuality = 50;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

            // Save bitmap to file
            file.createNewFile();
            // From this point the original bytes are truncated. An exception during compress
            // leaves the file partly written and returns null.
            FileOutputStream outputStream = new FileOutputStream(file);
            selectedBitmap.compress(format, compressQuality, outputStream);
            outputStream.close();


            return file;
        }catch(Exception exp){
            exp.printStackTrace();
            return null;
        }

    }

    public void saveExternal(File image) {
        try {
            String fileName = "SampleDoc";
            File esd = Environment.getExternalStorageDirectory();
            File sdCard = new File(esd,fileName);
            FileOutputStream fos = new FileOutputStream(sdCard);
            String sampletext = "hello world";
            fos.write(sampletext.getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //rename image
    public void renameImage(String imagePath){

        // Nothing is renamed when the external storage directory is absent.
        if (Environment.getExternalStorageDirectory().exists()) {

            try {

                // Every space in the full path is removed, directory names included. For example,
                // /sdcard/Pics/meter 1.jpg becomes /sdcard/Pics/meter1.jpg. Paths without spaces
                // are skipped.
                if(imagePath.contains(" ")){
                    File sourceLocation = new File(imagePath);
                    String destinationLocation = imagePath.replace(" ","");
                    File destinationFile =  new File(destinationLocation);
                    // renameTo reports failure by returning false rather than by throwing.
                    sourceLocation.renameTo(destinationFile);
                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
