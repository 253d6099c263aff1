/*
 * Shows a Fragment that only inflates the fragment_trophy layout and adds no behaviour;
 * newInstance takes no arguments.
 */
package com.belrotec.cloudgame.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrotec.cloudgame.R;

/**
 * 显示奖杯界面布局的Fragment
 */
public class TrophyFragment extends Fragment {

    // Fragment实例化方法
    public static TrophyFragment newInstance() {
        return new TrophyFragment();
    }
    
    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // 加载界面布局
        return inflater.inflate(R.layout.fragment_trophy, container, false);
    }
    
    /**
     * Only calls the superclass.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
