/*
 * Collects invoice details in one dialog over three steps: a type list, a heading text field and a
 * content list. The left button cancels on the first step and otherwise goes back; the right
 * button advances and on the last step reports every value to the listener. type and content start
 * at the first label of their lists, and the heading starts from a saved preference, so confirming
 * without any input still reports values.
 */
package com.ixdelin.mobile.module.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.util.PrefsHelper;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.adapter.OptionSelectListener;
import com.ixdelin.mobile.module.product.adapter.RadioOptionAdapter;

/**
 * The invoice dialog of the order confirmation, in three steps: type, heading, content. Confirm
 * hands all three to the listener; cancel on the first step clears them.
 */
public class ReceiptPopup extends Dialog implements View.OnClickListener, OptionSelectListener {
    private final RegionPickerListener listener;
    private final TextView titleView;
    private final ListView optionList;
    private final EditText headingInput;
    private final Button leftButton;
    private final Button rightButton;
    private final RadioOptionAdapter adapter;
    /**
     * Labels of the list now shown; onSelect indexes into it, so it must be replaced whenever the
     * shown list changes.
     */
    private String[] options;
    /**
     * 0 is type, 1 heading, 2 content; only showStep assigns it.
     */
    private int step;
    private String type;
    private String content;

    public ReceiptPopup(Context context, RegionPickerListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.mproduct_popup_receipt);
        titleView = (TextView) findViewById(R.id.receipt_title);
        optionList = (ListView) findViewById(R.id.receipt_options);
        headingInput = (EditText) findViewById(R.id.receipt_heading_input);
        leftButton = (Button) findViewById(R.id.receipt_left);
        rightButton = (Button) findViewById(R.id.receipt_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Prefills the saved heading; this class reads the preference but never writes it.
        headingInput.setText(PrefsHelper.getString(context, "", "receipt_heading", ""));
        type = context.getString(R.string.receipt_dialog_type1);
        content = context.getString(R.string.receipt_dialog_content1);
        // Starts with no options; showStep(0) below supplies the real ones.
        adapter = new RadioOptionAdapter(context, new String[0], this, null);
        optionList.setAdapter(adapter);
        showStep(0);
    }

    private void showStep(int step) {
        this.step = step;
        Context context = getContext();
        // Step 1 swaps the list for the text field; steps 0 and 2 share the same list view and
        // adapter.
        headingInput.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        optionList.setVisibility(step == 1 ? View.GONE : View.VISIBLE);
        leftButton.setText(step == 0 ? R.string.receipt_dialog_cancel : R.string.receipt_dialog_forward);
        rightButton.setText(step == 2 ? R.string.receipt_dialog_confirm : R.string.receipt_dialog_next);
        if (step == 0) {
            titleView.setText(R.string.receipt_dialog_type_title);
            options = new String[]{context.getString(R.string.receipt_dialog_type1), context.getString(R.string.receipt_dialog_type2)};
            // Passes the stored type along with the options, so the adapter gets the earlier
            // choice when the user comes back to this step.
            adapter.update(options, this, type, null);
        } else if (step == 1) {
            titleView.setText(R.string.receipt_dialog_heading_title);
        } else {
            String title = context.getString(R.string.receipt_dialog_content_title);
            titleView.setText(title);
            options = new String[]{context.getString(R.string.receipt_dialog_content1), context.getString(R.string.receipt_dialog_content2),
                    context.getString(R.string.receipt_dialog_content3), context.getString(R.string.receipt_dialog_content_default)};
            // Same pattern as step 0, with the stored content and the step title also passed.
            adapter.update(options, this, content, title);
        }
    }

    @Override
    public void onSelect(int position) {
        if (step == 0) {
            type = options[position];
        } else {
            content = options[position];
        }
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            // Cancel reaches onClear before closing; on later steps the left button only steps
            // back, keeping entered values.
            if (step == 0) {
                listener.onClear();
                dismiss();
            } else {
                showStep(step - 1);
            }
        } else if (step < 2) {
            showStep(step + 1);
        } else {
            // Reports type, then content, then the heading as currently typed, and closes.
            listener.onReceiptTypeChanged(type);
            listener.onReceiptContentChanged(content);
            listener.onReceiptHeadingChanged(headingInput.getText().toString());
            dismiss();
        }
    }
}
