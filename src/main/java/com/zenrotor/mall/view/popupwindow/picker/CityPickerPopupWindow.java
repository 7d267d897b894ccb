/*
 * Bottom popup that walks a three-level area tree parsed from an asset, using a single ListView
 * for whichever level is current. The province and city fields record the choices made so far.
 * Together they decide what a row tap means and what the path line says. showLevel needs adapter
 * and tvCityPath to exist, so onCreate creates both before its first call.
 */
package com.zenrotor.mall.view.popupwindow.picker;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.popupwindow.picker.bean.AddressBean;
import com.zenrotor.mall.view.popupwindow.picker.helper.OnCityItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择: lists the provinces of the bundled area list (assets/areas.json); a tap on a province
 * lists its cities, a tap on a city its districts, and a tap on a district hands the three to the
 * listener and closes. A tap on the path line starts again from the provinces.
 */
public class CityPickerPopupWindow extends BottomPopupView {

    private final OnCityItemClickListener listener;
    /**
     * Null while a province is still to be chosen; with city it is the state that both the click
     * handler and the path text read.
     */
    private AddressBean province;
    private AddressBean city;
    private List<AddressBean> provinces;
    /**
     * The list behind the adapter rows; the click handler indexes it by row position, so it must
     * match the adapter's contents, which showLevel keeps true by rebuilding both together.
     */
    private List<AddressBean> shown;
    private ArrayAdapter<String> adapter;
    private TextView tvCityPath;

    public CityPickerPopupWindow(@NonNull Context context, OnCityItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_city_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCityPath = findViewById(R.id.tv_city_path);
        ListView lvCity = findViewById(R.id.lv_city);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        lvCity.setAdapter(adapter);
        provinces = loadAreas();
        showLevel(provinces);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, with both selections null, tapping row 2 stores shown.get(2) as
                // province and lists its children; the next tap sets city, and the one after that
                // is passed on as the district.
                AddressBean item = shown.get(position);
                if (province == null) {
                    province = item;
                    showLevel(item.getChildren());
                } else if (city == null) {
                    city = item;
                    showLevel(item.getChildren());
                } else {
                    listener.onSelected(province, city, item);
                    dismiss();
                }
            }
        });
        tvCityPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both selections are reset before showLevel, so the path text returns to the
                // province prompt and the next tap is read as a province again.
                province = null;
                city = null;
                showLevel(provinces);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });
    }

    private void showLevel(List<AddressBean> list) {
        // A null children list becomes an empty one, so a level without children shows no rows and
        // only the path line or cancel lead on.
        shown = list == null ? new ArrayList<AddressBean>() : list;
        adapter.clear();
        for (AddressBean bean : shown) {
            adapter.add(bean.getFullname());
        }
        // The prompt comes from the same null checks as the click handler, so the text names what
        // the next tap will choose.
        if (province == null) {
            tvCityPath.setText("请选择省份");
        } else if (city == null) {
            tvCityPath.setText(province.getFullname() + " > 请选择城市");
        } else {
            tvCityPath.setText(province.getFullname() + " " + city.getFullname() + " > 请选择区县");
        }
    }

    private List<AddressBean> loadAreas() {
        // The asset is decoded as UTF-8, and try-with-resources closes the reader whether parsing
        // returns or throws.
        try (InputStreamReader reader = new InputStreamReader(getContext().getAssets().open("areas.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset gives an empty province list instead of an exception,
            // so the popup still opens with no rows.
            return new ArrayList<>();
        }
    }
}
