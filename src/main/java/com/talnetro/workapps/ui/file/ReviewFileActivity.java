/*
 * Shows one remote file, identified by the "fileId" intent extra, and lets the user download,
 * open, save, forward, comment on, subscribe to and manage it. loadData fetches the file detail.
 * Its success path then requests the download URL and the caller's member role, fills the header,
 * download button and counters, creates the comment fragment once, and rebuilds the "more"
 * operation list. The download button's label also serves as state: it tells onClick whether a
 * local copy exists (open it) or not (download it). Subscribing, replacing, the refreshFileDetail
 * event and matching team notices all re-run loadData. Rename, move, replace, delete and subscribe
 * first check isTeamArchive and show a tip dialog instead.
 */
package com.talnetro.workapps.ui.file;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.github.welveria.xchat.model.UserChat;
import com.google.gson.Gson;
import com.talnetro.utilsmanager.DensityUtils;
import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.ToastUtils;
import com.talnetro.utilsmanager.dialog.DialogUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.permission.FileUtil;
import com.talnetro.utilsmanager.system.GetFileFromMobileUtils;
import com.talnetro.workapps.BR;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseMVActivity;
import com.talnetro.workapps.bean.CiteCreateTopicEntity;
import com.talnetro.workapps.bean.NormalResult;
import com.talnetro.workapps.bean.TopicOperateEntity;
import com.talnetro.workapps.bean.chat.ForwardMsgEntity;
import com.talnetro.workapps.bean.file.FileBean;
import com.talnetro.workapps.bean.file.FileIdBean;
import com.talnetro.workapps.bean.team.FollowBean;
import com.talnetro.workapps.bean.team.GetFileDownUrlBean;
import com.talnetro.workapps.databinding.ActivityReviewFileBinding;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.enumerate.NoticeEventBusEnum;
import com.talnetro.workapps.enumerate.team.MemberTypeEnum;
import com.talnetro.workapps.handledao.MembersDaoHelper;
import com.talnetro.workapps.handledao.OrganizationDaoHelper;
import com.talnetro.workapps.helper.GeneralRequestHelper;
import com.talnetro.workapps.helper.team.FileRequestHelper;
import com.talnetro.workapps.helper.team.SubscriberRequestHelper;
import com.talnetro.workapps.helper.team.TeamRequestHelper;
import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.RetrofitHelper;
import com.talnetro.workapps.ui.chat_msg.FileMsg;
import com.talnetro.workapps.ui.chat_msg.SourceContent;
import com.talnetro.workapps.ui.team.CreateTopicActivity;
import com.talnetro.workapps.ui.team.OperateHistoryActivity;
import com.talnetro.workapps.ui.team.SubscriberListActivity;
import com.talnetro.workapps.ui.team.TeamMainActivity;
import com.talnetro.workapps.ui.team.dialog.JumpToTeamMainDialog;
import com.talnetro.workapps.ui.team.dialog.TopicOperateDialog;
import com.talnetro.workapps.ui.xchat.ShowXChatDialog;
import com.talnetro.workapps.view.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预览文件
 */

public class ReviewFileActivity extends BaseMVActivity<ActivityReviewFileBinding, ReviewFileViewModel> implements View.OnClickListener, TopicOperateDialog.Callback {
    /**
     * Server id of the file being shown; 0 means the extra was missing, and initData then finishes
     * the activity.
     */
    private long fileId;
    /**
     * Stays null until the first successful detail load; the click handlers that read it rely on
     * that load having finished.
     */
    private FileBean fileBean;
    /**
     * Always holds the single url_id of the current file, rebuilt on each load and sent to
     * getFileUrl as a list.
     */
    private List<String> fileUrlId;
    /**
     * Ends with File.separator, so the local file is always addressed as fileDownLoadPath +
     * fileBean.name.
     */
    private String fileDownLoadPath;    //文件下载地址
    /**
     * Remote URL from loadFileDownLoadUrl; while it is still empty, downloadFile refuses to start
     * and shows a retry toast.
     */
    private String fileUrl;
    /**
     * Read once from the local organization table and copied into the view model on every load.
     */
    private String orgId;   //小环境
    /**
     * Team the user came from; initData's jump dialog compares it with teamId to decide between
     * going back and opening a new team screen.
     */
    private long comeInTeamId;
    /**
     * Set to fileBean.owner_id on every load, so it always equals owner_id after the first load.
     */
    private long teamId;
    private List<FollowBean> followList;
    private FileCommentFragment fileCommentFragment;
    /**
     * The enter pair is started together in showCommentFragment and the out pair in
     * hindCommentFragment: one slides the panel, the other fades its backdrop.
     */
    private Animation enterAnimation, enterAnimationWithAlpha;
    private Animation outAnimation, outAnimationWithAlpha;
    private GetFileFromMobileUtils getFileFromMobileUtils;  //从手机上获取文件
    /**
     * Taken from the intent with default 2 and passed unchanged to the view model, the local path
     * lookup and the delete, move, rename and replace calls.
     */
    private int owner_type;
    /**
     * Owner (team) of the file, copied from fileBean on each load; the comment fragment, URL
     * request and role request all need it.
     */
    private long owner_id;
    /**
     * Written only by getIdentity's callback; false until that response arrives, and false when
     * the response has no member_type.
     */
    public boolean isManager;    //是否为管理员
    /**
     * True when the loaded file's channel_status is 1; mutating actions check it before running.
     */
    public boolean isTeamArchive;   //该小站是否已归档
    private List<TopicOperateEntity> operateList;
    private TopicOperateDialog operateDialog;
    /**
     * Both type flags are recomputed from ext_type on each load, before initOperateList reads
     * them.
     */
    private boolean isImageByType;  //是否为图片类型
    private boolean isVideoByType;  //是否为视频类型
    private JumpToTeamMainDialog jumpToTeamMainDialog;    //跳转到小站弹窗
    private TipDialog archiveDialog;    //归档提示框
    /**
     * Derived from follow_id being non-zero; decides whether tapping remind opens the subscriber
     * list or subscribes.
     */
    private boolean isSubscriber;     //是否是订阅者

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_review_file;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        subTag = "预览文件页面";
        Intent intent = getIntent();
        // Registration comes before the fileId check, so even an activity that finishes at once is
        // registered; onDestroy's isRegistered guard handles that case.
        EventBus.getDefault().register(this);
        owner_type = intent.getIntExtra("owner_type", 2);
        comeInTeamId = intent.getLongExtra("comeInTeamId", 0);
        viewModel.owner_type = owner_type;
        fileId = intent.getLongExtra("fileId", 0);
        getFileFromMobileUtils = new GetFileFromMobileUtils(this);
        orgId = OrganizationDaoHelper.getInstance().queryOrganizationId();
        // Returning here skips creating the lists and dialogs, so nothing that uses them must run
        // after an early finish.
        if (fileId == 0) {
            finish();
            return;
        }
        fileUrlId = new ArrayList<>();
        followList = new ArrayList<>();
        operateList = new ArrayList<>();
        operateDialog = new TopicOperateDialog(this);
        operateDialog.setCallback(this);
        //跳转到小站的dialog
        jumpToTeamMainDialog = new JumpToTeamMainDialog(this);
        // If the team in the dialog is the one the user entered from, going back is enough;
        // onBackPressed first closes an open comment panel instead of leaving.
        jumpToTeamMainDialog.setCallBack(() -> {
            if(teamId == comeInTeamId){
                onBackPressed();
            }else{
                startActivity(new Intent(this, TeamMainActivity.class).putExtra("teamId", teamId));
            }
        });
        //归档提示框
        archiveDialog = new TipDialog(this, R.drawable.icon_warning, "小站已归档", "无法进行讨论、创建主题等操作，如需激活，请尽快联系管理员！", "", "知道了");

        // Animations are loaded before the first request so they exist by the time the comment
        // panel can be shown.
        initAnim();
        loadData();
    }

    /**
     * 初始化评论动画效果
     */
    private void initAnim() {
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom);
        enterAnimationWithAlpha = AnimationUtils.loadAnimation(this, R.anim.show_with_alpha);
        // Only the slide animations get a fixed 500 ms; the fade animations keep the duration from
        // their resources.
        enterAnimation.setDuration(500);

        outAnimation = AnimationUtils.loadAnimation(this, R.anim.out_from_bottom);
        outAnimationWithAlpha = AnimationUtils.loadAnimation(this, R.anim.hind_with_alpha);
        outAnimation.setDuration(500);
    }

    /**
     * 初始化评论fragment
     */
    private void initCommentFragment() {
        // The comment container is sized to the full screen height in pixels, so the sliding panel
        // covers the whole screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.getScreenH(this));        //宽度铺满，高度为屏幕高度
        binding.rlComment.setLayoutParams(layoutParams);
        // The fragment needs owner_id, which is only known after the detail request succeeds; that
        // is why this is only called from loadData.
        fileCommentFragment = FileCommentFragment.newInstance(owner_id, fileId);
        FragmentTransaction fmTransition = getSupportFragmentManager().beginTransaction();
        fmTransition.add(R.id.file_comment_fragment, fileCommentFragment);
        fmTransition.show(fileCommentFragment);
        fmTransition.commit();
    }

    private void getFilePermission() {
        // Request code 0 is handled in onRequestPermissionsResult; callers do not wait for the
        // answer and continue at once.
        if (!FileUtil.getFilePermission(this)) {
            FileUtil.applyPermission(this, 0);
        }
    }

    /**
     * 加载数据
     */
    final void loadData() {
        //获取文件详细信息，无权限查看时关闭页面
        FileRequestHelper.getInstance().getFileDetailInfo(FileBean.class, fileId, new AbstractRetrofitCallBack<FileBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result != null) {
                    fileBean = (FileBean) result.data;
                    // Channel status 1 marks the team as archived.
                    isTeamArchive = fileBean.channel_status == 1;       //是否归档
                    fileUrlId.clear();
                    // Clearing first keeps the list at exactly one id across reloads.
                    fileUrlId.add(fileBean.url_id);
                    viewModel.fileBean = fileBean;
                    binding.tvTeamName.setText(fileBean.channel_title);
                    binding.textFileName.setText(fileBean.name);
                    // owner_id must be set before loadFileDownLoadUrl and the path lookup below,
                    // since both read it.
                    owner_id = fileBean.owner_id;
                    viewModel.owner_id = fileBean.owner_id;
                    viewModel.orgId = orgId;
                    loadFileDownLoadUrl();
                    //拼接文件下载路径
                    fileDownLoadPath = FilePathManagerUtils.getPath(FileRequestHelper.getInstance().getOwnerType(owner_type), owner_id, fileBean.url_id) + File.separator;
                    // When a local copy already exists, the button switches to the
                    // open-with-another-app label; onClick tests this exact label to choose open
                    // over download.
                    if (FilePathManagerUtils.isFileExit(fileBean.url_id, fileBean.name, FileRequestHelper.getInstance().getOwnerType(owner_type), owner_id)) {
                        viewModel.btnDownloadText.set("用其他应用打开");
                        //如果是压缩包，需要显示提示文案
                        if(FileUtils.fileType(fileBean.ext_type) == FileUtils.TYPE_ZIP){
                            binding.textTips.setVisibility(View.VISIBLE);
                        }else{
                            //其他类型需要隐藏
                            binding.textTips.setVisibility(View.GONE);
                        }
                    } else {
                        binding.textTips.setVisibility(View.GONE);
                        // Without a local copy the label shows the formatted remote size, e.g.
                        // download(2.5 MB) style text from formatFileSize.
                        viewModel.btnDownloadText.set("下载(" + FileUtils.formatFileSize(fileBean.size) + ")");
                    }
                    //是否显示已订阅
                    if(fileBean.follow_id == 0){
                        isSubscriber = false;
                        binding.textRemind.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_file_remind, 0, 0);
                        binding.textRemind.setText("提醒");
                    }else{
                        isSubscriber = true;
                        binding.textRemind.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_file_reminded, 0, 0);
                        binding.textRemind.setText("已提醒");
                    }
                    //评论数
                    if(fileBean.comment_count > 0){
                        binding.textComment.setText(String.valueOf(fileBean.comment_count));
                    }else{
                        binding.textComment.setText("评论");
                    }
                    //引用数
                    if(fileBean.quote_count > 0){
                        binding.textQuote.setText(String.valueOf(fileBean.quote_count));
                    }else{
                        binding.textQuote.setText("引用");
                    }
                    teamId = fileBean.owner_id;
                    //更新跳转小站弹窗信息
                    jumpToTeamMainDialog.setTeamInfo(fileBean.channel_icon_url, fileBean.channel_title, fileBean.member_count);
                    //设置文件类型图片
                    FileTypeManger.setImgBackground(fileBean.ext_type, binding.imageFileType, 72);
                    isImageByType = FileUtils.isImageByType(fileBean.ext_type);
                    isVideoByType = FileUtils.isVideoByType(fileBean.ext_type);
                    getIdentity();      //获取用户在当前项目中的角色
                    // Later reloads keep the existing fragment rather than adding a second one.
                    if (fileCommentFragment == null) {
                        initCommentFragment();
                    }
                    // Runs after the type flags and fileBean are set, because the list depends on
                    // is_edit and the image or video type.
                    initOperateList();
                }
            }

            @Override
            public void onFailureResult(NormalResult result) {
                super.onFailureResult(result);
                // Only the exact no-permission message closes the page; other failures are left to
                // the base callback.
                if (TextUtils.equals(result.errmsg, "没有权限查看")) {
                    finish();
                }
            }
        });
    }

    /**
     * 获取角色
     */
    private void getIdentity() {
        TeamRequestHelper.getInstance().getMemberIdentity(owner_id, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                // The untyped data is serialized back to JSON with Gson so member_type can be read
                // from the first element; if data is null, isManager keeps its old value.
                if (result.data != null) {
                    String jsonString = new Gson().toJson(result.data);
                    if (RetrofitHelper.getJsonValue(jsonString, 0, "member_type") == null) {
                        isManager = false;
                    } else {
                        String memberType = (String) RetrofitHelper.getJsonValue(jsonString, 0, "member_type");
                        // Owner and super member types count as manager; any other non-null value
                        // clears the flag.
                        if (TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) ||
                                TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_OWNER.name()) ||
                                TextUtils.equals(memberType, MemberTypeEnum.MEMBER_TYPE_SUPER.name())) {
                            isManager = true;
                        } else {
                            isManager = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取文件的下载链接
     */
    private void loadFileDownLoadUrl() {
        //类型为文件
        FileRequestHelper.getInstance().getFileUrl(GetFileDownUrlBean.class, fileUrlId, 2, owner_id, new AbstractRetrofitCallBack<GetFileDownUrlBean>(context) {
            @Override
            public void onSuccessResult(NormalResult result) {
                if (result.data != null) {
                    GetFileDownUrlBean getFileDownUrlBean = (GetFileDownUrlBean) result.data;
                    if (!ListUtils.isEmpty(getFileDownUrlBean.itemList)) {
                        // Only one url_id is requested, so the first item's URL is the file's URL;
                        // an empty list leaves fileUrl unchanged.
                        fileUrl = getFileDownUrlBean.itemList.get(0).url;
                        viewModel.fileUrl = fileUrl;
                    }
                }
            }
        });
    }

    /**
     * 删除文件
     */
    private void deleteFiles(final List<FileIdBean> fileIdBeanList) {
        //删除文件提示框
        DialogUtils.showMessageDialog(context, "", "确认要删除文件？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is closed before the request, so a slow response does not
                // leave it on screen.
                DialogUtils.closeMessageDialog();
                //操作文件接口，type = 3表示删除
                FileRequestHelper.getInstance().operationFile(owner_type, owner_id, 3, fileIdBeanList, new AbstractRetrofitCallBack(context) {
                    @Override
                    public void onSuccessResult(NormalResult result) {
                        // After deletion the page closes and static flags on both list screens are
                        // set so they reload when shown again.
                        finish();
                        FileListFragment.needRefresh = true;
                        FileListActivity.needRefresh = true;
                    }
                });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeMessageDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonReturn: //返回
                finish();
                break;
            case R.id.ll_title: //顶部
                jumpToTeamMainDialog.show();
                break;
            case R.id.btnImageRight: //右上角详情
                seeFileDetail();
                break;
            case R.id.btnDownload:   //下载
                //用其他应用打开
                if (TextUtils.equals(viewModel.btnDownloadText.get(), "用其他应用打开")) {
                    FileTypeManger.openFileByType(context, fileDownLoadPath + fileBean.name, fileBean.ext_type);
                    //下载文件
                } else {
                    downloadFile();
                }
                break;
            case R.id.textRemind:
                // Viewing subscribers is allowed even when archived; only a new subscription is
                // blocked by the archive check.
                if(isSubscriber){
                    //跳转到订阅者列表
                    startActivity(new Intent(this, SubscriberListActivity.class).putExtra("teamId", fileBean.owner_id).putExtra("typeId", fileBean.id).putExtra("isTeamArchive", isTeamArchive).putExtra("type", 2));
                }else{
                    if(isTeamArchive){
                        showArchiveDialog();
                        return;
                    }
                    subscriberFile();
                }
                break;
            case R.id.imageCancel:
                //取消下载
                if (GeneralRequestHelper.getInstance().downloadDisposable != null) {
                    if (!GeneralRequestHelper.getInstance().downloadDisposable.isDisposed()) {
                        GeneralRequestHelper.getInstance().downloadDisposable.dispose();
                        viewModel.isShowDownLoad.set(true);
                        viewModel.btnDownloadText.set("下载(" + FileUtils.formatFileSize(fileBean.size) + ")");
                        File file = new File(fileDownLoadPath + fileBean.name);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
                break;
            case R.id.textComment:
                //点击评论，弹出评论列表
                showCommentFragment();
                break;
            case R.id.textTransfer: //转发
                transferFile();
                break;
            case R.id.textQuote:    //引用跳转至页面
                startActivity(new Intent(this, FileQuoteListActivity.class).putExtra("fileId", fileId));
                break;
            case R.id.textMore:
                // After the first load the list always holds at least the two fixed entries, so it
                // is empty only before the detail arrives.
                if (!ListUtils.isEmpty(operateList)) {
                    operateDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出归档提示
     */
    public void showArchiveDialog() {
        if (archiveDialog != null) {
            archiveDialog.show();
        }
    }

    /**
     * 显示评论fragment
     */
    public void showCommentFragment() {
        // Does nothing until the fragment exists or while the panel is already open; each opening
        // asks the fragment to fetch its data again.
        if (fileCommentFragment != null && binding.rlComment.getVisibility() == View.GONE) {
            fileCommentFragment.getData();
            binding.rlComment.startAnimation(enterAnimationWithAlpha);
            binding.fileCommentFragment.startAnimation(enterAnimation);
            binding.rlComment.setVisibility(View.VISIBLE);
            binding.fileCommentFragment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏评论fragment
     */
    public boolean hindCommentFragment() {
        // Returns false when it closed the panel (back press consumed) and true when nothing was
        // open, which onBackPressed uses to decide whether to leave.
        if (binding.rlComment.getVisibility() == View.VISIBLE) {
            binding.fileCommentFragment.startAnimation(outAnimation);
            binding.rlComment.startAnimation(outAnimationWithAlpha);
            binding.fileCommentFragment.setVisibility(View.GONE);
            binding.rlComment.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    /**
     * 查看文件详情
     */
    private void seeFileDetail() {
        // Passes the whole loaded FileBean, so the detail screen shows the same data as this page
        // without a new request.
        startActivity(new Intent(this, FileDetailInfoActivity.class)
                .putExtra("teamId", owner_id)
                .putExtra("fileInfo", fileBean));
    }

    /**
     * 转发文件
     */
    private void transferFile(){
        // Forwarding always builds a non-channel entity; no extra argument is passed.
        ShowXChatDialog.getInstance().goToTransferActivity(context, getTransferEntity(false), null);
    }

    /**
     * 获取转发文件的实体类
     */
    private ForwardMsgEntity getTransferEntity(boolean isChannelChat) {
        ForwardMsgEntity entity = new ForwardMsgEntity();
        // The message carries name, url_id, type, id and size of the file plus a source describing
        // the owning team.
        entity.msg = FileMsg.of(fileBean.name, fileBean.url_id, fileBean.ext_type, fileBean.id, fileBean.size, "",
                new SourceContent(2, owner_id, fileBean.channel_title, fileBean.channel_icon, null));
        entity.type = "file";
        entity.isChannelChat = isChannelChat;
        return entity;
    }

    /**
     * 订阅文件
     */
    private void subscriberFile() {
        // An empty follow list is sent; the server call targets this file by owner_id and fileId.
        followList.clear();
        SubscriberRequestHelper.getInstance().addOrCancelSubscribe(owner_id, 2, fileId, followList, 1, new AbstractRetrofitCallBack(this) {
            @Override
            public void onSuccessResult(NormalResult result) {
                ToastUtils.showShort("订阅成功");
                //刷新数据
                loadData();
            }
        });
    }

    /**
     * 下载文件
     */
    private void downloadFile() {
        //获取读写权限
        getFilePermission();
        // Checked after the permission request; if the URL request has not returned yet, the user
        // is asked to retry.
        if (TextUtils.isEmpty(fileUrl)) {
            //无法下载
            DialogUtils.showShortToast(context, "暂时无法下载，请稍后重试");
            return;
        }
        // false while a download runs; it is set back to true on completion, failure or cancel.
        viewModel.isShowDownLoad.set(false);
        //下载
        FileUploadOrDownloadUtils.getInstance().downloadFileWithRealPath(this, fileUrl, fileBean.name, fileDownLoadPath, new RetrofitHelper.DownLoadCallBack() {
            @Override
            public void onSuccess(File downFile, long downSize, long totalSize) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //更新进度条
                        float downPercent = downSize / (float) totalSize * 100;
                        binding.textProgress.setText("下载中... " + FileUtils.formatFileSize(downSize) + "/" + FileUtils.formatFileSize(totalSize));
                        binding.progressbar.setProgress((int) downPercent);
                        //下载完成要隐藏弹出框
                        if (downSize == totalSize) {
                            FileUploadOrDownloadUtils.fileCopy(downFile.getPath(), fileDownLoadPath, fileBean.name);
                            //删除下载到临时目录的文件
                            FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(downFile.getPath());
                            viewModel.isShowDownLoad.set(true);
                            viewModel.btnDownloadText.set("用其他应用打开");
                        }
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the button returns to its download label with the remote
                        // size, so the user can try again.
                        viewModel.isShowDownLoad.set(true);
                        viewModel.btnDownloadText.set("下载(" + FileUtils.formatFileSize(fileBean.size) + ")");
                    }
                });
            }
        });
    }

    /**
     * 用户授权返回事件
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:// SD卡读取权限
                // Only the first permission result is checked, and a toast asks for access when it
                // was denied.
                if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请您打开文件读取权限");
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(UserChat online) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(EventBusEnum ebe) {
        // Other screens post refreshFileDetail to make this page reload after changing the file.
        if (ebe == EventBusEnum.refreshFileDetail) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEventBusEnum nebe) {
        // Only file-list notices for this file's team (channel_id equal to owner_id) trigger a
        // reload.
        if (nebe != null && nebe.type == EventBusEnum.refreshFileList && nebe.teamComponentNoticeBean.channel_id == owner_id) {
            //刷新列表
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unregistering an object that is not registered is not allowed by
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 初始化更多处需要显示的文本，这里涉及到权限
     */
    private void initOperateList() {
        // Rebuilt from scratch on each load so rights or type changes are reflected and entries
        // are not duplicated.
        operateList.clear();
        //需要判断是否需要显示
        //重命名、移动、替换、删除
        if (fileBean.is_edit) {
            operateList.add(new TopicOperateEntity("重命名", R.drawable.operate_rename));
            operateList.add(new TopicOperateEntity("移动", R.drawable.operate_move));
            operateList.add(new TopicOperateEntity("替换文件", R.drawable.operate_replace));
            operateList.add(new TopicOperateEntity("删除", R.drawable.operate_delete));
        }
        //保存到本地（图片、视频特有）
        if (isImageByType || isVideoByType) {
            TopicOperateEntity operateEntity = new TopicOperateEntity("保存到本地", R.drawable.operate_down);
            operateEntity.isSpecial = true;
            operateList.add(operateEntity);
        }
        //操作记录、详细信息
        operateList.add(new TopicOperateEntity("操作记录", R.drawable.operate_operate_history));
        operateList.add(new TopicOperateEntity("详细信息", R.drawable.operate_detail_info));
        operateDialog.setItems(operateList);
    }

    /**
     * 更多操作点击事件
     */
    @Override
    public void returnOperateName(String operateName) {
        // Matches on the visible label, so labels here must stay identical to those added in
        // initOperateList.
        switch (operateName) {
            case "详细信息":
                //跳转到详细信息界面
                seeFileDetail();
                break;
            case "删除":
                if (isTeamArchive) {
                    showArchiveDialog();
                    return;
                }
                //提示是否删除
                List<FileIdBean> fileIdBeanList = new ArrayList<>();
                fileIdBeanList.add(new FileIdBean(fileBean.id));
                deleteFiles(fileIdBeanList);
                break;
            case "创建主题":
                createTopic();
                break;
            case "转发":
                transferFile();
                break;
            case "操作记录":
                startActivity(new Intent(this, OperateHistoryActivity.class).putExtra("teamId", fileBean.owner_id).putExtra("ownerId", fileBean.id).putExtra("ownerType", 2));
                break;
            case "保存到本地":
                downFile();
                break;
            case "替换文件":
                if (isTeamArchive) {
                    showArchiveDialog();
                    return;
                }
                replaceFile();
                break;
            case "移动":
                if (isTeamArchive) {
                    showArchiveDialog();
                    return;
                }
                //跳转到移动的文件夹列表
                startActivity(new Intent(context, MoveToFolderActivity.class)
                        .putExtra("location", fileBean.name)
                        .putExtra("parent_id", fileBean.parent_id)
                        .putExtra("owner_id", owner_id)
                        .putExtra("owner_type", owner_type)
                        .putExtra("file_name", fileBean.name)
                        .putExtra("ids", String.valueOf(fileBean.id)));
                break;
            case "重命名":
                if (isTeamArchive) {
                    showArchiveDialog();
                    return;
                }
                // The tag tells the rename screen which page opened it.
                startActivity(new Intent(context, UpdateFileNameActivity.class)
                        .putExtra("tag", "预览文件页面")
                        .putExtra("fileId", fileBean.id)
                        .putExtra("owner_id", owner_id)
                        .putExtra("owner_type", owner_type)
                        .putExtra("file_name", fileBean.name)
                        .putExtra("fileType", fileBean.ext_type));
                break;
            default:
                break;
        }
    }

    /**
     * 替换文件
     */
    private void replaceFile() {
        // Request code 25 is matched in onActivityResult; a false return means no picker was
        // opened, so a toast is shown.
        if (!getFileFromMobileUtils.getFileFromSdCard(25)) {
            DialogUtils.showLongToast(context, "SD卡不可用,请检查SD卡状态");
        }
    }

    /**
     * 创建主题
     */
    private void createTopic() {
        CiteCreateTopicEntity citeCreateTopicEntity = new CiteCreateTopicEntity();
        //引用文件
        citeCreateTopicEntity.citeType = 7;
        citeCreateTopicEntity.title = fileBean.name;
        citeCreateTopicEntity.citeTypeId = owner_id;
        citeCreateTopicEntity.citeIds = String.valueOf(fileBean.id);
        // The creator's display name is looked up in the local member table by the file's eid.
        citeCreateTopicEntity.creator = MembersDaoHelper.getInstance().queryMemberName(fileBean.eid);
        citeCreateTopicEntity.fileSize = FileUtils.formatFileSize(fileBean.size);
        citeCreateTopicEntity.fileType = fileBean.ext_type;
        startActivity(new Intent(context, CreateTopicActivity.class).putExtra("teamId", owner_id).putExtra("citeEntity", citeCreateTopicEntity));
    }

    /**
     * 保存到本地
     */
    private void downFile() {
        //获取读写权限
        getFilePermission();
        // With a local copy the file goes straight to the gallery; save is offered only for images
        // and videos, so the else branch handles video.
        if (FilePathManagerUtils.isFileExit(fileBean.url_id, fileBean.name, FileRequestHelper.getInstance().getOwnerType(owner_type), owner_id)) {
            if (isImageByType) {
                FileUtils.savePicToCamera(context, fileDownLoadPath + fileBean.name);
            } else {
                FileUtils.saveVideoToCamera(context, fileDownLoadPath + fileBean.name);
            }
        } else {
            //下载
            FileUploadOrDownloadUtils.getInstance().downloadFileWithRealPath(this, fileUrl, fileBean.name, fileDownLoadPath, new RetrofitHelper.DownLoadCallBack() {
                @Override
                public void onSuccess(File downFile, long downSize, long totalSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //下载完成要隐藏弹出框
                            if (downSize == totalSize) {
                                FileUploadOrDownloadUtils.fileCopy(downFile.getPath(), fileDownLoadPath, fileBean.name);
                                //删除下载到临时目录的文件
                                FileUploadOrDownloadUtils.getInstance().deleteTempDownloadFile(downFile.getPath());
                                viewModel.isShowDownLoad.set(true);
                                viewModel.btnDownloadText.set("用其他应用打开");
                                if (isImageByType) {
                                    FileUtils.savePicToCamera(context, fileDownLoadPath + fileBean.name);
                                } else {
                                    FileUtils.saveVideoToCamera(context, fileDownLoadPath + fileBean.name);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.isShowDownLoad.set(true);
                            viewModel.btnDownloadText.set("下载(" + FileUtils.formatFileSize(fileBean.size) + ")");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // A back press that only closed the comment panel stops here and keeps the page open.
        if (!hindCommentFragment()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of the picker started by replaceFile with the same request code 25.
        if (requestCode == 25 && resultCode == RESULT_OK) {
            //路径
            final String filePath = getFileFromMobileUtils.getLibPath(context, data);
            // The upload goes ahead only when chooseFileAndCheckRight accepts the chosen path.
            boolean result = FileUploadOrDownloadUtils.getInstance().chooseFileAndCheckRight(context, getFileFromMobileUtils, filePath);
            //可以上传
            if (result) {
                goToUpload(filePath);
            }
        }
    }

    private void goToUpload(String filePath) {
        if (fileBean != null && !TextUtils.isEmpty(fileBean.name)) {
            // The confirm button checks the type first; on a mismatch it shows a toast and leaves
            // the dialog open, so the user can cancel or pick again.
            DialogUtils.showMessageCenterDialog(context, String.format(getText(R.string.sure_to_replace_file).toString(), fileBean.name), getText(R.string.quote_theme_file_will_be_replaced), "确认替换", "取消", view -> {
                if (!TextUtils.equals(FileUtils.getFileType(filePath), fileBean.ext_type)) {
                    DialogUtils.showShortToast(context, "只能选择同类型文件进行替换");
                } else {
                    DialogUtils.closeMessageDialog();
                    // Replaces the server file in the same folder and under the same id; a
                    // progress dialog appears after the first step, and on completion the page
                    // reloads the new detail.
                    FileUploadOrDownloadUtils.getInstance().replaceFileWithProgress(context, filePath, owner_type, owner_id, fileBean.folder_id, fileId, new FileUploadOrDownloadUtils.UploadProgressCallBack() {
                        @Override
                        public void progress(int percent, String fileName) {

                        }

                        @Override
                        public void fistStepComplete() {
                            FileUplaodAndDownloadDialog.showProgressDialog(context, "正在上传中...");
                        }

                        @Override
                        public void complete(String ids, long file_size) {
                            FileUplaodAndDownloadDialog.closeDialog();
                            loadData();
                        }

                        @Override
                        public void failure(String errmsg) {
                            FileUplaodAndDownloadDialog.closeDialog();
                        }
                    });
                }
            }, view -> DialogUtils.closeMessageDialog());
        } else {
            // Reached when the detail has not loaded or has no name, so no replacement is
            // attempted.
            MLog.i("ReviewFileActivity", "我信息咋丢了呢");
        }
    }

}
