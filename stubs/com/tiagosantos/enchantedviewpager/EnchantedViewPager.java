/* Stand-in for the EnchantedViewPager library (no registry serves it): Z() and a0() scale and fade side pages. */
package com.tiagosantos.enchantedviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class EnchantedViewPager extends ViewPager implements ViewPager.PageTransformer {
    private boolean scale, alpha;

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, this);
    }

    public void Z() {
        scale = true;
    }

    public void a0() {
        alpha = true;
    }

    @Override
    public void transformPage(View page, float position) {
        float factor = 1 - Math.min(1, Math.abs(position)) / 4;
        page.setScaleY(scale ? factor : 1);
        page.setAlpha(alpha ? factor : 1);
    }
}
