package app.scroll;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.x;
import b.s.a.a_2;
import b.s.a.f;

import java.util.ArrayList;
import java.util.LinkedList;

public class AutoScrollHelper extends a_2 {
    public boolean paused = true;
    public f viewPager;
    public Runnable autoScrollTask;
    public LinkedList<ViewGroup> recycledViews = new LinkedList<>();

    public Handler handler = new Handler();

    public AutoScrollHelper(f viewPager) {
        new ArrayList<>();
        this.viewPager = viewPager;
        viewPager.setPageMargin(-(int) ((float) x.g.a() * 0.5f / 2.5));
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(this);
        viewPager.setCurrentItem(250);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        recycledViews.add((ViewGroup) object);
    }

    @Override
    public boolean a(View view, Object o) {
        return view == o;
    }

    @Override
    public int a() {
        return 500;
    }
}
