package app.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldavik.stylieapp.R;

import d.c0.a.a;

import f.b.a.p.n.r;
import f.b.a.t.e_2;
import f.e.a.b.y.v;

import app.bag.model.ProductImage;
import app.databinding2.BaseImageLayoutBinding;
import app.ui.common.GlideRequestBuilder;
import app.ui.gradient.BitmapGradientTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of product images. context must be assigned before the first page is built.
 */
public class ProductImagePagerAdapter extends a {

    public Context context;
    public List<ProductImage> imageUrls;

    public ProductImagePagerAdapter(List<ProductImage> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int a() {
        // A null list counts as zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    public void setImages(List<ProductImage> images) {

        // Null leaves the current pages in place. The constructor's list is cleared and refilled,
        // so it must be mutable, and passing imageUrls itself would leave it empty.
        if (images != null) {
            imageUrls.clear();
            imageUrls.addAll(images);
            c();
        }
    }

    @Override
    public boolean a(View view, Object object) {
        // Each page is keyed by its own root view, which instantiate returns.
        return view == object;
    }

    @Override
    public CharSequence a(int position) {
        return "";
    }

    @Override
    public Object a(ViewGroup container, final int position) {

        // Inflation uses the context field, so it must be non-null here.
        BaseImageLayoutBinding holder = (BaseImageLayoutBinding)
                d.k.g_2.a(LayoutInflater.from(context), R.layout.pager_layout, container, false);

        ImageView imageView = holder.y;
        String imageUrl = imageUrls.get(position).getImage();
        loadImage(holder, imageView, imageUrl);
        View imageHolder = holder.g;
        // The URL list is rebuilt on each tap, so it reflects the images at tap time, and the
        // viewer opens at this page.
        imageHolder.setOnClickListener(view -> {

            Context context = this.context;
            List<String> imageList = new ArrayList<>();
            for (ProductImage image : imageUrls) {
                imageList.add("https://dashboard.shop.example" + image.getImage());
            }

            f.f.a.d_2.a imageViewerBuilder = new f.f.a.d_2.a<>(context, imageList);
            imageViewerBuilder.d = position;
            imageViewerBuilder.l = false;
            imageViewerBuilder.m = true;
            imageViewerBuilder.n = true;

            f.f.a.d_2 viewer = new f.f.a.d_2(imageViewerBuilder);
            // An empty list opens nothing and only logs a warning.
            boolean canShowViewer = !f.f.a.d_2.a.a(viewer.b_3).a.isEmpty();
            if (canShowViewer == true) {
                viewer.c.show();
            } else {
                Log.w(f.f.a.d_2.e, "Images list cannot be empty! Viewer ignored.");
            }
        });
        container.addView(imageHolder);

        return imageHolder;
    }

    private void loadImage(BaseImageLayoutBinding binding, final ImageView image, String imageUrl) {
        String imageUrl1 = "https://dashboard.shop.example" + imageUrl;
        // Trim runs after prefixing. For example, the path "/a.jpg " loses its trailing space, but
        // a leading space stays inside the URL.
        imageUrl = imageUrl1.trim();
        GlideRequestBuilder<Bitmap> builder = v.e(image.getContext()).e();
        builder.fromString(imageUrl);
        builder.listener(new e_2() {
                    // Both callbacks return false, so normal load handling continues and the view
                    // still receives the image.
                    @Override
                    public boolean a(r r, Object o, f.b.a.t.j.i_2 target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean a(Object o, Object o1, f.b.a.t.j.i_2 target, f.b.a.p.a dataSource, boolean b) {
                        Bitmap bitmap = ((Bitmap) o);
                        // The gradient runs only when a bitmap actually arrived.
                        if (bitmap != null) {
                            new BitmapGradientTask(image, bitmap).execute();
                        }
                        return false;
                    }
                })
                .a(image);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiate added.
        container.removeView((View) object);
    }

}
