package com.ixdelin.mobile.module.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The emoji of the chat panels: the 80 Unicode faces U+1F600 to U+1F64F, then the delete key
 * (the panel's last cell). Emoji travel in messages as their characters, so a text view shows them
 * as they are; the panel draws each as a bitmap.
 */
public class EmojiImageLoader {

    private static final String DELETE = "\u232B";
    private static EmojiImageLoader instance;

    private final ArrayList<String> emojis = new ArrayList<>();
    private final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    private final int size;

    private EmojiImageLoader(Context context) {
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            emojis.add(new String(Character.toChars(code)));
        }
        emojis.add(DELETE);
        size = (int) (32 * context.getResources().getDisplayMetrics().density);
    }

    public static synchronized EmojiImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public static EmojiImageLoader from(Context context) {
        return getInstance(context);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public ArrayList<String> getEmojis() {
        return emojis;
    }

    public ArrayList<String> getEmojiNames() {
        return emojis;
    }

    public Bitmap getBitmap(String emoji) {
        Bitmap bitmap = bitmaps.get(emoji);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(size * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(emoji, size / 2f, size * 0.8f, paint);
            bitmaps.put(emoji, bitmap);
        }
        return bitmap;
    }

    public static void display(TextView textView, String text) {
        textView.setText(text);
    }

    public static void displayEmoji(TextView textView, String text) {
        display(textView, text);
    }

    /** Puts the emoji in place of the selection. */
    public static void insertEmoji(EditText editText, String emoji) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    /** Deletes the character (or emoji) before the cursor, as the delete key does. */
    public static void deleteEmoji(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
