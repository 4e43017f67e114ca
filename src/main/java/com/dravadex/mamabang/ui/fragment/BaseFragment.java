/*
 * Base for the app's fragments: onCreateView inflates the layout a subclass names, binds its views
 * with ButterKnife and then calls the initView hook, while onResume and onPause forward to
 * onMyResume and onMyPause after the framework call.
 */
package com.dravadex.mamabang.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravadex.mamabang.ui.activity.BaseActivity;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private Unbinder unbinder;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so subclass view fields are already set when the hook uses
        // them.
        unbinder = ButterKnife.bind(BaseFragment.this, rootView);
        initView(rootView);
        return rootView;
    }

    public void initView(View view) {

    }

    public abstract int getLayoutId();

    @Override
    public BaseActivity getContext() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        onMyResume();
    }

    public void onMyResume() {

    }

    @Override
    public void onPause() {
        super.onPause();
        onMyPause();
    }

    public void onMyPause() {

    }

}
