/*
 * Feeds an ExpandableListView from two parallel lists: group titles in list and, per group, HTML
 * strings in listChild at the same index. setList must run before the widget asks for counts or
 * views, since both lists start null and getGroupCount reads list directly. Group rows show the
 * title and hide the divider line for the first group. Child rows render their string in a WebView
 * with JavaScript enabled and wide-viewport overview scaling. Rows are recycled through holder
 * objects stored as each view's tag.
 */
package com.syrevel.dhbyd.activitis.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrevel.dhbyd.R;

import java.util.List;

/**
 * Expandable adapter for the help list: group titles with HTML child content.
 */
public class HelpExpandableAdapter extends BaseExpandableListAdapter {

    private List<String> list;
    /**
     * Parallel to list: listChild.get(i) holds the HTML strings shown under group i.
     */
    private List<List<String>> listChild;
    private Context context;

    /**
     * Instantiates a new help expandable adapter.
     *
     * @param context the context
     */
    public HelpExpandableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listChild.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: group 2 has id 2, while child ids are numbered only within their
        // group, so the same child id repeats across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 一级标题适配
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ex_top, null);
            holder = new GroupHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.img = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.iv_line=(ImageView) convertView.findViewById(R.id.iv_line);
            convertView.setTag(holder);
        } else {
            // On a recycled row the holder kept in the tag spares repeated findViewById calls.
            holder = (GroupHolder) convertView.getTag();
        }
        holder.title.setText(list.get(groupPosition));

        // Same test as groupPosition == 0: position 0 gives "0" and hides the line, position 3
        // shows it.
        if ("0".equals(String.valueOf(groupPosition))) {
            holder.iv_line.setVisibility(View.GONE);
        } else {
            holder.iv_line.setVisibility(View.VISIBLE);
        }

        if (isExpanded) {
            holder.img.setBackgroundResource(R.drawable.common_right);
        } else {
            holder.img.setBackgroundResource(R.drawable.common_right);
        }

        return convertView;
    }

    /**
     * 二级标题适配
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if (convertView == null) {
            // WebView settings are applied once when the row is created; a recycled row keeps
            // them.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ex_bottom, null);
            holder = new ItemHolder();
            holder.wv_content = (WebView) convertView.findViewById(R.id.wv_content);
            holder.wv_content.getSettings().setJavaScriptEnabled(true);//支持js
            holder.wv_content.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
            holder.wv_content.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // With a null base URL the string is loaded as text/html in UTF-8 against no base, so
        // relative links inside it do not resolve to any server.
        holder.wv_content.loadDataWithBaseURL(null, listChild.get(groupPosition).get(childPosition), "text/html", "UTF-8", null);

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupHolder {

        public TextView title;
        public ImageView img;
        public ImageView iv_line;
    }

    class ItemHolder {

        public WebView wv_content;
    }

    /**
     * Both lists are kept by reference and must stay index-aligned; the refresh then rebuilds the
     * visible rows.
     */
    public void setList(List<String> list1, List<List<String>> list2) {
        this.list = list1;
        this.listChild = list2;
        //刷新数据
        notifyDataSetChanged();
    }


}
