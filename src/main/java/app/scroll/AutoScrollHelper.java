/*
 * Pager adapter that gives a ViewPager 500 copies of one guide page layout, reusing pages removed
 * by destroyItem instead of inflating new ones. The constructor sets a negative margin so
 * neighbouring pages overlap and keeps five pages on each side alive. It starts at item 250, the
 * middle, so there are pages in both directions. AutoScrollTask advances the pager while paused is
 * false.
 */
package app.scroll;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import com.dorratia.cleaner.R;

import java.util.LinkedList;

public class AutoScrollHelper extends PagerAdapter {
    public boolean paused = true;
    public ViewPager viewPager;
    public Runnable scrollTask;
    public LinkedList<ViewGroup> recycledViews = new LinkedList<>();

    public Handler handler = new Handler();

    public AutoScrollHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
        // For example, a 1080 px wide screen gives 1080 × 0.5 / 2.5 = 216, so the margin is −216
        // px.
        viewPager.setPageMargin(-(int) (AppUtils.instance.getScreenWidth() * 0.5f / 2.5));
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(this);
        viewPager.setCurrentItem(250);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup page = recycledViews.poll();
        if (page == null) page = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.guide_page, container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removed pages go back into the pool that instantiateItem polls first.
        recycledViews.add((ViewGroup) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return 500;
    }
}
