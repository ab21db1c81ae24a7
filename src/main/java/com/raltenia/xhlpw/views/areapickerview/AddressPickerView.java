/*
 * Shows a three-level province, city and area picker: a TabLayout linked to a ViewPager whose
 * pages are three RecyclerViews, and each list's beans carry a status flag that marks the chosen
 * row. The view does nothing until initData stores the preset names and callback, builds the
 * pages, looks up their indices through AddressUtils and restores any existing choice. The strings
 * list holds the tab titles and sets how many pages the pager shows, while views holds the pages.
 * Clicks rewrite these lists, the bean lists, address and indexValues, then refresh through
 * notifyRv. A final area choice, or a province accepted by ZxCityUtils.isGATCity, is written to
 * UserConfig and passed to the callback.
 */
package com.raltenia.xhlpw.views.areapickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.UserConfig;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.ZxCityUtils;
import com.raltenia.xhlpw.views.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends LinearLayout {
    private Context context;
    private View view;
    private RelativeLayout rlHead;


    private TabLayout tabLayout;
    private ViewPagerSlide viewPager;
    private View provinceView;
    private View cityView;
    private View areaView;
    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;
    private RecyclerView areaRecycler;


    /**
     * The province adapter and the click handlers read this list directly, so each bean's status
     * flag is the only record of which province row is selected.
     */
    private List<AddressBean> addressBeans;
    /**
     * Built in setRvData and handed to its adapter; this list and areaBeans are only cleared and
     * refilled in place, so each adapter keeps seeing the same list object.
     */
    private List<AddressBean.CityBean> cityBeans;
    private List<AddressBean.CityBean.AreaBean> areaBeans;

    /**
     * Chosen province, city and area names, plus at index 3 the value of the chosen bean; it
     * starts from the preset names, and the fourth slot is filled only when a final choice is
     * made.
     */
    private String[] address;
    private boolean isShowHead = true;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private ImageView ivBtn;
    /**
     * Pages in tab order; resetRv removes entries so that page positions stay aligned with
     * strings.
     */
    private List<View> views = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * getCount returns this list's size, so it must never hold more entries than views, because
     * instantiateItem looks up views at the same position.
     */
    private List<String> strings = new ArrayList<>();
    private AreaPickerViewCallback areaPickerViewCallback;
    
    /**
     * Selected row per level: province at 0, city at 1, area at 2; setRvData treats -1 as nothing
     * chosen at that level, and this same array is passed to the callback.
     */
    private int[] indexValues;//省市区index

    private String province;
    private String city;
    private String area;

    /**
     * Must be called before the view shows anything, because the constructor only calls super; a
     * second call would inflate the layout into this view again.
     */
    public void initData(Context context, AreaPickerViewCallback areaPickerViewCallback,
                         String province,
                         String city,
                         String area) {

        this.context = context;
        this.province = province;
        this.city = city;
        this.area = area;

        this.areaPickerViewCallback = areaPickerViewCallback;
        initView();
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        view = inflate(context, R.layout.layout_area_pickerview, this);
        address = new String[]{province, city, area, ""};
        addressBeans = AddressUtils.initData(addressBeans);
        // setRvData uses these indices to decide how many tabs to restore and which rows to mark.
        indexValues = AddressUtils.getProvinceIndex(addressBeans, province, city, area);

        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);

        provinceView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        cityView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        areaView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        provinceRecycler = provinceView.findViewById(R.id.recyclerview);
        cityRecycler = cityView.findViewById(R.id.recyclerview);
        areaRecycler = areaView.findViewById(R.id.recyclerview);

        addViewList();
        setViewPagerData();
        setRvData();


    }

    /**
     * Resets the pages to all three and empties the titles. The pager adapter reads both fields on
     * each call, so it picks up the replacement lists on the next notify.
     */
    private void addViewList() {
        if (strings != null) {
            strings.clear();
        }
        strings = new ArrayList<>();

        if (views != null) {
            views.clear();
        }
        views = new ArrayList<>();

        //将ViewPager对应的View对象放入集合
        //省
        views.add(provinceView);
        //市
        views.add(cityView);
        //区
        views.add(areaView);


    }

    /**
     * @method 设置viewpager数据
     */
    private void setViewPagerData() {


        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        //关联ViewPager
        tabLayout.setupWithViewPager(viewPager);

    }


    private class ViewPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {

            // A single title gives one tab and hides the city and area pages until a click adds
            // more titles.
            if (strings != null && strings.size() > 0 ) {
                return strings.size();
            }


            return 0;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            Log.e("AreaPickView", "------------instantiateItem");


            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            Log.e("AreaPickView", "------------destroyItem");
        }

        /**
         * Makes the pager drop and re-create every page on each notify, which keeps pages in line
         * with views after resetRv removes entries.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


    }


    private void setRvData() {

        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        areaRecycler.setLayoutManager(new LinearLayoutManager(context));

        provinceAdapter = new ProvinceAdapter(R.layout.item_address, addressBeans);
        provinceRecycler.setAdapter(provinceAdapter);

        // A preset province has its row marked and its name used as the first tab; otherwise that
        // tab reads 请选择.
        if (indexValues[0] != -1) {

            addressBeans.get(indexValues[0]).setStatus(true);

            strings.add(addressBeans.get(indexValues[0]).getText());
            viewPagerAdapter.notifyDataSetChanged();

        } else {
            strings.add("请选择");
            viewPagerAdapter.notifyDataSetChanged();
        }


        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the already-marked province does nothing; otherwise the whole selection
                // below it starts over.
                if (!addressBeans.get(position).isStatus()) {
                    // Back to three pages and no titles, so the new province's title lands at
                    // index 0.
                    addViewList();
                    cityBeans.clear();
                    areaBeans.clear();
                    strings.add(addressBeans.get(position).getText());
                    address[0] = addressBeans.get(position).getText();
                    for (int i = 0; i < addressBeans.size(); i++) {
                        addressBeans.get(i).setStatus(false);
                    }
                    addressBeans.get(position).setStatus(true);
                    // All cities of the province are loaded unmarked, so none is chosen until the
                    // user picks one, except in the isZxCity case below.
                    cityBeans.addAll(addressBeans.get(position).getChildren());
                    for (int i = 0; i < cityBeans.size(); i++) {
                        cityBeans.get(i).setStatus(false);
                    }

                    //只有两个标签目录
                    if (ZxCityUtils.isZxCity(addressBeans.get(position).getText())) {
                        // When isZxCity accepts the province, its own name is also the second
                        // title, the first city is chosen and its areas loaded, and a third tab
                        // prompts for an area. resetRv then drops the city tab if that city's name
                        // passes isZxCity; titles [P, P, 请选择] with pages [province, city, area]
                        // become [P, 请选择] with [province, area].
                        strings.add(addressBeans.get(position).getText());
                        cityBeans.get(0).setStatus(true);
                        areaBeans.addAll(cityBeans.get(0).getChildren());

                        //设置区的目录
                        strings.add("请选择");
                        indexValues[1] = 0;
                        resetRv();
                    }//只有一个标签目录
                    else if (ZxCityUtils.isGATCity(addressBeans.get(position).getText())) {
                        // A province accepted by isGATCity ends the choice at once: all three
                        // names become the province name and the code its value, stored with
                        // indices position, 0, 0. Only the province title remains, so one tab
                        // shows.
                        indexValues[0] = position;
                        indexValues[1] = 0;
                        indexValues[2] = 0;
                        address[0] = addressBeans.get(position).getText();
                        address[1] = addressBeans.get(position).getText();
                        address[2] = addressBeans.get(position).getText();
                        address[3] = addressBeans.get(position).getValue();
                        UserConfig.getInstantce().setProvince(address[0]);
                        UserConfig.getInstantce().setCity(address[1]);
                        UserConfig.getInstantce().setArea(address[2]);
                        UserConfig.getInstantce().setAreaCode(address[3]);
                        areaPickerViewCallback.callback(indexValues, address);
                    } else {
                        // Otherwise the second tab prompts for a city.
                        strings.add("请选择");
                    }


                    indexValues[0] = position;
                    notifyRv();


                    // Selects the last title's tab; this runs after notifyRv so the linked
                    // TabLayout has already rebuilt its tabs from strings.
                    tabLayout.getTabAt(strings.size() - 1).select();

                }
            }
        });


        cityBeans = new ArrayList<>();
        cityAdapter = new CityAdapter(R.layout.item_address, cityBeans);
        cityRecycler.setAdapter(cityAdapter);


        // A preset province with no matching city lists its cities and adds a prompt tab; with a
        // matching city, that row is marked and titled instead. Both branches read indexValues[0],
        // so a city index only counts when a province index is set.
        if (indexValues[0] != -1 && indexValues[1] == -1) {
            cityBeans.addAll(addressBeans.get(indexValues[0]).getChildren());
            strings.add("请选择");
            viewPagerAdapter.notifyDataSetChanged();
        }

        if (indexValues[1] != -1) {
            cityBeans.addAll(addressBeans.get(indexValues[0]).getChildren());
            cityBeans.get(indexValues[1]).setStatus(true);
            strings.add(cityBeans.get(indexValues[1]).getText());
            viewPagerAdapter.notifyDataSetChanged();


        }


        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-clicking the marked city is ignored. strings.set(1, ...) below needs at least
                // two titles already present.
                if (!cityBeans.get(position).isStatus()) {
                    areaBeans.clear();
                    for (int i = 0; i < cityBeans.size(); i++) {
                        cityBeans.get(i).setStatus(false);
                    }
                    cityBeans.get(position).setStatus(true);
                    areaBeans.addAll(cityBeans.get(position).getChildren());

                    strings.set(1, cityBeans.get(position).getText());
                    address[1] = cityBeans.get(position).getText();

                    LogUtil.e("stringsize", "" + strings.size());

                    // Two titles mean no area tab yet, so a prompt is appended; three mean an area
                    // tab exists, so its earlier title is reset to the prompt.
                    if (strings.size() == 2) {
                        strings.add("请选择");
                    } else if (strings.size() == 3) {
                        strings.set(2, "请选择");
                    }

                    LogUtil.e("stringsize", "" + strings.size());

                    indexValues[1] = position;
                    notifyRv();
                    tabLayout.getTabAt(strings.size() - 1).select();
                }
            }
        });

        //区
        areaBeans = new ArrayList<>();
        areaAdapter = new AreaAdapter(R.layout.item_address, areaBeans);
        areaRecycler.setAdapter(areaAdapter);

        // A preset area needs both province and city indices; its list comes from that city, the
        // row is marked, its name becomes the third title and that tab is selected.
        if (indexValues[2] != -1) {
            areaBeans.addAll(addressBeans.get(indexValues[0]).getChildren().get(indexValues[1]).getChildren());
            areaBeans.get(indexValues[2]).setStatus(true);

            strings.add(areaBeans.get(indexValues[2]).getText());

            viewPagerAdapter.notifyDataSetChanged();

            tabLayout.getTabAt(strings.size() - 1).select();
        }

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Area clicks are not guarded by status, so each click, repeated or not, stores
                // the choice and calls back.
                address[2] = areaBeans.get(position).getText();
                address[3] = areaBeans.get(position).getValue();
                //只有两个标签目录
                if (ZxCityUtils.isZxCity(address[0])) {
                    // When isZxCity accepts the province, the city name sent out is the province
                    // name rather than the first city's name.
                    address[1] = address[0];
                }

                indexValues[2] = position;
                LogUtil.e("address", address[0] + "," + address[1] + "," + address[2] + "," + address[3]);
                UserConfig.getInstantce().setProvince(address[0]);
                UserConfig.getInstantce().setCity(address[1]);
                UserConfig.getInstantce().setArea(address[2]);
                UserConfig.getInstantce().setAreaCode(address[3]);
                areaPickerViewCallback.callback(indexValues, address);
            }
        });

        //调用刷新
        resetRv();
        // resetRv runs first so the pager rebuilds from the trimmed titles and pages.
        notifyRv();

    }

    /**
     * Receives the picker's own indexValues and address arrays, so changes made inside the
     * callback change the picker's state.
     */
    public static interface AreaPickerViewCallback {
        void callback(int[] indexvalues, String[] address);
    }

    /**
     * Call after any change to the bean lists, strings or views; it refreshes all three lists and
     * the pager.
     */
    public void notifyRv() {
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * @method 重置Rv
     */
    public void resetRv() {
        //只有两个标签目录
        if (indexValues[1] != -1) {
            // Does nothing when no city is chosen. It needs cityBeans to hold the chosen city and
            // both lists to still have entries at the indices it removes.
            String text = cityBeans.get(indexValues[1]).getText();
            if (ZxCityUtils.isZxCity(text)) {
                //只保留省市
                strings.remove(1);
                views.remove(1);
                viewPagerAdapter.notifyDataSetChanged();

                //只有一个标签目录
            } else if (ZxCityUtils.isGATCity(text)) {//为港澳台只保留具体信息
                //只保留省
                strings.remove(2);
                views.remove(2);
                // Index 2 goes first, so index 1 still points at the city entry when it is
                // removed; only the province tab and page remain.
                strings.remove(1);
                views.remove(1);
                viewPagerAdapter.notifyDataSetChanged();
            }

        }
    }


}
