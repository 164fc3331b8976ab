/*
 * Stand-in for the picturelib image-picking library (net.soulwolf.image:picturelib), which no
 * registry serves: where a picture is picked from.
 */
package net.soulwolf.image.picturelib;

public enum PictureFrom {
    CAMERA,
    GALLERY
}
