/*
 * Lets the user edit proxy settings in a dialog. The host, port and enabled fields are filled from
 * the stored preferences when the dialog is built. Save writes all three back, then clears the
 * cache of the default ProxySelector when it is the custom selector class from the net package, so
 * later lookups use the new values. Cancel closes the dialog without writing anything.
 */
package com.elsanix.library.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.net.CraigslistProxySelector;

import java.net.ProxySelector;

public final class ProxyDialog extends BaseDialog {

    public static ProxyDialog newInstance() {
        return new ProxyDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_proxy, null);
        EditText proxyHost = (EditText) dialogView.findViewById(R.id.proxy_host);
        EditText proxyPort = (EditText) dialogView.findViewById(R.id.proxy_port);
        Switch enableProxy = (Switch) dialogView.findViewById(R.id.enable_proxy);

        proxyHost.setText(Prefs.i().p().proxyHost().get());
        // The stored port is an int, so it is shown as text here, and the save handler parses it
        // back.
        proxyPort.setText(String.valueOf(Prefs.i().p().proxyPort().get()));
        enableProxy.setChecked(Prefs.i().p().proxyEnabled().get());

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(R.string.view_proxy_dialog_title)
            .setView(dialogView)
            .setPositiveButton(R.string.common_save, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    // Host and port start as null and stay null if a field returns no text; a null
                    // port then fails parsing the same way an empty or non-numeric one does.
                    String host = null;
                    String port = null;
                    Editable hostEditable = proxyHost.getText();
                    if (hostEditable != null) {
                        host = hostEditable.toString();
                    }
                    Editable portEditable = proxyPort.getText();
                    if (portEditable != null) {
                        port = portEditable.toString();
                    }

                    Prefs.i().p().proxyHost().put(host);
                    // Integer.parseInt throws NumberFormatException for null, "", "abc" or a value
                    // past the int range such as "99999999999". Any of these leaves the stored
                    // port unchanged, while host and enabled are still saved.
                    try {
                        Prefs.i().p().proxyPort().put(Integer.parseInt(port));
                    } catch (NumberFormatException e) {
                        // keep the previously stored port
                    }
                    Prefs.i().p().proxyEnabled().put(enableProxy.isChecked());
                    // The cache is cleared only after all three preferences are written. Any other
                    // kind of default selector is left as it is.
                    ProxySelector proxySelector = ProxySelector.getDefault();
                    if (proxySelector instanceof CraigslistProxySelector) {
                        ((CraigslistProxySelector) proxySelector).clearCache();
                    }
                    dialog.dismiss();
                }
            })
            .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        // A tap outside the dialog does not close it, so typed values are not dropped that way.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
