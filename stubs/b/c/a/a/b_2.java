// Stand-in for the compiled runtime-permissions entry point: runs the handler at once when
// every permission is granted, else asks for them through PermissionsActivity.
package b.c.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class b_2 {
    public static void a(Context context, String[] permissions, String rationale, Object options, a_2 handler) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            handler.b();
            return;
        }
        // The rationale and options are never used here, while the library can show the rationale
        // in a dialog before asking.
        PermissionsActivity.handler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
