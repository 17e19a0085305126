/*
 * Holds one process-wide recording dialog and switches its body between three panels: the volume
 * image, the cancel hint, and an error area that shows either the too-short or the too-long text.
 * showDialog builds the dialog for a context, or reuses it when that context matches the last one,
 * and then shows it. The other display methods act only while the dialog is showing. The helper
 * keeps a reference to the last context passed to showDialog, and setVolumeLevel uses it for
 * resource lookup.
 */
package com.ixdelin.mobile.module.common.audio;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.IdRes;

public class AudioDialogHelper {

    /**
     * Created lazily by getInstance; every caller shares the same dialog state.
     */
    private static AudioDialogHelper instance;
    private Dialog dialog;
    private ImageView voiceImage;
    private LinearLayout cancelArea;
    private LinearLayout errorArea;
    private TextView tooShortText;
    private TextView tooLongText;
    private Context context;

    private AudioDialogHelper() {
    }

    public static AudioDialogHelper getInstance() {
        if (instance == null) {
            synchronized (AudioDialogHelper.class) {
                if (instance == null) {
                    instance = new AudioDialogHelper();
                }
            }
        }
        return instance;
    }

    public void setVolumeLevel(int level) {
        if (dialog != null && dialog.isShowing()) {
            // The image is picked by name, so level 3 selects the mipmap ic_im_microphone_3. The
            // button's polling loop calls getVolume(8), which gives levels from 1 to 8.
            int resId = context.getResources().getIdentifier("ic_im_microphone_" + level, "mipmap", context.getPackageName());
            voiceImage.setImageResource(resId);
        }
    }

    public void showDialog(Context context) {
        // The dialog is rebuilt when there is none yet, no context is stored, or the new context's
        // toString text differs from the stored one. Contexts are compared by that text, not by
        // reference.
        if (dialog == null || this.context == null || !this.context.toString().equals(context.toString())) {
            dialog = new Dialog(context, R.style.audio_dialog);
            this.context = context;
            dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.mcommon_audio_dialog, null));
            voiceImage = (ImageView) dialog.findViewById(IdRes.audio_dialog_voice);
            cancelArea = (LinearLayout) dialog.findViewById(IdRes.audio_dialog_cancel_area);
            // All secondary panels start hidden, so a newly built dialog shows only the volume
            // image.
            cancelArea.setVisibility(View.GONE);
            errorArea = (LinearLayout) dialog.findViewById(IdRes.audio_dialog_error_area);
            errorArea.setVisibility(View.GONE);
            tooShortText = (TextView) dialog.findViewById(IdRes.audio_dialog_too_short);
            tooShortText.setVisibility(View.GONE);
            tooLongText = (TextView) dialog.findViewById(IdRes.audio_dialog_too_long);
            tooLongText.setVisibility(View.GONE);
        } else {
            // When reused, the dialog goes back to the volume panel. The too-short and too-long
            // texts keep their last visibility, but they sit inside errorArea, which is hidden
            // here.
            voiceImage.setVisibility(View.VISIBLE);
            cancelArea.setVisibility(View.GONE);
            errorArea.setVisibility(View.GONE);
        }
        dialog.show();
    }

    public boolean isDialogShowing() {
        // The button uses this check to decide whether the record button text may change.
        return dialog != null && dialog.isShowing();
    }

    public boolean isVoiceShowing() {
        // True only while the volume panel is visible; the button uses it to decide whether to
        // show the too-short message.
        return dialog != null && dialog.isShowing() && voiceImage != null && voiceImage.getVisibility() == View.VISIBLE;
    }

    public void showVoice() {
        if (dialog != null && dialog.isShowing() && cancelArea != null && voiceImage != null) {
            voiceImage.setVisibility(View.VISIBLE);
            cancelArea.setVisibility(View.GONE);
            errorArea.setVisibility(View.GONE);
        }
    }

    public void showCancel() {
        if (dialog != null && dialog.isShowing() && cancelArea != null && voiceImage != null) {
            voiceImage.setVisibility(View.GONE);
            cancelArea.setVisibility(View.VISIBLE);
            errorArea.setVisibility(View.GONE);
        }
    }

    public void showTooShort() {
        if (dialog != null && dialog.isShowing() && cancelArea != null && voiceImage != null) {
            voiceImage.setVisibility(View.GONE);
            cancelArea.setVisibility(View.GONE);
            errorArea.setVisibility(View.VISIBLE);
            // Inside the error area, only one of the two messages is made visible.
            tooShortText.setVisibility(View.VISIBLE);
            tooLongText.setVisibility(View.GONE);
        }
    }

    public void showTooLong() {
        if (dialog.isShowing() && cancelArea != null && voiceImage != null) {
            voiceImage.setVisibility(View.GONE);
            cancelArea.setVisibility(View.GONE);
            errorArea.setVisibility(View.VISIBLE);
            tooShortText.setVisibility(View.GONE);
            tooLongText.setVisibility(View.VISIBLE);
        }
    }

    public void dismissDialog() {
        // Dismissing only a showing dialog lets the delayed runnables and the touch handler call
        // this more than once for the same clip.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
