/*
 * Lists subscribed cities, showing each with a localized name and a label that offers to set or
 * cancel it as the account's home page. Tapping a row posts a ChangeCityEvent with that city and
 * closes the hosting activity. Tapping the label opens a confirmation dialog. The homeSet field is
 * computed when the dialog opens and drives both the dialog text in bindDialog and the action in
 * onDialogButtonClick. Confirming either clears the saved home entity or saves this city, then
 * starts the matching main activity and posts a CancelShouYeEvent.
 */
package com.calbedor.bj.zxs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.api.entity.SubscribeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.activity.MainActivity;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.event.ChangeCityEvent;
import com.calbedor.bj.zxs.utils.LocaleUtils;
import com.calbedor.bj.zxs.utils.OperationUtil;
import com.calbedor.bj.zxs.utils.SubscribeDataManager;
import com.calbedor.bj.zxs.view.tdialog.TDialog;
import com.calbedor.bj.zxs.view.tdialog.base.BindViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改城市列表
 * <p>
 */

@NBSInstrumented
public class ChangeCityAdapter extends BaseQuickAdapter<SubscribeEntity, BaseViewHolder> {
    protected LayoutInflater inflater;

    /**
     * Used for string lookup and finished when a row is tapped, so it must be the activity that
     * hosts this list.
     */
    protected Activity activity;

    /**
     * Whether the city whose dialog is open is the current home city. showDialog sets it before
     * the dialog is built, and the dialog's bind and click callbacks read it, so it always
     * reflects the most recently opened dialog.
     */
    boolean homeSet = false;

    public ChangeCityAdapter(Activity activity) {
        super(R.layout.item_city);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SubscribeEntity item) {
        TextView name = holder.getView(R.id.tvCity);
        TextView setHome = holder.getView(R.id.tvSettingHome);
        // A simplified-Chinese UI shows getName; any other language shows getFname.
        name.setText(AppConstant.LANGUAGE_SIMPLIFIED.equals(AppApplication.currentLanguage) ? item.getName() : item.getFname());

        // Read from SubscribeDataManager on every bind, so the labels follow the stored home
        // entity whenever rows are rebound.
        SubscribeEntity home_zhandian = SubscribeDataManager.getInstance().getHomeEntity();

        setHome.setVisibility(View.VISIBLE);
        // Rows are matched to the home entity by cname. A match offers to cancel the setting, and
        // any other city offers to set it as home.
        if (!home_zhandian.getCname().equals(item.getCname())) {
            setHome.setText(activity.getString(R.string.setto_thehomepage));
        } else {
            setHome.setText(activity.getString(R.string.cancel_thesetup));
        }

        holder.itemView.setOnClickListener((View v) -> {onItemClick(item, v);});
        setHome.setOnClickListener(v ->{onSetHomeClick(item, holder, v);});
    }

    private void onItemClick(SubscribeEntity item, View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        // Delivers the chosen city to EventBus subscribers and then closes this screen without
        // changing the list.
        EventBus.getDefault().post(new ChangeCityEvent(item));
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onSetHomeClick(SubscribeEntity item, BaseViewHolder holder, View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        showDialog(item, holder);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 确认是否设置首页
     */
    private void showDialog(SubscribeEntity item, BaseViewHolder holder) {
        // Recomputed each time the dialog opens, so a dialog opened after the home city changed
        // shows the matching text and action.
        homeSet = SubscribeDataManager.getInstance().getHomeEntity().getCname().equals(item.getCname());
        // The row's context is cast to AppCompatActivity to get its fragment manager, so this list
        // must be hosted in one.
        AppCompatActivity context = (AppCompatActivity) holder.itemView.getContext();
        // The dialog is 80% of the screen width, centred, dims the background by 0.3, and reports
        // clicks only for the confirm and cancel buttons.
        new TDialog.Builder(context.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_zhandian_delete_new)
                .setScreenWidthAspect(context, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.3f)
                .addOnClickListener(R.id.btn_update, R.id.btn_cancel)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {onDialogButtonClick(context, item, viewHolder, view, tDialog);})
                .setOnBindViewListener(viewHolder -> {bindDialog(viewHolder);})
                .create().show();
    }

    private void onDialogButtonClick(AppCompatActivity context, SubscribeEntity item, BindViewHolder viewHolder, View view, TDialog tDialog) {

        int id1 = view.getId();
        if (id1 == R.id.btn_cancel) {
            tDialog.dismiss();
        } else if (id1 == R.id.btn_update) {
            if (homeSet) {  //将账号设置的首页对象SubscribeEntity置空
                SubscribeDataManager.getInstance().saveHomeEntity(null);
                // Clearing the home entity sends the user back to the default MainActivity.
                context.startActivity(new Intent(context, MainActivity.class));
            } else {
                // Saves this city, records an operation with "city" and its cname, then passes its
                // name, cname, fname, code and an is_shouye flag of "yes" to MainActivityZD.
                SubscribeDataManager.getInstance().saveHomeEntity(item);
                OperationUtil.recordType8("city", item.getCname());
                Intent intent = new Intent(context, MainActivityZD.class);
                intent.putExtra("shouye", item.getName());
                intent.putExtra("shouye_cname", item.getCname());
                intent.putExtra("shouye_fname", item.getFname());
                intent.putExtra("is_shouye", "yes");
                intent.putExtra("shouye_code", item.getCode());
                context.startActivity(intent);
            }
            // Posted on both confirm paths, after the new activity has been started.
            EventBus.getDefault().post(new CancelShouYeEvent(null));
            tDialog.dismiss();
        }
    }
    private void bindDialog(BindViewHolder viewHolder) {
        TextView version_shuoming = viewHolder.getView(R.id.version_shuoming);
        TextView btn_update = viewHolder.getView(R.id.btn_update);

        // The message asks to cancel or to set this account as home, depending on homeSet. Each
        // message comes in simplified or traditional characters by locale, and the button reads
        // "confirm" in both cases.
        if (homeSet) {
            if (LocaleUtils.isSimplifiedChinese()) {
                version_shuoming.setText("将该账号取消设置为首页");
                btn_update.setText("确定");

            } else {
                version_shuoming.setText("將該賬號取消設置爲首頁");
                btn_update.setText("確定");

            }

        } else {
            if (LocaleUtils.isSimplifiedChinese()) {
                version_shuoming.setText("将该账号设置为首页");
                btn_update.setText("确定");

            } else {
                version_shuoming.setText("將該賬號設置爲首頁");
                btn_update.setText("確定");

            }

        }
    }

    /**
     * Holder that looks up the city name, code, home label and content views once by id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView cityName;
        TextView codeText;
        TextView homeText;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);

            cityName = (TextView) itemView.findViewById(R.id.tvCity);
            codeText = (TextView) itemView.findViewById(R.id.tv_code);
            content = itemView.findViewById(cn.jzvd.R.id.content);
            homeText = (TextView) itemView.findViewById(R.id.tvSettingHome);
        }
    }
}
