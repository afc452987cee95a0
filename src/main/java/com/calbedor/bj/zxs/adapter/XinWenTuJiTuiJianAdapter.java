/*
 * Supplies the recommended-news grid, showing at most the first six entries of a list shared by
 * reference with the caller. Each cell shows a title and a picture sized from the screen width.
 * The adapter also keeps a selected position and an enabled flag; removeSelected deletes the
 * selected entry from the shared list.
 */
package com.calbedor.bj.zxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.entity.NewsListEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;
import com.calbedor.bj.zxs.utils.ScreenUtil;

import java.util.List;

public class XinWenTuJiTuiJianAdapter extends BaseAdapter {
    /**
     * Reassigned by every getView call, so it only refers to the last row built.
     */
    private TextView textView;
    private Context context;
    /**
     * Same list object the constructor received; removeSelected changes it for every holder of
     * that reference.
     */
    public List<NewsListEntity> news;
    private ImageView imageView;
    @Override
    public Object getItem(int i) {
        return getEntity(i);
    }

    /**
     * Only read and written through getEnabled and setEnabled.
     */
    boolean Enabled = true;
    public int selectedPosition = -1;// 选中的位置

    public XinWenTuJiTuiJianAdapter(Context context,List<NewsListEntity> news) {
        this.context=context;
        this.news=news;
    }

    @Override
    public int getCount() {
        // Example: 10 news give 6 cells, 4 give 4, and null gives 0.
        if(news != null && news.size() > 6)
            return 6;
        return news == null ? 0 : news.size();
    }



    @Override
    public long getItemId(int i) {
        return i;
    }

    public NewsListEntity getEntity(int i) {
        // Returns null for a null or empty list; otherwise the index must be within the list size.
        if(news != null && news.size() != 0)
            return news.get(i);
        return null;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view is ignored and a new cell is inflated on every call.
        view = LayoutInflater.from(context).inflate(R.layout.xinwen_img_more_tuijian_item, null);
        textView = (TextView) view.findViewById(R.id.text_item);
        imageView = (ImageView) view.findViewById(R.id.img_item);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Example: a 1080-pixel-wide screen gives (1080 - 100) / 2 = 490 wide and 490 * 2 / 3 =
        // 326 high in integer math.
        params.width = (ScreenUtil.getScreenWidth() - 100) / 2;
        params.height = params.width * 2 / 3;
        imageView.setLayoutParams(params);
        NewsListEntity entity = getEntity(i);
        // Never null here, because getCount is 0 whenever the list is empty.
        textView.setText(entity.getTitle());

        GlideHelper.loadImageWithPlaceholder(context, entity.getPicture(), R.drawable.placehold3_2, imageView);
        return view;
    }

    // 设置选中位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();

    }

    // 移除选中数据
    public void removeSelected() {
        // Requires a valid index from setSelectedPosition; after removal the selection is reset to
        // none (-1).
        news.remove(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();

    }

    /**
     * 获取Item的启用状态
     */
    public boolean getEnabled() {
        return Enabled;
    }

    /**
     * 设置Item的启用状态
     */
    public void setEnabled(boolean enabled) {
        this.Enabled = enabled;
    }
}
