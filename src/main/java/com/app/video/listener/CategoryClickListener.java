/*
 * Callback for a tapped category row, given its adapter position.
 */
package com.app.video.listener;

public interface CategoryClickListener {
    void onCategoryClick(int position);
}
