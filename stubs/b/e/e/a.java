// Stand-in for the obfuscated support library's resource look-up (ContextCompat under a short name).
package b.e.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    /** The colour of a resource id. */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }

    /** The drawable of a resource id. */
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
