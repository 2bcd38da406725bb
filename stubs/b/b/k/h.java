// Stand-in for the obfuscated support library's activity base (an AppCompat-style activity under a short name).
package b.b.k;

import android.app.Activity;

public class h extends Activity {
}
