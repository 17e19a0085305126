package com.ixdelin.mobile.module.common.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.ixdelin.mobile.module.common.IdRes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pictures from the stand-in full-screen from the given one; a long press saves the one
 * shown to DCIM/Ixdelin, and a tap closes the viewer.
 */
public class ImageSlideViewerActivityTest extends StandInTest {

    @Test
    public void pagesThePicturesAndSavesOne() throws Exception {
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(server.url() + "/files/p-apple.png", server.url() + "/files/p-tea.png"));
        final ImageSlideViewerActivity a = Robolectric.buildActivity(ImageSlideViewerActivity.class,
                new Intent().putStringArrayListExtra("pics", pics).putExtra("position", 1)).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(IdRes.product_detail_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The position extra selects page 1 of the two.
        assertEquals(1, pager.getCurrentItem());

        // The current page is taken as the pager's last child view.
        final ImageView page = (ImageView) pager.getChildAt(pager.getChildCount() - 1);
        // Saving reads the page's drawable, so the test waits for the download to leave a
        // BitmapDrawable there.
        waitFor(() -> page.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        page.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the long-press list saves the picture; expecting exactly one file assumes the
        // folder starts empty.
        dialog.getListView().performItemClick(null, 0, 0);
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Ixdelin").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        page.performClick();
        assertTrue(a.isFinishing());
    }
}
