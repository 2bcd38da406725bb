package app.player.controls;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Sizes of the screen and of the texts and rows drawn on it, in pixels; set by {@code new Dimens(context)}.
 */
public class Dimens {
    public static Point screenSize = new Point();
    public static int textSize;
    public static int itemHeight;
    public static int buttonHeight;
    public static int listRowHeight;
    public static int cellHeight;

    public Dimens(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // a TV screen is wide: x is the longer side
        screenSize = new Point(Math.max(metrics.widthPixels, metrics.heightPixels),
                Math.min(metrics.widthPixels, metrics.heightPixels));
        textSize = screenSize.y / 24;
        itemHeight = screenSize.y / 12;
        buttonHeight = screenSize.y / 10;
        listRowHeight = screenSize.y / 12;
        cellHeight = screenSize.y / 8;
    }
}
