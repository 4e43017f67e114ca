package com.dravadex.mamabang.ui.view.city;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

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
 * then lets the user pick one of each on wheels in a dialog. execute(province, city, county) opens
 * the wheels at those names (each may be left out); a name matches an entry that equals it or
 * starts with it, else the first entry is taken.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private static final String DATA_FILE = "address.json";

    private Activity activity;
    private ProgressDialog dialog;
    private Callback callback;
    private boolean hideCounty = false;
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
        if (params != null) {
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        try {
            Reader reader = new InputStreamReader(activity.getAssets().open(DATA_FILE), "UTF-8");
            try {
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
        if (activity.isFinishing() || callback == null) {
            return;
        }
        if (result.isEmpty()) {
            callback.onAddressInitFailed();
        } else {
            showPicker(result);
        }
    }

    private void showPicker(final List<Province> provinces) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provincePicker = newWheel(layout);
        final NumberPicker cityPicker = newWheel(layout);
        final NumberPicker countyPicker = hideCounty ? null : newWheel(layout);

        List<String> provinceNames = new ArrayList<String>();
        for (Province province : provinces) {
            provinceNames.add(province.getAreaName());
        }
        int p = indexOf(provinceNames, selectedProvince);
        fill(provincePicker, provinceNames, p);
        int c = indexOf(cityNames(provinces.get(p)), selectedCity);
        fill(cityPicker, cityNames(provinces.get(p)), c);
        if (countyPicker != null) {
            City city = at(provinces.get(p).getCities(), c);
            List<String> countyNames = countyNames(city);
            fill(countyPicker, countyNames, indexOf(countyNames, selectedCounty));
        }

        // Turning a wheel starts the wheels to its right again at their first entry.
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Province province = provinces.get(newVal);
                fill(cityPicker, cityNames(province), 0);
                if (countyPicker != null) {
                    fill(countyPicker, countyNames(at(province.getCities(), 0)), 0);
                }
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (countyPicker != null) {
                    Province province = provinces.get(provincePicker.getValue());
                    fill(countyPicker, countyNames(at(province.getCities(), newVal)), 0);
                }
            }
        });

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The entities are read from the wheels' positions when the choice is made.
                        Province province = provinces.get(provincePicker.getValue());
                        City city = at(province.getCities(), cityPicker.getValue());
                        County county = null;
                        if (countyPicker != null && city != null) {
                            county = at(city.getCounties(), countyPicker.getValue());
                        }
                        callback.onAddressPicked(province, city, county);
                    }
                })
                .show();
    }

    private NumberPicker newWheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        // Chosen by turning only; the text inside the wheel is not edited.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<String> names, int index) {
        if (names.isEmpty()) {
            names = new ArrayList<String>();
            names.add("");
        }
        // The old labels are dropped first, since a longer label array than the new range throws.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[names.size()]));
        picker.setValue(Math.min(index, names.size() - 1));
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
        if (city != null) {
            for (County county : city.getCounties()) {
                names.add(county.getAreaName());
            }
        }
        return names;
    }

    private static <T> T at(List<T> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int indexOf(List<String> names, String wanted) {
        if (wanted == null || wanted.length() == 0) {
            return 0;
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
        return 0;
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
