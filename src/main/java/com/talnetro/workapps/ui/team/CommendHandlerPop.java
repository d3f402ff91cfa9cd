/*
 * Shows a two-page action menu for a team comment in a popup anchored above the pressed view. The
 * public constructor records the comment's type, whether the current employee wrote it or has
 * liked it, and whether it is pinned. setDefault then labels the like and pin rows and opens the
 * first page for that type. The arrow buttons switch between the first and second page by toggling
 * row visibility. Every other row dismisses the popup and hands the comment to the CallBack given
 * through setCallBack, so that must be set before any such row is tapped.
 */
package com.talnetro.workapps.ui.team;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.team.CommentBean;
import com.talnetro.workapps.utils.ParseCompanyToken;

import razerdp.basepopup.BasePopupWindow;

import java.util.Arrays;

public class CommendHandlerPop extends BasePopupWindow implements View.OnClickListener {
    private String msgType;
    private boolean isSelf;

    /**
     * Field initializers run after the BasePopupWindow constructor returns, so these lookups rely
     * on the content view from onCreateContentView being in place by then. Most rows pair a text
     * or image with a divider view, and the show and hind helpers change both together.
     */
    public ImageView imageBottomLeft = findViewById(R.id.imageBottomLeft);
    public ImageView imageRight = findViewById(R.id.imageRight);

    public ImageView imageLeft = findViewById(R.id.imageLeft);
    public View viewLeft = findViewById(R.id.viewLeft);

    public TextView textCopy = findViewById(R.id.textCopy);
    public View viewCopy = findViewById(R.id.viewCopy);

    public TextView textQuote = findViewById(R.id.textQuote);
    public View viewQuote = findViewById(R.id.viewQuote);

    public TextView textTransfer = findViewById(R.id.textTransfer);
    public View viewTransfer = findViewById(R.id.viewTransfer);

    public TextView textChooseMore = findViewById(R.id.textChooseMore);
    public View viewChooseMore = findViewById(R.id.viewChooseMore);

    public TextView textThumbs = findViewById(R.id.textThumbs);
    public View viewThumbs = findViewById(R.id.viewThumbs);

    public TextView textToTop = findViewById(R.id.textTop);
    public View viewTop = findViewById(R.id.viewTop);

    public TextView textTheme = findViewById(R.id.textTheme);
    public View viewTheme = findViewById(R.id.viewTheme);

    public TextView textSaveFile = findViewById(R.id.textSaveFile);
    public View viewSaveFile = findViewById(R.id.viewSaveFile);

    public TextView textDelete = findViewById(R.id.textDelete);
    public View viewDelete = findViewById(R.id.viewDelete);

    public TextView playVoice = findViewById(R.id.playVoice);
    public View viewPlayVoice = findViewById(R.id.viewPlayVoice);

    private CallBack callBack;
    private CommentBean commentInfo;

    private boolean isThumbed;
    private boolean isTop;
    /**
     * Together with isSelf, this decides whether the delete row appears on the second page.
     */
    private boolean isManager;

    /**
     * First delegates to the private constructor, which creates a wrap-content popup and attaches
     * the click listeners before any comment data is stored. setDefault has to stay last because
     * it reads msgType, isThumbed and isTop.
     */
    public CommendHandlerPop(Context context, CommentBean commentInfo, boolean isManager) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.commentInfo = commentInfo;
        this.msgType = commentInfo.type;
        this.isManager = isManager;

        // commentInfo must be non-null here. like_eids is a comma-joined id string, matched by
        // whole id. isThumbed and isTop are snapshots taken when the popup is built. Neither the
        // labels nor the values passed to the callback change afterwards.
        isSelf = TextUtils.equals(commentInfo.eid, ParseCompanyToken.getEmpid());
        isThumbed = !TextUtils.isEmpty(commentInfo.like_eids) && Arrays.asList(commentInfo.like_eids.split(",")).contains(ParseCompanyToken.getEmpid());
        isTop = commentInfo.is_top;
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparency));
        setDefault();
    }

    @Override
    public View onCreateContentView() {
        // Inflates pop_comment_operate; the view fields above are looked up in it.
        return createPopupById(R.layout.pop_comment_operate);
    }

    /**
     * The voice row names the route a tap would switch to: with the speakerphone on it offers
     * earpiece playback, otherwise speaker playback. audioManager must be non-null, and the label
     * is only set when this is called.
     */
    public void setAudioManager(AudioManager audioManager) {
        if (audioManager.isSpeakerphoneOn()) {
            playVoice.setText("听筒播放");
        } else {
            playVoice.setText("扬声器播放");
        }
    }

    /**
     * Labels the two toggling rows by the current state, so a liked comment shows an unlike label
     * and a pinned one an unpin label, then opens the first page. msgType must be non-null for the
     * string switch. A type other than text, image, file or voice leaves every row as the layout
     * declares it.
     */
    private void setDefault() {
        textThumbs.setText(isThumbed ? "取消赞" : "赞");
        textToTop.setText(isTop ? "取消置顶" : "置顶");
        switch (msgType) {
            case "text":
                showDefaultTextOperate();
                break;
            case "image":
            case "file":
                showDefaultImgOrFileOperate();
                break;
            case "voice":
                showDefaultVoiceOperate();
                break;
            default:
                break;
        }
    }

    /**
     * Only reachable through the public constructor. Wires the twelve clickable views to this
     * class's onClick; the divider views get no listener.
     */
    private CommendHandlerPop(Context context, int width, int height) {
        super(context, width, height);
        imageLeft.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        textCopy.setOnClickListener(this);
        textQuote.setOnClickListener(this);
        textTransfer.setOnClickListener(this);
        textChooseMore.setOnClickListener(this);
        textThumbs.setOnClickListener(this);
        textToTop.setOnClickListener(this);
        textTheme.setOnClickListener(this);
        textDelete.setOnClickListener(this);
        textSaveFile.setOnClickListener(this);
        playVoice.setOnClickListener(this);
    }

    /**
     * First page for text: copy, quote, transfer and choose-more, with the right arrow enabled to
     * reach like, pin, theme and delete. The save-file and play-voice rows are not set here, so
     * they keep the layout's visibility.
     */
    private void showDefaultTextOperate() {
        hindLeftImage();
        showCopy();
        showQuote();
        showTransfer();
        showChoseMore();
        hindThumb();
        hindToTop();
        hindCreateTheme();
        hindDelete();

        showRightClick();
    }

    /**
     * Second page for text. Delete is added only for the comment's author or a manager. Otherwise
     * it stays gone, because this page is reached only from the first page, which hid it.
     */
    private void showNextTextOperate() {
        showLeftImage();
        hindCopy();
        hindQuote();
        hindTransfer();
        hindChoseMore();
        showThumb();
        showToTop();
        showCreateTheme();
        if (isSelf || isManager) {
            showDelete();
        }
        hindRightClick();
    }

    /**
     * First page for image and file comments. Like sits here rather than on the second page as it
     * does for text, and the copy row is not set.
     */
    private void showDefaultImgOrFileOperate() {
        hindLeftImage();
        showQuote();
        showTransfer();
        showChoseMore();
        showThumb();
        hindCreateTheme();
        hindSaveFile();
        hindToTop();
        hindDelete();
        showRightClick();
    }

    /**
     * Second page for image and file adds save-file and hides like. Delete follows the same
     * author-or-manager rule as the text page.
     */
    private void showNextImgOrFileOperate() {
        showLeftImage();
        hindQuote();
        hindTransfer();
        hindChoseMore();
        hindThumb();
        hindRightClick();
        showToTop();
        showCreateTheme();
        showSaveFile();
        if (isSelf || isManager) {
            showDelete();
        }
    }

    /**
     * First page for voice: play, quote, transfer and like. For this type choose-more moves to the
     * second page.
     */
    private void showDefaultVoiceOperate() {
        hindLeftImage();
        showPlayVoice();
        showQuote();
        showTransfer();
        showThumb();
        hindCopy();
        hindToTop();
        hindCreateTheme();
        hindDelete();
        hindChoseMore();
        showRightClick();
    }

    /**
     * Second page for voice keeps choose-more, pin and theme, plus delete for the author or a
     * manager.
     */
    private void showNextVoiceOperate() {
        showLeftImage();
        hindPlayVoice();
        hindCopy();
        hindQuote();
        hindTransfer();
        hindThumb();
        if (isSelf || isManager) {
            showDelete();
        }
        showToTop();
        showCreateTheme();
        showChoseMore();
        hindRightClick();
    }

    private void showLeftImage() {
        imageLeft.setVisibility(View.VISIBLE);
        viewLeft.setVisibility(View.VISIBLE);
    }

    private void showCreateTheme() {
        textTheme.setVisibility(View.VISIBLE);
        viewTheme.setVisibility(View.VISIBLE);
    }

    private void showSaveFile() {
        textSaveFile.setVisibility(View.VISIBLE);//另存为
        viewSaveFile.setVisibility(View.VISIBLE);
    }

    private void showDelete() {
        textDelete.setVisibility(View.VISIBLE);
        viewDelete.setVisibility(View.VISIBLE);
    }

    private void showCopy() {
        textCopy.setVisibility(View.VISIBLE);
        viewCopy.setVisibility(View.VISIBLE);
    }

    private void showQuote() {
        textQuote.setVisibility(View.VISIBLE);
        viewQuote.setVisibility(View.VISIBLE);
    }

    private void showTransfer() {
        textTransfer.setVisibility(View.VISIBLE);
        viewTransfer.setVisibility(View.VISIBLE);
    }

    private void showChoseMore() {
        textChooseMore.setVisibility(View.VISIBLE);
        viewChooseMore.setVisibility(View.VISIBLE);
    }

    private void showThumb() {
        textThumbs.setVisibility(View.VISIBLE);
        viewThumbs.setVisibility(View.VISIBLE);
    }

    private void showPlayVoice() {
        playVoice.setVisibility(View.VISIBLE);
        viewPlayVoice.setVisibility(View.VISIBLE);
    }

    private void showToTop() {
        textToTop.setVisibility(View.VISIBLE);
        viewTop.setVisibility(View.VISIBLE);
    }

    /**
     * The right arrow is never hidden. First pages enable it with the _w drawable, and second
     * pages disable it with the plain one.
     */
    private void showRightClick() {
        imageRight.setEnabled(true);
        imageRight.setImageResource(R.drawable.ic_pop_arrow_right_w);
    }

    private void hindLeftImage() {
        imageLeft.setVisibility(View.GONE);
        viewLeft.setVisibility(View.GONE);
    }

    private void hindCreateTheme() {
        textTheme.setVisibility(View.GONE);
        viewTheme.setVisibility(View.GONE);
    }

    private void hindSaveFile() {
        textSaveFile.setVisibility(View.GONE);
        viewSaveFile.setVisibility(View.GONE);
    }

    private void hindDelete() {
        textDelete.setVisibility(View.GONE);
        viewDelete.setVisibility(View.GONE);
    }

    private void hindCopy() {
        textCopy.setVisibility(View.GONE);
        viewCopy.setVisibility(View.GONE);
    }

    private void hindQuote() {
        textQuote.setVisibility(View.GONE);
        viewQuote.setVisibility(View.GONE);
    }

    private void hindTransfer() {
        textTransfer.setVisibility(View.GONE);
        viewTransfer.setVisibility(View.GONE);
    }

    private void hindChoseMore() {
        textChooseMore.setVisibility(View.GONE);
        viewChooseMore.setVisibility(View.GONE);
    }

    private void hindThumb() {
        textThumbs.setVisibility(View.GONE);
        viewThumbs.setVisibility(View.GONE);
    }

    private void hindToTop() {
        textToTop.setVisibility(View.GONE);
        viewTop.setVisibility(View.GONE);
    }

    private void hindPlayVoice() {
        playVoice.setVisibility(View.GONE);
        viewPlayVoice.setVisibility(View.GONE);
    }

    private void hindRightClick() {
        imageRight.setEnabled(false);
        imageRight.setImageResource(R.drawable.ic_pop_arrow_right);
    }

    /**
     * Shifts the popup right by half the anchor's width and up by the anchor's height plus the
     * popup's own getHeight(). Example: a 200x60 anchor with a 150-tall popup gives offsets 100
     * and -210.
     */
    @Override
    public void showPopupWindow(View v) {
        setOffsetX(v.getWidth() / 2);
        setOffsetY(-v.getHeight() - getHeight());
        super.showPopupWindow(v);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Arrow taps re-render the page in place without dismissing. Action taps dismiss first and
     * then call back with the stored comment. callBack is dereferenced without a check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageLeft:
                switch (msgType) {
                    case "text":
                        showDefaultTextOperate();
                        break;
                    case "image":
                    case "file":
                        showDefaultImgOrFileOperate();
                        break;
                    case "voice":
                        showDefaultVoiceOperate();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.imageRight:
                switch (msgType) {
                    case "text":
                        showNextTextOperate();
                        break;
                    case "image":
                    case "file":
                        showNextImgOrFileOperate();
                        break;
                    case "voice":
                        showNextVoiceOperate();
                        break;
                    default:
                        break;
                }
                break;

            case R.id.textCopy:
                dismiss();
                callBack.copy(commentInfo);
                break;
            case R.id.textQuote:
                dismiss();
                callBack.quote(commentInfo);
                break;
            case R.id.textTransfer:
                dismiss();
                callBack.transfer(commentInfo);
                break;
            case R.id.textChooseMore:
                dismiss();
                callBack.chooseMore(commentInfo);
                break;
            case R.id.textThumbs:
                dismiss();
                // isThumbed is the state before the tap, as computed in the constructor, not the
                // requested state.
                callBack.thumbs(isThumbed, commentInfo);
                break;
            case R.id.textTheme:
                dismiss();
                callBack.createTheme(commentInfo);
                break;
            case R.id.textTop:
                dismiss();
                // Likewise isTop is the comment's is_top when the popup was built.
                callBack.toTop(isTop, commentInfo);
                break;
            case R.id.textSaveFile:
                dismiss();
                callBack.saveFile(commentInfo);
                break;
            case R.id.textDelete:
                dismiss();
                callBack.delete(commentInfo);
                break;
            case R.id.playVoice:
                dismiss();
                callBack.playVoice(commentInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the popup's actions, each with the CommentBean passed to the constructor. Only
     * thumbs and toTop also get a state flag.
     */
    public interface CallBack {

        void copy(CommentBean commentInfo);

        void quote(CommentBean commentInfo);

        void transfer(CommentBean commentInfo);

        void chooseMore(CommentBean commentInfo);

        void thumbs(boolean isThumbed, CommentBean commentInfo);

        void toTop(boolean isTop, CommentBean commentInfo);

        void saveFile(CommentBean commentInfo);

        void createTheme(CommentBean commentInfo);

        void delete(CommentBean commentInfo);

        void playVoice(CommentBean commentInfo);
    }

}
