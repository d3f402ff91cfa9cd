/*
 * Shows a dialog of album actions and passes each tap on to a CallBack that the host supplies.
 * initView wires the five action options so that each one dismisses the dialog and then calls the
 * matching callback method if a callback is set. Cancel only dismisses. initData shows or hides
 * the cover, edit and delete options according to ParseCompanyToken.isManager(). A non-manager
 * therefore sees only the multi-select, details and cancel entries. The generated binding class
 * fills the six TextView fields from the layout returned by contentViewId.
 */
package com.talnetro.workapps.ui.album;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnetro.workapps.R;
import com.talnetro.workapps.utils.ParseCompanyToken;
import com.talnetro.workapps.view.BaseDialog;

/**
 * 相册更多操作，根据权限决定有没有 编辑按钮
 */
public class AlbumMoreDialog extends BaseDialog {
    @BindView(R.id.textChooseMore)
    TextView textChooseMore;
    @BindView(R.id.textShowInfo)
    TextView textShowInfo;
    @BindView(R.id.textUpdateCover)
    TextView textUpdateCover;
    @BindView(R.id.textEdit)
    TextView textEdit;
    @BindView(R.id.textDelete)
    TextView textDelete;
    @BindView(R.id.tv_cancel)
    TextView textCancel;

    /**
     * Hooks implemented by the host. Each method is called from one option's click handler, after
     * dismiss() has been called.
     */
    public interface CallBack {
        //点击更改相册封面
        void updateCover();
        //点击编辑相册
        void editAlbum();
        //点击删除相册
        void deleteAlbum();
        //选择多张图片
        void chooseMorePic();
        // 展示相册详情
        void showDetailInfo();
    }

    /**
     * Package-private and may stay null. Every click handler checks it, so a dialog without a
     * callback simply closes on any tap.
     */
    CallBack callBack;

    protected AlbumMoreDialog() {
        super(null);
    }

    @Override
    protected void initView() {
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The same pattern is used for all five action options: dismiss first, then forward to the
        // callback only when one exists.
        textChooseMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.chooseMorePic();
                }
            }
        });
        textShowInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.showDetailInfo();
                }
            }
        });
        textUpdateCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.updateCover();
                }
            }
        });
        textEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.editAlbum();
                }
            }
        });
        textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.deleteAlbum();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Visibility is decided from the token's role each time initData runs. GONE is used rather
        // than INVISIBLE, so for non-managers the hidden entries take no space and the menu
        // shrinks.
        if (ParseCompanyToken.isManager()) {
            //身为管理员，可以编辑相册
            textUpdateCover.setVisibility(View.VISIBLE);
            textEdit.setVisibility(View.VISIBLE);
            textDelete.setVisibility(View.VISIBLE);
        } else {
            //非管理员，不可以编辑相册
            textUpdateCover.setVisibility(View.GONE);
            textEdit.setVisibility(View.GONE);
            textDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_album_more;
    }
}
