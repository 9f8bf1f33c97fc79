/*
 * Inflates the football page and lets ButterKnife fill in the view fields; the binding is undone
 * when the view is destroyed.
 */
package com.solvavia.mobile.sportsplus.MainFootBall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvavia.mobile.sportsplus.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** The football page; its views are bound by RssFragment_ViewBinding. */
public class RssFragment extends Fragment {
    /**
     * These fields stay package-private because the generated binding code assigns them directly,
     * and ButterKnife cannot write private fields.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwRefresh;
    RelativeLayout yesterday_rl;
    RelativeLayout today_rl;
    RelativeLayout tommorow_rl;
    LinearLayout live_score_rl;
    LinearLayout live_tv_rl;
    TextView first_tv;
    TextView middle_tv;
    TextView last_tv;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rss, container, false);
        // The returned Unbinder is kept, since it is the only way to clear these fields later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment in a pager can outlive its view, so the fields are cleared here to drop the
        // references to the destroyed views.
        unbinder.unbind();
    }
}
