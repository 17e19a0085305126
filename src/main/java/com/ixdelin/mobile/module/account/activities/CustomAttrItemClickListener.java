/*
 * Opens an editor for a tapped custom-attribute row on RequireInfoActivity, chosen by the
 * attribute's type. Type 4 goes through a storage-permission check, and types 2 and 1 open multi-
 * and single-choice dialogs over the attribute's options. Any other type opens a text-input
 * dialog. The listener classes created here receive the row index and write the chosen values
 * back. The code relies on the children of customAttrContainer being in the same order as
 * customAttrs and customAttrValues.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;

class CustomAttrItemClickListener implements View.OnClickListener {
    final RequireInfoActivity activity;

    CustomAttrItemClickListener(final RequireInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The clicked row's position in the container is the index used for both customAttrs and
        // customAttrValues.
        final int indexOfChild = this.activity.customAttrContainer.indexOfChild(view);
        switch (this.activity.customAttrs.get(indexOfChild).getType()) {
            case 4: {
                // The row index is stored in imageAttrIndex before checkStoragePermission runs, so it
                // is already in place for whatever that call leads to.
                this.activity.imageAttrIndex = indexOfChild;
                this.activity.checkStoragePermission();
                break;
            }
            case 2: {
                // Both arrays follow the options' order, so checkedItems[i] is true exactly when option
                // i is already among the row's stored values.
                final String[] multiChoiceItems = new String[this.activity.customAttrs.get(indexOfChild).getOptions().size()];
                final boolean[] checkedItems = new boolean[this.activity.customAttrs.get(indexOfChild).getOptions().size()];
                for (int i = 0; i < this.activity.customAttrs.get(indexOfChild).getOptions().size(); ++i) {
                    multiChoiceItems[i] = this.activity.customAttrs.get(indexOfChild).getOptions().get(i);
                    if (this.activity.customAttrValues.get(indexOfChild).contains(multiChoiceItems[i])) {
                        checkedItems[i] = true;
                    }
                    else {
                        checkedItems[i] = false;
                    }
                }
                // MultiChoiceListener receives the index and the options array, and
                // JoinSelectionListener receives the index.
                new android.support.v7.app.AlertDialog.Builder(this.activity).setTitle(this.activity.customAttrs.get(indexOfChild).getName()).setMultiChoiceItems(multiChoiceItems, checkedItems, new MultiChoiceListener(this, indexOfChild, multiChoiceItems)).setPositiveButton("\u786e\u5b9a", new JoinSelectionListener(this, indexOfChild)).setNegativeButton("\u53d6\u6d88", null).show();
                break;
            }
            case 1: {
                final String[] singleChoiceItems = new String[this.activity.customAttrs.get(indexOfChild).getOptions().size()];
                // Starts at 0, so with no stored value the first option is preselected; if several
                // options match, the last matching index wins. Example: options A, B, C with B
                // stored give 1.
                int defaultItem = 0;
                for (int j = 0; j < this.activity.customAttrs.get(indexOfChild).getOptions().size(); ++j) {
                    singleChoiceItems[j] = this.activity.customAttrs.get(indexOfChild).getOptions().get(j);
                    if (this.activity.customAttrValues.get(indexOfChild).contains(singleChoiceItems[j])) {
                        defaultItem = j;
                    }
                }
                new android.support.v7.app.AlertDialog.Builder(this.activity).setTitle(this.activity.customAttrs.get(indexOfChild).getName()).setSingleChoiceItems(singleChoiceItems, defaultItem, new CustomAttrChoiceListener(this, indexOfChild, singleChoiceItems)).setNegativeButton("\u53d6\u6d88", null).show();
                break;
            }
            default: {
                // selectedIndex is set before the dialog is built or reused, because the dialog's
                // title is read through it.
                this.activity.selectedIndex = indexOfChild;
                // The text dialog is built only once and kept in inputDialog; later taps only
                // retitle it and refill inputText.
                if (this.activity.inputDialog == null) {
                    final View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.maccount_dialog_input_name, null, false);
                    this.activity.inputText = (EditText)dialogView.findViewById(AccountViewIds.dialog_input_name);
                    this.activity.inputDialog = new android.support.v7.app.AlertDialog.Builder(this.activity).setView(dialogView).setTitle(this.activity.customAttrs.get(this.activity.selectedIndex).getName()).setPositiveButton(StringResourceIds.fragment_account_dialog_confirm, new CustomInputConfirmListener(this)).setNegativeButton(StringResourceIds.fragment_account_dialog_cancel, null).create();
                    this.activity.inputText.setHint("");
                    this.activity.inputDialog.show();
                }
                else {
                    this.activity.inputDialog.setTitle(this.activity.customAttrs.get(this.activity.selectedIndex).getName());
                    String inputText;
                    // An empty value list shows an empty field; otherwise only the first stored
                    // value is shown.
                    if (this.activity.customAttrValues.get(this.activity.selectedIndex).size() > 0) {
                        inputText = this.activity.customAttrValues.get(this.activity.selectedIndex).get(0);
                    }
                    else {
                        inputText = "";
                    }
                    this.activity.inputText.setText(inputText);
                    this.activity.inputDialog.show();
                }
            }
        }
    }
}
