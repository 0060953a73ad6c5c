/*
 * Loads the help-center list once when the activity is created and shows it as an expandable list:
 * each entry's name is a group and its content is that group's single child. The presenter calls
 * back onHelpCenterResult, which decrypts and parses the list, builds the title and child lists,
 * and only then swaps them into the fields and sets the adapter. Tapping a group opens WebActivity
 * with that entry's content and name, so listChild and hclist must stay aligned by index.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.WebActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.mine.adapter.HelpExpandableAdapter;
import com.syrevel.dhbyd.activitis.mine.model.HelpCenterInfo;
import com.syrevel.dhbyd.activitis.mine.presenter.HelpCenterPrecenter;
import com.syrevel.dhbyd.activitis.mine.presenter.IHelpPrecenter;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HelpCenterActivity extends DZActivity implements IHelpView {
	@BindView(R.id.ex_listview)
	ExpandableListView ex_listview;
	private HelpExpandableAdapter helpCenterAdapter;
	List<String> titleList;
	List<List<String>> listChild;
	List<HelpCenterInfo> hclist = new ArrayList<>();
	private Context context;
	IHelpPrecenter helpPrecenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_help_center);
		context = this;
		ButterKnife.bind(this);
		setTitle("帮助中心");
		// Assigns the same view again by id after ButterKnife.bind has already bound it.
		ex_listview = (ExpandableListView) findViewById(R.id.ex_listview);
		helpCenterAdapter = new HelpExpandableAdapter(context);
		// listChild is null until the first result arrives, but groups exist only after
		// setAdapter, so a group click cannot come before the data.
		ex_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Each group has exactly one child, built from content in onHelpCenterResult, so
				// get(0) is that content.
				String data = listChild.get(groupPosition).get(0);
				Intent intent = new Intent(HelpCenterActivity.this, WebActivity.class);
				intent.putExtra("WebData", data);
				intent.putExtra("title", hclist.get(groupPosition).name);
				startActivity(intent);
				// Returning false lets the list also expand or collapse the group as it normally
				// would.
				return false;
			}
		});
		helpCenter();
	}

	private void helpCenter() {
		helpPrecenter = new HelpCenterPrecenter(this);
		helpPrecenter.helpCenter(new HashMap<>());
	}

	@Override
	public void onHelpCenterResult(ResultBean resultBean) {
		try {
			String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
			List<HelpCenterInfo> parsed = new Gson().fromJson(result, new TypeToken<List<HelpCenterInfo>>() {
			}.getType());
			// Gson yields null for an empty payload or a JSON null. In that case the user sees a
			// toast and the current list is kept.
			if (parsed == null) {
				Toast.makeText(context, "帮助信息加载失败", Toast.LENGTH_SHORT).show();
				return;
			}
			// The lists are built in local variables first, so the fields change together only
			// after the whole parse succeeds.
			List<String> newTitles = new ArrayList<>();
			List<List<String>> newChildren = new ArrayList<>();
			for (HelpCenterInfo info : parsed) {
				newTitles.add(info.name);
				newChildren.add(Collections.singletonList(info.content));
			}
			hclist = parsed;
			titleList = newTitles;
			listChild = newChildren;
			helpCenterAdapter.setList(titleList, listChild);
			// Runs on every successful result and re-attaches the same adapter with the new lists.
			ex_listview.setAdapter(helpCenterAdapter);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "帮助信息加载失败", Toast.LENGTH_SHORT).show();
		}
	}
}
