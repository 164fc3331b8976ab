package utils;

/**
 * Values shared across screens. The main screen keeps the latest device location here, as text.
 */
public class AppConstant {

    public static String GLOBAL_LAT;
    public static String GLOBAL_LONG;
}
