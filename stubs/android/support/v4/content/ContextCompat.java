// Stand-in for the Android support library's ContextCompat (not served here), on the platform's
// own permission check.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Needs API 23 here, unlike the library, which works on every release.
        return context.checkSelfPermission(permission);
    }
}
