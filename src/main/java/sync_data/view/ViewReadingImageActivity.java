/*
 * Shows one meter reading: the consumer name, id and reading value passed in the launching
 * intent's extras are written into labelled text views. The photo at the passed path is loaded
 * with Picasso when that file exists on disk; otherwise a toast reports that the image is missing.
 * The toolbar's up arrow acts as back, and the context is wrapped by Calligraphy so its fonts
 * apply to the views.
 */
package sync_data.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.newsurvey.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ViewReadingImageActivity extends AppCompatActivity{

    private String mImagePath;
    private String mConsumerName;
    private String mConsumerID;
    private String mReadingValue ;

    private TextView mConsumerNameTV;
    private TextView mConsumerIdTV;
    private TextView mReadingValueTV;
    private TextView mReadingTypeTV;
    private ImageView mShowReadingImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_reading_image);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        // getExtras() is read without a null check, so the activity must be started with an intent
        // that carries extras; a missing key only leaves its field null.
        Bundle bundle=getIntent().getExtras();
        this.mImagePath =bundle.getString("IMAGEPATH");
        this.mConsumerName=bundle.getString("CONSUMERNAME");
        this.mConsumerID=bundle.getString("CONSUMERID");
        this.mReadingValue=bundle.getString("READINGVALUE");

        mConsumerNameTV=(TextView)findViewById(R.id.consumer_name);
        mConsumerIdTV=(TextView)findViewById(R.id.consumer_id);
        mReadingValueTV=(TextView)findViewById(R.id.reading_value);

        // Each line is a localized label plus ": " plus the value, and a null value is printed as
        // the text null, for example the label followed by ": null".
        mConsumerNameTV.setText(this.getResources().getString(R.string.consumer_name)+": "+ this.mConsumerName);
        mConsumerIdTV.setText(this.getResources().getString(R.string.consumer_id)+": "+ this.mConsumerID);
        mReadingValueTV.setText(this.getResources().getString(R.string.reading_value)+": "+ this.mReadingValue);

        mShowReadingImage=(ImageView)findViewById(R.id.show_reading_image);
        try {
            // Spaces are escaped so the path parses as a URI; a reading without a photo has no path.
            File file = this.mImagePath == null ? null : new File(new URI(this.mImagePath.replace(" ", "%20")));
            if (file != null && file.exists()) {
                System.out.println("exists");
                // Picasso is given the unescaped path string, while the escaped form is used only
                // for the existence check.
                Picasso.with(this)
                        .load(this.mImagePath)
                        .into(mShowReadingImage);
            } else {
                Toast.makeText(this, this.getResources().getString(R.string.image_missing),
                        Toast.LENGTH_LONG).show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up arrow enabled in onCreate, and it is handled as a back
        // press.
        if(menuItem.getItemId()==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
