// Stand-in for the Fabric crash-reporting entry point. There is no crash server here: with()
// does nothing.
package unnamed;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
