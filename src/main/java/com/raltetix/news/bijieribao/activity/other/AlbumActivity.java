/*
 * Builds a pager with one ImageView page per URL. Each page downloads and decodes its image on a
 * background thread when the pager creates it, and sets the bitmap on the UI thread. The "n/total"
 * label follows page changes through showIndex.
 */
package com.raltetix.news.bijieribao.activity.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.activity.base.BaseActivity;
import com.raltetix.news.bijieribao.util.LogUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * The page's images from their URLs, opened at EXTRA_ALBUM_INDEX, swiped through with "n/total".
 */
public class AlbumActivity extends BaseActivity {

    /**
     * Never null after onCreate: a missing extra gives an empty list, and the pager then has no
     * pages.
     */
    private ArrayList<String> imageUrls;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        imageUrls = getIntent().getStringArrayListExtra("EXTRA_ALBUM_DATA");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        indexText = (TextView) findViewById(R.id.album_index);
        ViewPager pager = (ViewPager) findViewById(R.id.album_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the page's own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view and a fresh download each time a page is created, including when a
                // page is created again after the pager destroyed it.
                ImageView image = new ImageView(AlbumActivity.this);
                loadImage(image, imageUrls.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // setCurrentItem keeps the index within the pages, so the label reads the pager's current
        // item, not the extra; for example, index 7 with 3 images shows "3/3".
        int index = getIntent().getIntExtra("EXTRA_ALBUM_INDEX", 0);
        pager.setCurrentItem(index);
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // 1-based for the reader: position 0 of 5 shows "1/5".
        indexText.setText((position + 1) + "/" + imageUrls.size());
    }

    private void loadImage(final ImageView image, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    // decodeStream returns null when the data is not an image, and the page then
                    // stays blank.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // A failed load only logs, and that page stays blank.
                    LogUtil.log("album", e.toString());
                }
            }
        }).start();
    }
}
