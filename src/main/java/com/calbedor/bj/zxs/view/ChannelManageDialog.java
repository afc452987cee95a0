/*
 * Bottom dialog for managing the user's channels and subscriptions. The upper grid splits the
 * stored channels into shown and hidden lists for a draggable ChannelAdapter, and on dismiss
 * writes them back to ChannelManager in their current order. The lower list shows one of four
 * subscription sections chosen by radio buttons; checkDYSection records which section is visible
 * so that item clicks and home-page changes act on the matching pair of total and subscribed
 * lists. Subscribing, choosing a home entry or opening an entry updates the entity flags, persists
 * through DYUtil, and then posts an EventBus event or starts MainActivityZD.
 */
package com.calbedor.bj.zxs.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.api.entity.ChannelEntity;
import com.api.entity.SubscribeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.MainActivityZD;
import com.calbedor.bj.zxs.adapter.ChannelAdapter;
import com.calbedor.bj.zxs.adapter.ItemDragHelperCallback;
import com.calbedor.bj.zxs.adapter.SubscribeAdapter;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.app.AppConstant;
import com.calbedor.bj.zxs.db.ChannelManager;
import com.calbedor.bj.zxs.event.CancelDingYueEvent;
import com.calbedor.bj.zxs.event.CancelShouYeEvent;
import com.calbedor.bj.zxs.utils.DYUtil;
import com.calbedor.bj.zxs.utils.DialogUtil;
import com.calbedor.bj.zxs.utils.SharePreferences;
import com.calbedor.bj.zxs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on bindView running initView before initData, because initData refreshes adapters that
 * initView creates.
 */
public class ChannelManageDialog extends BaseBottomDialog {
    private RecyclerView channelRv;
    private ChannelAdapter mChannelAdapter;
    private RadioGroup dyRadiogroup;
    private RecyclerView RightRv;
    private SubscribeAdapter mSubscribeNomalAdapter;
    private List<SubscribeEntity> HMdyList;
    private List<SubscribeEntity> DFdyList;
    private List<SubscribeEntity> QXdyList;
    private List<SubscribeEntity> CNSdyList;
    private List<SubscribeEntity> HMTotalList;
    private List<SubscribeEntity> DFTotalList;
    private List<SubscribeEntity> QXTotalList;
    private List<SubscribeEntity> CNSTotalList;
    /**
     * Section shown in the lower list: 1 for the DF lists, 2 for HM, 3 for QX, 4 for CNS. It
     * starts at 1 to match the radio button checked in initView.
     */
    private int checkDYSection = 1;
    /**
     * Channels whose isShow is "Y", handed to mChannelAdapter and written first by onSaveChannel.
     */
    private ArrayList<ChannelEntity> userChannelList = new ArrayList<>();
    /**
     * Channels with any other isShow value, saved after the shown ones.
     */
    private ArrayList<ChannelEntity> otherList = new ArrayList<>();
    private OnDismissListener mOnDismissListener;
    /**
     * The list returned by ChannelManager.getAll; onSaveChannel clears and refills this same list
     * before saving it.
     */
    private ArrayList<ChannelEntity> allChannel;
    /**
     * Confirmation dialog for home changes; it is non-null only while open, which stops
     * setMainPage from opening a second one.
     */
    private AlertDialog toDeleteDialog;

    /**
     * Bundle keys under which onSaveInstanceState stores the display settings and onCreate reads
     * them back.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    @LayoutRes
    private int mLayoutRes;
    /**
     * These display settings start from the base dialog's getters and are replaced only when a
     * saved state is restored.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh creation there is no bundle, so the defaults taken from the base class stay.
        if (null != savedInstanceState) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void bindView(View v) {
        // initView must come first: initData calls notifyDataSetChanged on mChannelAdapter and
        // setNewData on mSubscribeNomalAdapter, and both are created there.
        initView(v);
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * Fills the channel lists at once, then schedules the subscription sections to load and be
     * marked 200 ms later on the main thread.
     */
    private void initData() {
        allChannel = ChannelManager.getInstance().getAll();
        // Each channel goes to exactly one list. The literal is compared with equals, so a null
        // isShow is simply treated as hidden. For example, isShow values Y, N and null give one
        // shown channel and two hidden.
        for (ChannelEntity channel : allChannel) {
            if ("Y".equals(channel.isShow)) {
                userChannelList.add(channel);
            } else {
                otherList.add(channel);
            }
        }
        // The adapter was built over these same list objects in initView while they were empty, so
        // it must be told they are now filled.
        mChannelAdapter.notifyDataSetChanged();

        // Name of the current home entry, defaulting to "main" when none is stored; setMainPage
        // treats "main" as no home chosen.
        final String shouye = (String) SharePreferences.getUserInfo(AppApplication.getApp(), "shouye_name", "main");

        // Load subscription lists shortly after the dialog is shown and mark subscribed / home entries
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Until this runs, all eight section list fields are null, so the subscription
                // adapter starts with a null DF list and gets its data only from setNewData below.
                HMTotalList = DYUtil.getHMTotalData();
                DFTotalList = DYUtil.getDFTotalData();
                QXTotalList = DYUtil.getQXTotalData();
                CNSTotalList = DYUtil.getCNSTotalData();
                HMdyList = DYUtil.getHMSubscribeData();
                DFdyList = DYUtil.getDFSubscribeData();
                QXdyList = DYUtil.getQXSubscribeData();
                CNSdyList = DYUtil.getCNSSubscribeData();

                // Each total entry is compared by cname with every subscribed entry, so the cost
                // is the product of the two sizes. A cname match marks the entry subscribed, and
                // it is also marked main when the matching subscribed entry's name equals shouye.
                // Example: totals A, B, C, a subscribed list holding B, and shouye equal to B's
                // name: only B gets DY and main, while A and C keep their flags.
                for (SubscribeEntity tsubscribeentity : HMTotalList) {
                    for (SubscribeEntity dsubscribeentity : HMdyList) {
                        if (tsubscribeentity.getCname().equals(dsubscribeentity.getCname())) {
                            tsubscribeentity.setDY(true);
                            if (shouye.equals(dsubscribeentity.getName())) {
                                tsubscribeentity.setMain(true);
                            }
                        }
                    }
                }


                // Same marking for the DF section, whose list is the one displayed first.
                for (SubscribeEntity tsubscribeentity : DFTotalList) {
                    for (SubscribeEntity dsubscribeentity : DFdyList) {
                        if (tsubscribeentity.getCname().equals(dsubscribeentity.getCname())) {
                            tsubscribeentity.setDY(true);
                            if (shouye.equals(dsubscribeentity.getName())) {
                                tsubscribeentity.setMain(true);
                            }
                        }
                    }
                }


                // Same marking for the QX section.
                for (SubscribeEntity tsubscribeentity : QXTotalList) {
                    for (SubscribeEntity dsubscribeentity : QXdyList) {
                        if (tsubscribeentity.getCname().equals(dsubscribeentity.getCname())) {
                            tsubscribeentity.setDY(true);
                            if (shouye.equals(dsubscribeentity.getName())) {
                                tsubscribeentity.setMain(true);
                            }
                        }
                    }
                }

                // Same marking for the CNS section.
                for (SubscribeEntity tsubscribeentity : CNSTotalList) {
                    for (SubscribeEntity dsubscribeentity : CNSdyList) {
                        if (tsubscribeentity.getCname().equals(dsubscribeentity.getCname())) {
                            tsubscribeentity.setDY(true);
                            if (shouye.equals(dsubscribeentity.getName())) {
                                tsubscribeentity.setMain(true);
                            }
                        }
                    }
                }

                // DF is shown first to agree with rbt_df being checked and checkDYSection starting
                // at 1.
                mSubscribeNomalAdapter.setNewData(DFTotalList);

            }
        }, 200);

    }

    /**
     * Builds both lists and wires every click handler. It creates the adapters over the
     * still-empty channel lists and a null DF list, and leaves the data to initData.
     */
    private void initView(View v) {
        ImageView close = (ImageView) v.findViewById(R.id.channel_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView channelTitle = (TextView) v.findViewById(R.id.channel_title);
        // The title, like the tab labels below, uses the j_ strings when mTextFont equals
        // AppConstant.JIAN and the f_ strings otherwise.
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            channelTitle.setText(getResources().getString(R.string.j_channelmanagement));
        } else {
            channelTitle.setText(getResources().getString(R.string.f_channelmanagement));
        }
        channelRv = (RecyclerView) v.findViewById(R.id.recy_channel);
        GridLayoutManager channelgridLayoutManager = new GridLayoutManager(getActivity(), 4);
        channelRv.setLayoutManager(channelgridLayoutManager);
        channelRv.setNestedScrollingEnabled(false);
        // The same touch helper is attached to the grid and handed to ChannelAdapter together with
        // both channel lists.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(channelRv);
        mChannelAdapter = new ChannelAdapter(getActivity(), helper, userChannelList, otherList, AppApplication.mTextFont, "");
        channelgridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mChannelAdapter.getItemViewType(position);
                // Channel items take one column, every other row spans the full width
                if (viewType == 1 || viewType == 3) {
                    return 1;
                }
                // Four equals the span count given to the GridLayoutManager above, so these rows
                // fill a whole line.
                return 4;
            }
        });
        channelRv.setAdapter(mChannelAdapter);

        dyRadiogroup = (RadioGroup) v.findViewById(R.id.radiogroup_dy);
        // The default tab is checked before the listener is attached, so no change callback runs
        // for it.
        dyRadiogroup.check(R.id.rbt_df);
        dyRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkId) {
                if (mSubscribeNomalAdapter != null) {
                    // A tab swaps in that section's total list and records its number, which the
                    // item click handler and cancleOldMain rely on to pick the matching lists.
                    switch (checkId) {
                        case R.id.rbt_df: {
                            mSubscribeNomalAdapter.setNewData(DFTotalList);
                            checkDYSection = 1;

                        }
                        break;
                        case R.id.rbt_hm:
                            mSubscribeNomalAdapter.setNewData(HMTotalList);
                            checkDYSection = 2;
                            break;
                        case R.id.rbt_qx:
                            mSubscribeNomalAdapter.setNewData(QXTotalList);
                            checkDYSection = 3;
                            break;
                        case R.id.rbt_cns:
                            mSubscribeNomalAdapter.setNewData(CNSTotalList);
                            checkDYSection = 4;
                            break;
                        default:
                            break;
                    }

                }
            }
        });

        RightRv = (RecyclerView) v.findViewById(R.id.rv_right);
        RightRv.setLayoutManager(new ScrollLinearlayoutManager(getActivity()));
        // A zero change duration makes the single-row refreshes done with setData redraw at once,
        // without a change animation.
        RightRv.getItemAnimator().setChangeDuration(0);
        mSubscribeNomalAdapter = new SubscribeAdapter(R.layout.dish_item_layout_new, DFTotalList, AppApplication.mTextFont, getActivity());
        mSubscribeNomalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Child views are told apart by id: shouye opens the home confirmation, dingyue
                // toggles the subscription, and text opens the entry. In each case the position is
                // looked up in the list of the section held in checkDYSection.
                switch (view.getId()) {
                    case R.id.shouye:
                        switch (checkDYSection) {
                            case 1:
                                setMainPage(DFTotalList, DFdyList, position);
                                break;
                            case 2:
                                setMainPage(HMTotalList, HMdyList, position);
                                break;
                            case 3:
                                setMainPage(QXTotalList, QXdyList, position);
                                break;
                            case 4:
                                setMainPage(CNSTotalList, CNSdyList, position);
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.dingyue:

                        // The flag is stored as the string "false" or "true". It is set before the
                        // guide is shown, so the guide appears only on the first subscribe tap.
                        if ("false".equals((String) SharePreferences.getUserInfo(getActivity(), "hasdingyue", "false"))) {
                            SharePreferences.putUserInfo(getActivity(), "hasdingyue", "true");
                            DialogUtil.showSubscribeGuide(getActivity(), false);
                        }
                        switch (checkDYSection) {
                            case 1:
                                // The last argument is the section key under which DYUtil stores
                                // that section's subscribed list.
                                setSubscriprt(DFTotalList, DFdyList, position, "difang");
                                break;
                            case 2:
                                setSubscriprt(HMTotalList, HMdyList, position, "huamei");
                                break;
                            case 3:
                                setSubscriprt(QXTotalList, QXdyList, position, "qiaox");
                                break;
                            case 4:
                                setSubscriprt(CNSTotalList, CNSdyList, position, "cnsproduct");
                                break;
                            default:
                                break;
                        }
                        break;
                    case androidx.core.R.id.text:
                        switch (checkDYSection) {
                            case 1:
                                changeToZD(DFTotalList, position);
                                break;
                            case 2:
                                changeToZD(HMTotalList, position);
                                break;
                            case 3:
                                changeToZD(QXTotalList, position);
                                break;
                            case 4:
                                changeToZD(CNSTotalList, position);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        RightRv.setNestedScrollingEnabled(false);
        RightRv.setAdapter(mSubscribeNomalAdapter);

        // Tab labels follow the same JIAN-or-other choice as the title.
        if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
            ((RadioButton) v.findViewById(R.id.rbt_df)).setText(getString(R.string.j_place));
            ((RadioButton) v.findViewById(R.id.rbt_hm)).setText(R.string.j_chinamedia);
            ((RadioButton) v.findViewById(R.id.rbt_qx)).setText(R.string.j_overseas_chinesehometown);
            ((RadioButton) v.findViewById(R.id.rbt_cns)).setText(getString(R.string.j_cns_product));
        } else {
            ((RadioButton) v.findViewById(R.id.rbt_df)).setText(getString(R.string.f_place));
            ((RadioButton) v.findViewById(R.id.rbt_hm)).setText(R.string.f_chinamedia);
            ((RadioButton) v.findViewById(R.id.rbt_qx)).setText(R.string.f_overseas_chinesehometown);
            ((RadioButton) v.findViewById(R.id.rbt_cns)).setText(getString(R.string.f_cns_product));

        }
    }

    /**
     * Opens MainActivityZD for the tapped entry, passing its name, logo, code, cname and fname.
     * is_shouye is "yes" only when the stored shouye_name equals the entry's name. The dialog is
     * then dismissed, which also saves the channel order through onDismiss.
     */
    private void changeToZD(List<SubscribeEntity> mCurrentList, int pos) {
        Intent intent = new Intent(getActivity(), MainActivityZD.class);
        intent.putExtra("shouye", mCurrentList.get(pos).getName());
        intent.putExtra("shouye_picture", mCurrentList.get(pos).getLogo());
        intent.putExtra("shouye_code", mCurrentList.get(pos).getCode());
        intent.putExtra("shouye_cname", mCurrentList.get(pos).getCname());
        intent.putExtra("shouye_fname", mCurrentList.get(pos).getFname());
        if (((String) SharePreferences.getUserInfo(getActivity(), "shouye_name", "main")).equals(mCurrentList.get(pos).getName())) {
            intent.putExtra("is_shouye", "yes");
        } else {
            intent.putExtra("is_shouye", "no");
        }
        startActivity(intent);
        dismiss();
    }

    /**
     * Toggles the subscription for the entry at pos. A subscribed entry that is also the current
     * home (its name equals shouye_name) is kept, and only toast 2 is shown. Any other subscribed
     * entry is unflagged, removed from the subscribed list, and the list is saved under
     * currentCns. An unsubscribed entry is flagged and inserted at index 0, so the newest
     * subscription comes first. In every case the row is refreshed and a CancelDingYueEvent is
     * posted, even when nothing changed.
     */
    private void setSubscriprt(List<SubscribeEntity> mCurrentTotalList, List<SubscribeEntity> mCurrentdyList, int pos, String currentCns) {
        String shouye = (String) SharePreferences.getUserInfo(getActivity(), "shouye_name", "main");
        if (mCurrentTotalList.get(pos).getIsDY()) {
            if (shouye.equals(mCurrentTotalList.get(pos).getName())) {
                Utils.toastShow(getActivity(), 2);
            } else {
                mCurrentTotalList.get(pos).setDY(false);
                // Removal goes through List.remove(Object), so it matches by SubscribeEntity's
                // equals.
                mCurrentdyList.remove(mCurrentTotalList.get(pos));
                Utils.toastShow(getActivity(), 1);
                DYUtil.saveDYData(mCurrentdyList, currentCns);
            }
        } else {
            mCurrentTotalList.get(pos).setDY(true);
            mCurrentdyList.add(0, mCurrentTotalList.get(pos));
            Utils.toastShow(getActivity(), 0);
            DYUtil.saveDYData(mCurrentdyList, currentCns);
        }
        mSubscribeNomalAdapter.setData(pos, mCurrentTotalList.get(pos));
        EventBus.getDefault().post(new CancelDingYueEvent(null));
    }

    /**
     * Opens a confirmation for setting or clearing the home entry at pos; nothing changes until
     * the OK button is pressed.
     */
    private void setMainPage(final List<SubscribeEntity> mCurrentTotalList, final List<SubscribeEntity> mCurrentdyList, final int pos) {
        // Only one confirmation can be open at a time. Taps while it is open do nothing, and every
        // close path sets the field back to null.
        if (toDeleteDialog == null) {
            toDeleteDialog = new AlertDialog.Builder(getActivity()).create();
            // The dialog is shown before its window content is replaced, so the custom layout set
            // below is what appears.
            toDeleteDialog.show();
            toDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                }
            });
            Window window = toDeleteDialog.getWindow();
            window.setContentView(R.layout.dialog_zhandian_delete_new);
            TextView versionView = (TextView) window.findViewById(R.id.version_shuoming);
            Button updateButton = (Button) window.findViewById(R.id.btn_update);
            Button cancelButton = (Button) window.findViewById(R.id.btn_cancel);
            ImageView closeView = (ImageView) window.findViewById(R.id.close);
            final String shouye = (String) SharePreferences.getUserInfo(getActivity(), "shouye_name", "main");
            final String shouye_dz = mCurrentTotalList.get(pos).getName();

            // The message offers to set a new home when the tapped entry is not the current one,
            // and to cancel it when it is. If mTextFont is neither JIAN nor FAN, the layout's own
            // texts stay.
            if (!shouye.equals(shouye_dz)) {
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    versionView.setText(getString(R.string.j_set_subscription_home));
                    updateButton.setText(getString(R.string.j_ok));
                } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                    versionView.setText(getString(R.string.f_set_subscription_home));
                    updateButton.setText(getString(R.string.f_ok));
                }
            } else {
                if (AppConstant.JIAN.equals(AppApplication.mTextFont)) {
                    versionView.setText(getString(R.string.j_cancel_subscription_home));
                    updateButton.setText(getString(R.string.j_ok));
                } else if (AppConstant.FAN.equals(AppApplication.mTextFont)) {
                    versionView.setText(getString(R.string.f_cancel_subscription_home));
                    updateButton.setText(getString(R.string.f_ok));
                }
            }
            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There are three cases. When shouye is "main", no home exists yet, so the
                    // entry is made main and subscribed with no old home to clear. When another
                    // entry is the home, that one is cleared first with cancleOldMain, then the
                    // same steps follow. Tapping the current home clears it and passes null to
                    // setMainData. Example: shouye is "main", the DF tab is shown and pos is 2:
                    // entry 2 gets main and DY, goes to the front of DFdyList if absent, and
                    // becomes the main data.
                    String keyword = mCurrentTotalList.get(pos).getCode();
                    if ("main".equals(shouye)) {
                        mCurrentTotalList.get(pos).setMain(true);
                        mCurrentTotalList.get(pos).setDY(true);
                        // The contains check keeps an already subscribed entry from being added
                        // twice.
                        if (!mCurrentdyList.contains(mCurrentTotalList.get(pos))) {
                            mCurrentdyList.add(0, mCurrentTotalList.get(pos));
                        }
                        DYUtil.setMainData(mCurrentTotalList.get(pos));
                    } else if (!shouye.equals(shouye_dz)) {
                        cancleOldMain();
                        mCurrentTotalList.get(pos).setMain(true);
                        mCurrentTotalList.get(pos).setDY(true);
                        if (!mCurrentdyList.contains(mCurrentTotalList.get(pos))) {
                            mCurrentdyList.add(0, mCurrentTotalList.get(pos));
                        }
                        DYUtil.setMainData(mCurrentTotalList.get(pos));
                    } else {
                        cancleOldMain();
                        DYUtil.setMainData(null);
                    }
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                    mSubscribeNomalAdapter.setData(pos, mCurrentTotalList.get(pos));
                    // The subscribed list is saved under the entry's code, while setSubscriprt
                    // uses the section key; cancleOldMain matches the stored shouye_code against
                    // those same section keys.
                    DYUtil.saveDYData(mCurrentdyList, keyword);
                    // Posted only after the confirmation is closed and the tapped row is
                    // refreshed.
                    EventBus.getDefault().post(new CancelShouYeEvent(null));
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                }
            });
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (toDeleteDialog != null) {
                        toDeleteDialog.dismiss();
                        toDeleteDialog = null;
                    }
                }
            });
            toDeleteDialog.show();

        }
    }

    /**
     * Clears the main flag in the section named by the stored shouye_code ("difang", "huamei",
     * "qiaox" or "cnsproduct"); any other value, including the empty default, changes nothing.
     * Only the first main entry found is cleared. Its row is redrawn only if that section is the
     * one on screen, because adapter positions refer to the shown list. It reads the preference
     * directly, so it must run while shouye_code still names the previous home.
     */
    private void cancleOldMain() {
        String currentShouye = (String) SharePreferences.getUserInfo(AppApplication.getApp(), "shouye_code", "");
        if ("difang".equals(currentShouye)) {
            for (int i = 0; i < DFTotalList.size(); i++) {
                if (DFTotalList.get(i).isMain()) {
                    DFTotalList.get(i).setMain(false);
                    if (checkDYSection == 1) {
                        mSubscribeNomalAdapter.setData(i, DFTotalList.get(i));

                    }
                    break;
                }
            }
        } else if ("huamei".equals(currentShouye)) {
            for (int i = 0; i < HMTotalList.size(); i++) {
                if (HMTotalList.get(i).isMain()) {
                    HMTotalList.get(i).setMain(false);
                    if (checkDYSection == 2) {
                        mSubscribeNomalAdapter.setData(i, HMTotalList.get(i));

                    }
                    break;
                }
            }
        } else if ("qiaox".equals(currentShouye)) {
            for (int i = 0; i < QXTotalList.size(); i++) {
                if (QXTotalList.get(i).isMain()) {
                    QXTotalList.get(i).setMain(false);
                    if (checkDYSection == 3) {
                        mSubscribeNomalAdapter.setData(i, QXTotalList.get(i));

                    }
                    break;
                }
            }
        } else if ("cnsproduct".equals(currentShouye)) {
            for (int i = 0; i < CNSTotalList.size(); i++) {
                if (CNSTotalList.get(i).isMain()) {
                    CNSTotalList.get(i).setMain(false);
                    if (checkDYSection == 4) {
                        mSubscribeNomalAdapter.setData(i, CNSTotalList.get(i));

                    }
                    break;
                }
            }
        }

    }

    /**
     * Rebuilds allChannel as the shown channels followed by the hidden ones, each in its current
     * list order, and saves that whole list.
     */
    private void onSaveChannel() {
        allChannel.clear();
        allChannel.addAll(userChannelList);
        allChannel.addAll(otherList);
        ChannelManager.getInstance().saveChannels(allChannel);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saving comes first, so it is already done when the listener is called.
        onSaveChannel();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    /**
     * Callback for the owner, run from onDismiss after the channels are saved and before the base
     * dismiss handling.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_channel_manage;
    }


}
