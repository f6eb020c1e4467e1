/*
 * Feeds a ViewPager one ImageView per string in images. Each view is built when the pager asks for
 * that page and removed when the pager drops it. instantiateItem returns the ImageView itself as
 * the page key, so isViewFromObject compares by identity and destroyItem casts the key back to a
 * View.
 */
package app.ui.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

// Pager of images, one per string: an http(s) URL is loaded with Glide, any other string names a drawable
public final class GalleryAdapter extends PagerAdapter {

    public final Context context;
    public final List<String> images;

    public GalleryAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Keeps the picture's aspect ratio when the view is sized, so the page height follows the
        // image.
        imageView.setAdjustViewBounds(true);
        String image = images.get(position);
        // Only these two scheme prefixes count as web images. Any other string, such as "photo1",
        // is looked up as a drawable of this package.
        if (image.startsWith("http://") || image.startsWith("https://")) {
            Glide.with(context).load(image).into(imageView);
        } else {
            // getIdentifier gives 0 when no drawable has that name.
            imageView.setImageResource(context.getResources()
                    .getIdentifier(image, "drawable", context.getPackageName()));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
