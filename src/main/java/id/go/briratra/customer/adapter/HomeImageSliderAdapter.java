/*
 * Pager adapter that builds a fresh ImageView for each page on demand, loads the page's address
 * into it with Glide, and removes it when the pager drops the page. The view itself serves as the
 * page key, which isViewFromObject compares by identity. One optional listener receives taps with
 * the address and position.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The pages of the home banner: one image each, loaded from its address, reporting a tap.
 */
public class HomeImageSliderAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> imageUrls;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private onItemClickListener mOnItemClickListener;

    public interface onItemClickListener {
        void onItemClickListener(View view, String imageUrl, int pos);
    }

    public HomeImageSliderAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public void setmOnItemClickListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // Read from the list each time, so after the list changes the pager needs
        // notifyDataSetChanged to see the new count.
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself, so the key and the view are the same
        // object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads asynchronously; the image appears when ready and is cropped to fill the
        // page.
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so a listener set after the page was built still receives
                // its taps.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(view, imageUrls.get(position), position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
