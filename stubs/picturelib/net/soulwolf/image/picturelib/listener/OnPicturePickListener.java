/*
 * Stand-in for the picturelib image-picking library (net.soulwolf.image:picturelib), which no
 * registry serves: receives the paths of the picked pictures.
 */
package net.soulwolf.image.picturelib.listener;

import java.util.List;

public interface OnPicturePickListener {

    void onSuccess(List<String> paths);

    void onError(Exception e);
}
