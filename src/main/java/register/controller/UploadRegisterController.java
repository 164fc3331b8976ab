/*
 * Sends a registration as one multipart request made of an image file part and seven text parts,
 * with 120-second timeouts. The callbacks close the progress dialog and either pass the parsed
 * RegisterResModel to the screen or show a "Register" error, and an empty body counts as a
 * failure. saveBitmapToFile shrinks an image file in place by reading its size, picking a
 * power-of-two sample rate and rewriting it as PNG. saveExternal writes a fixed text under
 * external storage.
 */
package register.controller;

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

import register.model.RegisterResModel;
import register.view.RegisterActivity;

import retrofit.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UploadRegisterController implements Callback<RegisterResModel> {

    private RegisterActivity mContext = null;
    private String baseURL = "https://api-server.example:9090";

    public UploadRegisterController(RegisterActivity mContext1) {
        mContext = mContext1;
    }

    /**
     * Only name, mobile and address get an "N/A" substitute when null; locCode, imei, dcName and
     * password are wrapped exactly as given.
     */
    public void uploadData(File file, String name, String mobile, String address, String locCode, String imei, String dcName,
                           String password) throws URISyntaxException {

        if (name == null) {
            name = "N/A";
        }

        if (mobile == null) {
            mobile = "N/A";
        }


        if (address == null) {
            address = "N/A";
        }

        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("readerimage", file.getName(), mFile);

        RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody mobileBody = RequestBody.create(MediaType.parse("text/plain"), mobile);
        RequestBody addressBody = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody locCodeBody = RequestBody.create(MediaType.parse("text/plain"), locCode);
        RequestBody imeiBody = RequestBody.create(MediaType.parse("text/plain"), imei);
        RequestBody dcNameBody = RequestBody.create(MediaType.parse("text/plain"), dcName);

        RequestBody passwordBody = RequestBody.create(MediaType.parse("text/plain"), password);

        mContext.showProgressDialogue("Registering...");

        // The plain client only serves as a base for a builder whose connect, read and write
        // timeouts are raised to 120 seconds from OkHttp's 10-second defaults, giving the image
        // upload more time.
        OkHttpClient client = new OkHttpClient();

        // Retrofit tries converters in the order they are added. Scalars handles only String and
        // primitive types, so RegisterResModel falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.newBuilder()
                        .connectTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .build())
                .build();

        APIService userService = retrofit.create(APIService.class);
        Call<RegisterResModel> userCall = userService.registerUpload(fileToUpload, nameBody, mobileBody, addressBody, locCodeBody, imeiBody, dcNameBody, passwordBody);
        userCall.enqueue(this);
    }


    @Override
    public void onResponse(Call<RegisterResModel> call, Response<RegisterResModel> response) {
        // A missing body takes the same path as a failed call, with a null throwable.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        mContext.registerSuccess(response.body());
        mContext.hideProgressDialog();
    }

    @Override
    public void onFailure(Call<RegisterResModel> call, Throwable t) {

        mContext.hideProgressDialog();
        mContext.showError("Register");
    }

    public File saveBitmapToFile(File file) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this pass only fills in outWidth and outHeight and
            // returns no bitmap, so the full image is never loaded here.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 50;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Scale doubles while one more halving keeps both sides at least 50. For example,
            // bounds of 800x600 go 1, 2, 4, 8 and stop at 8 because 600/8/2 is 37, so the decoded
            // size is about 100x75.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // The first stream was consumed by the bounds pass, so a fresh stream is opened for
            // the real decode.
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            // If the file cannot be decoded as an image, the method returns null before the file
            // is opened for writing.
            if (selectedBitmap == null) {
                return null;
            }

            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            // PNG is lossless, so the quality value of 50 is ignored; the size reduction comes
            // only from the sample rate.
            selectedBitmap.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Writes the text "hello world" to an entry named SampleDoc directly under the external
     * storage directory. An IOException is printed and not rethrown.
     */
    public void saveExternal(File file) {
        try {

            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root, "SampleDoc");

            FileOutputStream out = new FileOutputStream(myDir);
            out.write("hello world".getBytes());
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
