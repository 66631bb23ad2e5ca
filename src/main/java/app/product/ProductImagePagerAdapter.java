/*
 * Pages through a product's images. Each page inflates the pager layout, loads its image with
 * Glide from a fixed base URL joined to the image path, and starts a BitmapGradientTask on the
 * loaded bitmap. Tapping a page opens a full-screen zoomable viewer over all images, starting at
 * that page. The page view itself is the key object the pager tracks, which isViewFromObject and
 * destroyItem depend on.
 */
package app.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldavik.stylieapp.R;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;

import app.bag.model.ProductImage;
import app.databinding2.BaseImageLayoutBinding;
import com.bumptech.glide.RequestBuilder;
import app.ui.gradient.BitmapGradientTask;

import java.util.ArrayList;
import java.util.List;

public class ProductImagePagerAdapter extends PagerAdapter {

    /**
     * Never set by the constructor; the caller must assign it before pages are created, because
     * both inflation and the viewer use it.
     */
    public Context context;
    public List<ProductImage> imageUrls;

    public ProductImagePagerAdapter(List<ProductImage> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    public void setImageUrls(List<ProductImage> images) {

        if (images != null) {
            // A null argument is ignored; otherwise the list is replaced in place, so passing this
            // adapter's own list would clear it before copying and leave it empty.
            imageUrls.clear();
            imageUrls.addAll(images);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        BaseImageLayoutBinding holder = (BaseImageLayoutBinding)
                androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pager_layout, container, false);

        ImageView imageView = holder.imageLayout;
        String imageUrl = imageUrls.get(position).getImage();
        loadImage(holder, imageView, imageUrl);
        View imageHolder = holder.getRoot();
        // Absolute URLs are rebuilt from the whole list at click time, so the viewer reflects the
        // current images and opens at the clicked position.
        imageHolder.setOnClickListener(view -> {

            Context context = this.context;
            List<String> imageList = new ArrayList<>();
            for (ProductImage image : imageUrls) {
                imageList.add("https://dashboard.shop.example" + image.getImage());
            }

            com.stfalcon.frescoimageviewer.ImageViewer.Builder imageViewerBuilder = new com.stfalcon.frescoimageviewer.ImageViewer.Builder<>(context, imageList);
            imageViewerBuilder.setStartPosition(position);
            imageViewerBuilder.hideStatusBar(false);
            imageViewerBuilder.allowZooming(true);
            imageViewerBuilder.allowSwipeToDismiss(true);

            com.stfalcon.frescoimageviewer.ImageViewer viewer = imageViewerBuilder.build();
            viewer.show();
        });
        container.addView(imageHolder);

        // Returning the root view as the key lets isViewFromObject compare by identity and
        // destroyItem remove it directly.
        return imageHolder;
    }

    private void loadImage(BaseImageLayoutBinding binding, final ImageView image, String imageUrl) {
        String imageUrl1 = "https://dashboard.shop.example" + imageUrl;
        // Trimming the joined string strips whitespace at either end, such as a trailing space in
        // the stored path.
        imageUrl = imageUrl1.trim();
        RequestBuilder<Bitmap> builder = Glide.with(image.getContext()).asBitmap();
        builder.load(imageUrl);
        builder.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException r, Object o, com.bumptech.glide.request.target.Target target, boolean b) {
                        // Returning false in both callbacks lets Glide go on with its normal
                        // handling, so the image is still set into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object o, Object o1, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        Bitmap bitmap = ((Bitmap) o);
                        if (bitmap != null) {
                            new BitmapGradientTask(image, bitmap).execute();
                        }
                        return false;
                    }
                })
                .into(image);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
