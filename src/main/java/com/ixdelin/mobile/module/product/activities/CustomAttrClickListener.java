/*
 * Opens the editor for one of OrderConfirmActivity's custom attribute rows when that row is
 * tapped. The row's position in customAttrArea picks entries from the parallel lists customAttrs,
 * customAttrValues and customAttrViews, so these lists must stay in the same order as the area's
 * children. Type 1 gets a single-choice dialog and type 2 a multi-choice dialog with a confirm
 * button. Type 4 starts the storage permission check, and every other type gets a shared free-text
 * dialog. The listeners created here write the chosen values back into those lists.
 */
package com.ixdelin.mobile.module.product.activities;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;

class CustomAttrClickListener implements View.OnClickListener {
    final OrderConfirmActivity activity;

    CustomAttrClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // v must be a direct child of customAttrArea; indexOfChild returns -1 for any other view.
        int index = activity.customAttrArea.indexOfChild(v);
        int type = activity.customAttrs.get(index).getType();
        if (type == 1) {
            String[] items;
            // Defaults to the first option when no option is among the stored values; if several
            // are, the last match wins. E.g. options [S, M, L] with stored values [M] preselects
            // index 1.
            int checkedItem = 0;
            items = new String[activity.customAttrs.get(index).getOptions().size()];
            for (int i = 0; i < activity.customAttrs.get(index).getOptions().size(); i++) {
                items[i] = activity.customAttrs.get(index).getOptions().get(i);
                if (activity.customAttrValues.get(index).contains(items[i])) {
                    checkedItem = i;
                }
            }
            // Cancel only closes the dialog, and tapping an item commits at once through
            // SingleChoiceListener.
            new AlertDialog.Builder(activity.context)
                    .setTitle(activity.customAttrs.get(index).getName())
                    .setSingleChoiceItems(items, checkedItem, new SingleChoiceListener(this, index, items))
                    .setNegativeButton("取消", null)
                    .show();
        } else if (type == 2) {
            String[] items;
            boolean[] checkedItem;
            items = new String[activity.customAttrs.get(index).getOptions().size()];
            checkedItem = new boolean[activity.customAttrs.get(index).getOptions().size()];
            for (int i = 0; i < activity.customAttrs.get(index).getOptions().size(); i++) {
                items[i] = activity.customAttrs.get(index).getOptions().get(i);
                // Each option already among the stored values starts ticked, so reopening the
                // dialog shows the earlier picks.
                if (activity.customAttrValues.get(index).contains(items[i])) {
                    checkedItem[i] = true;
                } else {
                    checkedItem[i] = false;
                }
            }
            // Ticks change customAttrValues at once through MultiChoiceListener, so Cancel does
            // not undo them. The confirm button only refreshes the row text.
            new AlertDialog.Builder(activity.context)
                    .setTitle(activity.customAttrs.get(index).getName())
                    .setMultiChoiceItems(items, checkedItem, new MultiChoiceListener(this, index, items))
                    .setPositiveButton("确定", new MultiChoiceConfirmListener(this, index))
                    .setNegativeButton("取消", null)
                    .show();
        } else if (type == 4) {
            // Saves the tapped row in reserveCount, because checkStoragePermission takes no index
            // argument.
            activity.reserveCount = index;
            activity.checkStoragePermission();
        } else {
            // pendingCount tells CustomInputConfirmListener which row to fill, since all free-text
            // rows share one dialog.
            activity.pendingCount = index;
            // The dialog is built on the first tap and reused after that. dialogInput is kept on
            // the activity so later taps can refill it.
            if (activity.pendingDialog == null) {
                View dialogLayout = LayoutInflater.from(activity.context).inflate(R.layout.mproduct_dialog_input_name, null, false);
                activity.dialogInput = (EditText) dialogLayout.findViewById(R.id.dialog_input_name);
                activity.pendingDialog = new AlertDialog.Builder(activity.context)
                        .setView(dialogLayout)
                        .setTitle(activity.customAttrs.get(activity.pendingCount).getName())
                        .setPositiveButton(Strings.fragment_account_dialog_confirm, new CustomInputConfirmListener(this))
                        .setNegativeButton(Strings.fragment_account_dialog_cancel, null)
                        .create();
                activity.dialogInput.setHint("");
                activity.pendingDialog.show();
            } else {
                // The reused dialog still has the title of the last row, so it is set again for
                // this row.
                activity.pendingDialog.setTitle(activity.customAttrs.get(activity.pendingCount).getName());
                // Prefills the first stored value, or an empty string when the row has none, so
                // text from the last edited row does not carry over.
                activity.dialogInput.setText(activity.customAttrValues.get(activity.pendingCount).size() > 0 ? activity.customAttrValues.get(activity.pendingCount).get(0) : "");
                activity.pendingDialog.show();
            }
        }
    }
}
