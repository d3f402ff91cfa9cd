/*
 * Previews a picked file before it is sent and hands the choice to a callback. A caller stores the
 * path, a type code and a SendFileCallBack through setImage. initData then reads the type code to
 * show one of three layouts: an image in a zoomable view, a video in a player with a frame as its
 * cover, or a file row with name, size and icon. The send button set up in initView reads the same
 * fields at click time and passes the path to the matching callback method, so setImage has to run
 * before either step.
 */
package com.talnetro.workapps.ui.xchat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnetro.utilsmanager.file.FileSizeWidthUtils;
import com.talnetro.utilsmanager.file.FileUtils;
import com.talnetro.utilsmanager.glide.GlideUtils;
import com.talnetro.utilsmanager.image.FileTypeManger;
import com.talnetro.utilsmanager.photoview.PhotoView;
import com.talnetro.workapps.R;
import com.talnetro.workapps.view.BaseDialog;
import com.zhihu.matisse.jzvd.JzvdStd;

import java.io.File;

public class ReviewSendPicDialog extends BaseDialog {
    @BindView(R.id.imageBigPic)
    public PhotoView imageBigPic;

    @BindView(R.id.videoView)
    public JzvdStd videoView;

    @BindView(R.id.checkBoxUseFull)
    public CheckBox checkBoxUseFull;

    @BindView(R.id.relativeOtherFile)
    public RelativeLayout relativeOtherFile;

    @BindView(R.id.buttonBigPicClose)
    public ImageView buttonBigPicClose;

    @BindView(R.id.imageType)
    public ImageView imageType;

    @BindView(R.id.textFileName)
    public TextView textFileName;

    @BindView(R.id.textFileSize)
    public TextView textFileSize;

    @BindView(R.id.btnSendPic)
    public Button btnSendPic;

    String url;
    /**
     * Type code read by both switches: 1 is an image, 2 a video and 3 any other file; any other
     * value, including the default 0, shows no layout and makes the send button do nothing.
     */
    int fileType;
    /**
     * When this is null, the send button does nothing and the dialog stays open, because dismiss
     * sits inside the null check.
     */
    SendFileCallBack callBack;

    public void setImage(String url,int fileType, SendFileCallBack callBack) {
        this.url = url;
        this.fileType = fileType;
        this.callBack = callBack;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_review_send_image;
    }

    public ReviewSendPicDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        buttonBigPicClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        checkBoxUseFull.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        btnSendPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch dismisses before calling the callback, so the preview is already
                // closing when the send handler runs.
                if(callBack != null){
                    switch (fileType){
                        case 1:
                            dismiss();
                            callBack.sendPic(url);
                            break;
                        case 2:
                            dismiss();
                            callBack.sendVideo(url);
                            break;
                        case 3:
                            dismiss();
                            callBack.sendFile(url);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        switch (fileType){
            case 1: //图片
                checkBoxUseFull.setVisibility(View.VISIBLE);
                // The full-size box is shown only for images and is reset to unchecked each time
                // data is loaded.
                checkBoxUseFull.setChecked(false);
                imageBigPic.setVisibility(View.VISIBLE);
                relativeOtherFile.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                GlideUtils.loadImage(imageBigPic,url, 0, 0, true);
                break;
            // The cover frame is decoded synchronously by getVideoThumnail on the calling thread
            // before Glide gets the resulting Bitmap.
            case 2: //视频
                checkBoxUseFull.setVisibility(View.GONE);
                imageBigPic.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                relativeOtherFile.setVisibility(View.GONE);
                // 设置视频地址和标题
                videoView.setUp(url, new File(url).getName());
                // 设置视频封面图
                Glide.with(getContext()).load(getVideoThumnail(url, 10)).into(videoView.thumbImageView);
                break;
            case 3: //文件类型
                checkBoxUseFull.setVisibility(View.GONE);
                imageBigPic.setVisibility(View.GONE);
                relativeOtherFile.setVisibility(View.VISIBLE);
                //获取文件名称和大小
                textFileName.setText(FileSizeWidthUtils.getName(url));
                textFileSize.setText(FileUtils.formatFileSize(FileSizeWidthUtils.getSize(url)));
                FileTypeManger.setImgBackground(url,imageType,72);
                break;
        }
    }

    /**
     * Opens the path with MediaMetadataRetriever and returns the frame it chooses as
     * representative. An unreadable path makes setDataSource throw out of this method, while the
     * finally block still releases the retriever and swallows any error from release itself.
     */
    public static Bitmap getVideoThumnail(String videoUrl, long timeMs) {
        //取视频的默认帧作为封面，时间参数未使用
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Receives the send action: each click that gets past the null check calls exactly one of
     * these methods with the stored path, chosen by fileType.
     */
    public static abstract class SendFileCallBack{
        public abstract void sendFile(String filePath);
        public abstract void sendPic(String picPath);
        public abstract void sendVideo(String videoPath);
    }
}
