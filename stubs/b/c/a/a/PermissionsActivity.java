// Stand-in for the runtime-permissions library's activity: asks for the permissions, then tells
// the handler.
package b.c.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    static a_2 handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[index]);
            }
        }
        a_2 pending = handler;
        handler = null;
        finish();
        if (pending != null) {
            if (denied.isEmpty()) {
                pending.b();
            } else {
                // Every refusal goes to a, while the library also tells apart permissions blocked
                // for good.
                pending.a(this, denied);
            }
        }
    }
}
