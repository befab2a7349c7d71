/*
 * Supplies a ViewPager with one view per onboarding page, in list order: a page's view is attached
 * to the container when the pager asks for its position and detached when the pager drops it. The
 * view itself is the key object the pager tracks.
 */
package app.draritra.vlive.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class OnboardingPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<OnboardingPage> mPageList;

    public OnboardingPagerAdapter(Context context, List<OnboardingPage> pageList) {
        mContext = context;
        mPageList = pageList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page hands out its own view, so one view must not be added to two containers at
        // once.
        View view = mPageList.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires every page view to be a RelativeLayout; any other view type throws
        // ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
