/*
 * Pages through a list of image addresses, inflating one view per page, loading the picture scaled
 * to the screen and adding a long-press save prompt. Each page's root view is both added to the
 * container and returned as the page key. That is why isViewFromObject compares identity and
 * destroyItem removes that same object.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.R;

import java.util.List;

/**
 * 图片查看器的ViewPager的Adapter
 */
public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    private List<String> images;

    public ImagePagerAdapter(Context context, List<String> imgUrls) {
        this.context = context;
        this.images = imgUrls;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.mim_view_image, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // Resizing to the screen size with centerInside scales the whole picture to fit within the
        // screen without cropping.
        Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(images.get(position)))
                .placeholder(R.drawable.multi_default_error)
                .centerInside()
                .resize(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context))
                .into(imageView);
        imageView.setOnLongClickListener(new ImageLongClickListener(this, imageView));

        // PagerAdapter expects instantiateItem to add the page to the container itself.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
