/*
 * Reacts to a tap on one of UserInfoActivity's custom attribute rows and chooses an editor by the
 * attribute's type. Single and multiple choice types get option dialogs wired to
 * SingleChoiceListener, UserInfoMultiChoiceListener and MultiChoiceConfirmListener. The image type hands
 * off to the storage permission and upload flow. Every other type edits text in a shared input
 * dialog confirmed by InputConfirmListener. All of them write back into the activity's parallel
 * customAttrs, customAttrValues and customAttrViews lists and end in saveCustomAttrs.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class CustomAttrClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    CustomAttrClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's position inside requireInfoArea is the index into customAttrs,
        // customAttrValues and customAttrViews, so those lists must stay in the same order as that
        // area's children.
        int index = activity.requireInfoArea.indexOfChild(v);
        // attribute types: 1 single choice, 2 multiple choice, 4 image, others text input
        int type = activity.customAttrs.get(index).getType();
        // A non-image attribute that already has a value and is not modifiable is locked. Image
        // attributes (type 4) skip this check and can always be replaced.
        if (type != 4
                && activity.customAttrValues.get(index).size() > 0
                && !activity.customAttrs.get(index).isModifiable()) {
            ToastUtils.showToast(activity, StringResourceIds.fragment_account_can_not_be_modified);
        } else {
            if (type == 1) {
                String[] singleChoiceItems = new String[activity.customAttrs.get(index).getOptions().size()];
                // defaultItem starts at 0, so when no stored value matches an option, the first
                // option is preselected; if several options match, the last one wins.
                int defaultItem = 0;
                for (int i = 0; i < activity.customAttrs.get(index).getOptions().size(); i++) {
                    singleChoiceItems[i] = activity.customAttrs.get(index).getOptions().get(i);
                    if (activity.customAttrValues.get(index).contains(singleChoiceItems[i])) {
                        defaultItem = i;
                    }
                }
                // SingleChoiceListener receives the same options array, so the position it is
                // given maps back to these strings.
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle(activity.customAttrs.get(index).getName())
                        .setSingleChoiceItems(singleChoiceItems, defaultItem, new SingleChoiceListener(this, index, singleChoiceItems))
                        .setNegativeButton("取消", null)
                        .show();
            } else if (type == 2) {
                String[] multiChoiceItems = new String[activity.customAttrs.get(index).getOptions().size()];
                boolean[] checkedItems = new boolean[activity.customAttrs.get(index).getOptions().size()];
                // checkedItems mirrors the stored values: an option is ticked only if its text is
                // already in customAttrValues at this index.
                for (int i = 0; i < activity.customAttrs.get(index).getOptions().size(); i++) {
                    multiChoiceItems[i] = activity.customAttrs.get(index).getOptions().get(i);
                    if (activity.customAttrValues.get(index).contains(multiChoiceItems[i])) {
                        checkedItems[i] = true;
                    } else {
                        checkedItems[i] = false;
                    }
                }
                // UserInfoMultiChoiceListener edits the stored list as boxes are toggled, and
                // MultiChoiceConfirmListener then renders and saves that list.
                new android.support.v7.app.AlertDialog.Builder(activity)
                        .setTitle(activity.customAttrs.get(index).getName())
                        .setMultiChoiceItems(multiChoiceItems, checkedItems, new UserInfoMultiChoiceListener(this, index, multiChoiceItems))
                        .setPositiveButton("确定", new MultiChoiceConfirmListener(this, index))
                        .setNegativeButton("取消", null)
                        .show();
            } else if (type == 4) {
                // Image attributes reuse the avatar upload path; iconMode false and attrIndex tell
                // UploadCallback which slot receives the URL.
                activity.iconMode = false;
                activity.attrIndex = index;
                activity.checkStoragePermission();
            } else {
                // Every text attribute shares one input dialog; textAttrIndex records which
                // attribute it edits, and InputConfirmListener reads it at confirm time.
                activity.textAttrIndex = index;
                // The dialog is built once and cached in activity.dialog. Later taps only retitle
                // it and reload the field from the first stored value, or empty text when there is
                // none.
                if (activity.dialog == null) {
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.maccount_dialog_input_name, null, false);
                    activity.nameInput = (EditText) dialogView.findViewById(AccountViewIds.dialog_input_name);
                    activity.nameInput.setText(activity.customAttrValues.get(activity.textAttrIndex).size() > 0 ? activity.customAttrValues.get(activity.textAttrIndex).get(0) : "");
                    activity.dialog = new android.support.v7.app.AlertDialog.Builder(activity)
                            .setView(dialogView)
                            .setTitle(activity.customAttrs.get(activity.textAttrIndex).getName())
                            .setPositiveButton(StringResourceIds.fragment_account_dialog_confirm, new InputConfirmListener(this))
                            .setNegativeButton(StringResourceIds.fragment_account_dialog_cancel, null).create();
                    activity.nameInput.setHint("");
                    activity.dialog.show();
                } else {
                    activity.dialog.setTitle(activity.customAttrs.get(activity.textAttrIndex).getName());
                    activity.nameInput.setText(activity.customAttrValues.get(activity.textAttrIndex).size() > 0 ? activity.customAttrValues.get(activity.textAttrIndex).get(0) : "");
                    activity.dialog.show();
                }
            }
        }
    }
}
