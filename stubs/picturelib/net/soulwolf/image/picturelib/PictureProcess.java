/*
 * Stand-in for the picturelib image-picking library (net.soulwolf.image:picturelib), which no
 * registry serves. It asks the camera or the gallery for pictures through a fragment without a
 * view added to the activity, copies each picture into the app's cache folder and hands the
 * files' paths to the listener.
 */
package net.soulwolf.image.picturelib;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.soulwolf.image.picturelib.listener.OnPicturePickListener;

public class PictureProcess {

    private static final int REQUEST_PICTURE = 7301;
    private static final String FRAGMENT_TAG = "picturelib.PickFragment";

    private final Activity mActivity;
    private PictureFrom mPictureFrom = PictureFrom.GALLERY;
    private int mMaxPictureCount = 1;

    public PictureProcess(Activity activity) {
        mActivity = activity;
    }

    public void setPictureFrom(PictureFrom pictureFrom) {
        mPictureFrom = pictureFrom;
    }

    /** Cropping is not offered: the picture is handed on as it was taken or picked. */
    public void setClip(boolean clip) {
    }

    public void setMaxPictureCount(int count) {
        mMaxPictureCount = count;
    }

    public void execute(OnPicturePickListener listener) {
        Intent intent;
        if (mPictureFrom == PictureFrom.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxPictureCount > 1);
        }
        PickFragment fragment = new PickFragment();
        fragment.mListener = listener;
        fragment.mRequest = intent;
        fragment.mMaxPictureCount = mMaxPictureCount;
        mActivity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Starts the request and receives its result on behalf of the activity. */
    public static class PickFragment extends Fragment {

        OnPicturePickListener mListener;
        Intent mRequest;
        int mMaxPictureCount;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest == null) {
                remove();
                return;
            }
            startActivityForResult(mRequest, REQUEST_PICTURE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICTURE) {
                return;
            }
            remove();
            if (resultCode != Activity.RESULT_OK || data == null) {
                mListener.onError(new Exception("No picture was picked"));
                return;
            }
            try {
                List<String> paths = new ArrayList<>();
                Bitmap thumbnail = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (thumbnail != null) {
                    File file = newFile();
                    OutputStream out = new FileOutputStream(file);
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    paths.add(file.getPath());
                } else if (data.getClipData() != null) {
                    ClipData clip = data.getClipData();
                    for (int i = 0; i < clip.getItemCount() && i < mMaxPictureCount; i++) {
                        paths.add(copy(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    paths.add(copy(data.getData()));
                }
                if (paths.isEmpty()) {
                    mListener.onError(new Exception("No picture was picked"));
                } else {
                    mListener.onSuccess(paths);
                }
            } catch (Exception e) {
                mListener.onError(e);
            }
        }

        private String copy(Uri uri) throws Exception {
            File file = newFile();
            InputStream in = getActivity().getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file.getPath();
        }

        private File newFile() {
            return new File(getActivity().getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
