/*
 * Shows a one-button alert whose text is a string resource id passed to newInstance. The id and
 * the finish flag travel in the arguments bundle, so they survive fragment recreation. Pressing Ok
 * closes the dialog and, when the flag is set, also finishes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class MessageDialogFragment extends DialogFragment {

    public static MessageDialogFragment newInstance(int message, boolean finish) {

        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt("message", message);
        args.putBoolean("finish", finish);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Activity activity = getActivity();

        return new AlertDialog.Builder(activity)
                .setMessage(activity.getString(getArguments().getInt("message")))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (getArguments().getBoolean("finish") && activity != null)
                            activity.finish();
                    }
                }).create();
    }
}
