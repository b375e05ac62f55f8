/*
 * Fills a GridView with one to nine image URLs: a null or empty list hides the grid, otherwise the
 * grid is shown, its column count comes from the image count, and an Images16And9Adapter (one
 * image) or an Images1And1Adapter (two or more) is attached. Each adapter's taps are passed to the
 * optional AbsDataListener with the adapter's data and the tapped position.
 */
package com.app.framework.widget.imageViewGrid;

import android.view.View;
import android.widget.GridView;

import com.app.framework.abs.AbsListener.AbsDataListener;
import com.app.framework.abs.AbsListener.AbsTagDataListener;
import com.app.framework.app.BaseApplication;
import com.app.framework.widget.images16and9.ImageData;
import com.app.framework.widget.images16and9.Images16And9Adapter;
import com.app.framework.widget.images1and1.Images1And1Adapter;

import java.util.ArrayList;
import java.util.List;

public class ImageViewGrid {

    /**
     * 设置多图filed
     */
    public static void setImageToGridView(GridView views, final List<String> listImages) {
        // Passes a null listener, so taps are not forwarded anywhere.
        setImageToGridView(views, listImages, null);
    }


    /**
     * 设置多图filed
     */
    public static void setImageToGridView(GridView views, final List<String> listImages, final AbsDataListener listener) {
        if (listImages == null || listImages.size() == 0) {
            views.setVisibility(View.GONE);
            return;
        }
        // A list of more than nine images matches no branch, so the grid keeps its previous
        // visibility and adapter.
        if (listImages.size() > 0 && listImages.size() <= 9) {
            views.setVisibility(View.VISIBLE);
            int count = listImages.size();
            // Column count indexed by image count: 1 gives 1 column, 2 gives 2, 3 gives 3, 4 gives
            // 2 (a 2 by 2 block), and 5 to 9 give 3. Index 0 is never read because empty lists
            // return above.
            int[] cloum = {0, 1, 2, 3, 2, 3, 3, 3, 3, 3};
            int countColoum = cloum[count];
            views.setNumColumns(countColoum);
            if (listImages.size() == 1) {
                Images16And9Adapter adapter = new Images16And9Adapter(
                        BaseApplication.getInstance().getCurrentActivity(), listImages, countColoum);
                adapter.setListener(new AbsTagDataListener<List<ImageData>, String>() {
                    @Override
                    public void onClick(List<ImageData> data, int position, String s) {
                        // The listener is optional, so a tap with no listener does nothing here.
                        if (listener != null) {
                            listener.onClick(data, position);
                        }
                    }
                });
                adapter.setShowGifLogo(true);
                views.setAdapter(adapter);
            } else {
                Images1And1Adapter adapter = new Images1And1Adapter(
                        BaseApplication.getInstance().getCurrentActivity(), listImages, countColoum);
                adapter.setListener(new AbsTagDataListener<List<ImageData>, String>() {
                    @Override
                    public void onClick(List<ImageData> data, int position, String tag) {
                        List<ImageData> list = new ArrayList<>();
                        for (String values : listImages) {
                            list.add(new ImageData(values));
                        }
                        if (listener != null) {
                            listener.onClick(data, position);
                        }
                    }
                });
                adapter.setShowGifLogo(true);
                views.setAdapter(adapter);
            }
        }
    }
}
