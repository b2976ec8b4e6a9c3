package com.synerel.vf.android.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows a dialog whose content is the view its host ({@link CustomerViewProvider}) gives for a tag,
 * in the host fragment's child fragment manager or else the activity's; dismisses it by that tag.
 */
public class DialogHelper {

    public static void showCustomDialog(Activity activity, Fragment fragment, String tag) {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getFragmentManager();
        dismissDialog(manager, tag);
        new CustomDialogFragment().show(manager, tag);
        manager.executePendingTransactions();
    }

    public static void showDialog(Activity activity, Fragment fragment, String tag) {
        showCustomDialog(activity, fragment, tag);
    }

    public static void dismissDialog(FragmentManager manager, String tag) {
        Fragment dialog = manager.findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    public static class CustomDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Object host = getParentFragment() != null ? getParentFragment() : getActivity();
            View view = ((CustomerViewProvider) host).getCustomerView(getTag());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            setCancelable(false);
            return dialog;
        }
    }
}
