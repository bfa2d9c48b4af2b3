package com.zaldevia.shenxiao.myapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the pager's tabs: onFirstUserVisible() runs once, the first time the fragment both has
 * its view and is the pager's visible page, whichever of the two comes last.
 */
public class ViewPagerLazyFragment extends Fragment {
    private boolean firstUserVisibleDone;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkFirstUserVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstUserVisible();
    }

    private void checkFirstUserVisible() {
        if (!firstUserVisibleDone && getView() != null && getUserVisibleHint()) {
            firstUserVisibleDone = true;
            onFirstUserVisible();
        }
    }

    public void onFirstUserVisible() {
    }
}
