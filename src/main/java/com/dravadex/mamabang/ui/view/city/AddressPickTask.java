package com.dravadex.mamabang.ui.view.city;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the provinces, cities and counties that ship in assets/address.json off the main thread,
 * then lets the user pick one of each from lists in dialogs. execute(province, city, county) checks
 * those names in the lists (each may be left out); a name matches an entry that equals it or starts
 * with it.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private static final String DATA_FILE = "address.json";

    private Activity activity;
    private ProgressDialog dialog;
    private Callback callback;
    private boolean hideCounty = false;
    /**
     * An empty name checks no entry in its list; see indexOf.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * With the county hidden only province and city are shown, and the county passed back is null.
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // params may be null or short. Names not passed stay empty.
        if (params != null) {
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        try {
            Reader reader = new InputStreamReader(activity.getAssets().open(DATA_FILE), "UTF-8");
            try {
                // Gson gives null for an empty file, so null becomes an empty list and reports
                // onAddressInitFailed.
                ArrayList<Province> data = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
                }.getType());
                return data == null ? new ArrayList<Province>() : data;
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            // A missing or broken data file leaves the list empty, which reports onAddressInitFailed.
            return new ArrayList<Province>();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // No dialogs over a finishing activity, and with no callback there is no one to hand a
        // pick to.
        if (activity.isFinishing() || callback == null) {
            return;
        }
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
        } else {
            showPicker(result);
        }
    }

    /**
     * One list after another: the provinces, then the chosen province's cities, then (unless
     * hidden) the chosen city's counties. Each list starts checked at the wanted name, or at none
     * where the name is not in it; a tap chooses and moves on, and cancelling any list chooses
     * nothing.
     */
    private void showPicker(final List<Province> provinces) {
        List<String> names = new ArrayList<String>();
        for (Province province : provinces) {
            names.add(province.getAreaName());
        }
        choose("选择省份", names, selectedProvince, new Chosen() {
            @Override
            public void on(int index) {
                final Province province = provinces.get(index);
                choose("选择城市", cityNames(province), selectedCity, new Chosen() {
                    @Override
                    public void on(int index) {
                        final City city = province.getCities().get(index);
                        // A city without counties ends the pick here. Otherwise choose would see
                        // an empty list and report onAddressInitFailed.
                        if (hideCounty || city.getCounties().isEmpty()) {
                            callback.onAddressPicked(province, city, null);
                            return;
                        }
                        choose("选择区县", countyNames(city), selectedCounty, new Chosen() {
                            @Override
                            public void on(int index) {
                                callback.onAddressPicked(province, city, city.getCounties().get(index));
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Chosen {
        void on(int index);
    }

    private void choose(String title, List<String> names, String wanted, final Chosen chosen) {
        // An empty list, such as a province without cities, reports onAddressInitFailed instead of
        // showing an empty dialog.
        if (names.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names.toArray(new String[names.size()]), indexOf(names, wanted),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list closes before the next one opens, so the dialogs never
                                // stack.
                                dialog.dismiss();
                                chosen.on(which);
                            }
                        })
                .setNegativeButton("取消", null)
                .show();
    }

    private static List<String> cityNames(Province province) {
        List<String> names = new ArrayList<String>();
        for (City city : province.getCities()) {
            names.add(city.getAreaName());
        }
        return names;
    }

    private static List<String> countyNames(City city) {
        List<String> names = new ArrayList<String>();
        for (County county : city.getCounties()) {
            names.add(county.getAreaName());
        }
        return names;
    }

    /**
     * Returns -1, which checks nothing, for an empty or unmatched name. An exact match wins over a
     * prefix: names ["AB", "A"] with wanted "A" give 1, not 0.
     */
    private static int indexOf(List<String> names, String wanted) {
        if (wanted == null || wanted.length() == 0) {
            return -1;
        }
        for (int i = 0; i < names.size(); i++) {
            if (wanted.equals(names.get(i))) {
                return i;
            }
        }
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i) != null && names.get(i).startsWith(wanted)) {
                return i;
            }
        }
        return -1;
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
