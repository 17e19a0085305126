/*
 * Lists string options as radio rows and checks each row whose option equals selected. Clicks on a
 * row or its button go through RadioClickListener, which reports the position to the
 * OptionSelectListener and redraws the list. When customTitle equals the receipt content dialog
 * title, the last row, once selected, swaps its label for an EditText. OptionTextWatcher writes
 * the typed text back into options and selected, and OptionEditorActionListener hides the keyboard
 * on send. These helper classes read and write the package-private fields directly.
 */
package com.ixdelin.mobile.module.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;

public class RadioOptionAdapter extends BaseAdapter {


    Context context;
    String[] options;
    OptionSelectListener listener;
    /**
     * Each option is compared to this with equals, so a null selected checks no row and duplicate
     * option strings all show as checked.
     */
    String selected;
    private String customTitle;

    public RadioOptionAdapter(final Context context, final String[] options, final OptionSelectListener listener, String selected) {
        this.context = context;
        this.options = options;
        this.listener = listener;
        this.selected = selected;
    }

    /**
     * Replaces the whole state at once and redraws. This is the only place customTitle is set, so
     * rows built from the constructor alone never show the edit field.
     */
    public void update(String[] newOptions, OptionSelectListener newListener, String selected, String customTitle) {
        this.options = newOptions;
        this.listener = newListener;
        this.selected = selected;
        this.customTitle = customTitle;
        notifyDataSetChanged();
    }

    public int getCount() {
        return options.length;
    }

    public Object getItem(int position) {
        return options[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final RadioOptionHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.mproduct_item_radio, parent, false);
            holder = new RadioOptionHolder();
            holder.editText = (EditText) convertView.findViewById(R.id.radio_title_edit);
            holder.title = (TextView) convertView.findViewById(R.id.radio_title);
            holder.radio = (RadioButton) convertView.findViewById(R.id.radio);
            convertView.setTag(holder);

        } else {

            holder = (RadioOptionHolder) convertView.getTag();


        }

        // Visibility is reset first because a recycled row may have been the edit row before.
        holder.editText.setVisibility(View.GONE);
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(options[position]);
        holder.radio.setChecked(options[position].equals(selected));
        RadioClickListener radioClickListener = new RadioClickListener(this, position);
        holder.radio.setOnClickListener(radioClickListener);
        convertView.setOnClickListener(radioClickListener);


        // the last option of the receipt content dialog can be edited when selected
        if (customTitle != null && customTitle.equals(context.getString(Strings.receipt_dialog_content_title)) && position == getCount() - 1) {
            if (options[position].equals(selected)) {
                // The default placeholder text shows as an empty field; any other value appears in
                // the field for editing.
                if (holder.editText.getTag() instanceof OptionTextWatcher) {
                    holder.editText.removeTextChangedListener((OptionTextWatcher) holder.editText.getTag());
                }
                holder.editText.setText(options[position].equals(context.getString(Strings.receipt_dialog_content_default)) ? "" : options[position]);
                holder.editText.setVisibility(View.VISIBLE);
                holder.editText.requestFocus();
                // Puts the cursor at the end of the text; with empty text the position is 0.
                holder.editText.setSelection(holder.editText.length() > 0 ? holder.editText.length() : 0);
                holder.title.setVisibility(View.GONE);

                // The watcher gets the position so that typed text replaces options at that index.
                OptionTextWatcher textWatcher = new OptionTextWatcher(this, position);
                holder.editText.addTextChangedListener(textWatcher);
                holder.editText.setTag(textWatcher);

                holder.editText.setOnEditorActionListener(new OptionEditorActionListener(this));


            }
        }

        return convertView;

    }

}
