/*
 * Shows a topic's attachments in a dialog with a count header and a vertical list where each row
 * shows a file's name and type icon. The constructor only stores the list. initView sets the
 * header, the action label and the layout manager, and initData builds the adapter over that same
 * list. The close button dismisses the dialog.
 */
package com.talnetro.workapps.ui.team.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.workapps.R;
import com.talnetro.workapps.adapter.SimpleDataAdapter;
import com.talnetro.workapps.adapter.SimpleRecyclerViewViewHolder;
import com.talnetro.workapps.bean.team.TopicFilesBean;
import com.talnetro.workapps.view.BaseDialog;

import java.util.List;

public class TopicFileListDialog extends BaseDialog {

    @BindView(R.id.tv_subscriber_num)
    TextView tvSubscriberNum;
    private SimpleDataAdapter<TopicFilesBean> fileAdapter;
    private List<TopicFilesBean> fileList;

    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.rv_subscriber)
    RecyclerView rvSubscriber;

    /**
     * Keeps the caller's list by reference; it may be null or empty.
     */
    public TopicFileListDialog(Context context, List<TopicFilesBean> fileList) {
        super(context);
        this.fileList = fileList;
    }

    @Override
    protected void initView() {
        // A null or empty list gives the plain label; otherwise the count is appended in
        // full-width parentheses, so three files give 附件（3）.
        if (ListUtils.isEmpty(fileList) || fileList.size() <= 0) {
            tvSubscriberNum.setText("附件");
        } else {
            tvSubscriberNum.setText("附件（" + fileList.size() + "）");
        }
        tvOperate.setText("添加");
        // context comes from BaseDialog.
        rvSubscriber.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initData() {
        //初始化附件列表
        initFileAdapter();
    }

    /**
     * Each row shows the file name and a type icon that FileTypeManger picks from the type string
     * at size 24, and the operate icon is made visible.
     */
    private void initFileAdapter() {
        fileAdapter = new SimpleDataAdapter<TopicFilesBean>(context, R.layout.adapter_topic_detail_file_item) {
            @Override
            public void convert(SimpleRecyclerViewViewHolder holder, TopicFilesBean topicFileEntity, int postion) {
                TextView tvFileName = holder.getView(R.id.tv_file_name);
                TextView tvFileSize = holder.getView(R.id.tv_file_size);
                ImageView ivFileType = holder.getView(R.id.iv_file_type);
                final ImageView ivOperate = holder.getView(R.id.iv_operate);
                ivOperate.setVisibility(View.VISIBLE);
                tvFileName.setText(topicFileEntity.name);
                String fileType = topicFileEntity.type;
                FileTypeManger.setImgBackground(fileType, ivFileType, 24);
                ivOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        // The adapter gets the same list reference that the constructor stored.
        fileAdapter.setmDatas(fileList);
        rvSubscriber.setAdapter(fileAdapter);
    }

    /**
     * The binding routes both ids here, and only iv_close has a case, which dismisses the dialog.
     */
    @OnClick({R.id.iv_close, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_topic_subsrciber;
    }
}
