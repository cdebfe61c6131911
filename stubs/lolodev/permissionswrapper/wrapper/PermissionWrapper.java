/*
 * Stand-in for the permissionswrapper library, which no registry serves, written from its caller.
 * When every permission is held it reports onGrant() at once; else a headless fragment asks the
 * system and reports its answer. A denied permission shows the rationale when the system says it
 * should, and one denied for good offers the app's settings page when go-settings is on.
 */
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {

    private final Builder builder;

    private PermissionWrapper(Builder builder) {
        this.builder = builder;
    }

    public void request() {
        for (String permission : builder.permissions) {
            if (ContextCompat.checkSelfPermission(builder.activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                RequestFragment fragment = new RequestFragment();
                fragment.builder = builder;
                ((FragmentActivity) builder.activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "permissionswrapper").commitNow();
                fragment.requestPermissions(builder.permissions, 1);
                return;
            }
        }
        builder.callBack.onGrant();
    }

    public static class RequestFragment extends Fragment {

        Builder builder;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commit();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        Toast.makeText(builder.activity, builder.rationale, Toast.LENGTH_LONG).show();
                    } else if (builder.goSettings) {
                        offerSettings();
                    }
                    builder.callBack.onDenied(permissions[i]);
                    return;
                }
            }
            builder.callBack.onGrant();
        }

        private void offerSettings() {
            final Activity activity = builder.activity;
            new AlertDialog.Builder(activity)
                    .setMessage(builder.rationale)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null)));
                        }
                    })
                    .show();
        }
    }

    public static class Builder {

        private final Activity activity;
        private String[] permissions = {};
        private String rationale;
        private boolean goSettings;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            this.goSettings = goSettings;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
