/*
 * Holds the create-organization form state as observable fields shared by the layout and the
 * activity, and opens the two pickers. The staff-size picker writes its choice straight into
 * staffSize. The type picker only raises chooseOrganizationTypeEvent; the activity then calls
 * showTypeDialog with its own item listener, which reads listType and writes typeName, isOther and
 * type. typeDialog is kept as a field so that listener can dismiss the dialog it belongs to.
 */
package com.talnetro.workapps.ui.organization;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.view.MListView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationTypeItemBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

//创建组织页面的逻辑处理中心
public class CreateOrganizationViewModel extends BaseViewModel {
    public ObservableField<String> fullName = new ObservableField<>();//组织名称
    public ObservableField<String> introduce = new ObservableField<>();//组织简介
    public ObservableField<String> type = new ObservableField<>();//组织类别
    public ObservableField<String> industryType = new ObservableField<>();//组织所属行业
    public ObservableField<String> staffSize = new ObservableField<>();//人员规模
    public ObservableField<String> typeName = new ObservableField<>();//选择组织类型
    public ObservableField<String> selfOrganizationType = new ObservableField<>();//自定义组织类型

    /**
     * Defaults to formal mode; the activity sets the real mode from the intent.
     */
    public ObservableField<Boolean> isCompany = new ObservableField<>(true);
    /**
     * Turns true only when "其他" is picked in the type dialog, and switches create() to the custom
     * text.
     */
    public ObservableField<Boolean> isOther = new ObservableField<>(false);
    /**
     * Choices for the type dialog; the adapter reads it on each call, so it must be set before the
     * dialog is shown.
     */
    public ObservableField<List<OrganizationTypeItemBean>> listType = new ObservableField<>();
    public SingleLiveEvent<Boolean> chooseOrganizationTypeEvent = new SingleLiveEvent<>();

    /**
     * The tapped position indexes this array, so the label text itself is what gets stored and
     * sent.
     */
    private String[] staffSizeArray = new String[]{"1~20人", "21~50人", "51~200人", "200~500人", "500人以上"};

    public CreateOrganizationViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand chooseStaffSizeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DialogUtils.showItemDialog(context, "人员规模", staffSizeArray, R.color.text_blue, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Closes the picker before storing the choice; position maps one-to-one onto
                    // staffSizeArray.
                    DialogUtils.closeItemDialog();
                    staffSize.set(staffSizeArray[position]);
                }
            });
        }
    });

    public BindingCommand chooseOrganizationTypeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Flips the boolean so the event always gets a new value, starting at true when it is
            // null; the observer ignores the value itself.
            chooseOrganizationTypeEvent.setValue((chooseOrganizationTypeEvent.getValue() == null) ? true : !chooseOrganizationTypeEvent.getValue());
        }
    });

    public BindingCommand nextCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    private int typePosition = -1;
    /**
     * Replaced by a new dialog on every showTypeDialog call; the activity's listener dismisses it
     * through this field.
     */
    public Dialog typeDialog;

    public void showTypeDialog(Context context, AdapterView.OnItemClickListener listener) {
        // A null context returns without showing anything; any exception while building or showing
        // the dialog is logged and swallowed, so the caller gets no signal.
        if (context == null) return;
        try {
            typeDialog = new Dialog(context, R.style.DialogStyle);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_organization_type, null);
            TextView textTitle = view.findViewById(R.id.textTitle);
            textTitle.setText("选择组织类型");
            MListView listView = view.findViewById(R.id.listView);
            //填充组织类型列表，选中项显示勾选图标
            BaseAdapter baseAdapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return listType.get().size();
                }

                @Override
                public Object getItem(int position) {
                    return listType.get().get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewHolder holder;
                    // Reuses a recycled row and its cached views through the tag instead of
                    // inflating and looking them up again.
                    if (convertView == null) {
                        holder = new ViewHolder();
                        convertView = inflater.inflate(R.layout.dialog_item_organization_type, null);
                        holder.textView = convertView.findViewById(R.id.textView);
                        holder.imageChoose = convertView.findViewById(R.id.imageChoose);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }
                    String title = listType.get().get(position).title;
                    holder.textView.setText(title);
                    if (TextUtils.equals(title, typeName.get())) {
                        holder.imageChoose.setVisibility(View.VISIBLE);
                    } else holder.imageChoose.setVisibility(View.GONE);
                    return convertView;
                }

                class ViewHolder {
                    TextView textView;
                    ImageView imageChoose;
                }
            };
            listView.setAdapter(baseAdapter);
            listView.setOnItemClickListener(listener);

            //取消事件
            ImageView imageClose = view.findViewById(R.id.imageClose);
            // The close icon cancels the dialog without writing any selection.
            imageClose.setOnClickListener((View v) -> typeDialog.cancel());
            //设置弹框大小
            Window dialogWindow = typeDialog.getWindow();
            // Pins the dialog to the bottom edge at full width, with no decor padding and a height
            // that fits its content.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            typeDialog.onWindowAttributesChanged(lp);
            typeDialog.setTitle(null);
            typeDialog.setContentView(view);
            // Back cancels the dialog, but taps outside it do not.
            typeDialog.setCancelable(true);
            typeDialog.setCanceledOnTouchOutside(false);

            typeDialog.show();
        } catch (Exception e) {
            MLog.e("DialogUtils", "showItemDialog" + e.toString());
        }
    }
}
