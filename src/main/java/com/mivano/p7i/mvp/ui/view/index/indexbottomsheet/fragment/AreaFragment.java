/*
 * Lists provinces read from a bundled assets JSON file in a RecyclerView, each tagged with the
 * PROVINCE type, with a gray divider between rows. All of the setup happens in loadProvinces,
 * which runs from onViewCreated5. It parses the file, wraps the list so that each item gets the
 * PROVINCE type, and attaches the adapter and the divider. It also registers a click handler that
 * hides the whole list when a province row is tapped.
 */
package com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.AreaConstant;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.p7i.core.fragment.P7IFragment;
import com.mivano.p7i.mvp.ui.view.index.indexbottomsheet.adapter.CurrentProvinceDataAdapter;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import com.chad.library.adapter.base.listener.OnItemClickListener;

@Deprecated
public class AreaFragment extends P7IFragment {

    /**
     * Assigned by AreaFragment_ViewBinding and set back to null by its unbind, so it can only be
     * used between those two calls.
     */
    @BindView(R.id.rv_area)
    RecyclerView rv_area;

    private CurrentProvinceDataAdapter provinceAdapter;

    private void loadProvinces() {
        String jsonStr = ResourceUtils.readAssets2String("provinces.json");
        List<ProvinceInfo> provinces = JSON.parseArray(jsonStr, ProvinceInfo.class);
        // Lists.transform returns a lazy view, so setType runs on the parsed ProvinceInfo objects
        // themselves each time an item is read through this list, not once here.
        List<ProvinceInfo> provinceInfos = Lists.transform(provinces, new Function<ProvinceInfo, ProvinceInfo>() {
            @Override
            @NullableDecl
            public ProvinceInfo apply(@NullableDecl ProvinceInfo input) {
                input.setType(AreaConstant.PROVINCE);
                return input;
            }
        });
        rv_area.setLayoutManager(new LinearLayoutManager(getContext()));
        provinceAdapter = new CurrentProvinceDataAdapter(provinceInfos);
        rv_area.setAdapter(provinceAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration();
        // For every index, b(int) returns an object built from 1 dp and two 10 dp values,
        // converted to pixels by ConvertUtils, plus the grayPrimary colour; a(int) returns null
        // for every index.
        itemDecoration.a(new DividerItemDecoration.b() {
            @Override
            public com.choices.divider.b b(int i) {
                return new com.choices.divider.b.b_2()
                        .b(ConvertUtils.dp2px(1.0F))
                        .a(ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(10.0F))
                        .a(getResources().getColor(R.color.grayPrimary))
                        .a();
            }

            @Override
            public com.choices.divider.b a(int i) {
                return null;
            }
        });
        rv_area.addItemDecoration(itemDecoration);
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose type is PROVINCE hides the whole list; rows of any other type leave
                // it visible.
                ProvinceInfo item = (ProvinceInfo) adapter.getItem(position);
                if (AreaConstant.PROVINCE.equals(item.getType())){
                    rv_area.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_area_layout;
    }

    @Override
    public void onViewCreated5(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The list is built as soon as the view exists; loadData does nothing in this fragment.
        loadProvinces();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
