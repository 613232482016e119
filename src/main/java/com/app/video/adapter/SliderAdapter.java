/*
 * Feeds a ViewPager one page per Slider, each page the item layout's TextView showing the slider's
 * title. instantiateItem returns the view itself as the page key. That is why isViewFromObject
 * compares by identity and destroyItem removes the object it is handed.
 */
package com.app.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.video.model.Slider;

import java.util.ArrayList;

import ralvedor.aveeplayertemplate.video.R;

public class SliderAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Slider> sliders;

    public SliderAdapter(Context context, ArrayList<Slider> sliders) {
        this.context = context;
        this.sliders = sliders;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = (TextView) LayoutInflater.from(context).inflate(R.layout.item, container, false);
        page.setText(sliders.get(position).getTitle());
        // PagerAdapter leaves adding the page to the adapter; a page returned without being added
        // would never appear.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
